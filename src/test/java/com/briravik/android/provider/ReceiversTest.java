/*
 * Checks that BootReceiver is registered for the boot broadcast and NetworkConnectivityReceiver
 * for both Wi-Fi broadcasts, then sends all three. Idling the main looper afterwards makes each
 * receiver's onReceive run. No assertion follows the sends, so that part fails only if a receiver
 * throws.
 */
package com.briravik.android.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.briravik.android.service.NetworkConnectivityReceiver;
import com.briravik.android.tweetservice.BootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The broadcasts the app registers for */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

	@Test
	public void bootAndWifiBroadcastsAreReceived() {
		Application app = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		// The network-state intent carries a connected Wi-Fi NetworkInfo in EXTRA_NETWORK_INFO, as
		// the platform's own broadcast does.
		Intent network = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Intent wifi = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED);

		// get(0) checks only the first receiver matched for each intent.
		assertEquals(BootReceiver.class, shadowOf(app).getReceiversForIntent(boot).get(0).getClass());
		assertEquals(NetworkConnectivityReceiver.class, shadowOf(app).getReceiversForIntent(network).get(0).getClass());
		assertEquals(NetworkConnectivityReceiver.class, shadowOf(app).getReceiversForIntent(wifi).get(0).getClass());
		app.sendBroadcast(boot);
		app.sendBroadcast(network);
		app.sendBroadcast(wifi);
		// Idling the main looper delivers the three queued broadcasts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
