/*
 * Logs Wi-Fi broadcasts. On a network state change it keeps the NetworkInfo sent with it and
 * reports whether that network is connected. On a Wi-Fi enable-state change it keeps the new
 * state.
 */
package com.briravik.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.briravik.android.utils.Log;

public class NetworkConnectivityReceiver extends BroadcastReceiver {
	private static final String TAG = "NetworkConnectivityReceiver";

	private NetworkInfo mWifiNetworkInfo;

	private int mWifiState;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.fi(TAG,"========>> onReceive() action[" + action + "] intent[" + intent + "]");
		// These strings are the values of WifiManager.NETWORK_STATE_CHANGED_ACTION and
		// WifiManager.WIFI_STATE_CHANGED_ACTION.
		if (action.equals("android.net.wifi.STATE_CHANGE")) {
			Log.fi(TAG,"NETWORK STATE CHANGED");
			mWifiNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			Log.v(TAG,"mWifiNetworkInfo: " + mWifiNetworkInfo.toString());
			if (mWifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
				Log.fi(TAG,"NETWORK AVAILABLE");
			} else {
				Log.fi(TAG,"NETWORK NOT AVAILABLE");
			}
		} else if (action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
			Log.fi(TAG,"WIFI STATE CHANGED");
			// Falls back to WIFI_STATE_UNKNOWN when the intent carries no state extra.
			mWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
		} else {
			Log.fi(TAG,"Invalid Action Received [" + action + "]");
		}
	}
}
