// Stand-in for the GDT SDK ad material description com.qq.e.comm.pi.AdData.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
