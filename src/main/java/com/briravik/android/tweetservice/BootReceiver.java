package com.briravik.android.tweetservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Accepts broadcasts but takes no action, so registering it has no effect.
 */
public class BootReceiver extends BroadcastReceiver {
	 
	@Override
	public void onReceive(Context context, Intent intent) {      
		// no action is taken on receive
	}
}
