package sdkui.activity.base;

import android.app.Activity;

/** The base of the program's own screens. */
public class BaseActivity extends Activity {
}
