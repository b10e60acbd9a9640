/*
 * Drives the update service through TestHost. A test starts the service with a score feed URL,
 * points the tweetsearch.url property at an Atom feed written to a file, and calls TestHost.sync.
 * It then reads table values, the live counts of the listeners, and the notifications posted.
 * stop() after each test stops the service so no state leaks into the next test.
 */
package com.briravik.android.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.briravik.android.TestHost;
import com.briravik.android.provider.DbTables;
import com.briravik.android.tweetservice.Tweet;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update service, its timer, forcedSync and its API */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
	/**
	 * %d fills in the tweet's sequence number. The second test shows that the fields set t1s 160/5
	 * and the result text on the Schedule row with _id=8, and that a number not above the last one
	 * applied leaves the row alone.
	 */
	private static final String SCORE_TWEET = "<entry><title>scorefeed:%d:s:_id=8:Mumbai:160/5:v:Chennai:150/9:MI won by 10 runs:#clt20</title>"
			+ "<author><name>scorefeed (scorefeed)</name></author></entry>";
	/**
	 * A tweet without the score form, which the service publishes instead of applying.
	 */
	private static final String FAN_TWEET = "<entry><title>What a catch #clt20</title><author><name>fan (Fan)</name></author></entry>";

	@After
	public void stop() {
		TestHost.stopService();
	}

	/**
	 * Reads every notification posted so far from the shadow NotificationManager; cancelled ones
	 * drop out of the list.
	 */
	private static List<Notification> notifications() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications();
	}

	/**
	 * Wraps the given entries in one Atom feed, writes it to a file and points tweetsearch.url at
	 * it, so the next sync fetches exactly these tweets.
	 */
	private static void tweets(String... entries) throws Exception {
		System.setProperty("tweetsearch.url", TestHost.write("<feed xmlns=\"http://www.w3.org/2005/Atom\">" + String.join("", entries) + "</feed>"));
	}

	@Test
	public void timerAppliesANewerFeedOnceFollowsItsDnLinkAndNotifies() throws Exception {
		// Match 8 is dated today before the service starts. Both tests that do this expect a score
		// notification from their first update.
		TestHost.set(DbTables.Fixture.CONTENT_URI, "_id=8", "date", TestHost.today());
		// The second feed is written first so that its file URL can go into the main feed's dn
		// link. The test then expects that feed's Commentary insert to have been applied as well.
		String second = TestHost.write("<start ver=\"2\"><insert tbl=\"Commentary\" cond=\"_id=8 AND rowId=2\" _id=\"8\" rowId=\"2\" comment=\"MI 160/5\"/></start>");
		ILiveCollectorApi api = TestHost.startService(TestHost.write("<start ver=\"2\">"
				+ "<update tbl=\"Fixture\" cond=\"_id=8\" team1_score=\"160/5 (20)\"/>"
				+ "<update tbl=\"Points\" cond=\"gp='Pool B' AND tm='Mumbai'\" pd=\"1\" wn=\"1\" pt=\"2\"/>"
				+ "<dn ver=\"2\" link=\"" + second + "\"/></start>"));

		assertEquals("160/5 (20)", TestHost.value(DbTables.Fixture.CONTENT_URI, "team1_score", "_id=8"));
		assertEquals("2", TestHost.value(DbTables.Points.CONTENT_URI, "pt", "gp='Pool B' AND tm='Mumbai'"));
		assertEquals("MI 160/5", TestHost.value(DbTables.Commentary.CONTENT_URI, "comment", "_id=8 AND rowId=2"));
		// After the ver 2 feed is applied, the stored database version reads 2.
		assertEquals(2, TestHost.db().getVersion());
		assertEquals(1, TestHost.calls.live);
		assertEquals(1, notifications().size());
		assertEquals("Score Update", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

		// the same feed again is not newer than the stored version
		TestHost.set(DbTables.Points.CONTENT_URI, "gp='Pool B' AND tm='Mumbai'", "pt", "0");
		TestHost.sync(api);
		// pt staying at 0 shows that none of the feed's queries ran on the second sync.
		assertEquals("0", TestHost.value(DbTables.Points.CONTENT_URI, "pt", "gp='Pool B' AND tm='Mumbai'"));
		assertEquals(1, TestHost.calls.live);
	}

	@Test
	public void scoreTweetUpdatesItsRowOnceAndTheOtherTweetsArePublished() throws Exception {
		// The score feed URL names a missing file, so only tweets supply data in this test.
		ILiveCollectorApi api = TestHost.startService("file:/nonexistent/st.xml");
		tweets(String.format(SCORE_TWEET, 1), FAN_TWEET);
		TestHost.sync(api);
		assertEquals("160/5", TestHost.value(DbTables.Schedule.CONTENT_URI, "t1s", "_id=8"));
		assertEquals("MI won by 10 runs", TestHost.value(DbTables.Schedule.CONTENT_URI, "result", "_id=8"));
		assertEquals(1, TestHost.calls.live);
		// Only the fan tweet is published, because the score tweet was applied to Schedule
		// instead.
		List<Tweet> published = api.getTweetSearchResult().getTweets();
		assertEquals(1, published.size());
		assertEquals("fan (Fan)", published.get(0).getAuthor());

		// a score tweet whose number is not above the last one applied is only a tweet
		TestHost.set(DbTables.Schedule.CONTENT_URI, "_id=8", "t1s", "");
		// The same tweets are synced again with t1s cleared. t1s stays empty, both tweets are
		// published (the score tweet included), and the live count is still 1.
		TestHost.sync(api);
		assertEquals("", TestHost.value(DbTables.Schedule.CONTENT_URI, "t1s", "_id=8"));
		assertEquals(2, api.getTweetSearchResult().getTweets().size());
		assertEquals(1, TestHost.calls.live);
	}

	@Test
	public void listenersAreKeptOncePerKeyAndRemovedByKey() throws Exception {
		ILiveCollectorApi api = TestHost.startService("file:/nonexistent/st.xml");
		TestHost.Calls first = new TestHost.Calls();
		TestHost.Calls second = new TestHost.Calls();
		// Both listeners are added under the key "screen", yet only the first one's count moves,
		// so a second add under a key already taken is ignored.
		api.addListener("screen", first);
		api.addListener("screen", second);
		tweets(String.format(SCORE_TWEET, 1));
		TestHost.sync(api);
		assertEquals(1, first.live);
		assertEquals(0, second.live);

		// Removing by key drops whatever listener is stored under "screen", here first, even
		// though second was passed. After the next sync, first stays at 1 while TestHost.calls
		// reaches 2.
		api.removeListener("screen", second);
		// Number 2 is above the 1 applied before, so this score tweet is applied again.
		tweets(String.format(SCORE_TWEET, 2));
		TestHost.sync(api);
		assertEquals(1, first.live);
		assertEquals(2, TestHost.calls.live);
	}

	@Test
	public void configDataUpdatedRereadsTheNotificationSetting() throws Exception {
		TestHost.set(DbTables.Fixture.CONTENT_URI, "_id=8", "date", TestHost.today());
		ILiveCollectorApi api = TestHost.startService("file:/nonexistent/st.xml");
		// Set to "0" after the service has started, yet the first sync still notifies, so the
		// setting read at start stays in force until configDataUpdated is called.
		TestHost.db().setConf("notification", "0");
		tweets(String.format(SCORE_TWEET, 1));
		TestHost.sync(api);
		assertEquals(1, notifications().size());

		((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		api.configDataUpdated();
		tweets(String.format(SCORE_TWEET, 2));
		TestHost.sync(api);
		assertEquals(2, TestHost.calls.live);
		assertEquals(0, notifications().size());
	}
}
