package app.intent;

/** What a download started from a web page carries: how and where it goes, its label and its URL. */
public class ExtraPayload {
    public int mode;
    public int action;
    public int target;
    public int flags;
    public String label;
    public String url;
}
