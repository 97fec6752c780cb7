/*
 * Shows an AppDialog when the open button is tapped. The dialog is created on the first tap and
 * reused after that. Each time it is dismissed, a decoded prefix and the stored int from
 * DeviceInfoUtils are logged.
 */
package com.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.device.DeviceInfoUtils;

import app.ui.dialog.AppDialog;
import app.ui.dialog.ContentDecoder;
import app.ui.dialog.OrderDb;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.LogUtils;

public class DialogActivity extends Activity {

	public AppDialog adialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ContentDecoder.LAYOUT_DIALOG);
		
		findViewById(OrderDb.OPEN_BUTTON).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The null check keeps a single dialog per activity, so the outside-touch setting
				// and the dismiss listener are applied only once.
				if(adialog == null){
					adialog = new AppDialog(DialogActivity.this);
					adialog.setCanceledOnTouchOutside(true);
					adialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						
						@Override
						public void onDismiss(DialogInterface d) {
							// The stored value is read when the dialog is dismissed, so the log
							// shows any change made while the dialog was open.
							String message = StringDecoder.decode(new byte[]{},183) + DeviceInfoUtils.getStoredIntState();
							LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{},109), message);
						}
					});
				}
				adialog.show();
			}
		});
	}

}
