package app.ads.log;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class ApkInstaller {
    public static final String NO_VALUE = null;

    public static void installApk(Context context, File file) {
        Intent intent;
        Uri uri;
        String mimeType;
        if (file != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(StringDecoder.decode(new byte[]{}, 169));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, context.getPackageName() + XorDecoder.decodeXor(new byte[]{}, 70), file);
                mimeType = StringDecoder.decode(new byte[]{}, 122);
            } else {
                intent = new Intent(StringDecoder.decode(new byte[]{}, 121));
                uri = Uri.fromFile(file);
                mimeType = StringDecoder.decode(new byte[]{}, 255);
            }
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
