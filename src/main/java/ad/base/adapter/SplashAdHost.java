/*
 * Adds to AdHost the parent ViewGroup a splash ad view is placed in; inherited methods are
 * redeclared unchanged.
 */
package ad.base.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface SplashAdHost extends AdHost {

	@Override
	public Activity getActivity();

	/**
	 * <P>
	 * 承载 Splash 广告视图的父容器。<br>
	 */
	public ViewGroup getParent();

	/**
	 * 广告事件回调<br>
	 */
	@Override
	void onAdAction(View view, String placement);

}
