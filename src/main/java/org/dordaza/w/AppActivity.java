/*
 * Extends the game activity with lifecycle forwarding, launch-source detection and a couple of
 * deep-link and debug helpers. Each Android lifecycle callback is forwarded to a shared
 * ActivityLifecycleHelper, which also backs getLifecycle(). onCreate and onNewIntent pass their
 * intent to parseIntent, which sets the flag that isFromVivoGame later reports.
 */
package org.dordaza.w;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.unitygame.GameActivity;

import app.ads.log.LogUtils;
import app.sdk.bridge.ActivityLifecycleHelper;
import app.sdk.bridge.AppLaunchManager;
import app.sdk.core.config.store.ConfigProvider;
import lib.common.reflect.ReflectUtils;

public class AppActivity extends GameActivity implements LifecycleOwner {
	
	public String TAG = "AppActivity";

	/**
	 * Created with the activity itself. It must receive every lifecycle call below for
	 * getLifecycle() to report accurate states.
	 */
	public final ActivityLifecycleHelper lifecycleHelper = new ActivityLifecycleHelper(this);
	
	/**
	 * True only when getPrjid() matches this exact literal; logs a marker line when it does.
	 */
	public boolean ISDEBUG() {
		if(getPrjid().equals("333312")) {
			Log.d("unity","adtrue");
			return true;
		}
		return false;
	}
	
	public boolean LOGENABLED() {
		if(getPrjid().equals("")) {
			return true;
		}
		return false;
	}
	
	public boolean _isFromVivoGame = false;
	
	public boolean isFromVivoGame()
	{
		Log.d(TAG, "parseIntent333 = " + _isFromVivoGame);
		return _isFromVivoGame;
	}
	
	/**
	 * Builds a deep link carrying this app's package twice: for package a.b the query ends
	 * pkgName=a.b&t_from=Privilege_a.b. NEW_TASK lets the target open as its own task.
	 */
	public void jumpToVivoGame() {
		
		Log.d(TAG, "jumpToVivoGame");
		String pkgName = getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("vivogame://game.vivo.com/openjump?j_type=1&pkgName=" + pkgName + "&t_from=Privilege_" + pkgName));
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Log.d(TAG, "jumpToVivoGame startActivity");
		startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lifecycleHelper.create(savedInstanceState, this);
		AppLaunchManager.getInstance().launch(this);
		Log.d("parseIntent222","parseIntent   from = ");
        // Runs after launch so the flag reflects the intent that started the activity.
        parseIntent(getIntent());
    }

	@Override
	public Lifecycle getLifecycle() {
		return lifecycleHelper.getLifecycle();
	}

	@Override
	protected void onStart() {
		super.onStart();
		lifecycleHelper.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycleHelper.resume(this);
	}

	@Override
	protected void onPause() {
		lifecycleHelper.pause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		lifecycleHelper.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		lifecycleHelper.destroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		lifecycleHelper.onActivityResult(this, requestCode, resultCode, data);
	}
	
	@Override
    public void onNewIntent(Intent intent) {
		
		Log.d("parseIntent111","parseIntent   from = ");
        // Parsed before super so the flag already matches the new intent when later handlers run.
        parseIntent(intent);
        super.onNewIntent(intent);
        lifecycleHelper.onNewIntent(this, intent);
    }
	
	public void parseIntent(Intent intent) {
		// A null intent leaves the previous flag untouched. A missing or empty fromPackage extra
		// gives false; otherwise the flag is set by exact string comparison.
		if (intent != null) {
            String from = intent.getStringExtra("fromPackage");
            Log.d(TAG, "parseIntent   from = " + from);
			
			_isFromVivoGame = TextUtils.isEmpty(from) ? false : from.equals("com.vivo.game");
		}
	}
	
	// Calls test(Activity) on the local screen SDK singleton via reflection
	public void screenDebugDialog(){
		String clsName = "com.libLocalScreen.LocalScreen";
		// A configured value stored under the default class name replaces that default. Any
		// exception from the lookup or the reflective calls is caught, and the method returns
		// silently.
		try {
			String configuredClass = ConfigProvider.getInstance()
					.getConfig("com.libLocalScreen.LocalScreen");
			if (!TextUtils.isEmpty(configuredClass))
				clsName = configuredClass;
			
			LogUtils.logDebugAlt("Unity","clsName->"+clsName);
			Object instance = ReflectUtils.invokeStatic(clsName, "getInstance");
			ReflectUtils.invoke(instance,
					"test", new Class[] { Activity.class }, new Object[] { this });
			Log.e("","");
		} catch (Exception e) {
		}
		
	}
}
