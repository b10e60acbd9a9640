/*
 * Checks the launch activity Main and the tweet list through Robolectric. Each test builds the
 * activity and drains the main looper, then inspects the tab host, the ad container, the started
 * service or the list rows. The tweet-service flag is written to the database before Main starts,
 * so the launch already sees it. stop() runs after every test so no service carries over into the
 * next one.
 */
package com.briravik.android.crl2011;

import static com.briravik.android.TestHost.row;
import static com.briravik.android.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import com.adwhirl.AdWhirlLayout;
import com.briravik.android.TestHost;
import com.briravik.android.service.ILiveCollectorApi;
import com.briravik.android.service.ILiveUpdateService;
import com.briravik.android.utils.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** The start and the tweets tab */
@RunWith(RobolectricTestRunner.class)
public class TweetsAndStartTest {

	/**
	 * Runs after each test, failed ones included, because the tests start the update service
	 * either through Main or through TestHost.startService.
	 */
	@After
	public void stop() {
		TestHost.stopService();
	}

	/**
	 * Launches Main with the package's own launcher intent, then waits for the dialog that setup
	 * leaves showing to close. Each pass sleeps 10 ms and idles the main looper, for at most 200
	 * passes, about two seconds in all. If the dialog is still showing after that, the assert
	 * fails the test, so callers only continue once loading has ended.
	 */
	private static Main start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Main m = Robolectric.buildActivity(Main.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		Dialog wait = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 200 && wait.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(wait.isShowing());
		return m;
	}

	/**
	 * Wraps the platform tab host (android.R.id.tabhost) in its shadow so tests can look up each
	 * tab's spec by its tag.
	 */
	private static ShadowTabHost tabs(Main m) {
		return shadowOf((TabHost) m.findViewById(android.R.id.tabhost));
	}

	@Test
	public void startShowsTheTabsAndAnAdAndStartsTheService() throws Exception {
		Main m = start();
		// tags and screens are parallel arrays: tab i must open screens[i], so the tag "Tweets"
		// must open TweetListActivity.
		String[] tags = { "2011", "Schedule", "Summary", "Tweets", "Settings" };
		Class<?>[] screens = { CrLg2011.class, Schedule.class, Summary.class, TweetListActivity.class, AppSettings.class };
		for (int i = 0; i < tags.length; i++) {
			assertEquals(screens[i].getName(), shadowOf(tabs(m).getSpecByTag(tags[i])).getContentAsIntent().getComponent().getClassName());
		}
		// The ad layout must be the first child of ll_ad.
		assertTrue(((ViewGroup) m.findViewById(R.id.ll_ad)).getChildAt(0) instanceof AdWhirlLayout);
		// getNextStartedService returns the first service start the shadow application recorded.
		// Its action, not a component, names the update service interface.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(ILiveUpdateService.class.getName(), service.getAction());
	}

	@Test
	public void startWithoutTheTweetServiceHasNoTweetsTab() throws Exception {
		// Written before start() so that Main reads "0" at launch. The test then expects no Tweets
		// tab, a Settings tab that is still there, and a toast pointing to the setting.
		TestHost.db().setConf("tweetservice", "0");
		Main m = start();
		assertNull(tabs(m).getSpecByTag("Tweets"));
		assertEquals("Settings", tabs(m).getSpecByTag("Settings").getTag());
		assertEquals("Enable Tweet service in Setttings to receive tweets from CLT20", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tweetsTabShowsTheServicesTweetsWhenTheyAreUpdated() throws Exception {
		// The score feed URL names a file that doesn't exist, so only the tweet fetch supplies
		// data in this test.
		ILiveCollectorApi api = TestHost.startService("file:/nonexistent/st.xml");
		TweetListActivity t = Robolectric.buildActivity(TweetListActivity.class).setup().get();
		// Idling the looper lets the activity's posted work run before the list is read. With no
		// tweets, the first row shows the placeholder with nothing before the colon.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = t.getListView();
		assertEquals(": No tweets yet", text(row(list, 0), R.id.tweet_view));

		// The tweet URL is a system property, so setting it after the activity has started takes
		// effect on the next sync. The row text is expected as author, a colon, a space, then the
		// entry's title.
		System.setProperty("tweetsearch.url", TestHost.write("<feed xmlns=\"http://www.w3.org/2005/Atom\">"
				+ "<entry><title>Gayle hits six sixes #clt20</title><author><name>fan (Fan)</name></author></entry></feed>"));
		TestHost.sync(api);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("fan (Fan): Gayle hits six sixes #clt20", text(row(list, 0), R.id.tweet_view));
	}
}
