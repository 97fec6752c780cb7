package app.core.modules.hub;

import android.content.Intent;

/** A module that takes activity results and new intents. */
public interface IntentModule extends ActivityModule {
    void onNewIntent(Intent intent);
}
