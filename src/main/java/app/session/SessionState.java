package app.session;

/** State of the running session: when it (re)started, in ms. */
public final class SessionState {
    private static final SessionState INSTANCE = new SessionState();

    public long timestamp;

    public static SessionState getInstance() {
        return INSTANCE;
    }
}
