// Stand-in for android.support.v4.app.Fragment (support-v4, an AAR Maven Central does not serve): only its type, which Glide 3.7.0's with(...) overloads name.
package android.support.v4.app;

public class Fragment {
}
