/*
 * Shows a full-width, centered agreement panel built from app config: a line for each company
 * marker found in the host list, an age badge chosen by the age mode, and agreement text with
 * clickable ranges that open remote-config dialogs. Button taps are routed by view tag. Accepting
 * sets the login flag and calls the listener's onGranted. Closing or rejecting either denies at
 * once through closeDialog, or first shows a confirmation dialog, depending on the update type
 * from getAgreementFlag. The confirmation dialog reuses createSpannableString for its own text,
 * and it hides rootView until it is dismissed.
 */
package com.dravonor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.LogUtils;
import app.ads.log.DeviceUtils;
import app.main.update.RemoteConfigStore;
import app.config2.AppConfig;
import app.boot.EventReporter;
import app.agreement.AnimIds;
import app.agreement.MainIds;
import app.agreement.DimenIds;
import app.agreement.MenuIds;
import app.agreement.LoginFlagHelper;
import app.agreement.LayoutIds;
import app.agreement.dialog.SizedDialog;

import sdkui.activity.base.BaseActivity;

/**
 * 协议确认页：展示适龄提示与协议链接，处理同意/拒绝
 */
public class AgeRatingAgreementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each button gets a tag in onCreate: close 1, accept 2, reject 3. onClick switches on these
     * tags, not on view ids.
     */
    private Button closeBtn;
    private Button negativeBtn;
    private Button positiveBtn;
    /**
     * Kept in a field so that its own button listeners, created before the assignment, can cancel
     * it when they run.
     */
    private Dialog cancelDialog;
    /**
     * Set invisible while the confirmation dialog is showing, and visible again when that dialog
     * is left without finishing.
     */
    private View rootView = null;
    /**
     * Age mode copied from AppConfig in onCreate. Values 1 to 3 pick a badge, and onClick passes
     * it to getAgeMessage when the badge is tapped.
     */
    public int flag = 0;
    /**
     * Read from the launching intent, 0 when the extra is absent. Every link dialog opened from
     * the text receives it.
     */
    public int companyIndex = 0;

    private ImageView ageAppropriateTips;

    private final String TAG = XorDecoder.decodeXor(new byte[]{}, 94);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When an app targeting API 28 or newer runs on API 26 or 27, the configured orientation
        // is not requested and only a debug line is logged. Every other pairing applies the
        // orientation.
        int version = getApplicationInfo().targetSdkVersion; //目标版本
        if (version >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {//8.0, 8.1
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 129), XorDecoder.decodeXor(new byte[]{}, 96));
        } else {
            int orientation = AppConfig.getInstance().getOrientation();
            setRequestedOrientation(orientation);
        }
        AppConfig.getInstance().applyFullscreen(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layout_age_rating);
        rootView = findViewById(MenuIds.main_layout);
        // Sizes the window to full width and content height, centered, so the layout shows as a
        // panel rather than a full screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        TextView tv1 = findViewById(MenuIds.tv_company1);
        TextView tv2 = findViewById(MenuIds.tv_company2);
        TextView tv3 = findViewById(MenuIds.tv_company3);

        // All three company lines start hidden; only a line whose marker matches some host is
        // shown.
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);

        String[] hosts = AppConfig.getInstance().getHostList();
        // Every host is tested against all three markers, so one host can reveal several lines,
        // and a repeated match just sets the same text again. With a null or empty list, only the
        // second line is shown.
        if (hosts != null && hosts.length > 0) {
            for (int q = 0; q < AppConfig.getInstance().getHostList().length; q++) {
                String host = AppConfig.getInstance().getHostList()[q];
                if (host.contains(StringDecoder.decode(new byte[]{}, 72))) {
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText(getResources().getString(MainIds.browse_protection) + getResources().getString(MainIds.game_content_after));
                }
                if (host.contains(XorDecoder.decodeXor(new byte[]{}, 75))) {
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText(getResources().getString(MainIds.setting_service) + getResources().getString(MainIds.setting_under_protection));
                }
                if (host.contains(XorDecoder.decodeXor(new byte[]{}, 170))) {
                    tv3.setVisibility(View.VISIBLE);
                    tv3.setText(getResources().getString(MainIds.pirate_chat_group) + getResources().getString(MainIds.game_ID));
                }
            }
        } else {
            tv2.setVisibility(View.VISIBLE);
            tv2.setText(getResources().getString(MainIds.browse_protection) + getResources().getString(MainIds.game_content_after));
        }
        companyIndex = getIntent().getIntExtra(XorDecoder.decodeXor(new byte[]{}, 156), 0);
        TextView uaTv = findViewById(MenuIds.login_user_agreement_text_tv);
        // LinkMovementMethod lets the ClickableSpans set by createSpannableString receive taps;
        // type 0 selects the main-screen text and ranges.
        uaTv.setMovementMethod(LinkMovementMethod.getInstance());
        uaTv.setText(createSpannableString(0), TextView.BufferType.SPANNABLE);
        closeBtn = findViewById(MenuIds.close_btn);
        closeBtn.setTag(1);
        negativeBtn = findViewById(MenuIds.negative_btn);
        negativeBtn.setTag(3);
        positiveBtn = findViewById(MenuIds.positive_btn);
        positiveBtn.setTag(2);

        ageAppropriateTips = findViewById(MenuIds.age_tips);

        LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 155),
                StringDecoder.decode(new byte[]{}, 177) + AppConfig.getInstance().getAgeMode());
        flag = AppConfig.getInstance().getAgeMode();
        // Modes 1, 2 and 3 show the ic_age_8, ic_age_12 and ic_age_16 drawables; any other value
        // hides the badge.
        switch (flag) {
            case 1:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(DimenIds.ic_age_8));
                break;
            case 2:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(DimenIds.ic_age_12));
                break;
            case 3:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(DimenIds.ic_age_16));
                break;
            default:
                ageAppropriateTips.setVisibility(View.GONE);
        }
        closeBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
        positiveBtn.setOnClickListener(this);
        // The badge has no tag, so its clicks reach the untagged branch of onClick.
        ageAppropriateTips.setOnClickListener(this);
        // Update types 4 to 6 show the reject button, while 1 to 3 and any other value hide it.
        // Because getAgreementFlag turns -1 into 6, an update type of -1 shows it.
        switch (getAgreementFlag()) {
            case 1:
            case 2:
            case 3:
                negativeBtn.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
            case 6:
                negativeBtn.setVisibility(View.VISIBLE);
                break;
            default:
                negativeBtn.setVisibility(View.GONE);
        }
        DeviceUtils.hideSystemUi(this);
        EventReporter.reportKey(StringDecoder.decode(new byte[]{}, 81));
    }

    /**
     * Type 1 selects the shorter dialog text and any other type the main text. An empty agreement
     * URL swaps in other strings and drops the third link. Ranges are fixed offsets with exclusive
     * ends. Type 0 covers 7–13, 14–20 and 21–29; type 1 covers 2–6, 7–11 and 12–18. Each string
     * must therefore reach the last offset used, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableStringBuilder createSpannableString(int type) {
        String userAgreementUrl = AppConfig.getInstance().getAgreementUrl();
        String spamStr = getResources().getString(MainIds.content_policy_ca);
        if (TextUtils.isEmpty(userAgreementUrl)) {
            spamStr = getResources().getString(MainIds.setting_about_content_1);
        }
        // These are the type 0 values; only start differs, and it is set to 7 in the else branch.
        int startSpam = 14, endSpan = 21;
        int spamLength = 6, hyLength = 8;
        int start = 2;
        if (type == 1) {
            spamStr = getResources().getString(MainIds.age_tips_ca);
            if (TextUtils.isEmpty(userAgreementUrl)) {
                spamStr = getResources().getString(MainIds.age_tips_eu);
            }
            start = 2;
            startSpam = 7;
            endSpan = 12;
            spamLength = 4;
            hyLength = 6;
        } else {
            start = 7;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(spamStr);
        // Colour spans cover the same ranges as the clickable spans below. Without a URL only the
        // first two ranges get colour.
        if (TextUtils.isEmpty(userAgreementUrl)) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 143))),
                    start, start + spamLength, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 225))),
                    startSpam, startSpam + spamLength, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 137))),
                    start, start + spamLength, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 23))),
                    startSpam, startSpam + spamLength, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 47))),
                    endSpan, endSpan + hyLength, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // First range: reports an event, then opens the fallback dialog for companyIndex.
        // updateDrawState sets its own colour and removes the default link underline.
        ClickableSpan fallbackLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventReporter.reportKey(XorDecoder.decodeXor(new byte[]{}, 139));
                RemoteConfigStore.obtain().showFallbackDialog(
                        AgeRatingAgreementActivity.this, companyIndex);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 3)));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(fallbackLinkSpan, start, start + spamLength, 0);
        // Second range opens the secondary dialog, then reports the event, the reverse of the
        // first link's order.
        ClickableSpan secondaryLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RemoteConfigStore.obtain().showSecondaryDialog(
                        AgeRatingAgreementActivity.this, companyIndex);
                EventReporter.reportKey(StringDecoder.decode(new byte[]{}, 65));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 127)));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(secondaryLinkSpan, startSpam, startSpam + spamLength, 0);
        // The third link exists only with a URL, matching the third colour range above.
        if (!TextUtils.isEmpty(userAgreementUrl)) {
            ClickableSpan primaryLinkSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    RemoteConfigStore.obtain().showPrimaryDialog(
                            AgeRatingAgreementActivity.this, companyIndex);
                    EventReporter.reportKey(StringDecoder.decode(new byte[]{}, 100));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(XorDecoder.decodeXor(new byte[]{}, 133)));
                    ds.setUnderlineText(false);
                }
            };
            builder.setSpan(primaryLinkSpan, endSpan, endSpan + hyLength, 0);
        }
        return builder;
    }

    /**
     * Returns the remote update type, with -1 mapped to 6. Values 1 to 6 decide whether reject is
     * shown and whether leaving needs confirmation.
     */
    private int getAgreementFlag() {
        int flag = RemoteConfigStore.obtain().getUpdateType();
        return flag == -1 ? 6 : flag;
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons carry tags. Untagged views fall to the else branch, where only
        // the age badge is handled.
        if (v.getTag() != null) {
            switch ((Integer) v.getTag()) {
                // Close asks for confirmation for types 2, 3, 5 and 6, and denies at once for any
                // other type.
                case 1:
                    EventReporter.reportKey(StringDecoder.decode(new byte[]{}, 3));
                    int agreementFlag = getAgreementFlag();
                    switch (agreementFlag) {
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            showCancelDialog(agreementFlag);
                            break;
                        default:
                            closeDialog();
                    }
                    break;
                case 2:
                    EventReporter.reportKey(XorDecoder.decodeXor(new byte[]{}, 190));
                    // The flag is stored before onGranted, so the listener already sees the
                    // granted state; the activity then finishes.
                    LoginFlagHelper.getInstance(this).setFlag();
                    if (LoginFlagHelper.getInstance(this).listener != null) {
                        LoginFlagHelper.getInstance(this).listener.onGranted();
                    }
                    finish();
                    break;
                // Reject asks for confirmation only for types 5 and 6. With type 2 or 3 the reject
                // button is hidden, but close would still confirm.
                case 3:
                    EventReporter.reportKey(StringDecoder.decode(new byte[]{}, 231));
                    int flag = getAgreementFlag();
                    if (flag == 5 || flag == 6) {
                        showCancelDialog(flag);
                    } else {
                        closeDialog();
                    }
                    break;
            }
        } else {
            if (v.getId() == MenuIds.age_tips) {
                // Message for the current age mode; an empty or null message shows nothing.
                String logMsg = AppConfig.getInstance().getAgeMessage(this, flag);
                if (!TextUtils.isEmpty(logMsg)) {
                    AppConfig.getInstance().showDialog(this, logMsg);
                }
            }
        }
    }

    /**
     * Despite its name, this finishes the activity: it clears the stored flag, calls onDenied when
     * a listener is set, then calls finish().
     */
    private void closeDialog() {
        LoginFlagHelper.getInstance(this).clearFlag();
        if (LoginFlagHelper.getInstance(this).listener != null) {
            LoginFlagHelper.getInstance(this).listener.onDenied();
        }
        finish();
    }

    /**
     * Confirm accepts exactly as the accept button does. The second button denies and finishes for
     * types 3 and 6, but returns to the main panel for types 2 and 5. The close icon always
     * returns. Example: type 5, reject, then the second button cancels the dialog and shows
     * rootView again.
     */
    private void showCancelDialog(int flag) {
        EventReporter.reportKey(XorDecoder.decodeXor(new byte[]{}, 14));
        cancelDialog = createMyDialog(this, "", getString(MainIds.age_tips_positive_ca),
                getString(MainIds.important),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportKey(XorDecoder.decodeXor(new byte[]{}, 225));
                        cancelDialog.cancel();
                        LoginFlagHelper.getInstance(AgeRatingAgreementActivity.this).setFlag();
                        if (LoginFlagHelper.getInstance(AgeRatingAgreementActivity.this).listener != null) {
                            LoginFlagHelper.getInstance(AgeRatingAgreementActivity.this).listener.onGranted();
                        }
                        finish();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportKey(XorDecoder.decodeXor(new byte[]{}, 109));
                        if (flag == 3 || flag == 6) {
                            closeDialog();
                        } else {
                            cancelDialog.cancel();
                            rootView.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportKey(StringDecoder.decode(new byte[]{}, 71));
                        cancelDialog.cancel();
                        rootView.setVisibility(View.VISIBLE);
                    }
                });
        // Both back and outside touches are ignored, so only the three dialog controls can leave
        // it.
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
        // Hidden only after show(), so the main panel disappears as the dialog appears.
        rootView.setVisibility(View.INVISIBLE);
    }


    /**
     * A dialog 330 dp wide with content height. Its description always comes from
     * createSpannableString(1), and a null listener leaves that control with no handler.
     */
    private Dialog createMyDialog(Context context, String yydescribe, String okStr, String noStr, View.OnClickListener onOkClick, View.OnClickListener onNoClick, View.OnClickListener onCloseClick) {
        float widthDp = 330.0F;
        final Dialog dialog = new SizedDialog(context, widthDp, ViewGroup.LayoutParams.WRAP_CONTENT, LayoutIds.layout_dialog, AnimIds.dialog_anim);
        dialog.setContentView(LayoutIds.layout_dialog);

        TextView describeTv = dialog.findViewById(MenuIds.describe_tv);
        Button okBtn = dialog.findViewById(MenuIds.ok_btn);
        Button noBtn = dialog.findViewById(MenuIds.no_btn);
        AppCompatImageView closeIv = dialog.findViewById(MenuIds.close_iv);
        // Needed for the type 1 link ranges to respond inside the dialog.
        describeTv.setMovementMethod(LinkMovementMethod.getInstance());
        describeTv.setText(createSpannableString(1), TextView.BufferType.SPANNABLE);
        okBtn.setText(okStr);
        noBtn.setText(noStr);
        if (onOkClick != null) {
            okBtn.setOnClickListener(onOkClick);
        }
        if (onNoClick != null) {
            noBtn.setOnClickListener(onNoClick);
        }
        if (onCloseClick != null) {
            closeIv.setOnClickListener(onCloseClick);
        }
        return dialog;
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches super, so the panel can only be left through its
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 不消费触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false skips Activity.onTouchEvent, whose default can finish a window when it
        // is touched outside.
        return false;
    }
}
