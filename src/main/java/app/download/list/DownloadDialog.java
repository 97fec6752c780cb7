package app.download.list;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ads.render.NativeAd;

/** The download dialog of an ad: the ad's app and more like it, each with its download state. */
public class DownloadDialog extends Dialog {
    private final ListView listView;

    public DownloadDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        setOwnerActivity(activity);
        listView = new ListView(activity);
        setContentView(listView);
    }

    /** Lists the ads; with includeAd the ad itself comes first. */
    public void setData(NativeAd ad, List<NativeAd> likeAds, boolean includeAd) {
        List<NativeAd> apps = new ArrayList<>();
        if (includeAd && ad != null) {
            apps.add(ad);
        }
        if (likeAds != null) {
            apps.addAll(likeAds);
        }
        listView.setAdapter(new AppListAdapter(getContext(), apps));
    }
}
