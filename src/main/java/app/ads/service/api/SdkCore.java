package app.ads.service.api;

import android.content.Context;

/** The counter service: a running count, and an init that starts the service. */
public interface SdkCore {
    int getCount();

    void setCount(int count);

    void init(Context context);
}
