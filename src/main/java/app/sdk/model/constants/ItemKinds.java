package app.sdk.model.constants;

/** Download item kinds beside DownloadItem's KIND_NONE (0), KIND_ALT (1) and KIND_DEFAULT (3). */
public final class ItemKinds {
    public static final int SPECIAL = 2;

    private ItemKinds() {
    }
}
