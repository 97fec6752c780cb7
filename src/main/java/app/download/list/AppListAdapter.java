/*
 * Binds a list of NativeAd entries to list rows that show an icon, a title, and either a status
 * text or a download progress bar, and starts an APK download when the icon or the status is
 * tapped. Each row's state comes from the disk and from DownloadManager. A valid downloaded APK
 * shows a status that depends on whether its package is installed. An active download shows the
 * bar and registers a progress listener, and any other case shows a default status. Download
 * callbacks are posted to the progress bar so the views change on the UI thread, and each one
 * checks the bar's tag against the ad's APK URL before touching the row.
 */
package app.download.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.AppResIds;
import app.common.ImageCache;
import app.common.ContentDecoder;
import app.common.PackageHelper;
import app.common.SplashIds;
import ads.render.DownloadManager;
import ads.render.NativeAd;
import app.sdk.ad.common.render.image.BitmapUtils;
import app.text.codec.XorDecoder;
import app.text.codec.StringDecoder;
import app.ads.log.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are recycled through a ViewHolder stored as the row view's tag, so every view state set in
 * getView must be set on every branch, or a reused row keeps the previous app's state.
 */
public class AppListAdapter extends BaseAdapter {
    public Context context;
    /**
     * May be null; getCount then reports an empty list.
     */
    public List<NativeAd> apps;
    /**
     * Keys are row positions as strings and values are APK URLs; a key present means a download
     * was started from that position and has not yet finished or failed, and both click handlers
     * refuse to start another while it is there.
     */
    public HashMap<String, String> downloadingUrls;

    public AppListAdapter(Context context, List<NativeAd> apps) {
        this.context = context;
        this.apps = apps;
        this.downloadingUrls = new HashMap<>();
    }

    /**
     * Estimates display width in character units: each character matching the decoded pattern
     * counts 1, every other character 0.5, and the sum is rounded up. For example, three matching
     * and three non-matching characters give 3 + 1.5 = 4.5, returned as 5, and an empty string
     * returns 0.
     */
    public double textWidth(String text) {
        String pattern = StringDecoder.decode(new byte[] {}, 26);
        double max = 0.0;
        for (int i = 0; i < text.length(); i++) {
            // Each character is tested on its own as a one-character substring, so the pattern has
            // to match a whole single character.
            max  += text.substring(i, i + 1).matches(pattern) ? 1 : 0.5;
        }
        return Math.ceil(max);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing.
        return apps == null ? 0 : apps.size();
    }

