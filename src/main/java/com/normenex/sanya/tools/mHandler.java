/*
 * Base Handler that answers four network-failure message codes by showing a long toast of a
 * matching string resource, then calling the matching abstract hook a subclass supplies. Any other
 * code skips both and only reaches Handler's default handling.
 */
package com.normenex.sanya.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normenex.sanya.R;

public abstract class mHandler extends Handler {
	
	private Activity 	activity	= 	null;
	
	/**
	 * The activity must not be null, because every handled code builds its toast text from it.
	 */
	public mHandler(Activity activity ){
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 5:
			Toast.makeText(activity, activity.getString(R.string.nonet), Toast.LENGTH_LONG).show();
			apn_notexist();
			break;

		case 8:
			Toast.makeText(activity, activity.getString(R.string.netfailture), Toast.LENGTH_LONG).show();
			network_error();

			break;

		case 9:
			Toast.makeText(activity, activity.getString(R.string.timeout), Toast.LENGTH_LONG).show();
			request_timeout();

			break;

		case 7:
			Toast.makeText(activity, activity.getString(R.string.netexception), Toast.LENGTH_LONG).show();
			stream_exception();

			break;

		}
		
		

		super.handleMessage(msg);
	}
	//handleMessage方法，用于根据message参数处理对应的message
	
	public abstract void apn_notexist();
	//无apn连接
	
	public abstract void stream_exception();

	public abstract void request_timeout();

	public abstract void network_error();

}
