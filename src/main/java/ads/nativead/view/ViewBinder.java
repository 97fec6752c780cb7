/*
 * Collects the resource ids of a native ad layout's parts, plus the root view they live in, so ad
 * code can look up each child. A Builder either inflates the layout or wraps an existing view.
 * Chained setters then record ids, and build() copies them into the ViewBinder's final fields
 * through the Builder's static getters. Many Builder methods are aliases that write the same
 * field, so the last call wins, and any id never set stays 0.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Collections;

public class ViewBinder {
    public final int iconImageId;
    public final int callToActionId;
    public View mainView;
    public final int layoutId;
    public final int titleId;
    public final int mediaViewId;
    public final int textId;
    /**
     * Comes from the Builder's sponsoredTextIdValue and is returned by getPrivacyInfoId, not by
     * getSponsoredText.
     */
    public final int getSponsoredTextId;
    /**
     * Comes from the Builder's sponsoredTextId; for example sponsoredText(5) with
     * setSponsoredTextIdValue(7) gives getSponsoredText() 5 and getPrivacyInfoId() 7.
     */
    public final int sponsoredTextId;

    public int getSponsoredText() {
        return sponsoredTextId;
    }

    public int getPrivacyInfoId() {
        return getSponsoredTextId;
    }

    public int getTextId() {
        return textId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getMediaViewId() {
        return mediaViewId;
    }

    public View getMainView() {
        return mainView;
    }

    /**
     * Reads through the Builder's static getters; the ids are fixed here, while mainView stays
     * public and can be reassigned.
     */
    public ViewBinder(Builder builder) {
        layoutId = Builder.getLayoutId(builder);
        titleId = Builder.getTitleId(builder);
        textId = Builder.getTextId(builder);
        mediaViewId = Builder.getMediaViewId(builder);
        iconImageId = Builder.getIconImageId(builder);
        callToActionId = Builder.getCallToActionId(builder);
        getSponsoredTextId = Builder.getSponsoredTextIdValue(builder);
        sponsoredTextId = Builder.getSponsoredTextValue(builder);
        mainView = Builder.getMainView(builder);
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    public int getIconImageId() {
        return iconImageId;
    }

    public static final class Builder {
        /**
         * Final because the constructor fixes it: the given layout resource, or 0 when wrapping a
         * view.
         */
        public final int layoutId;
        public int titleId;
        public int mediaViewId;
        public int textId;
        /**
         * Two separate fields: sponsoredTextIdValue is written only by setSponsoredTextIdValue,
         * while sponsoredTextId below is written by setSponsoredTextValue, sponsoredText and
         * sponsoredTextId.
         */
        public int sponsoredTextIdValue;
        public int callToActionId;
        public int iconImageId;
        public View mainView;
        public int sponsoredTextId;
        public int logoId;

        /**
         * Inflates the layout at once, with no parent and without attaching, so the returned view
         * is detached until a caller adds it somewhere.
         */
        public Builder(Context context, int layoutResource) {
            Collections.emptyMap();
            layoutId = layoutResource;
            LayoutInflater inflater = LayoutInflater.from(context);
            mainView = inflater.inflate(layoutId, null, false);
        }

        /**
         * Wraps a view built elsewhere; layoutId is 0 because nothing is inflated.
         */
        public Builder(View mainView_) {
            Collections.emptyMap();
            layoutId = 0;
            mainView = mainView_;
        }

        /**
         * Each setter returns this for chaining, and the shorter names below forward to these
         * setters.
         */
        public final Builder setTitleId(int titleIdResource) {
            titleId = titleIdResource;
            return this;
        }

        public final Builder setMediaViewId(int mediaViewResource) {
            mediaViewId = mediaViewResource;
            return this;
        }

        public final Builder setTextId(int textIdResource) {
            textId = textIdResource;
            return this;
        }

        public final Builder setIconImageId(int iconImageIdResource) {
            iconImageId = iconImageIdResource;
            return this;
        }

        public final Builder setCallToActionId(int callToActionIdResource) {
            callToActionId = callToActionIdResource;
            return this;
        }

        public final Builder setSponsoredTextValue(int sponsoredTextIdValue) {
            sponsoredTextId = sponsoredTextIdValue;
            return this;
        }

        public final Builder setSponsoredTextIdValue(int sponsoredTextIdValue_) {
            sponsoredTextIdValue = sponsoredTextIdValue_;
            return this;
        }

        /**
         * mediaView, mediaViewId and setMediaView are aliases;
         * builder.mediaView(3).setMediaViewId(4) leaves mediaViewId 4.
         */
        public final Builder mediaView(int id) {
            return setMediaViewId(id);
        }

        public final Builder mediaViewId(int id) {
            return setMediaViewId(id);
        }

        public final Builder setMediaView(int id) {
            return setMediaViewId(id);
        }

        public final Builder callToAction(int id) {
            return setCallToActionId(id);
        }

        public final Builder callToActionId(int id) {
            return setCallToActionId(id);
        }

        public final Builder title(int id) {
            return setTitleId(id);
        }

        public final Builder titleId(int id) {
            return setTitleId(id);
        }

        /**
         * Title and headline names share titleId, so a layout has one field for both.
         */
        public final Builder headline(int id) {
            return setTitleId(id);
        }

        public final Builder headlineId(int id) {
            return setTitleId(id);
        }

        /**
         * body, textId and setDescId all set textId.
         */
        public final Builder body(int id) {
            return setTextId(id);
        }

        public final Builder textId(int id) {
            return setTextId(id);
        }

        public final Builder setDescId(int id) {
            return setTextId(id);
        }

        public final Builder iconImage(int id) {
            return setIconImageId(id);
        }

        public final Builder iconImageId(int id) {
            return setIconImageId(id);
        }

        public final Builder sponsoredText(int id) {
            return setSponsoredTextValue(id);
        }

        public final Builder sponsoredTextId(int id) {
            return setSponsoredTextValue(id);
        }

        public final Builder setLogoId(int logoIdResource) {
            logoId = logoIdResource;
            return this;
        }

        public final Builder logo(int id) {
            return setLogoId(id);
        }

        public final Builder logoId(int id) {
            return setLogoId(id);
        }

        public final Builder logoViewId(int id) {
            return setLogoId(id);
        }

        /**
         * Each call builds a new ViewBinder from the current values, and the Builder can still be
         * changed and built again; every binder built from it shares the same mainView.
         */
        public final ViewBinder build() {
            return new ViewBinder(this);
        }

        /**
         * These static getters are how ViewBinder's constructor reads the Builder's fields.
         */
        public static int getMediaViewId(Builder builder) {
            return builder.mediaViewId;
        }

        public static int getSponsoredTextIdValue(Builder builder) {
            return builder.sponsoredTextIdValue;
        }

        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public static int getCallToActionId(Builder builder) {
            return builder.callToActionId;
        }

        public static int getSponsoredTextValue(Builder builder) {
            return builder.sponsoredTextId;
        }

        public static int getTextId(Builder builder) {
            return builder.textId;
        }

        public static int getTitleId(Builder builder) {
            return builder.titleId;
        }

        public static int getIconImageId(Builder builder) {
            return builder.iconImageId;
        }

        public static View getMainView(Builder builder) {
            return builder.mainView;
        }
    }
}
