/*
 * First stage of the user-info update. A status of 1 on the incoming StatsBase starts
 * AgentManager.updateUserInfo for the stored user id, with a UserInfoCallback that answers through
 * this object's callback.
 */
package app.sdk.bridge;

import androidx.annotation.Nullable;

import com.zn.ybm.AgentManager;

import app.core.StatsBase;
import app.core.StatsVisitor;

public class UserInfoUpdater implements StatsVisitor {
    public final int userId;
    public final SdkBridge.UserCallback callback;

    public UserInfoUpdater(SdkBridge bridge, int userId, SdkBridge.UserCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void visit(@Nullable StatsBase info) {
        // A null info, or any other status, fails at once with false and an empty string. The
        // bridge argument is never stored.
        if (info != null && info.getStatus() == 1) {
            AgentManager.getInstance().updateUserInfo(userId, new UserInfoCallback(this));
        } else {
            if (callback != null) {
                callback.onResult(false, "");
            }
        }
    }
}
