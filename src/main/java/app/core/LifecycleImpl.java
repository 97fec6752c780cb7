/*
 * Forwards app and activity lifecycle callbacks to the AgentManager singleton. init initializes
 * the manager, and each activity create, resume, pause and destroy event is passed on together
 * with the activity. The application-level onAppCreate and onAppInit hooks do nothing.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;
import com.zn.ybm.AgentManager;

import app.core.base.lib.service.lifecycle.LifecycleService;

@ServiceImpl
public class LifecycleImpl implements LifecycleService {

    @Override
    public void init(Context context) {
        AgentManager.getInstance().init();
    }

    @Override
    public void onSdkStart() {
        // Only fetches the singleton and discards it, so any effect comes from the getInstance
        // call itself.
        AgentManager.getInstance();
    }

    @Override
    public void onAppCreate(Application application) {

    }

    @Override
    public void onActivityCreate(Activity activity) {
        AgentManager.getInstance().activityOnCreate(activity);
    }


    @Override
    public void onAppInit(Application application, Context context) {

    }

    @Override
    public void onActivityResume(Activity activity) {
        AgentManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        AgentManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        AgentManager.getInstance().activityOnDestroy(activity);
    }
}
