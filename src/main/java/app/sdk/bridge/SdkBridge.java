package app.sdk.bridge;

/** The game's bridge to the SDK: holds the flag that hides ads. */
public class SdkBridge {
    private static final SdkBridge INSTANCE = new SdkBridge();

    private int hideAdFlag;

    public interface UserCallback {
        void onResult(boolean success, String info);
    }

    public static SdkBridge getInstance() {
        return INSTANCE;
    }

    public int getHideAdFlag() {
        return hideAdFlag;
    }
}
