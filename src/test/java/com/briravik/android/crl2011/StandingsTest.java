/*
 * Tests of CrLg2011, whose standings tables are built from Points rows, plus its refresh, the
 * live-score web view it shares with Teams, and its ticker. Most tests first start the update
 * service through TestHost.startService, which waits until the service reports its first fetch of
 * tweets, then build the activity and idle the main looper so posted UI work has run. The @After
 * method destroys the service after each test.
 */
package com.briravik.android.crl2011;

import static com.briravik.android.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.briravik.android.TestHost;
import com.briravik.android.provider.DbTables;

import java.io.File;
import java.io.FileWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The 2011 tab, its refresh, live score and ticker */
@RunWith(RobolectricTestRunner.class)
public class StandingsTest {

	@After
	public void stop() {
		// Destroys the service this test started and clears TestHost's reference.
		TestHost.stopService();
	}

	private static String firstTeam(Activity a, int table) {
		// Column tv_10 of a table's first row holds the team name.
		return text(((TableLayout) a.findViewById(table)).getChildAt(0), R.id.tv_10);
	}

	/** The teams of a standings table, by name */
	private static List<String> teams(Activity a, int table) {
		TableLayout t = (TableLayout) a.findViewById(table);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < t.getChildCount(); i++) {
			names.add(text(t.getChildAt(i), R.id.tv_10));
		}
		// Sorting makes the check about which teams a table holds, not their order.
		Collections.sort(names);
		return names;
	}

	private static CrLg2011 launch() throws Exception {
		// The service is pointed at a feed file that does not exist.
		TestHost.startService("file:/nonexistent/st.xml");
		CrLg2011 a = Robolectric.buildActivity(CrLg2011.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	@Test
	public void standingsAreSortedByPointsThenRunRateUnderTheirGroups() throws Exception {
		// Worked example: Warriors and Redbacks both get 2 points, and Redbacks' higher run rate
		// (1.1 against 0.5) must put it first in Pool A.
		TestHost.set(DbTables.Points.CONTENT_URI, "gp='Pool A' AND tm='Warriors'", "pt", "2", "rr", "0.5");
		TestHost.set(DbTables.Points.CONTENT_URI, "gp='Pool A' AND tm='Redbacks'", "pt", "2", "rr", "1.1");
		CrLg2011 a = launch();

		View header = ((TableLayout) a.findViewById(R.id.table_poolaH)).getChildAt(0);
		assertEquals("Pool A", text(header, R.id.tv_10));
		assertEquals("RR", text(header, R.id.tv_17));
		TableLayout poolA = (TableLayout) a.findViewById(R.id.table_poola);
		// Pool A holds 5 teams.
		assertEquals(5, poolA.getChildCount());
		assertEquals("Redbacks", text(poolA.getChildAt(0), R.id.tv_10));
		assertEquals("1.1", text(poolA.getChildAt(0), R.id.tv_17));
		assertEquals("Warriors", text(poolA.getChildAt(1), R.id.tv_10));
		assertEquals("Group B", text(((TableLayout) a.findViewById(R.id.table_grpbH)).getChildAt(0), R.id.tv_10));
		assertEquals("Trinidad", firstTeam(a, R.id.table_grpb));
		assertEquals(5, ((TableLayout) a.findViewById(R.id.table_poolb)).getChildCount());
		// no match today: the ticker shows the AppData lines
		assertEquals("Champions League T20 2011", ((TextView) ((ViewFlipper) a.findViewById(R.id.flipper)).getChildAt(0)).getText());
	}

	@Test
	public void noStandingsAskToConnect() throws Exception {
		// With every 2011 Points row deleted, the screen has no standings and asks for a
		// connection.
		RuntimeEnvironment.getApplication().getContentResolver().delete(DbTables.Points.CONTENT_URI, "year='2011'", null);
		launch();
		assertEquals("Connect to internet to get current team standings", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refreshFetchesTheFeedAndTheServiceRebuildsStandingsAndTicker() throws Exception {
		// Creates a temp file only for its address, then deletes it, so the first sync finds no
		// feed and the file is written later at that address.
		String feed = TestHost.write("");
		new File(URI.create(feed)).delete();
		// Dates fixture 7 today, so the ticker shows that match instead of the AppData lines.
		TestHost.set(DbTables.Fixture.CONTENT_URI, "_id=7", "date", TestHost.today());
		TestHost.startService(feed);
		CrLg2011 a = Robolectric.buildActivity(CrLg2011.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Kolkata", firstTeam(a, R.id.table_grpa));

		FileWriter w = new FileWriter(new File(URI.create(feed)));
		// Worked example: the feed gives Cobras 2 points with run rate 1.5 and fixture 7 a score
		// of 165/4; below, Cobras leads Pool B and the ticker shows "Bangalore-165/4".
		w.write("<start ver=\"2\"><update tbl=\"Points\" cond=\"tm='Cobras' AND gp='Pool B'\" pd=\"1\" wn=\"1\" pt=\"2\" rr=\"1.5\"/>"
				+ "<update tbl=\"Fixture\" cond=\"_id=7\" team1_score=\"165/4\"/></start>");
		w.close();
		// Refresh toasts and hands a sync to the service; awaitTimer waits for its timer thread,
		// then idling the looper applies the UI updates.
		a.findViewById(R.id.button_refresh).performClick();
		assertEquals("Fetching updates...", ShadowToast.getTextOfLatestToast());
		TestHost.awaitTimer();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Cobras", firstTeam(a, R.id.table_poolb));
		assertEquals("2", text(((TableLayout) a.findViewById(R.id.table_poolb)).getChildAt(0), R.id.tv_16));
		// each group's table holds only its own teams
		assertEquals(Arrays.asList("Bangalore", "Kolkata", "Redbacks", "Somerset", "Warriors"), teams(a, R.id.table_poola));
		assertEquals(Arrays.asList("Chennai", "Cobras", "Mumbai", "NSW", "Trinidad"), teams(a, R.id.table_poolb));
		assertEquals(Arrays.asList("Auckland", "Kolkata", "Somerset"), teams(a, R.id.table_grpa));
		assertEquals(Arrays.asList("Leicestershire", "Ruhuna", "Trinidad"), teams(a, R.id.table_grpb));
		assertEquals("7.  Bangalore-165/4  v  Somerset-", ((TextView) ((ViewFlipper) a.findViewById(R.id.flipper)).getChildAt(0)).getText());
	}

	@Test
	public void liveScoreButtonTogglesTheWebView() throws Exception {
		// The same toggle is checked on both screens that have the live-score button.
		Activity[] screens = { launch(), Robolectric.buildActivity(Teams.class).setup().get() };
		for (Activity a : screens) {
			Button b = (Button) a.findViewById(R.id.button_livescore);
			assertEquals("Live Score - Click Here", b.getText());
			b.performClick();
			assertEquals("Live Score (Hide)", b.getText());
			assertEquals(View.VISIBLE, a.findViewById(R.id.webview_compontent).getVisibility());
			// the reload timer fires on its own thread; the web view is reloaded on the UI thread
			Thread timer = new Thread(a instanceof CrLg2011 ? ((CrLg2011) a).new RefreshTimerTask() : ((Teams) a).new RefreshTimerTask());
			timer.start();
			timer.join();
			ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webview_compontent));
			assertEquals(0, web.getReloadInvocations());
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, web.getReloadInvocations());
			b.performClick();
			assertEquals("Live Score - Click Here", b.getText());
			assertEquals(View.GONE, a.findViewById(R.id.webview_compontent).getVisibility());
		}
	}

	@Test
	public void tickerTapOpensTodaysMatches() throws Exception {
		CrLg2011 a = launch();
		// Tapping the ticker starts MatchInfo.
		a.findViewById(R.id.ll_live).performClick();
		assertEquals(MatchInfo.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
