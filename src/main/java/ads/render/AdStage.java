package ads.render;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more like this" list of an ad: loads a few more ads from the same placement for the download dialog, once
 * at a time.
 */
public class AdStage {
    private static final int LIKE_COUNT = 4;

    private final List<NativeAd> likeDataList = new ArrayList<>();
    private boolean loadLike;

    public void loadAd(NativeAdLoader loader) {
        if (loadLike) {
            return;
        }
        loadLike = true;
        loader.loadLikeAd(LIKE_COUNT, new NativeAdLoader.NativeListLoadListener() {
            @Override
            public void loadFailed(String msg) {
                loadLike = false;
            }

            @Override
            public void loadSuccess(List<NativeAd> nativeAdList) {
                likeDataList.clear();
                likeDataList.addAll(nativeAdList);
            }
        });
    }

    public void setLoadLike(boolean loadLike) {
        this.loadLike = loadLike;
    }

    public List<NativeAd> getLikeDataList() {
        return likeDataList;
    }
}
