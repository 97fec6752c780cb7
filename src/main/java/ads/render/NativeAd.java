package ads.render;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.util.List;

/**
 * One ad of the program's own ad server: what the server sent (texts, images, click action, report urls), the view it
 * is shown in, its video, its reports and what a click does.
 */
public class NativeAd {
    private final Context context;
    private String title;
    private String description;
    private String iconUrl;
    private String rating;
    private String conversionRate;
    private String appIconUrl;
    private List<String> imageUrls;
    private String passThroughId;
    private Bitmap bitmap;
    private String ecpm;
    private String trackUrl;
    private int clickType;
    private String actionType;
    private String downloadUrl;
    private String targetUrl;
    private String packageName;
    private String reportUrl;
    private boolean matched;
    private boolean shown;
    private MiniVideoView mediaView;
    private NativeAdLoader.VideoListener videoListener;
    private NativeAdLoader.DownloadListener downloadListener;
    private NativeAdLoader.AdActionListener actionListener;

    public NativeAd(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setPassThroughId(String passThroughId) {
        this.passThroughId = passThroughId;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    /** The server marked the ad as one that matches the request. */
    public void markMatched() {
        matched = true;
    }

    /** The server's id of the ad. */
    public String getAdId() {
        return passThroughId;
    }

    /** "video" or "image", from the type of the ad's media file; "" when it can't be told. */
    public String getRenderType() {
        if (imageUrls == null || imageUrls.isEmpty() || imageUrls.get(0) == null) {
            return "";
        }
        String mime = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(imageUrls.get(0)));
        return mime == null ? "" : mime.substring(0, mime.indexOf('/'));
    }

    /** What a click does (NativeAdLoader.Ad_Click_Type_*). */
    public int getType() {
        return clickType;
    }

    public String getTittle() {
        return title;
    }

    public String getDesc() {
        return description;
    }

    /** The text of the ad's action button. */
    public String getButtonDesc() {
        return actionType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgList() {
        return imageUrls;
    }

    public Bitmap getLogo() {
        return bitmap;
    }

    public String getApkUrl() {
        return downloadUrl;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    /** The video view of the ad; its first child is the player. */
    public MiniVideoView getMediaView() {
        if (mediaView == null) {
            mediaView = new MiniVideoView(context);
        }
        return mediaView;
    }

    /** Prepares the ad's video and tells the listener how it goes. */
    public void setVideoListener(final NativeAdLoader.VideoListener listener) {
        videoListener = listener;
        String source = imageUrls == null || imageUrls.isEmpty() ? null : imageUrls.get(0);
        if (TextUtils.isEmpty(source)) {
            listener.onVideoLoadFailed("no video");
            return;
        }
        getMediaView().prepare(source, new VideoListener() {
            @Override
            public void onVideoPrepared() {
                if (videoListener != null) videoListener.onVideoLoaded();
            }

            @Override
            public void onVideoStartPlay() {
                if (videoListener != null) videoListener.onVideoPlayStart();
            }

            @Override
            public void onVideoPause() {
                if (videoListener != null) videoListener.onVideoPause();
            }

            @Override
            public void onVideoFinish() {
                if (videoListener != null) videoListener.onVideoPlayFinish();
            }

            @Override
            public void onVideoError(String message) {
                if (videoListener != null) videoListener.onVideoPlayError(message);
            }
        }, passThroughId);
    }

    public void setDownLoadListener(NativeAdLoader.DownloadListener listener) {
        downloadListener = listener;
    }

    /** Shows the ad in the view: reports the show once it is on screen, and a click on it as a click. */
    public void registerView(final View view, NativeAdLoader.AdActionListener listener) {
        actionListener = listener;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customClickAd();
            }
        });
        if (view.isAttachedToWindow()) {
            showReport();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    showReport();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /** Reports the show, once. */
    public void showReport() {
        if (shown) {
            return;
        }
        shown = true;
        trackReport(reportUrl);
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    /** Reports the click. */
    public void clickReport() {
        trackReport(trackUrl);
    }

    /** Calls a report url of the ad server. */
    public void trackReport(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ApiRequester.getInstance().loadUrl(context, url, new ApiRequester.ResultCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(String errMsg) {
            }
        });
    }

    /** A click on the ad: reports it, then downloads the app or opens the ad's target. */
    public void customClickAd() {
        clickReport();
        if (actionListener != null) {
            actionListener.onClick();
        }
        if (clickType == NativeAdLoader.Ad_Click_Type_Download_APK) {
            download();
            return;
        }
        Intent intent = null;
        if (clickType == NativeAdLoader.Ad_Click_Type_Open_App && !TextUtils.isEmpty(packageName)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        if (intent == null && !TextUtils.isEmpty(targetUrl)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
        }
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (actionListener != null) {
                actionListener.onError();
            }
        }
    }

    private void download() {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        final NativeAdLoader.DownloadListener listener = downloadListener;
        if (listener != null) {
            listener.onDownloadStart(downloadUrl);
        }
        DownloadManager.getInstance().downLod(context, downloadUrl, clickType, new DownloadManager.InstallListener() {
            @Override
            public void installed(String installedPackage) {
                if (listener != null) listener.onInstalled(installedPackage, title);
            }

            @Override
            public void onDownloadSuccess(String path, DownloadManager.DownloadListener2 listener2) {
                if (listener != null) listener.onDownloadFinish(downloadUrl);
            }

            @Override
            public void onDownloading(int progress) {
                if (listener != null) listener.onDownloading(progress, downloadUrl);
            }

            @Override
            public void onDownloadFail(String msg) {
                if (listener != null) listener.onDownloadFailed(downloadUrl, msg);
            }

            @Override
            public void uninstalled(String path) {
            }
        });
    }

    /** Stops the ad's video; with destroyData, drops what the ad holds too. */
    public void destroyAd(boolean destroyData) {
        if (mediaView != null) {
            mediaView.release();
        }
        videoListener = null;
        actionListener = null;
        if (destroyData) {
            downloadListener = null;
            mediaView = null;
            bitmap = null;
        }
    }
}
