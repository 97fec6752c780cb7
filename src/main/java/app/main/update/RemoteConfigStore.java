/*
 * Holds a shared response record: two links, a status code, a download URL, a version code, a poll
 * count and a message. obtain returns the singleton and fills it once from the response cached in
 * preferences. fetchUpdate sends a request built from device and config values through
 * EventReporter. On a non-empty reply it marks the store finished, stores the reply and parses it
 * again. The show methods open screens whose URLs join a link with a number, the app label and the
 * channel. The link getters let non-empty AppConfig values override the parsed ones.
 */
package app.main.update;

import android.app.Activity;
import android.text.TextUtils;

import com.device.DeviceInfoUtils;

import app.core.singleton.SingletonBase;
import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.boot.EventReporter;
import app.config2.AppConfig;
import app.intent.IntentLauncher;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigStore extends SingletonBase {
	public static final int MAX_RETRIES = 6;
	public static final int UNSET = -1;
	/**
	 * Set only by acceptResponse once a non-empty network reply arrives; after that fetchUpdate
	 * sends no request and loadCachedResponse does nothing.
	 */
	public boolean finished;
	/**
	 * Stays UNSET (-1) until a response supplies it; fetchUpdate relies on this to tell the
	 * callback a status only once.
	 */
	public int updateType = -1;
	public String downloadUrl = "";
	public String primaryLink = XorDecoder.decodeXor(new byte[] {}, 135);
	public String fallbackLink = StringDecoder.decode(new byte[] {}, 230);
	public String message = "";
	public int versionCode = -1;
	/**
	 * Defaults to 3 until a parse reaches the reset step, which sets it to 0 unless the response
	 * supplies its own value.
	 */
	public int pollCount = 3;
	/**
	 * Set on the first loadCachedResponse call and never cleared, so the cached response is read
	 * at most once per instance.
	 */
	public boolean requesting;

	public interface Callback {
		void onStatus(int updateType);
	}

	/**
	 * Retrieves the singleton instance and loads the cached response once.
	 *
	 * @return the RemoteConfigStore singleton
	 */
	public static RemoteConfigStore obtain() {
		RemoteConfigStore instance = (RemoteConfigStore) SingletonBase
				.getInstance(RemoteConfigStore.class);
		// Runs on every obtain, but the requesting flag limits the cache read to the first call.
		instance.loadCachedResponse();
		return instance;
	}
	
	public final void loadCachedResponse() {
		if (!finished && !requesting) {
			requesting = true;
			// Uses an empty default; parseResponse skips empty input, so with nothing cached every
			// field keeps its default.
			String raw = PrefsStore.getString(
					XorDecoder.decodeXor(new byte[] {}, 186), "");
			parseResponse(raw);
		}

	}

	public void fetchUpdate(final Callback callback) {
		// A known status is reported at once, even when a request follows.
		if (updateType != UNSET && callback != null)
			callback.onStatus(updateType);
		if (!finished) {
			String base = DeviceInfoUtils.decryptValue(StringDecoder.decode(new byte[] {}, 68),
					StringDecoder.decode(new byte[] {}, 60));
			// The part between the two markers is appended again at the end of the request
			String token = base.substring(
					base.indexOf(XorDecoder.decodeXor(new byte[] {}, 145)) + 2,
					base.indexOf(XorDecoder.decodeXor(new byte[] {}, 224)) - 1);
			// The request URL joins base with the tertiary id, the channel, the default serial,
			// the refresh days from AppConfig and the token, each preceded by its own constant
			// separator.
			EventReporter.fetchConfig(
					base
							+ XorDecoder.decodeXor(new byte[] {}, 193)
							+ DeviceInfoUtils.getTertiaryId()
							+ StringDecoder.decode(new byte[] {}, 110) + DeviceInfoUtils.getChannel()
							+ XorDecoder.decodeXor(new byte[] {}, 106)
							+ DeviceInfoUtils.getDefaultSerial()
							+ StringDecoder.decode(new byte[] {}, 246) + AppConfig.getConfig().getRefreshDays()
							+ StringDecoder.decode(new byte[] {}, 71) + token, 
					new EventReporter.EventCallback() {
						@Override
						public void onResult(String message) {
							// Captured before acceptResponse can change updateType, so the
							// callback fires here only when no status was known before this reply.
							boolean firstTime = updateType == UNSET;
							acceptResponse(message);
							if (callback != null && firstTime) {
								callback.onStatus(updateType);
							}
						}
					});
		}
	}

	/**
	 * Static pass-through to acceptResponse for callers that hold an instance.
	 */
	public static void applyResponse(RemoteConfigStore remoteConfigStore,
			String message) {
		remoteConfigStore.acceptResponse(message);
	}

	/**
	 * Each field is overwritten only when its key is present. The exceptions are pollCount and
	 * message, which are first reset to 0 and empty, so a response without them clears earlier
	 * values. For example, a response with only a poll count of 5 yields pollCount 5 and an empty
	 * message, and both links keep their previous values. A JSONException or NumberFormatException
	 * stops parsing midway and keeps the fields assigned up to that point.
	 */
	public final void parseResponse(String message) {
		LogUtils.logDebugSimple(StringDecoder.decode(new byte[] {}, 84),
				StringDecoder.decode(new byte[] {}, 93) + message);
		if (!TextUtils.isEmpty(message)) {
			try {
				JSONObject obj = new JSONObject(message);
				if (obj.has(StringDecoder.decode(new byte[] {}, 186))) {
					primaryLink = obj.getString(StringDecoder.decode(new byte[] {}, 122));
				}
				if (obj.has(StringDecoder.decode(new byte[] {}, 142))) {
					fallbackLink = obj.getString(StringDecoder.decode(new byte[] {}, 33));
				}
				if (obj.has(StringDecoder.decode(new byte[] {}, 113))) {
					// The status arrives as a string and is parsed to int; a non-numeric value
					// throws NumberFormatException, which is caught below.
					updateType = Integer.parseInt(obj.getString(StringDecoder
							.decode(new byte[] {}, 186)));
				}
				if (obj.has(StringDecoder.decode(new byte[] {}, 186))) {
					downloadUrl = obj.getString(XorDecoder.decodeXor(new byte[] {}, 228));
				}
				if (obj.has(XorDecoder.decodeXor(new byte[] {}, 49))) {
					versionCode = obj
							.getInt(XorDecoder.decodeXor(new byte[] {}, 7));
				}
				pollCount = 0;
				this.message = "";
				if (obj.has(XorDecoder.decodeXor(new byte[] {}, 31))) {
					pollCount = obj.getInt(XorDecoder.decodeXor(new byte[] {}, 153));
				}
				if (obj.has(XorDecoder.decodeXor(new byte[] {}, 240))) {
					this.message = obj.getString(StringDecoder.decode(new byte[] {}, 119));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Empty replies return without marking finished, so fetchUpdate sends its request again on the
	 * next call. Otherwise the raw reply is stored through MMKV before it is parsed.
	 */
	public final void acceptResponse(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		finished = true;
		PrefsStore.getMMKV().putString(StringDecoder.decode(new byte[] {}, 223), message);
		parseResponse(message);
	}

	/**
	 * Builds the URL from getUrlPrefix, the number what (used twice), the app label and the
	 * channel, then opens it through IntentLauncher.
	 */
	public void showPrimaryDialog(Activity activity, int what) {
		IntentLauncher.getLauncher()
				.openScreen(
						activity,
						getUrlPrefix()
								+ StringDecoder.decode(new byte[] {}, 47)
								+ what
								+ XorDecoder.decodeXor(new byte[] {}, 186)
								+ DeviceInfoUtils.getAppLabel()
								+ StringDecoder.decode(new byte[] {}, 37)
								+ what
								+ StringDecoder.decode(new byte[] {}, 25) + DeviceInfoUtils.getChannel(),
						XorDecoder.decodeXor(new byte[] {}, 8),
						"");
	}

	/**
	 * Same shape as showPrimaryDialog, but starts from getPrimaryLink, so an AppConfig link takes
	 * precedence.
	 */
	public void showSecondaryDialog(Activity activity, int what) {
		IntentLauncher.getLauncher()
				.openScreen(
						activity,
						getPrimaryLink() + XorDecoder.decodeXor(new byte[] {}, 204) + what + XorDecoder.decodeXor(new byte[] {}, 79)
								+ DeviceInfoUtils.getAppLabel()
								+ XorDecoder.decodeXor(new byte[] {}, 97) + what
								+ StringDecoder.decode(new byte[] {}, 42) + DeviceInfoUtils.getChannel(),
						XorDecoder.decodeXor(new byte[] {}, 165), "");
	}

	/**
	 * Starts from getFallbackLink and, unlike the other two, uses what only once.
	 */
	public void showFallbackDialog(Activity activity, int what) {
		IntentLauncher.getLauncher()
				.openScreen(
						activity,
						getFallbackLink()
								+ StringDecoder.decode(new byte[] {}, 16) + what + XorDecoder.decodeXor(new byte[] {}, 149) + DeviceInfoUtils.getAppLabel()
								+ XorDecoder.decodeXor(new byte[] {}, 157) + DeviceInfoUtils.getChannel(),
						StringDecoder.decode(new byte[] {}, 118), "");
	}

	/**
	 * A value set in the app config takes precedence over the one from the response.
	 */
	public String getPrimaryLink() {
		if (!TextUtils.isEmpty(AppConfig.getConfig().getPrimaryLink())) {
			return AppConfig.getConfig().getPrimaryLink();
		}
		return primaryLink;
	}

	public String getFallbackLink() {
		// Same precedence as getPrimaryLink: a non-empty AppConfig value wins over the parsed one.
		if (!TextUtils.isEmpty(AppConfig.getConfig().getFallbackLink())) {
			return AppConfig.getConfig().getFallbackLink();
		}
		return fallbackLink;
	}

	public String getMessage() {
		return message;
	}

	public int getPollCount() {
		return pollCount;
	}

	public int getUpdateType() {
		return updateType;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public boolean isFinished() {
		return finished;
	}

	public String getUrlPrefix() {
		// A non-empty agreement URL from AppConfig is used; otherwise a built-in constant is
		// returned.
		if (!TextUtils.isEmpty(AppConfig.getConfig().getAgreementUrl())) {
			return AppConfig.getConfig().getAgreementUrl();
		}
		return XorDecoder.decodeXor(new byte[] {}, 71);
	}

}
