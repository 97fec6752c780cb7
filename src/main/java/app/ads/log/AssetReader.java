package app.ads.log;

import android.content.Context;

import app.common.ContentDecoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class AssetReader {
    private AssetReader() {
    }

    /** The text of an asset, or "" when it can't be read. */
    public static String readAsset(String name, Context context) {
        try {
            return new String(ContentDecoder.readStream(context.getAssets().open(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
