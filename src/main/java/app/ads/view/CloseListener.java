/*
 * Callback that an ad view fires when it closes.
 */
package app.ads.view;

public interface CloseListener {


    void onClose();
}