    @Override
    public Object getItem(int i) {
        return apps.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View currentView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh row is inflated and has its child views looked up; a recycled row reuses
        // the holder cached in its tag.
        if (currentView == null) {
            currentView = LayoutInflater.from(context).inflate(SplashIds.splashBackground, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) currentView.findViewById(AppResIds.buttonClose);
            holder.title = (TextView) currentView.findViewById(AppResIds.viewFooter);
            holder.status = (TextView) currentView.findViewById(AppResIds.viewProgress);
            holder.progressBar = (ProgressBar) currentView.findViewById(AppResIds.textSubtitle);
            // Storing the holder here is what lets the else branch recover it without repeated
            // findViewById calls.
            currentView.setTag(holder);
        } else {
            holder = (ViewHolder) currentView.getTag();
        }

        // The app and position are captured as finals by every listener created below, so those
        // listeners keep referring to this app even after the row view is reused for another one.
        final NativeAd app = apps.get(i);
        // Runs on every bind, so scrolling a row out of view and back in reports it again.
        app.showReport();
        // The row's download callbacks update it only while it still shows this app (ListView reuses rows)
        holder.progressBar.setTag(app.getApkUrl());

        // Show status based on whether APK file exists
        final File apkFile = PackageHelper.findDownloadedApk(context, app.getApkUrl());
        // A file counts as downloaded only if it exists and PackageHelper accepts it as a valid
        // archive; otherwise the row falls through to the in-progress or default branch.
        if (apkFile != null && apkFile.exists() && PackageHelper.isArchiveValid(context, apkFile.getPath())) {
            // APK file exists, hide progress bar, show status
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.status.setVisibility(View.VISIBLE);

            // Check if package already installed, show different prompt if installed
            String packageName = PackageHelper.getPackageNameFromApk(context, apkFile);
            if (!TextUtils.isEmpty(packageName) && PackageHelper.isPackageInstalled(context, packageName)) {
                // The two texts differ only by whether the package named inside the APK is already
                // installed; an empty package name is treated as not installed.
                holder.status.setText(StringDecoder.decode(new byte[] {}, 51));
            } else {
                holder.status.setText(XorDecoder.decodeXor(new byte[] {}, 82));
            }
        } else if (DownloadManager.getInstance().isDownloading(app.getApkUrl())) {
            // A download already under way, for example one started before the row was recycled,
            // shows the bar instead of the status.
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.GONE);
            // Registers a progress listener for this URL so the rebound row keeps receiving
            // updates.
            DownloadManager.getInstance().setDownloadProgressListener(app.getApkUrl(),
                    new DownloadManager.ProgressListener() {
                        @Override
                        public void onProgress(int pro) {
                            // Log progress info
                            LogUtils.logDebugAlt(StringDecoder.decode(new byte[] {}, 177), StringDecoder.decode(new byte[] {}, 57) + pro);

                            // A progress of 100 is treated as completion: the row switches back to
                            // status text and the position is released.
                            if (pro == 100) {
                                holder.progressBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the row now shows a different app, only the position
                                        // key is cleared so a later tap can start again; the views
                                        // belong to the other app and are left alone.
                                        if (!app.getApkUrl().equals(holder.progressBar.getTag())) {
                                            downloadingUrls.remove(String.valueOf(i));
                                            return;
                                        }
                                        holder.progressBar.setVisibility(View.GONE);
                                        holder.status.setVisibility(View.VISIBLE);
                                        downloadingUrls.remove(String.valueOf(i));

                                        // Set status based on APK status
                                        File apkFile = PackageHelper.findDownloadedApk(context, app.getApkUrl());
                                        // Unlike the initial bind, completion only checks that the
                                        // file exists, and the status text is left unchanged when
                                        // no file is found.
                                        if (apkFile != null && apkFile.exists()) {
                                            String packageName = PackageHelper.getPackageNameFromApk(context, apkFile);
                                            if (!TextUtils.isEmpty(packageName) && PackageHelper.isPackageInstalled(context, packageName)) {
                                                holder.status.setText(StringDecoder.decode(new byte[] {}, 120));
                                            } else {
                                                holder.status.setText(XorDecoder.decodeXor(new byte[] {}, 30));
                                            }
                                        }
                                    }
                                });
                            } else {
                                // Intermediate values are posted as well, since the callback may
                                // arrive off the UI thread.
                                holder.progressBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!app.getApkUrl().equals(holder.progressBar.getTag())) return;
                                        holder.progressBar.setProgress(pro);
                                    }
                                });
                            }
                        }
                    });
        } else {
            // No downloaded file and no active download: the bar stays INVISIBLE rather than GONE,
            // so it still takes its layout space.
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(XorDecoder.decodeXor(new byte[] {}, 94));
        }

        // The icon and the status text start the same download and share the same guard, so a tap
        // on either one counts for the row.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A position already in downloadingUrls, or an ad with no APK URL, is ignored, so
                // repeated taps do not start duplicate downloads or reports.
                if (downloadingUrls.containsKey(String.valueOf(i))) return;
                if (TextUtils.isEmpty(app.getApkUrl())) return;
                // The position is recorded before the download starts, so a second tap during
                // startDownload is already blocked.
                downloadingUrls.put(String.valueOf(i), app.getApkUrl());
                holder.progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.status.setVisibility(View.GONE);
                    }
                });

                // The holder's current views are passed in, and startDownload's callbacks guard
                // them with the same URL tag check.
                startDownload(app, holder.progressBar, holder.status, i);
            }
        });

        holder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downloadingUrls.containsKey(String.valueOf(i))) return;
                if (TextUtils.isEmpty(app.getApkUrl())) return;
                downloadingUrls.put(String.valueOf(i), app.getApkUrl());
                holder.progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.status.setVisibility(View.GONE);
                    }
                });
                startDownload(app, holder.progressBar, holder.status, i);

            }
        });

        // Titles estimated at 5 units or less get a 5-em limit and all others 4, with an empty
        // title also getting 4. For example, a width of 4.5 rounds up to 5 and takes the wider
        // limit.
        if (!TextUtils.isEmpty(app.getTittle()) && textWidth(app.getTittle()) <= 5) {
            holder.title.setMaxEms(5);
        } else {
            holder.title.setMaxEms(4);
        }
        holder.title.setText(app.getTittle());
        // With no icon URL, or when loading fails, the icon is left as it is, so a recycled row
        // can still show an earlier image.
        if (!TextUtils.isEmpty(app.getIconUrl())) {
            ContentDecoder task = new ContentDecoder(context);
            task.load(app.getIconUrl(), new ContentDecoder.LoadCallback() {
                @Override
                public void onFail() {

                }

                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        // The loaded bitmap is passed to BitmapUtils.fillet with 6dp converted to
                        // pixels for this context before it is set.
                        holder.icon.setImageBitmap(BitmapUtils.fillet(bitmap, ImageCache.dpToPx(context, 6.0F)));
                    }
                }
            });
        }
        // The same view is returned whether it was inflated or recycled.
        return currentView;
    }

    /**
     * Holds the four child views of one row; it is created once per inflated row and kept as that
     * row's tag.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView status;
        public ProgressBar progressBar;
    }

    /**
     * Sends the click and track reports, then asks DownloadManager to fetch the APK. The bar and
     * status passed in are updated from the callbacks only while the bar's tag still equals this
     * ad's URL, and position is the downloadingUrls key released when the download ends.
     */
    public void startDownload(final NativeAd app, final ProgressBar bar, final TextView status,
                               final int position) {
        app.clickReport();
        app.trackReport(app.getTrackUrl());
        // Every callback that changes views posts to the bar so the work runs on the UI thread,
        // whatever thread DownloadManager calls back on.
        DownloadManager.getInstance().downLod(context, app.getApkUrl(), 1, new DownloadManager.InstallListener() {
            @Override
            public void installed(final String packagename) {
                bar.post(new Runnable() {
                    @Override
                    public void run() {
                        // A recycled row still releases this position's key so the position can be
                        // tapped again, but its views are not changed.
                        if (!app.getApkUrl().equals(bar.getTag())) {
                            downloadingUrls.remove(String.valueOf(position));
                            return;
                        }
                        bar.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                        downloadingUrls.remove(String.valueOf(position));

                        // After installation the status text again depends on whether the APK's
                        // package is installed; if the file is missing, the views switch but the
                        // text is left unchanged.
                        File apkFile = PackageHelper.findDownloadedApk(context, app.getApkUrl());
                        if (apkFile != null && apkFile.exists()) {
                            String pkg = PackageHelper.getPackageNameFromApk(context, apkFile);
                            if (!TextUtils.isEmpty(pkg) && PackageHelper.isPackageInstalled(context, pkg)) {
                                status.setText(XorDecoder.decodeXor(new byte[] {}, 59));
                            } else {
                                status.setText(StringDecoder.decode(new byte[] {}, 84));
                            }
                        }
                    }
                }) ;
            }

            // Handled the same way as installed: the bar is hidden, the position released, and a
            // status chosen from the package's install state.
            @Override
            public void onDownloadSuccess(String path, DownloadManager.DownloadListener2 listener2) {
                bar.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!app.getApkUrl().equals(bar.getTag())) {
                            downloadingUrls.remove(String.valueOf(position));
                            return;
                        }
                        bar.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                        downloadingUrls.remove(String.valueOf(position));
                        File apkFile = PackageHelper.findDownloadedApk(context, app.getApkUrl());
                        if (apkFile != null && apkFile.exists()) {
                            String pkg = PackageHelper.getPackageNameFromApk(context, apkFile);
                            if (!TextUtils.isEmpty(pkg) && PackageHelper.isPackageInstalled(context, pkg)) {
                                status.setText(StringDecoder.decode(new byte[] {}, 166));
                            } else {
                                status.setText(StringDecoder.decode(new byte[] {}, 17));
                            }
                        }
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                bar.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress only updates the bar while the row still shows this app; stale
                        // updates are dropped.
                        if (!app.getApkUrl().equals(bar.getTag())) return;
                        bar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadFail(String msg) {
                // The failure message from DownloadManager is appended to the decoded prefix and
                // logged.
                String errorMsg = XorDecoder.decodeXor(new byte[] {}, 126) + msg;
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[] {}, 121), errorMsg);
                // The key is removed at once, so the position is released even when the posted
                // runnable exits early on a tag mismatch.
                downloadingUrls.remove(String.valueOf(position));
                bar.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failure switches the row back to a fixed status text only if the row
                        // still belongs to this app.
                        if (!app.getApkUrl().equals(bar.getTag())) return;
                        bar.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                        downloadingUrls.remove(String.valueOf(position));
                        status.setText(StringDecoder.decode(new byte[] {}, 3));
                    }
                });
            }

            // Uninstall events are received but change nothing in the row.
            @Override
            public void uninstalled(String path) {

            }

        });
    }
}
