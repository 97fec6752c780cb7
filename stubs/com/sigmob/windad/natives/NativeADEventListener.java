// Stand-in for the Sigmob ad SDK com.sigmob.windad.natives.NativeADEventListener: what the views bound to a native ad report.
package com.sigmob.windad.natives;

public interface NativeADEventListener {
    void onAdExposed();

    void onAdClicked();
}
