/*
 * Shows a summary screen with a table of team results and a block of past winners. onCreate
 * queries teams into mCursor, builds table rows from it, then reads history rows into the HTML
 * string hStr shown in tv_history. Before inflating, buildView looks up each row by the id ROW_ID
 * plus a running counter, so rows already in the layout are reused instead of duplicated. Listener
 * turns a list position into a team number and opens Team with it as the "Team" extra.
 */
package com.briravik.android.crl2011;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.briravik.android.provider.DbTables;
import com.briravik.android.utils.Log;

public class Summary extends Activity implements View.OnClickListener
{
	private static final String TAG = "Summary";
	/**
	 * Base for row view ids: the header row gets 2000 and the team rows get 2001, 2002 and so on.
	 */
	private static final int ROW_ID = 2000;
	private Cursor mCursor;
	private LayoutInflater mInflater;
	/**
	 * HTML text of past winners; it stays null when the history query returns no rows.
	 */
	private String hStr;
	  
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.summary);
        mInflater = LayoutInflater.from(this);
        getItems();
        buildView();
        hStr = null;
        readHistory();
        ((TextView) findViewById(R.id.tv_history)).setText(Html.fromHtml(hStr));
        Log.d(TAG, "onCreate(): Drawing Teams Layout");
    }
  
	private void getItems()
	{
		String[] columns = { "_id", "shortname", "country", "span",
				"matches", "won", "lost", "tied", "noresult"  };
		Uri myUri = DbTables.Teams.CONTENT_URI;
		// managedQuery ties the cursor to this activity's lifecycle. Only rows with _id below 1000
		// are read, ordered by most wins, then most matches, then short name.
		mCursor = managedQuery(myUri, columns, "_id<1000", null,"won DESC,matches DESC,shortname");
	}
    
	public void onClick(View v) 
	{
		switch(v.getId())
		{		
			case R.id.button_refresh:
				Toast.makeText(this, "Need to implement Refresh feature...", Toast.LENGTH_SHORT).show();
				break;
				
			default:
				break;
		}
		
	}
	
	@Override
	public void onPause()
	{
	    super.onPause();
	}
	  
	@Override
	public void onResume()
	{
		super.onResume();
	}
	  
	@Override
	public void onDestroy()
	{
	    super.onDestroy();  
	}
	  
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		Log.t(TAG, "onConfigurationChanged()");
		super.onConfigurationChanged(newConfig);
	
	}
  
	class Listener implements AdapterView.OnItemClickListener
	{

		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) 
		{
			// Adds one to the zero-based list position, so the first row opens team 1.
			processOnClick(pos + 1);
		}
		
	}
	
	private void buildView()
	{
	  // Counts rows so each one gets a distinct id: the header takes 0 and the teams follow.
	  int rowId = 0;
	  boolean isAdd = false;
	  if(mCursor != null) 
	  {
		  TableLayout tA = (TableLayout)findViewById(R.id.table_grpa);
		  TableLayout tAH = (TableLayout)findViewById(R.id.table_grpaH);
		  // Reuses an existing row with this id if the layout already has one; only a newly
		  // inflated row is added to the table below.
		  TableRow rH = (TableRow)findViewById(rowId + ROW_ID);
		  if(rH == null)
		  {
			  // Inflated with the table as parent for layout parameters but not attached; addView
			  // attaches it once its cells are filled.
			  rH = (TableRow)mInflater.inflate(R.layout.table_row, tAH, false);
			  rH.setId(rowId + ROW_ID);
			  isAdd = true;
		  }
		  rowId++;
		  ImageView iv = (ImageView)rH.findViewById(R.id.iv);
		  // The header row has no team image, so the image slot is hidden.
		  iv.setVisibility(View.GONE);
		  TextView t = (TextView)rH.findViewById(R.id.tv_10);
		  t.setText("Teams");
		  t.setTypeface(Typeface.DEFAULT_BOLD);
		  t.setTextColor(Color.rgb(106,156,217));
		  t = (TextView)rH.findViewById(R.id.tv_11);
		  t.setText("M");
		  t.setTypeface(Typeface.DEFAULT_BOLD);
		  t.setTextColor(Color.rgb(106,156,217));
		  t = (TextView)rH.findViewById(R.id.tv_12);
		  t.setText("W");
		  t.setTypeface(Typeface.DEFAULT_BOLD);
		  t.setTextColor(Color.rgb(106,156,217));
		  t = (TextView)rH.findViewById(R.id.tv_13);
		  t.setText("L");
		  t.setTypeface(Typeface.DEFAULT_BOLD);
		  t.setTextColor(Color.rgb(106,156,217));
		  t = (TextView)rH.findViewById(R.id.tv_14);
		  t.setText("T");
		  t.setTypeface(Typeface.DEFAULT_BOLD);
		  t.setTextColor(Color.rgb(106,156,217));
		  t = (TextView)rH.findViewById(R.id.tv_15);
		  t.setText("N");
		  t.setTypeface(Typeface.DEFAULT_BOLD);
		  t.setTextColor(Color.rgb(106,156,217));
		  if(isAdd == true)
		  {
			  tAH.addView(rH);
		  }
		  
		  mCursor.moveToFirst();
		  do
		  {
			  isAdd = false;
			  TableRow row = (TableRow)findViewById(rowId + ROW_ID);
			  if(row == null)
			  {
				  row = (TableRow)mInflater.inflate(R.layout.table_row, tA, false);
				  row.setId(rowId + ROW_ID);
				  isAdd = true;
			  }
			  rowId++;
			  
			  
			  String tStr = mCursor.getString(mCursor.getColumnIndex( "country" ));
			  t = (TextView)row.findViewById(R.id.tv_10);
			  t.setText(tStr);
			  iv = (ImageView)row.findViewById(R.id.iv);
			  // The flag or logo image is picked from the team's _id.
			  iv.setImageResource(LUtils.getImageResource(mCursor.getInt(mCursor.getColumnIndex( "_id" ))));
			  tStr = String.valueOf(mCursor.getInt(mCursor.getColumnIndex( "matches" )));
			  t = (TextView)row.findViewById(R.id.tv_11);
			  t.setText(tStr);
			  tStr = String.valueOf(mCursor.getString(mCursor.getColumnIndex( "won" )));
			  t = (TextView)row.findViewById(R.id.tv_12);
			  t.setText(tStr);
			  tStr = String.valueOf(mCursor.getString(mCursor.getColumnIndex( "lost" )));
			  t = (TextView)row.findViewById(R.id.tv_13);
			  t.setText(tStr);
			  tStr = String.valueOf(mCursor.getString(mCursor.getColumnIndex( "tied" )));
			  t = (TextView)row.findViewById(R.id.tv_14);
			  t.setText(tStr);
			  tStr = String.valueOf(mCursor.getString(mCursor.getColumnIndex( "noresult" )));
			  t = (TextView)row.findViewById(R.id.tv_15);
			  t.setText(tStr);
		  
			  if(isAdd == true)
			  {
				  tA.addView(row);
			  }
		  }while(mCursor.moveToNext());
		  
	  }
	}
	
	private void processOnClick(int pos)
	{
		Intent in = new Intent(this, Team.class);
		in.putExtra( "Team", pos);
		startActivity(in);
	}
	
	private void readHistory()
	{
		ContentResolver cr = getContentResolver();
	
		// Only seasons with a non-empty winner are read, in year order. Of the queried columns,
		// only year, winner and final go into the text.
		Cursor c = cr.query(DbTables.History.CONTENT_URI, new String[] {
				"year",
				"winner",
				"result",
				"final",
				"runnerup"
		}, "winner!=''", null, "year");
		
		if(c != null)
		{
			if(c.getCount() == 0)
			{
				// With no rows, the cursor is closed and hStr keeps its null value.
				c.close();
			}
			else
			{
				hStr = "";
				c.moveToFirst();
				do
				{
					// Every entry begins with the four-character break tag, which is why exactly
					// four characters are cut from the front once the loop ends.
					hStr += String.format("<br><b>%s</b>\t<em>%s</em><br>\t\t<small><i>%s</i></small>", c.getString(c.getColumnIndex("year")), c.getString(c.getColumnIndex("winner")), c.getString(c.getColumnIndex("final")));
				}while(c.moveToNext());
				c.close();
				// drop the leading "<br>"
				hStr = hStr.substring(4);
			}
		}
	}
}
