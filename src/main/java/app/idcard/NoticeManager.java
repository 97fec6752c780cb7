/*
 * Runs an age-verification notice flow: initNotice reads a stored age level and, when it is below
 * 18, a background thread polls ConfigStore every 2 seconds until a value arrives, then
 * handleNotice shows a full-screen name and ID form on the main thread. A successful submission
 * stores the returned level; a level under 18 then fetches a remote lock time that drives a retry
 * dialog, which either schedules ExitNoticeWorker or exits the process. Dialogs, input views,
 * level and channel settings live in fields of one shared instance. loadXmlConfig must run before
 * the fallback check in startChannelPolling, because it fills channels and fallbackPollCount.
 */
package app.idcard;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.device.DeviceInfoUtils;
import com.talmetec.report.AnalyticsReporter;
import com.config.ConfigStore;

import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import app.ads.log.ThreadUtils;
import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.ads.log.TaskScheduler;
import app.ads.log.StringCodec;
import app.ads.log.Base64Codec;
import app.common.ImageCache;
import app.boot.AdSdkManager;
import app.sdk.core.config.store.ConfigProvider;
import app.ads.log.DeviceUtils;
import app.config2.AppConfig;
import app.core.modules.StatsReporter;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ui.exit.DurationFormatter;
import app.ui.exit.ExitNoticeWorker;
import app.agreement.res.AttrIds;
import app.agreement.res.StyleIds;
import app.agreement.res.RawIds;
import app.agreement.res.ResourceIdTable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NoticeManager {

    /**
     * Shared instance; every flow in this class reads and writes the fields of this one object.
     */
    public static NoticeManager instance = null;

    static {
        XorDecoder.decodeXor(new byte[]{}, 96);
    }

    /**
     * Creates the instance on first call and returns the same object afterwards.
     */
    public static NoticeManager getInstance() {
        if (instance == null) {
            instance = new NoticeManager();
        }
        return instance;
    }

    //登录视图
    public Dialog loginDialog;

    //重试 dialog
    public Dialog retryDialog;

    /**
     * Set by showNoticeDialog from the inflated form; setupLoginButton reads it when the button is
     * clicked.
     */
    public EditText nameInput;

    public EditText idInput;

    public Button loginButton;

    /**
     * Channel list loaded by loadXmlConfig; stays null until that method finds a matching element.
     */
    public String[] channels;

    //分渠道轮询
    public int fallbackPollCount;

    /**
     * When true, both polling loops replace the value they received with a fixed constant before
     * deciding whether to show the dialog.
     */
    public boolean forceFallback = false;

    //为 true 时不显示防沉迷弹窗
    public boolean dialogDisabled;


    /**
     * Age level; 0 means no stored or returned value, and 18 or more ends initNotice without any
     * dialog.
     */
    public int level = 0;

    /**
     * Loading view shown while a verification request is running and hidden again after at most 6
     * seconds.
     */
    public RelativeLayout loadingOverlay;

    /**
     * Builds and shows the verification dialog on the most recent activity; value chooses how the
     * close image behaves.
     */
    public void showNoticeDialog(final String value) {
        // Only one verification dialog is kept, so any earlier one is dismissed before this one
        // replaces the field.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        final Activity activity = AdSdkManager.getManager().getLastActivity();

        if ( activity == null ) {
            return ;
        }
        // isDestroyed needs API 17, so older devices and finishing or destroyed activities get no
        // dialog at all.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed()) {
            DeviceUtils.hideSystemUi(activity);

            loginDialog = new Dialog(activity, RawIds.fullScreenStyle);
            loginDialog.setCancelable(false);
            loginDialog.setCanceledOnTouchOutside(false);
            // The view fields below must be filled before setupLoginButton runs, because its click
            // handler reads them.
            RelativeLayout loginView = (RelativeLayout) activity.getLayoutInflater().inflate(StyleIds.loginLayout, null);

            nameInput = (EditText) loginView.findViewById(ResourceIdTable.nameEdit);
            idInput = (EditText) loginView.findViewById(ResourceIdTable.idEdit);
            loginButton = (Button) loginView.findViewById(ResourceIdTable.submitButton);
            loadingOverlay = (RelativeLayout) loginView.findViewById(ResourceIdTable.loadingView);

            FrameLayout.LayoutParams outerParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            loginDialog.setContentView(loginView, outerParams);

            ScrollView loginScrollView = (ScrollView) loginView.findViewById(ResourceIdTable.contentScroll);

            RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );

            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

            // Uses the shorter screen side so the form fits in both orientations.
            float baseWidth = (screenHeight > screenWidth) ? screenWidth : screenHeight;

            // Example: a 1080x2340 screen gives 1080 * 0.90 = 972 px, which stays below the cap
            // unless density is under about 1.3.
            int desiredWidth = (int) (baseWidth * 0.90);

            int maxWidth = ImageCache.dpToPx(activity, 750f);

            // On a capped screen the width becomes 90% of the cap, not the cap itself; at density
            // 1 a 1600 px side gives 1440 > 750, so 675 px is used.
            if (desiredWidth > maxWidth) {
                desiredWidth = (int) (maxWidth * 0.90);
            }

            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 70) + desiredWidth);

            dialogParams.width = desiredWidth;
            dialogParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loginScrollView.setLayoutParams(dialogParams);

            ImageView exitBtn = (ImageView) loginView.findViewById(ResourceIdTable.closeImage);
            // Hidden by default, so any value that matches none of the branches below leaves the
            // close image hidden.
            exitBtn.setVisibility(View.GONE);

            // This branch reports an event, then ends the process at once when the close image is
            // tapped.
            if (value.equals(XorDecoder.decodeXor(new byte[]{}, 106))) {
                exitBtn.setVisibility(View.VISIBLE);
                exitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskScheduler.post(new Runnable() {
                            @Override
                            public void run() {
                                AnalyticsReporter.reportEventWithDeviceInfo(XorDecoder.decodeXor(new byte[]{}, 9));
                            }
                        });
                        ObjectAnimator.ofFloat(v, View.ALPHA, 0.0f, 1.0f).setDuration(300).start();
                        // Exits before the fade animation can be seen.
                        System.exit(0);
                    }
                });
            } else if (value.equals(XorDecoder.decodeXor(new byte[]{}, 100))) {
                exitBtn.setVisibility(View.GONE);
            } else if (value.equals(StringDecoder.decode(new byte[]{}, 115))) {
                exitBtn.setVisibility(View.VISIBLE);
                exitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskScheduler.post(new Runnable() {
                            @Override
                            public void run() {
                                AnalyticsReporter.reportEventWithDeviceInfo(StringDecoder.decode(new byte[]{}, 131));
                            }
                        });
                        ObjectAnimator.ofFloat(v, View.ALPHA, 0.0f, 1.0f).setDuration(300).start();

                        String channel = DeviceInfoUtils.getChannel();
                        // Channels containing the constant get a message whose confirm button
                        // exits the process; all other channels get one that only closes the
                        // message.
                        if (!TextUtils.isEmpty(channel) && channel.contains(XorDecoder.decodeXor(new byte[]{}, 119))) {
                            showMessageDialog(activity, activity.getResources().getString(AttrIds.exitConfirmText), true);
                        } else {
                            showMessageDialog(activity, activity.getResources().getString(AttrIds.closeTipText), false);
                        }
                    }
                });
            }
            loginDialog.show();
            AnalyticsReporter.reportEventWithDeviceInfo(XorDecoder.decodeXor(new byte[]{}, 132));
            // 验证输入框验证
            setupLoginButton();

            // The window is stretched to the full screen size after show(), overriding the size
            // the dialog style gave it.
            Window window = loginDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = activity.getResources().getDisplayMetrics().widthPixels;
            wl.height = activity.getResources().getDisplayMetrics().heightPixels;
            window.setAttributes(wl);
        }
    }

    /**
     * 提示
     */
    public void showToast(final String message) {

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final Context context = AdSdkManager.getManager().currentContext();
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * Loads the saved level and, only when it is below 18, starts a background thread that waits
     * for remote config.
     */
    public void initNotice(final Context context) {
        //获取等级
        try {
            // Reads the level saved by saveLevel; a missing or non-numeric value makes parseInt
            // throw, which the catch turns into 0.
            level = Integer.parseInt(PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 75)));
        } catch (RuntimeException e) {
            level = 0; // no readable stored age: treated as not verified
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 219), XorDecoder.decodeXor(new byte[]{}, 107) + level);
        if (level >= 18) {
            return;
        }

        // A positive stored level means the user was verified before but is under 18; level 0
        // means no verification yet, so the channel fallback applies.
        if (level < 18) {
            // Both branches block on Thread.sleep, so they must run off the main thread.
            new Thread() {
                @Override
                public void run() {
                    if (level > 0) {
                        waitForChannel();
                    } else {
                        startChannelPolling();
                    }
                }
            }.start();
        }
    }

    /**
     * 检测当前渠道内是否在 渠道表内
     * 返回 true || false
     */
    public boolean containsChannel(String channel) {
        boolean contains = false;
        for (int i = 0; i < channels.length; i++) {
            if (channel.equals(channels[i])) {
                contains = true;
                break;
            }
        }
        return contains;
    }


    /**
     * Sends one GET request when a config flag matches, and turns the returned lock time into a
     * retry dialog.
     */
    public void fetchRemoteNotice() {
        String value_notify = ConfigStore.getValue(StringDecoder.decode(new byte[]{}, 254));
        if (!TextUtils.isEmpty(value_notify) && value_notify.equals(XorDecoder.decodeXor(new byte[]{}, 79))) {
            // The request URL also becomes the unique work name and tag used by showRetryDialog.
            String url = DeviceInfoUtils.decryptValue(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 224));
            OkHttpClient httpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            final Request request = builder.build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response != null && response.isSuccessful()) {
                        String result = response.body().string();
                        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 41), XorDecoder.decodeXor(new byte[]{}, 223) + result);
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject json = null;
                            try {
                                json = new JSONObject(result);
                                if (!json.isNull(XorDecoder.decodeXor(new byte[]{}, 198))) {
                                    final int lockTime = json.getInt(StringDecoder.decode(new byte[]{}, 64));
                                    LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 3) + lockTime);

                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            final Context context = AdSdkManager.getManager().currentContext();
                                            // A positive lock time shows the formatted duration
                                            // and later schedules a delayed exit; zero or less
                                            // shows the exit-now text.
                                            if (lockTime > 0) {
                                                showRetryDialog(context, StringDecoder.decode(new byte[]{}, 48) + DurationFormatter.formatDuration(lockTime) + StringDecoder.decode(new byte[]{}, 37), url, lockTime);
                                            } else {
                                                showRetryDialog(context, context.getString(AttrIds.exitNowText), url, lockTime);
                                            }
                                        }
                                    });
                                } else {
                                    showToast(StringDecoder.decode(new byte[]{}, 0));
                                }
                            } catch (JSONException e) {
                                showToast(XorDecoder.decodeXor(new byte[]{}, 86));
                            }

                        }
                    }

                }

                // Network errors only show a toast; nothing is retried.
                @Override
                public void onFailure(Call call, IOException e) {
                    showToast(XorDecoder.decodeXor(new byte[]{}, 102));
                }
            });

        }

    }

    /**
     * Polls a config key every 2 seconds until it has a value, then decides once whether to show
     * the dialog.
     */
    public void waitForChannel() {
        try {
            while (true) {
                String firstValue = ConfigStore.getValue(XorDecoder.decodeXor(new byte[]{}, 4));
                if (!TextUtils.isEmpty(firstValue)) {
                    //此处渠道 已 获取成功
                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 105) + firstValue);
                    // Forcing the fallback compares the constant instead of the polled value; a
                    // match means no dialog, anything else passes a second config value to
                    // handleNotice.
                    if ((forceFallback ? StringDecoder.decode(new byte[]{}, 132) : firstValue).equals(StringDecoder.decode(new byte[]{}, 74))) {
                    } else {
                        handleNotice(ConfigStore.getValue(XorDecoder.decodeXor(new byte[]{}, 46)));
                    }
                    break;
                }
                //暂停 2 秒
                Thread.sleep(2000);
            }
        } catch (InterruptedException e) {
            // An interrupt stops polling, so no dialog is shown.
            e.printStackTrace();
        }
    }


    /**
     * 显示消息对话框（用功能通知用户）
     */
    public final void showMessageDialog(Context context,String message,boolean isExit) {

        if (loginDialog != null) {
            loginDialog.dismiss();
        }

        final Dialog dialog = new Dialog(context,RawIds.messageStyle);
        View root = LayoutInflater.from(context).inflate(StyleIds.messageLayout,null);
        ((TextView) root.findViewById(ResourceIdTable.titleText)).setText(context.getResources().getString(AttrIds.noticeTitleText));
        ((TextView) root.findViewById(ResourceIdTable.messageText)).setText(message);
        ((TextView) root.findViewById(ResourceIdTable.confirmText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f, 300).start();
                if (isExit) {
                    dialog.dismiss();
                    System.exit(0);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Example: a 1080 px wide screen gives a 864 px wide message window.
        wl.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    /**
     * Can be called from any thread; the dialog is built on the main thread.
     */
    public void handleNotice(final String value) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 137), XorDecoder.decodeXor(new byte[]{}, 189));
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the posted task runs, so setDialogDisabled called before
                // that point still suppresses the dialog.
                if (!dialogDisabled) {
                    showNoticeDialog(value);
                }
            }
        });
    }


    /**
     * Shows the lock notice; unique_url names the scheduled exit work, and lockTime in seconds
     * chooses between a delayed exit and an immediate one.
     */
    public final void showRetryDialog(Context context, String message, final String unique_url, final int lockTime) {

        if (loginDialog != null) {
            loginDialog.dismiss();
        }

        if (retryDialog != null) {
            retryDialog.dismiss();
        }

        retryDialog = new Dialog(context, RawIds.messageStyle);

        View root = LayoutInflater.from(context).inflate(StyleIds.messageLayout, null);

        ((TextView) root.findViewById(ResourceIdTable.messageText)).setText(message);
        ((TextView) root.findViewById(ResourceIdTable.titleText)).setText(context.getResources().getString(AttrIds.retryTitleText));

        TextView rightButton = (TextView) root.findViewById(ResourceIdTable.confirmText);

        // Reports the same event family with 1 for a delayed exit and 0 for an immediate exit.
        if (lockTime > 0) {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 106), XorDecoder.decodeXor(new byte[]{}, 200));
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, 235), 1);
            AnalyticsReporter.reportEventWithObjects(XorDecoder.decodeXor(new byte[]{}, 201), params);
        } else {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 53));
            Map<String, Object> params = new HashMap<>();
            params.put(XorDecoder.decodeXor(new byte[]{}, 194), 0);
            AnalyticsReporter.reportEventWithObjects(StringDecoder.decode(new byte[]{}, 231), params);
        }


        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f, 300).start();
                if (lockTime > 0) {
                    // The worker starts lockTime seconds after the click; with
                    // ExistingWorkPolicy.KEEP, a second click with the same name while work is
                    // pending keeps the first timer instead of restarting it.
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ExitNoticeWorker.class).addTag(unique_url).setInitialDelay(lockTime, TimeUnit.SECONDS).build();
                    WorkManager.getInstance().enqueueUniqueWork(unique_url, ExistingWorkPolicy.KEEP, workRequest);
                    if (retryDialog != null)
                        retryDialog.dismiss();

                    if (loginDialog != null) {
                        loginDialog.cancel();
                    }
                    showToast(StringDecoder.decode(new byte[]{}, 180));
                } else {
                    if (retryDialog != null)
                        retryDialog.dismiss();

                    if (loginDialog != null) {
                        loginDialog.cancel();
                    }
                    // No lock time left, so the process ends directly after closing both dialogs.
                    System.exit(0);
                }
            }
        });
        // Only in mode 1 does tapping the title close the dialogs and reopen them after a second
        // with a 120-second lock.
        if (AppConfig.getInstance().getMode() == 1) {
            root.findViewById(ResourceIdTable.titleText).setOnClickListener(new RetryClickListener(this, context, unique_url));
        }
        retryDialog.setContentView(root);
        retryDialog.setCancelable(false);
        retryDialog.setCanceledOnTouchOutside(false);
        retryDialog.show();

        Window window = retryDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }


    /**
     * Attaches the submit handler; it runs only after showNoticeDialog has set the input, button
     * and overlay fields.
     */
    public final void setupLoginButton() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getText().toString().trim();
                String idNumber = idInput.getText().toString().trim();
                if (name.length() == 0) {
                    showToast(StringDecoder.decode(new byte[]{}, 226));
                } else if (idNumber.length() == 0) {
                    showToast(XorDecoder.decodeXor(new byte[]{}, 48));
                } else if (!IdCardValidator.validateIdNumber(idNumber).equals(StringDecoder.decode(new byte[]{}, 44))) {
                    showToast(IdCardValidator.validateIdNumber(idNumber));
                    AnalyticsReporter.reportEventWithDeviceInfo(XorDecoder.decodeXor(new byte[]{}, 8));
                } else {
                    // 显示加载动画
                    loadingOverlay.setVisibility(View.VISIBLE);

                    // Hides the overlay after 6 seconds even if no result has arrived yet; the
                    // finally block below also hides it when a result arrives first.
                    loadingOverlay.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingOverlay.setVisibility(View.GONE);
                        }
                    }, 6000); // 6秒

                    StatsReporter.getInstance().fetchSignedResult(name, idNumber, new StatsReporter.ResultListener() {
                        @Override
                        public void onResult(String response) {
                            try {
                                if (!TextUtils.isEmpty(response)) {
                                    // 输出api返回response 数据
                                    JSONObject jsonResult = new JSONObject(response);
                                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 105) + response);

                                    // A response without the code key counts as a failed request
                                    // and only produces a toast and an event.
                                    if (jsonResult.has(StringDecoder.decode(new byte[]{}, 90))) {
                                        int code = jsonResult.getInt(StringDecoder.decode(new byte[]{}, 90));
                                        if (code == 0 && jsonResult.has(XorDecoder.decodeXor(new byte[]{}, 227))) {
                                            // 处理body
                                            String body = jsonResult.getString(StringDecoder.decode(new byte[]{}, 140));
                                            // The body is itself a JSON text that must first be
                                            // passed through StringCodec.decode.
                                            JSONObject bodyJson = new JSONObject(StringCodec.decode(body));
                                            // 取出等级
                                            if (bodyJson.has(XorDecoder.decodeXor(new byte[]{}, 93))) {
                                                NoticeManager.this.level = bodyJson.getInt(XorDecoder.decodeXor(new byte[]{}, 43));
                                                // Saving the level makes the next initNotice skip
                                                // the flow when it is 18 or more.
                                                saveLevel(bodyJson.getInt(StringDecoder.decode(new byte[]{}, 82)));
                                                // 根据等级做不同逻辑...
                                                if (NoticeManager.this.level < 18) {
                                                    // 需要获取防沉迷逻辑
                                                    fetchRemoteNotice();
                                                }
                                            }
                                            // The form closes on any code-0 response with a body,
                                            // whether or not a level was returned.
                                            ThreadUtils.runOnMainThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loginDialog.cancel();
                                                    AnalyticsReporter.reportEventWithDeviceInfo(StringDecoder.decode(new byte[]{}, 141));
                                                    showToast(StringDecoder.decode(new byte[]{}, 8));
                                                }
                                            });
                                        } else {
                                            if (jsonResult.has(StringDecoder.decode(new byte[]{}, 28))) {
                                                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 99), jsonResult.getString(StringDecoder.decode(new byte[]{}, 197)));
                                                showToast(StringDecoder.decode(new byte[]{}, 221));
                                                TaskScheduler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // 用户事件处理
                                                        AnalyticsReporter.reportEventWithDeviceInfo(XorDecoder.decodeXor(new byte[]{}, 166));
                                                    }
                                                });
                                            }

                                        }
                                    } else {
                                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 47));
                                        showToast(XorDecoder.decodeXor(new byte[]{}, 110));
                                        TaskScheduler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // 用户事件处理
                                                AnalyticsReporter.reportEventWithDeviceInfo(StringDecoder.decode(new byte[]{}, 102));
                                            }
                                        });
                                    }

                                } else {
                                    // An empty response is reported as a server problem when
                                    // online and as a network problem when offline.
                                    if (isNetworkConnected()) {
                                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 149), XorDecoder.decodeXor(new byte[]{}, 223));
                                        showToast(XorDecoder.decodeXor(new byte[]{}, 67));
                                        TaskScheduler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                AnalyticsReporter.reportEventWithDeviceInfo(XorDecoder.decodeXor(new byte[]{}, 54));
                                            }
                                        });
                                    } else {
                                        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 51));
                                        showToast(StringDecoder.decode(new byte[]{}, 110));
                                        TaskScheduler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                AnalyticsReporter.reportEventWithDeviceInfo(XorDecoder.decodeXor(new byte[]{}, 72));
                                            }
                                        });
                                    }
                                }
                            } catch (JSONException e) {
                                // Malformed JSON is reported differently depending on whether a
                                // network connection is active at that moment.
                                if (!isNetworkConnected()) {
                                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 32));
                                    showToast(XorDecoder.decodeXor(new byte[]{}, 206));
                                    TaskScheduler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnalyticsReporter.reportEventWithDeviceInfo(XorDecoder.decodeXor(new byte[]{}, 13));
                                        }
                                    });
                                } else {
                                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 56));
                                    showToast(StringDecoder.decode(new byte[]{}, 115));
                                    TaskScheduler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnalyticsReporter.reportEventWithDeviceInfo(StringDecoder.decode(new byte[]{}, 141));
                                        }
                                    });
                                }
                            } finally {
                                // Posted so the overlay is changed on the UI thread, whatever
                                // thread delivers the result.
                                loadingOverlay.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingOverlay.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    public boolean isDialogDisabled() {
        return dialogDisabled;
    }

    /**
     * Returns false when there is no active network; otherwise it reports whether that network is
     * connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) AdSdkManager.getManager().getApplication().getSystemService(StringDecoder.decode(new byte[]{}, 88));
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        if (netinfo != null) {
            return netinfo.isConnected();
        }
        return false;
    }

    /**
     * Updates the field and stores it as text so initNotice can parse it on the next start.
     */
    public final void saveLevel(int level) {
        this.level = level;
        PrefsStore.putString(XorDecoder.decodeXor(new byte[]{}, 223), "" + level);
    }

    public void setDialogDisabled(boolean disabled) {
        this.dialogDisabled = disabled;
    }

    /**
     * Loads the channel settings, then polls a config key every 2 seconds until it has a value or
     * a listed channel supplies a fallback.
     */
    public void startChannelPolling() {
        loadXmlConfig();

        String channel = DeviceInfoUtils.getChannel();

        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 219) + fallbackPollCount);
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 58) + channels);
        try {
            long polls = 0;
            String value;

            while (true) {
                value = ConfigStore.getValue(StringDecoder.decode(new byte[]{}, 222));
                LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 54) + value);

                // 特殊情况：轮询到设定次数仍无值时，判断当前渠道是否在渠道表内
                if (polls == fallbackPollCount && TextUtils.isEmpty(value) && !TextUtils.isEmpty(channel) && (channels != null)) {
                    //若当前渠道有在此列表， 则拿值
                    boolean isContain = containsChannel(channel);
                    if (isContain) {
                        value = StringDecoder.decode(new byte[]{}, 148);
                    }
                }
                //  防沉迷逻辑

                if (!TextUtils.isEmpty(value)) {
                    break;
                }
                // 暂停 2 秒
                Thread.sleep(2000);
                polls++;
            }

            // A forced fallback replaces whatever value ended the loop.
            value = forceFallback ? StringDecoder.decode(new byte[]{}, 243) : value;

            // A match with this constant means no dialog; any other value is passed to
            // handleNotice.
            if (value.equals(StringDecoder.decode(new byte[]{}, 136))) {

            } else {
                handleNotice(value);
            }
        } catch (InterruptedException e) {
        }
    }

    /**
     * Reads an XML asset and fills channels and fallbackPollCount from the child elements of its
     * root.
     */
    public void loadXmlConfig() {
        Context context = AdSdkManager.getManager().getApplication();

        try {
            String assetPath = ConfigProvider.getInstance().get(XorDecoder.decodeXor(new byte[]{}, 39));
            InputStream inputStream;
            // A configured path names an asset holding Base64 text that is decoded twice before
            // parsing; without one, a fixed asset is parsed as is.
            if (!TextUtils.isEmpty(assetPath) && !assetPath.equals(XorDecoder.decodeXor(new byte[]{}, 166))) {
                InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open(assetPath));
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuffer sb = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line breaks, so the Base64 text is joined into one string
                    // before decoding.
                    sb.append(line);
                }
                reader.close();
                String decode = new String(Base64Codec.decode(new String(Base64Codec.decode(sb.toString()))));
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 6), XorDecoder.decodeXor(new byte[]{}, 149) + decode);
                inputStream = new ByteArrayInputStream(decode.getBytes(XorDecoder.decodeXor(new byte[]{}, 149)));
            } else {
                inputStream = context.getAssets().open(StringDecoder.decode(new byte[]{}, 152));
            }
            Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream).getDocumentElement();
            if (element != null) {
                NodeList nodeList = element.getChildNodes();
                if (nodeList != null) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        if (nodeList.item(i).getNodeType() == Element.ELEMENT_NODE) {
                            String nodeName = nodeList.item(i).getNodeName();
                            String textContent = nodeList.item(i).getTextContent();
                            if (!TextUtils.isEmpty(nodeName) && (nodeName.equals(XorDecoder.decodeXor(new byte[]{}, 192)))) {
                                if (!TextUtils.isEmpty(textContent)) {
                                    // Text without the separator gives a one-entry list; an
                                    // existing array is reused and only its first slot is
                                    // overwritten.
                                    if (!textContent.contains(XorDecoder.decodeXor(new byte[]{}, 37))) {
                                        if (channels == null) {
                                            channels = new String[1];
                                        }
                                        channels[0] = textContent;
                                    } else {
                                        // String.split treats its argument as a regular
                                        // expression.
                                        channels = textContent.split(XorDecoder.decodeXor(new byte[]{}, 12));
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(nodeName) && nodeName.equals(StringDecoder.decode(new byte[]{}, 98)) && !TextUtils.isEmpty(textContent)) {
                                // A non-numeric count throws here, and the catch below then leaves
                                // the remaining elements unread.
                                fallbackPollCount = Integer.parseInt(textContent);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any read or parse failure keeps the values already loaded, so startChannelPolling
            // may see null channels.
            return;
        }
    }
}
