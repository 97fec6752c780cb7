/*
 * Handles downloads started by a page. It logs the request, maps the MIME type to an extension and
 * takes the file name from the last URL path segment. Only when the extension equals one decoded
 * value does it enqueue a DownloadManager request and listen to its task, opening a web activity
 * when the task reports idle or paused.
 */
package app.webview.fragment.client;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;

import app.ads.log.LogUtils;
import app.download.task.DownloadManager;
import app.download.task.TaskInfo;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.webview.launcher.WebActivityLauncher;

public class FileDownloadListener implements DownloadListener {
    public Context context;

    public FileDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        LogUtils.logDebug(FileDownloadListener.class.getSimpleName(), StringDecoder.decode(new byte[]{}, 21) + url
                + XorDecoder.decodeXor(new byte[]{}, 114) + userAgent
                + XorDecoder.decodeXor(new byte[]{}, 132) + contentDisposition
                + StringDecoder.decode(new byte[]{}, 254) + mimetype
                + StringDecoder.decode(new byte[]{}, 84) + contentLength);
        // An unknown MIME type gives a null extension, and the check below then skips the download
        // entirely.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype);
        LogUtils.logDebug(FileDownloadListener.class.getSimpleName(),
                XorDecoder.decodeXor(new byte[]{}, 156) + extension);
        String fileName = XorDecoder.decodeXor(new byte[]{}, 241);
        // For a URL ending in "/files/a.bin" the name becomes "a.bin". A trailing slash gives an
        // empty name, any query string stays in the name, and a URL without a slash keeps the
        // decoded default.
        int lastIndex = url.lastIndexOf('/');
        if (lastIndex != -1) {
            fileName = url.substring(lastIndex + 1);
        }

        if (extension != null && extension.equals(StringDecoder.decode(new byte[]{}, 226))) {
            DownloadManager manager = DownloadManager.getInstance(context);
            DownloadManager.DownloadRequest request = new DownloadManager.DownloadRequest(url);
            request.setFileName(fileName);
            // The listener is added for whatever enqueue returns for this request. Events in
            // states other than the two cases below are ignored.
            manager.addListener(manager.enqueue(request), new DownloadManager.TaskListener() {
                @Override
                public void onTaskEvent(TaskInfo info) {
                    switch (info.getState()) {
                        case TaskInfo.STATE_IDLE:
                            LogUtils.logDebug(FileDownloadListener.class.getSimpleName(),
                                    XorDecoder.decodeXor(new byte[]{}, 246));
                            WebActivityLauncher.open(context, StringDecoder.decode(new byte[]{}, 74));
                            break;
                        case TaskInfo.STATE_PAUSED:
                            WebActivityLauncher.open(context, XorDecoder.decodeXor(new byte[]{}, 242));
                            break;
                    }
                }
            });
        }
    }
}
