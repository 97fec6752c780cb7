/*
 * Implements LifecycleService by forwarding each application and activity callback to the
 * PluginManager singleton, which does all loading and dispatch. The @ServiceImpl annotation marks
 * this class as a service implementation for that annotation library.
 */
package app.cache;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.core.service.LifecycleService;

@ServiceImpl
public class SdkCore implements LifecycleService {

    @Override
    public void onActivityResume(Activity activity) {
        PluginManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        PluginManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onAttachBaseContext(Application application, Context context) {
        PluginManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityPause(Activity activity) {
        PluginManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onApplicationCreate(Application application) {
        PluginManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        PluginManager.getInstance().activityOnCreate(activity);
    }

    /**
     * 仅创建插件管理器实例
     */
    @Override
    public void preload() {
        // Only creates the singleton; no config is read and no plugin is loaded.
        PluginManager.getInstance();
    }

    @Override
    public void init(Context context) {
        // The given Context is not used. PluginManager.init guards against repeat calls itself.
        PluginManager.getInstance().init();
    }

}
