package ad.base.adapter;

/** Whether an ad's download dialog is on screen. */
public final class AdDialogState {
    private static final AdDialogState INSTANCE = new AdDialogState();

    private volatile boolean shown;

    public static AdDialogState getInstance() {
        return INSTANCE;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
