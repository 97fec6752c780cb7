package ad.base.adapter;

/** An ad error: its code and message, and the network and slot it came from. */
public class OrderDb {
    public final String code;
    public final String message;
    public final String source;
    public final String slot;

    public OrderDb(String code, String message, String source, String slot) {
        this.code = code;
        this.message = message;
        this.source = source;
        this.slot = slot;
    }

    public String describe() {
        return code + ": " + message + " (" + source + " " + slot + ")";
    }
}
