// Stand-in for the GDT SDK marker interface com.qq.e.base.IBase (implemented by the SDK's own activities).
package com.qq.e.base;

public interface IBase {
}
