/*
 * Tests of the Schedule list: its fixture rows in match order, how a played and an unplayed
 * fixture are drawn, the team and ground filter dialogs, reuse of row views by the adapter, and
 * the tap that opens MatchInfo for a fixture's date. Filtering goes through TestHost.pick, which
 * selects a spinner item in the dialog shown last and presses one of its buttons.
 */
package com.briravik.android.crl2011;

import static com.briravik.android.TestHost.row;
import static com.briravik.android.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briravik.android.TestHost;
import com.briravik.android.provider.DbTables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The schedule, its filters and a fixture's matches */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	/** Opens the filter dialog of the button, picks the item and presses the dialog's button */
	private static void filter(Schedule s, int button, String item, int dialogButton) {
		// The button must open its dialog before pick runs, since pick reads the latest dialog.
		s.findViewById(button).performClick();
		TestHost.pick(item, dialogButton);
	}

	@Test
	public void fixturesByMatchNumberWithScoresOrGroundAndFilters() {
		Schedule s = Robolectric.buildActivity(Schedule.class).setup().get();
		ListView list = s.getListView();
		// The test data holds 29 fixtures, and row 0 is Match 1.
		assertEquals(29, list.getCount());
		View played = row(list, 0);
		assertEquals("Match 1", text(played, R.id.tv_matchid));
		assertEquals("Mon Sep 19", text(played, R.id.tv_date));
		assertEquals("16:00 IST", text(played, R.id.tv_time));
		// A played match shows its scorecard row, and its result text is the outcome.
		assertEquals(View.VISIBLE, played.findViewById(R.id.tr_scorecard).getVisibility());
		assertEquals("159/6 (20)", text(played, R.id.tv_score1));
		assertEquals("Kolkata Knight Riders won by 19 runs", text(played, R.id.tv_result));
		View coming = row(list, 7);
		assertEquals("Match 8", text(coming, R.id.tv_matchid));
		// An unplayed match hides the scorecard and shows its ground in grey, rgb(192, 192, 192).
		assertEquals(View.GONE, coming.findViewById(R.id.tr_scorecard).getVisibility());
		assertEquals("MA Chidambaram Stadium", text(coming, R.id.tv_result));
		assertEquals(Color.rgb(192, 192, 192), ((TextView) coming.findViewById(R.id.tv_result)).getCurrentTextColor());

		filter(s, R.id.button_teams, "Mumbai Indians", R.id.pii_button_set);
		assertEquals(4, s.getListView().getCount());
		// The team column shows a short name, "Mumbai", not the full "Mumbai Indians".
		assertEquals("Mumbai", text(row(s.getListView(), 0), R.id.tv_1));
		// Cancel leaves the team filter's 4 rows in place.
		filter(s, R.id.button_grounds, "M. Chinnaswamy Stadium", R.id.pii_button_cancel);
		assertEquals(4, s.getListView().getCount());
		filter(s, R.id.button_grounds, "M. Chinnaswamy Stadium", R.id.pii_button_set);
		// Setting the ground gives 8 rows, more than the team filter's 4, so the ground filter
		// replaces the team filter instead of narrowing it.
		assertEquals(8, s.getListView().getCount());
		s.findViewById(R.id.button_all).performClick();
		assertEquals(29, s.getListView().getCount());
	}

	@Test
	public void reusedRowsShowTheirOwnScoresAndResultColour() {
		// Gives match 9 a first-innings score and leaves its second score unset.
		TestHost.set(DbTables.Fixture.CONTENT_URI, "_id=9", "team1_score", "45/1 (6)");
		ListView list = Robolectric.buildActivity(Schedule.class).setup().get().getListView();
		// The text colour a played row takes from its layout, used as the reference below.
		int layoutColour = ((TextView) row(list, 0).findViewById(R.id.tv_result)).getCurrentTextColor();
		// match 1 drawn into the view of unplayed match 8
		View reused = list.getAdapter().getView(0, row(list, 7), list);
		// The grey set for match 8 must be reset when match 1 is drawn into that view, so the
		// adapter has to set the colour in both cases.
		assertEquals(layoutColour, ((TextView) reused.findViewById(R.id.tv_result)).getCurrentTextColor());
		// match 9 in its first innings drawn into match 1's view
		reused = list.getAdapter().getView(8, reused, list);
		// Match 9 must show its scorecard, with the second score empty and not left over from
		// match 1.
		assertEquals(View.VISIBLE, reused.findViewById(R.id.tr_scorecard).getVisibility());
		assertEquals("45/1 (6)", text(reused, R.id.tv_score1));
		assertEquals("", text(reused, R.id.tv_score2));
	}

	@Test
	public void fixtureTapOpensTheMatchesOfItsDate() {
		Schedule s = Robolectric.buildActivity(Schedule.class).setup().get();
		ListView list = s.getListView();
		// The fifth fixture's tap starts MatchInfo with its date, Wed Sep 21, as the "date" extra.
		list.performItemClick(row(list, 4), 4, list.getItemIdAtPosition(4));
		Intent next = shadowOf(s).getNextStartedActivity();
		assertEquals(MatchInfo.class.getName(), next.getComponent().getClassName());
		assertEquals("Wed Sep 21", next.getStringExtra("date"));
	}
}
