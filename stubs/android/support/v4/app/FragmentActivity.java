// Stand-in for android.support.v4.app.FragmentActivity (support-v4, an AAR Maven Central does not serve): only its type, which Glide 3.7.0's with(...) overloads name.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
