/*
 * Carries the result of the agreement flow back to the caller. onGranted is invoked directly when
 * the flag is already set.
 */
package app.agreement;

public interface PermissionListener {
    void onGranted();

    void onDenied();
}
