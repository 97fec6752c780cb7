/*
 * Second stage of the user-info update. Once AgentManager answers, it copies the returned
 * StatsBase into a map. It reports success to the updater's callback only when one specific key
 * holds a non-empty value.
 */
package app.sdk.bridge;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;

import app.core.StatsBase;
import app.core.StatsVisitor;
import app.text.codec.StringDecoder;

public class UserInfoCallback implements StatsVisitor {
        public final UserInfoUpdater updater;

        public UserInfoCallback(UserInfoUpdater updater) {
            this.updater = updater;
        }

        @Override
        public void visit(@Nullable StatsBase info) {
            // With no callback there is nothing to report to, so even a non-null info is not read.
            if (updater.callback == null) return;

            if (info != null) {
                HashMap<String, String> result = new HashMap<>();
                info.fillInfo(result);

                // On success the whole map is sent as HashMap.toString text, in the form
                // {key=value}. A missing or empty value reports false with an empty string.
                if (!TextUtils.isEmpty(result.get(StringDecoder.decode(new byte[]{}, 27)))) {
                    updater.callback.onResult(true, result.toString());
                } else {
                    updater.callback.onResult(false, "");
                }
            } else {
                updater.callback.onResult(false, "");
            }
    }
}
