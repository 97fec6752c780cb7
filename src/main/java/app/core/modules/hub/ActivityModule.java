package app.core.modules.hub;

import android.app.Activity;
import android.content.Intent;

/** A module that also takes activity results. */
public interface ActivityModule extends ModuleHub {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
