/*
 * Shows a list of fixture rows from a content provider, with buttons to show every row or only the
 * rows for one team or one ground. onCreate loads sorted name lists for grounds, groups and teams,
 * then calls display, which queries fixtures with the current mSelection and mSelectionArgs and
 * installs a new ScheduleAdapter. A filter button records the filter kind in mFilter and opens a
 * SpinnerSelectDialog over the matching name list. Its ReadyListener turns the chosen name into a
 * selection and calls display again. Tapping a row starts MatchInfo with that row's date text.
 */
package com.briravik.android.crl2011;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briravik.android.provider.DbTables;
import com.briravik.android.utils.Log;

public class Schedule extends ListActivity implements View.OnClickListener {
	private ScheduleAdapter mAdapter;
	private String[] mGroupList = null;
	private String[] mGroundList = null;
	private String[] mTeamsList = null;
	/**
	 * The selection and its arguments are written by onClick and ReadyListener and read by
	 * display, so they always describe the current filter.
	 */
	private String mSelection = null;
	private String[] mSelectionArgs = null;
	private static final String TAG = "Schedule";	
	private int mListRowResource;
	/**
	 * Set in onClick before the dialog opens and read later in ReadyListener.ready to decide which
	 * selection to build.
	 */
	private int mFilter;
	private Cursor mCursor;

	private static final int	NO_FILTER			= 0;
	private static final int	TEAMS_FILTER		= 1;
	private static final int	GROUPS_FILTER		= 2;
	private static final int	GROUNDS_FILTER		= 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fixture);
		View bAll = findViewById(R.id.button_all);
		bAll.setOnClickListener(this);
		View bTeams = findViewById(R.id.button_teams);
		bTeams.setOnClickListener(this);
		View bGrounds = findViewById(R.id.button_grounds);
		bGrounds.setOnClickListener(this);
		// The row layout that ScheduleAdapter inflates for each fixture.
		mListRowResource = R.layout.fixture_row;
		// The name lists are filled here so that the dialogs opened from onClick have items to
		// offer.
		setGroundsLists();
		setGroupsLists();
		setTeamsLists();
		display();
		Log.d(TAG, "onCreate(): Drawing Layout");
	}

	/**
	 * Fills mGroundList with one ground name per row, sorted by name and sized from getCount. If
	 * the query returns null, the list keeps its earlier value.
	 */
	private void setGroundsLists() {
		String[] columns = {"name"};
		Uri myUri = DbTables.Grounds.CONTENT_URI;
		Cursor c = managedQuery(myUri, columns, null, null, "name");
		if (c == null) {
			return;
		}
		mGroundList = new String[c.getCount()];
		int i = 0;
		c.moveToFirst();
		do {
			mGroundList[i] = c.getString(c.getColumnIndex("name"));
			i++;
		} while (c.moveToNext());
		c.close();
	}

	/**
	 * Same pattern as setGroundsLists, for group names.
	 */
	private void setGroupsLists() {
		String[] columns = {"name"};
		Uri myUri = DbTables.Groups.CONTENT_URI;
		Cursor c = managedQuery(myUri, columns, null, null, "name");
		if (c == null) {
			return;
		}
		mGroupList = new String[c.getCount()];
		int i = 0;
		c.moveToFirst();
		do {
			mGroupList[i] = c.getString(c.getColumnIndex("name"));
			i++;
		} while (c.moveToNext());
		c.close();
	}
	/**
	 * Same pattern as setGroundsLists, for team names.
	 */
	private void setTeamsLists() {
		String[] columns = {"name"};
		Uri myUri = DbTables.Teams.CONTENT_URI;
		Cursor c = managedQuery(myUri, columns, null, null, "name");
		if (c == null) {
			return;
		}
		mTeamsList = new String[c.getCount()];
		int i = 0;
		c.moveToFirst();
		do {
			mTeamsList[i] = c.getString(c.getColumnIndex("name"));
			i++;
		} while (c.moveToNext());
		c.close();
	}
	private void display() {
		String[] columns =
				{"_id",
				"team1",
				"team2",
				"country1",
				"country2",
				"date",
				"time",
				"groupname",
				"groundname",
				"state",
				"country",
				"result",
				"team1_score",
				"team2_score"};
		Uri myUri = DbTables.Fixture.CONTENT_URI;
		// the last filter's cursor is released before the next one is opened
		if (mCursor != null) {
			stopManagingCursor(mCursor);
			mCursor.close();
		}
		// Rows are ordered by _id. A null selection with null arguments returns every fixture.
		mCursor = managedQuery(myUri, columns, mSelection, mSelectionArgs, "_id");
		mAdapter = new ScheduleAdapter(Schedule.this, mCursor, mListRowResource);
		setListAdapter(mAdapter);
	}

	public void onClick(View v) {
		Log.d(TAG, "Button Click acknowledged");
		switch (v.getId()) {
			case R.id.button_all:
				Log.d(TAG, "[bAll]");
				mSelection = null;
				mSelectionArgs = null;
				mFilter = NO_FILTER;
				display();
				break;
	
			case R.id.button_grounds:
				Log.d(TAG, "[bGrounds]");
				// The filter kind is stored before the dialog opens, because the listener only
				// receives the chosen name.
				mFilter = GROUNDS_FILTER;
				SpinnerSelectDialog dgn = new SpinnerSelectDialog(this, mGroundList, new ReadyListener());
				dgn.show();
				break;
	
			case R.id.button_teams:
				Log.d(TAG, "[bTeams]");
				mFilter = TEAMS_FILTER;
				SpinnerSelectDialog dtm = new SpinnerSelectDialog(this, mTeamsList, new ReadyListener());
				dtm.show();
				break;
		}
	}
	private class ReadyListener implements SpinnerSelectDialog.ReadyListener {
		public void ready(String selectedItem) {
			Log.t(TAG, "ready()...");
			// A null selection leaves the current filter and the list as they are.
			if (selectedItem != null) {
				// the selected name is bound as an argument, not pasted into the SQL
				switch (mFilter) {
					case TEAMS_FILTER:
						// Choosing team "X" matches rows where team1 = X or team2 = X, so the same
						// name is bound twice.
						mSelection = "team1=? OR team2=?";
						mSelectionArgs = new String[] {selectedItem, selectedItem};
						break;
					case GROUPS_FILTER:
						mSelection = "groupname=?";
						mSelectionArgs = new String[] {selectedItem};
						break;
					case GROUNDS_FILTER:
						mSelection = "groundname=? ";
						mSelectionArgs = new String[] {selectedItem};
						break;
					default:
						mSelection = null;
						mSelectionArgs = null;
						break;
				}
				display();
			}
		}
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Log.i(getClass().getName(), "Inside onListItemClick() ");
		Intent intent = new Intent(this, MatchInfo.class);
		// The date text shown in the tapped row is what MatchInfo receives under the "date" extra.
		TextView tv = (TextView)v.findViewById(R.id.tv_date);
		intent.putExtra("date", tv.getText());
		startActivity(intent);
	}
}
