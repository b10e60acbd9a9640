/*
 * Robolectric tests that launch MatchInfo, MatchLive and Match with intent extras and check the
 * built views against the rows the app's content provider holds. Where a test needs other data, it
 * first rewrites a fixture or commentary row through TestHost.set and then launches a new
 * activity, so the screen reads the change while it is built. The helpers point an intent at the
 * activity class, and assertNoMatches checks the alert that two screens share when they find no
 * matches.
 */
package com.briravik.android.crl2011;

import static com.briravik.android.TestHost.row;
import static com.briravik.android.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TableLayout;

import com.adwhirl.AdWhirlLayout;
import com.briravik.android.TestHost;
import com.briravik.android.provider.DbTables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** The matches of a day and one match */
@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest {
	/**
	 * The whole message the no-matches alert must show, compared verbatim, so any change to the
	 * alert's wording or to how its lines are joined breaks both tests that use assertNoMatches.
	 */
	private static final String NO_MATCHES = "Champions League T20 201119 Sep - 9 Oct 2011, India"
			+ "Final: Sun Oct 9, MA Chidambaram Stadium, Chennai - No Live Matches today...";

	/**
	 * Sets the intent's component to c so the given extras reach that activity; setup() runs
	 * create, start and resume, so the views are built when this returns.
	 */
	private static <T extends Activity> T launch(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i.setClass(org.robolectric.RuntimeEnvironment.getApplication(), c)).setup().get();
	}

	/**
	 * MatchLive picks its match from the "matchid" extra.
	 */
	private static MatchLive match(int id) {
		return launch(MatchLive.class, new Intent().putExtra("matchid", id));
	}

	/** The alert with no matches: its text, and its button closes the screen */
	private static void assertNoMatches(Activity a) {
		// Reads the dialog shown last, so this must run straight after the launch that raised the
		// alert.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(NO_MATCHES, shadowOf(alert).getMessage().toString());
		// The button's handling is posted to the main looper; idling it runs that work before
		// isFinishing is checked.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void matchInfoHasATabForEachMatchOfTheDate() {
		// The "date" extra chooses the day; the test data holds two matches on Mon Sep 19, so two
		// tabs are expected.
		MatchInfo m = launch(MatchInfo.class, new Intent().putExtra("date", "Mon Sep 19"));
		ShadowTabHost tabs = shadowOf((TabHost) m.findViewById(android.R.id.tabhost));
		// Tab tags have the form "Match-<id>\n<date>", and each tab's content is an intent to
		// MatchLive that carries the match id.
		Intent second = shadowOf(tabs.getSpecByTag("Match-2\nMon Sep 19")).getContentAsIntent();
		assertEquals(MatchLive.class.getName(), second.getComponent().getClassName());
		assertEquals(2, second.getIntExtra("matchid", -1));
		assertEquals(1, shadowOf(tabs.getSpecByTag("Match-1\nMon Sep 19")).getContentAsIntent().getIntExtra("matchid", -1));
		// The ad container's first child shows that the banner view was added.
		assertTrue(((android.view.ViewGroup) m.findViewById(R.id.ll_ad)).getChildAt(0) instanceof AdWhirlLayout);
	}

	@Test
	public void matchInfoWithoutMatchesTodayAlertsAndCloses() {
		// Without a "date" extra the screen is expected to find no matches, show the alert and
		// close when its button is pressed.
		assertNoMatches(launch(MatchInfo.class, new Intent()));
	}

	@Test
	public void matchWithSummaryShowsScorecardsTossAndVideo() {
		// Match 1's stored result carries a summary, so the header, team names, scores, toss line
		// and both scorecard tables are filled.
		MatchLive m = match(1);
		assertEquals("1. Mon Sep 19, 16:00 IST", text(m.getWindow().getDecorView(), R.id.tv_mheader));
		assertEquals("Kolkata Knight Riders", text(m.getWindow().getDecorView(), R.id.tv_1));
		assertEquals("140/9 (20)", text(m.getWindow().getDecorView(), R.id.tv_score2));
		assertEquals("Somerset won the toss and elected to field", text(m.getWindow().getDecorView(), R.id.tv_commentary));
		// In the batting table the first row holds the team name and the last row the TOTAL line.
		TableLayout batting = (TableLayout) m.findViewById(R.id.tbl1_batH);
		assertEquals(View.VISIBLE, batting.getVisibility());
		assertEquals("Kolkata", text(batting.getChildAt(0), R.id.tv_player));
		assertEquals("Gautam Gambhir", text(batting.getChildAt(1), R.id.tv_player));
		View total = batting.getChildAt(batting.getChildCount() - 1);
		assertEquals("TOTAL", text(total, R.id.tv_player));
		assertEquals("159", text(total, R.id.tv_runs));
		assertEquals("6 wkts, 20 ov", text(total, R.id.tv_out));
		TableLayout bowling = (TableLayout) m.findViewById(R.id.tbl2_ballH);
		assertEquals("Somerset", text(bowling.getChildAt(0), R.id.tv_player));
		assertEquals(7, bowling.getChildCount());

		// The video link starts an explicit WatchActivity with the channel address as its data.
		m.findViewById(R.id.tv_yt).performClick();
		Intent yt = shadowOf(m).getNextStartedActivity();
		assertEquals("com.google.android.youtube.WatchActivity", yt.getComponent().getClassName());
		assertEquals("http://www.youtube.com/user/clt20", yt.getDataString());
	}

	@Test
	public void summarySplitGivesTheTeamThatBattedFirstOrFallsBackToCommentary() {
		// Worked example: the first field of "res" is set to 1, and the batting table now starts
		// with Somerset and totals 140, the second team's 140/9, where the default data gave
		// Kolkata and 159.
		TestHost.set(DbTables.Fixture.CONTENT_URI, "_id=1", "res", "1;21;6;Kolkata Knight Riders won by 19 runs");
		TableLayout batting = (TableLayout) match(1).findViewById(R.id.tbl1_batH);
		assertEquals("Somerset", text(batting.getChildAt(0), R.id.tv_player));
		assertEquals("140", text(batting.getChildAt(batting.getChildCount() - 1), R.id.tv_runs));

		// A first field of -1 hides the tables; the commentary then holds the toss line, a newline
		// and the result text, and no video link text.
		TestHost.set(DbTables.Fixture.CONTENT_URI, "_id=1", "res", "-1;6;21;no summary");
		MatchLive m = match(1);
		assertEquals(View.GONE, m.findViewById(R.id.tbl1_batH).getVisibility());
		String commentary = text(m.getWindow().getDecorView(), R.id.tv_commentary);
		assertTrue(commentary.startsWith("Somerset won the toss and elected to field\n"));
		assertTrue(commentary.endsWith("Kolkata Knight Riders won by 19 runs"));
		assertFalse(commentary.contains("youtube"));
	}

	@Test
	public void matchWithoutCommentaryShowsItsResultOrNotYetStarted() {
		// Match 2 has no commentary row, so its result text is shown, and the video link and
		// tables are hidden.
		MatchLive m = match(2);
		assertEquals("Trinidad & Tobago won by 19 runs", text(m.getWindow().getDecorView(), R.id.tv_commentary));
		assertEquals(View.GONE, m.findViewById(R.id.tv_yt).getVisibility());
		assertEquals(View.GONE, m.findViewById(R.id.tbl1_batH).getVisibility());
		// Match 27 has neither commentary nor a result, so the placeholder text is shown.
		assertEquals("Match not yet started", text(match(27).getWindow().getDecorView(), R.id.tv_commentary));
	}

	@Test
	public void matchWithoutIdSaysNoLiveMatchesAndCloses() {
		// Both a missing extra and -1 count as no match: the activity toasts and finishes during
		// setup.
		Intent[] intents = { new Intent(), new Intent().putExtra("matchid", -1) };
		for (Intent i : intents) {
			assertTrue(launch(MatchLive.class, i).isFinishing());
			assertEquals("No Live Matches", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void matchListHasARowWithCommentaryForEachMatchOfTheDate() {
		Match m = launch(Match.class, new Intent().putExtra("date", "Mon Sep 19"));
		ListView list = m.getListView();
		assertEquals(2, list.getCount());
		View first = row(list, 0);
		// The list row's header begins with a space, unlike MatchLive's header for the same match.
		assertEquals(" 1. Mon Sep 19, 16:00 IST", text(first, R.id.tv_mheader));
		assertTrue(text(first, R.id.tv_commentary).startsWith("Somerset won the toss and elected to field\n"));
		assertEquals("Trinidad & Tobago won by 19 runs", text(row(list, 1), R.id.tv_commentary));
		// The back button finishes the list screen.
		m.findViewById(R.id.bt_back).performClick();
		assertTrue(m.isFinishing());

		// a match without commentary does not keep the next one's from being read
		TestHost.set(DbTables.Commentary.CONTENT_URI, "_id=1", "_id", "2");
		// Moving the commentary row's _id from 1 to 2 leaves match 1 with none, so row 0 falls
		// back to its result, while row 1 gets the moved toss text.
		list = launch(Match.class, new Intent().putExtra("date", "Mon Sep 19")).getListView();
		assertEquals("Kolkata Knight Riders won by 19 runs", text(row(list, 0), R.id.tv_commentary));
		assertTrue(text(row(list, 1), R.id.tv_commentary).startsWith("Somerset won the toss and elected to field\n"));
	}

	@Test
	public void matchListWithoutMatchesTodayAlertsAndCloses() {
		// The list screen shares the alert and closing behaviour of MatchInfo.
		assertNoMatches(launch(Match.class, new Intent()));
	}
}
