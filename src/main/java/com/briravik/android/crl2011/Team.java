/*
 * Shows one team's details and its player list. onCreate reads the team number from the "Team"
 * intent extra and finishes at once if none is given. Otherwise it queries that team's row, fills
 * the header fields and image, and lists the team's players through PlayerAdapter.
 */
package com.briravik.android.crl2011;

import android.app.ListActivity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briravik.android.provider.DbTables;
import com.briravik.android.utils.Log;

public class Team extends ListActivity implements View.OnClickListener
{
    private Cursor mCursor;
	private Cursor mTeamCursor;
	private PlayerAdapter mAdapter;
	/**
	 * -1 means no team was passed in the intent.
	 */
	private int teamId = -1;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        if(getIntent().hasExtra("Team"))
		{
			teamId = getIntent().getIntExtra("Team", -1);
		}
    	if(teamId == -1)
    	{
    		Log.d("Team", "No Team passed... finishing activity....");
    		finish();
    		// Returning here skips setContentView and the queries, which would otherwise run for
    		// an activity that is already finishing.
    		return;
    	}
    	
    	Log.d("Team", "Team ID passed::::" + teamId);
    	setContentView(R.layout.team);
 
        findViewById(R.id.bt_back).setOnClickListener(this);
 
    	getViewData();
    	setViewData();
    	initListView();
	}
	
	private void getViewData()
	{
		String[] columns = {  "name", "shortname", "country", "matches", "won", "lost", "tied", "noresult", "shortname", "winner", "owner" };
		Uri uri = DbTables.Teams.CONTENT_URI;
		// Appending the team id to the content URI makes the query target a single team row.
		uri = Uri.withAppendedPath(uri, String.valueOf(teamId));
		mTeamCursor = getContentResolver().query(uri, columns, null, null, null);
		if(mTeamCursor == null)
		{
			Log.e("Team", "ERROR: Failed to get team info for team ID:" + teamId);
		}
	}
	
	private void setViewData()
	{
		if(mTeamCursor == null)
			Log.e("Team", "ERROR: NULL Cursor...");
		
		// Only the first row is read, the one matching teamId.
		mTeamCursor.moveToFirst();
		TextView tv = (TextView)findViewById(R.id.tv_header);
		tv.setText(mTeamCursor.getString(mTeamCursor.getColumnIndex( "name" )));
		tv = (TextView)findViewById(R.id.tv_name);
		tv.setText(mTeamCursor.getString(mTeamCursor.getColumnIndex( "name" )));
		tv = (TextView)findViewById(R.id.tv_nickname);
		tv.setText(mTeamCursor.getString(mTeamCursor.getColumnIndex( "shortname" )) + ", " + mTeamCursor.getString(mTeamCursor.getColumnIndex( "country" )));
		tv = (TextView)findViewById(R.id.tv_owner);
		tv.setText(mTeamCursor.getString(mTeamCursor.getColumnIndex( "owner" )));
		tv = (TextView)findViewById(R.id.tv_state);
		tv.setText(mTeamCursor.getString(mTeamCursor.getColumnIndex( "country" )));
		ImageView iv = (ImageView)findViewById(R.id.iv_1);
		iv.setImageResource(LUtils.getTeamImageResource(teamId));
	}

	@Override
	public void onDestroy()
	{
	    super.onDestroy();  
	    
	    if(mTeamCursor != null)
	    {
	    	// This cursor comes straight from the ContentResolver rather than from managedQuery,
	    	// so the activity has to close it here. mCursor is managed by the activity instead.
	    	mTeamCursor.close();
	    }
	}
	
	public void onClick(View v) 
	{
		switch(v.getId())
		{		
			case R.id.bt_back:
				finish();
				break;
			default:
				break;
		}
		
	}
  
	private void initListView()
	{
    	// Selects this team's players, leaving out the rows named Extras and Total, ordered by
    	// special role and then name.
    	mCursor = managedQuery(DbTables.Players.CONTENT_URI, new String[] { 
    			"_id", 
    			"name", 
    			"specialrole",
    			"role" }, "teamId=" + teamId + " AND name NOT IN ('Extras', 'Total')" , null, "specialrole, name");
		mAdapter = new PlayerAdapter(this, mCursor, R.layout.player_row);
        setListAdapter(mAdapter);
	}
	
		
}
