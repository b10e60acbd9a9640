/*
 * Tests of the Summary, Team and Teams screens against the app's team data: Summary's table of
 * teams by wins and its history of past winners, a Team screen chosen by its "Team" extra, and the
 * Teams screen with its logo grid and standings list. Each test builds its activity with setup()
 * and reads the built views directly.
 */
package com.briravik.android.crl2011;

import static com.briravik.android.TestHost.row;
import static com.briravik.android.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The summary, a team and the teams */
@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest {

	@Test
	public void summaryListsTeamsByWinsAndThePastWinners() {
		Summary s = Robolectric.buildActivity(Summary.class).setup().get();
		TableLayout teams = (TableLayout) s.findViewById(R.id.table_grpa);
		// All 13 teams are listed by wins, most first: India with 2 heads the table and the last
		// row has 0.
		assertEquals(13, teams.getChildCount());
		assertEquals("India", text(teams.getChildAt(0), R.id.tv_10));
		assertEquals("2", text(teams.getChildAt(0), R.id.tv_12));
		assertEquals("Trinidad & Tobago", text(teams.getChildAt(1), R.id.tv_10));
		assertEquals("0", text(teams.getChildAt(12), R.id.tv_12));
		String history = text(s.getWindow().getDecorView(), R.id.tv_history);
		// The history text begins with 2009, and 2008 must not appear.
		assertTrue(history.startsWith("2009\tNew South Wales Blues"));
		assertTrue(history.contains("2010\tChennai Super Kings"));
		assertFalse(history.contains("2008"));
	}

	@Test
	public void teamShowsItsDetailsAndPlayers() {
		// The "Team" extra picks the team; 6 selects Kolkata Knight Riders.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Team.class).putExtra("Team", 6);
		Team t = Robolectric.buildActivity(Team.class, i).setup().get();
		View v = t.getWindow().getDecorView();
		assertEquals("Kolkata Knight Riders", text(v, R.id.tv_header));
		assertEquals("KKR, India", text(v, R.id.tv_nickname));
		assertEquals("Red Chillies Entertainment", text(v, R.id.tv_owner));
		ListView players = t.getListView();
		assertEquals(11, players.getCount());
		// The last of the 11 player rows is the captain, marked "(c)".
		assertEquals("Gautam Gambhir (c)", text(row(players, 10), R.id.tv_player));

		// Without a "Team" extra the screen finishes during setup.
		assertTrue(Robolectric.buildActivity(Team.class).setup().get().isFinishing());
	}

	@Test
	public void teamsShowsLogosAndStandings() {
		Teams t = Robolectric.buildActivity(Teams.class).setup().get();
		// The grid and the list each hold all 13 teams; the first list row shows the short name
		// and wins.
		assertEquals(13, ((GridView) t.findViewById(R.id.gridview)).getAdapter().getCount());
		ListView list = t.getListView();
		assertEquals(13, list.getCount());
		View first = row(list, 0);
		assertEquals("KKR", text(first, R.id.tv_team));
		assertEquals("2", text(first, R.id.tv_won));
	}
}
