package app.ad.headline;

/** The CSJ adapter's ad source: the network's settings from the game start the SDK. */
public class SourceLoader {
    private static SourceLoader instance;

    public static SourceLoader getInstance() {
        if (instance == null) {
            instance = new SourceLoader();
        }
        return instance;
    }

    public void loadSource(String appId) {
        HeadlineSdkManager.getInstance().init(appId);
    }
}
