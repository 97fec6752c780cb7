/*
 * Lets ad code obtain its hosting Activity and report per-placement view actions.
 */
package ad.base.adapter;

import android.app.Activity;
import android.view.View;

public interface AdHost {

	public Activity getActivity();

	void onAdAction(View view, String placement);

}
