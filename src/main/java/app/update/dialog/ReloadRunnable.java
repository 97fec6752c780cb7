/*
 * Re-runs PromoDialog's delayed scheduling with the shower's promo dialog, activity, info and
 * attempt count each time run is called.
 */
package app.update.dialog;

public class ReloadRunnable implements Runnable {
    public final DialogShower dialogShower;

    public ReloadRunnable(DialogShower dialogShower) {
        this.dialogShower = dialogShower;
    }


    @Override
    public void run() {
        PromoDialog.scheduleDelayedFor(dialogShower.promoDialog, dialogShower.activity, dialogShower.info, dialogShower.attempts);
    }
}
