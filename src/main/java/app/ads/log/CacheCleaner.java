package app.ads.log;

import android.content.Context;

import java.io.File;

/** Empties the app's cache directories (internal and external). */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clearAll(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
