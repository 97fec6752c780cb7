package app.oaid;

/** Told, on the main thread, when the OAID callback has stored an id. */
public interface OaidCallbacks {
    void onOaidReady();

    static Runnable notifier(final OaidCallbacks owner) {
        return new Runnable() {
            @Override
            public void run() {
                owner.onOaidReady();
            }
        };
    }
}
