/*
 * Shows one match's detail screen, chosen by the "matchid" intent extra, and works in one of two
 * modes chosen in onCreate. The fixture row is read first, then the "res" column decides the mode:
 * either a scorecard built from per-player match stats, or a commentary text joined from
 * commentary rows. buildView reads the fields that onCreate sets (mSumVer, comStr, t1, t2, mUri),
 * so those must be set before it runs. A separate commentary row for the match holds a video
 * address, which a clickable text view opens.
 */
package com.briravik.android.crl2011;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.briravik.android.provider.DbTables;
import com.briravik.android.utils.Log;
import com.briravik.android.utils.PiiUtils;

/**
 * Activity for a single match; it also serves as the click listener for the video link text view.
 */
public class MatchLive extends Activity implements View.OnClickListener{
	private LayoutInflater mInflater;
	private Uri mUri;
	private int mLiveMatchId;
	/**
	 * Display mode used by buildView: 0 shows commentary only, 1 shows the batting and bowling
	 * tables.
	 */
	private int mSumVer = 0;
	private Cursor mCursor;
	/**
	 * Team ids. They start as the fixture's t1 and t2 columns and may be replaced by fields parsed
	 * from "res", which changes the order of the scorecard tables.
	 */
	private int t1, t2;
	/**
	 * Text shown as HTML in commentary mode: either the fourth field of "res" or the joined
	 * commentary rows.
	 */
	private String comStr = "";
	private String result = "";
	/**
	 * Country labels used as scorecard table headings, chosen in buildView to match the order of
	 * t1 and t2.
	 */
	private String team1 = "", team2 = "";
	private String mTossExtra = "";
	/**
	 * Offset added to every generated table row id, so the batting and bowling tables get ids 3000
	 * and up.
	 */
	private static final int ROW_ID = 3000;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A missing extra and an extra equal to -1 both close the screen with the same message.
		if(!getIntent().hasExtra("matchid")){
			Toast.makeText(this, "No Live Matches", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		mLiveMatchId = getIntent().getIntExtra("matchid", -1);
		if(mLiveMatchId == -1){
			Toast.makeText(this, "No Live Matches", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		// Sets mCursor through managedQuery; every later step reads this cursor's first row.
		readLiveMatches();
		
		if(mCursor == null){
			Toast.makeText(this, "Ooops! Failed to read live matches", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

        mCursor.moveToFirst();

        t1 = mCursor.getInt(mCursor.getColumnIndex("t1"));
        t2 = mCursor.getInt(mCursor.getColumnIndex("t2"));

        result = mCursor.getString(mCursor.getColumnIndex("result"));

		setContentView(R.layout.test_match_info);
		mInflater = LayoutInflater.from(this);

		// The link is looked up before buildView, because buildView shows or hides tv_yt depending
		// on whether mUri is null.
		mUri = getYouTubeUrl(mLiveMatchId);
		TextView tv = (TextView)findViewById(R.id.tv_yt);
		tv.setOnClickListener(this);

        boolean setDefault = true;
        String res = mCursor.getString(mCursor.getColumnIndex("res"));
        // Only a "res" value with more than three ';' fields whose first field is not "-1" clears
        // setDefault and keeps summary mode. For example, "0;12;15;Won by 5 runs" gives t1=12,
        // t2=15 and comStr="Won by 5 runs". Any other non-empty value leaves setDefault true, so
        // the block below still runs.
        if(res != null && res.length() != 0){
            mSumVer = 1;
            String[] tL = res.split(";");
            if(tL.length > 3){
                if(!"-1".equals(tL[0])){
                    t1 = Integer.valueOf(tL[1]);
                    t2 = Integer.valueOf(tL[2]);
                    comStr = tL[3];
                    setDefault = false;
                }
            }else{
                comStr = res;
            }
        }

        // Commentary mode: mSumVer goes back to 0 and comStr is rebuilt from the commentary table.
        // This may be null when there are no rows.
        if(setDefault){
            mSumVer = 0;
            comStr = getCommentory();
        }

		buildView();
	}
	
	/**
	 * Joins all non-empty commentary rows of the match except row 8, which holds the video link.
	 * Rows are ordered by _id then rowId, and each is prefixed with "<br>". The first 4 characters
	 * are then cut off, which removes the leading "<br>": rows "A" and "B" give "<br>A<br>B" and
	 * then "A<br>B". Returns null when the query returns null or finds no rows.
	 */
	private String getCommentory(){
		String com1 = null;

        String[] columns = {
                "_id",
                "rowId",
                "comment"
        };
				
		Cursor c = getContentResolver().query(DbTables.Commentary.CONTENT_URI, 
				columns, 
				"_id="+mLiveMatchId+" AND rowId!=8 AND comment!=''", null, "_id, rowId");
		if(c != null){
			if(c.getCount() == 0){
				c.close();
				return null;
			}
			
			c.moveToFirst();
			
			com1 = "";
			do{
				com1 += "<br>" + c.getString(c.getColumnIndex("comment"));
			}while(c.moveToNext());
			
			c.close();
			
			if(com1.length() >= 4)
				com1 = com1.substring(4);
		}
		
		return com1;
	}
	
	/**
	 * Fixture row for mLiveMatchId only. The id is built into the selection text, not passed as an
	 * argument.
	 */
	private void readLiveMatches(){
		mCursor = managedQuery(DbTables.Fixture.CONTENT_URI, 
				new String[]{"_id", 
				"team1", 
				"team2", 
				"team1_score",
				"team2_score", 
				"result", "date", 
				"time", 
				"t1",
				"country1",
				"country2",
				"t2",
                "res"}, 
				"_id="+mLiveMatchId, null, null);
	}
	
	/**
	 * Fills the header from the fixture cursor, then either shows the commentary text (mSumVer 0)
	 * or hides the commentary divider and builds the four scorecard tables (mSumVer 1).
	 */
	private void buildView(){
		/*
		 * Match header, team images and name etc.
		 */
		mCursor.moveToFirst();
		// Header text has the form "<id>. <date>, <time> IST".
		String tStr = mCursor.getString(mCursor.getColumnIndex("_id")) + ". " + mCursor.getString(mCursor.getColumnIndex("date")) + ", " + mCursor.getString(mCursor.getColumnIndex("time")) + " IST";
		((TextView)findViewById(R.id.tv_mheader)).setText(tStr);
		
		tStr = mCursor.getString(mCursor.getColumnIndex("country1"));
		((ImageView)findViewById(R.id.iv_1)).setImageResource(LUtils.getImageResourceHR(tStr));
		tStr = mCursor.getString(mCursor.getColumnIndex("country2"));
		((ImageView)findViewById(R.id.iv_2)).setImageResource(LUtils.getImageResourceHR(tStr));
		
		tStr = mCursor.getString(mCursor.getColumnIndex("team1"));
		((TextView)findViewById(R.id.tv_1)).setText(tStr);
		tStr = mCursor.getString(mCursor.getColumnIndex("team2"));
		((TextView)findViewById(R.id.tv_2)).setText(tStr);
		
		tStr = mCursor.getString(mCursor.getColumnIndex("team1_score"));
		((TextView)findViewById(R.id.tv_score1)).setText(tStr);
		tStr = mCursor.getString(mCursor.getColumnIndex("team2_score"));
		((TextView)findViewById(R.id.tv_score2)).setText(tStr);
		
		tStr = mCursor.getString(mCursor.getColumnIndex("result"));
		((TextView)findViewById(R.id.tv_result)).setText(tStr);
		
		TextView tv = (TextView)findViewById(R.id.tv_yt);
		// The link text view is visible only when getYouTubeUrl found a non-empty row 8.
		if(mUri != null){
			try{
				tv.setVisibility(View.VISIBLE);
			}catch(Exception e){
				tv.setVisibility(View.GONE);
			}
		}else {
			tv.setVisibility(View.GONE);
		}

		// Commentary mode hides every scorecard table, its captions and its dividers.
		if(mSumVer == 0){
			findViewById(R.id.tbl1_batH).setVisibility(View.GONE);
			findViewById(R.id.tbl2_batH).setVisibility(View.GONE);
			findViewById(R.id.tbl1_ballH).setVisibility(View.GONE);
			findViewById(R.id.tbl2_ballH).setVisibility(View.GONE);
			
			findViewById(R.id.tv_11).setVisibility(View.GONE);
			findViewById(R.id.tv_12).setVisibility(View.GONE);
			
			findViewById(R.id.dv_01).setVisibility(View.GONE);
			findViewById(R.id.dv_02).setVisibility(View.GONE);
			findViewById(R.id.dv_tv11).setVisibility(View.GONE);
			findViewById(R.id.dv_tv12).setVisibility(View.GONE);
			findViewById(R.id.dv_tv13).setVisibility(View.GONE);
			
			// Fallback order for the commentary text: comStr as HTML, then the fixture result,
			// then a fixed "not yet started" message.
			if(comStr == null || comStr.equals("")){
				if(!PiiUtils.empty(result)){
					((TextView)findViewById(R.id.tv_commentary)).setText(result);
				}else{
					((TextView)findViewById(R.id.tv_commentary)).setText("Match not yet started");
				}
			}else{
				((TextView)findViewById(R.id.tv_commentary)).setText(Html.fromHtml(comStr));
			}
		}else{
			findViewById(R.id.dv_00).setVisibility(View.GONE);
			
			// If t1 still equals the fixture's t1, team1 is labelled with country1; otherwise
			// "res" swapped the teams, so the labels are swapped too.
			if(t1 == mCursor.getInt(mCursor.getColumnIndex("t1"))){
				team1 = mCursor.getString(mCursor.getColumnIndex("country1"));
				team2 = mCursor.getString(mCursor.getColumnIndex("country2"));
			}else{
				team1 = mCursor.getString(mCursor.getColumnIndex("country2"));
				team2 = mCursor.getString(mCursor.getColumnIndex("country1"));
			}
			
			buildMatchSummary();
			
			TextView tv1 = (TextView)findViewById(R.id.tv_commentary);
			// row 1 of the commentary holds the toss information
			String extrS = getTossExtra(1);
			if(extrS == null || extrS.length() == 0){
				tv1.setVisibility(View.GONE);
			}else{
				tv1.setText(Html.fromHtml(extrS));
			}
		}
	}
	
	/**
	 * Builds four tables in this order: t1 batting, t2 bowling, t2 batting, t1 bowling. Each gets
	 * its own row-id base (0, 100, 200, 300), so each table can hold up to 100 rows before ids
	 * collide. Each build is guarded on its own, so a failure hides only that table.
	 */
	private void buildMatchSummary(){
		try{
			TableLayout tA = (TableLayout)findViewById(R.id.tbl1_batH);
			buildBattingView(tA, t1, 0, team1);
		}catch(Exception e){
			findViewById(R.id.tbl1_batH).setVisibility(View.GONE);
		}
		
		try{
			TableLayout tB2 = (TableLayout)findViewById(R.id.tbl2_ballH);
			buildBallingView(tB2, t2, 100, team2);
		}catch(Exception e){
			findViewById(R.id.tbl2_ballH).setVisibility(View.GONE);
			e.printStackTrace();
		}
		
		try{
			TableLayout tA = (TableLayout)findViewById(R.id.tbl2_batH);
			buildBattingView(tA, t2, 200, team2);
		}catch(Exception e){
			findViewById(R.id.tbl2_batH).setVisibility(View.GONE);
		}
		
		try{
			TableLayout tB2 = (TableLayout)findViewById(R.id.tbl1_ballH);
			buildBallingView(tB2, t1, 300, team1);
		}catch(Exception e){
			findViewById(R.id.tbl1_ballH).setVisibility(View.GONE);
			e.printStackTrace();
		}
	}

    /**
     * Shows one team's batting rows from MatchStats, with a heading row before them and a TOTAL
     * row after. Rows are looked up by id (rId + ROW_ID + index) and are inflated only when
     * missing, so a rebuild reuses existing rows instead of adding more. With rId 0 and five
     * players, the heading row is 3000, the players are 3001 to 3005 and TOTAL is 3006. When the
     * query finds no rows, the table is left as it was.
     */
    private void buildBattingView(final TableLayout tl, final int teamId, int rId, String head) {
        Log.t("MatchLive", "buildBattingView() ");

        int rowId = rId;
        boolean isAdd = false;

        int totalScore = 0;

        String[] projections = {
                "mId",
                "tId",
                "pId",
                "Player.name AS player",
                "r",
                "out",
                "res"
        };

        Cursor c = getContentResolver().query(
                DbTables.MatchStats.CONTENT_URI,
                projections,
                "mId=" + mLiveMatchId + " AND " +
                        DbTables.MatchStats.TEAMID + "=" + teamId,
                null, null);

        if(c != null) {
            if (c.getCount() == 0) {
                c.close();
                return;
            }

            // The table becomes visible only once there is data, so a team with no stats keeps the
            // visibility set in the layout.
            tl.setVisibility(View.VISIBLE);
            tl.setBackgroundColor(Color.rgb(30, 30, 30));

            TableRow rH = (TableRow) findViewById(rowId + ROW_ID);
            if (rH == null) {
                rH = (TableRow) mInflater.inflate(R.layout.test_batting, tl, false);
                rH.setId(rowId + ROW_ID);
                rH.setBackgroundResource(R.drawable.bg_batting);
                isAdd = true;
            }

            rowId++;

            TextView t = (TextView) rH.findViewById(R.id.tv_player);
            if ((head == null) || (head.length() == 0))
                t.setText("Player");
            else
                t.setText((head));
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setTextColor(Color.rgb(106, 156, 217));

            TextView t1 = (TextView) rH.findViewById(R.id.tv_runs);
            t1.setText("R");
            t1.setTypeface(Typeface.DEFAULT_BOLD);
            t1.setTextColor(Color.rgb(106, 156, 217));

            t = (TextView) rH.findViewById(R.id.tv_balls);
            t.setText("B");
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setTextColor(Color.rgb(106, 156, 217));

            if (isAdd)
                tl.addView(rH);

            c.moveToFirst();

            // Keeps the "out" value of the last row read; the TOTAL row then shows it in its out
            // column.
            String overs = null;
            do {
                boolean extra = false;
                isAdd = false;
                TableRow row = (TableRow) tl.findViewById(rowId + ROW_ID);
                if (row == null) {
                    row = (TableRow) mInflater.inflate(R.layout.test_batting, tl, false);
                    row.setId(rowId + ROW_ID);
                    isAdd = true;
                }

                rowId++;

                String tStr = c.getString(c.getColumnIndex("player"));
                ((TextView) row.findViewById(R.id.tv_player)).setText(tStr);
                // The "Extras" row is matched by its exact player name and is laid out differently
                // below.
                if (tStr.equals("Extras"))
                    extra = true;

                tStr = c.getString(c.getColumnIndex("out"));
                ((TextView) row.findViewById(R.id.tv_out)).setText(tStr);
                overs = tStr;

                // Batters whose out text is exactly "not out" get a lighter background; everyone
                // else, including a null value, gets black.
                if (tStr == null)
                    row.setBackgroundColor(Color.rgb(0, 0, 0));
                else if (tStr.equals("not out"))
                    row.setBackgroundColor(Color.rgb(44, 44, 44));
                else
                    row.setBackgroundColor(Color.rgb(0, 0, 0));

                tStr = c.getString(c.getColumnIndex("r"));
                ((TextView) row.findViewById(R.id.tv_runs)).setText(tStr);
                // A runs value that cannot be parsed as a number adds 0 to the total instead of
                // stopping the loop.
                int score = 0;
                try {
                    score = Integer.valueOf(tStr);
                } catch (Exception ex) {

                }
                totalScore += score;

                tStr = c.getString(c.getColumnIndex("res"));
                ((TextView) row.findViewById(R.id.tv_balls)).setText(tStr);

                // For the Extras row, the res value goes in the out column and the balls column is
                // left blank.
                if (extra) {
                    ((TextView) row.findViewById(R.id.tv_balls)).setText("");
                    ((TextView) row.findViewById(R.id.tv_out)).setText(tStr);
                }

                if (isAdd)
                    tl.addView(row);
            } while (c.moveToNext());

            c.close();

            Log.fi("MatchLive", "TOTAL SCORE::" + totalScore);

            isAdd = false;
            TableRow row = (TableRow) tl.findViewById(rowId + ROW_ID);
            if (row == null) {
                row = (TableRow) mInflater.inflate(R.layout.test_batting, tl, false);
                row.setId(rowId + ROW_ID);
                isAdd = true;
            }

            rowId++;

            // The TOTAL row uses a different background and dark bold text. Its runs column is the
            // sum of the parsed runs, for example 45 + 30 + 7 = 82.
            row.setBackgroundResource(R.drawable.pt_top);

            TextView tv = (TextView) row.findViewById(R.id.tv_player);
            tv.setText("TOTAL");
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextColor(Color.rgb(5, 5, 5));

            ((TextView) row.findViewById(R.id.tv_balls)).setText("");

            TextView tv1 = (TextView) row.findViewById(R.id.tv_out);
            tv1.setText(String.valueOf(overs));
            tv1.setTypeface(Typeface.DEFAULT_BOLD);
            tv1.setTextColor(Color.rgb(5, 5, 5));
            tv1.setTextSize(14);

            TextView tv2 = (TextView) row.findViewById(R.id.tv_runs);
            tv2.setText(String.valueOf(totalScore));
            tv2.setTypeface(Typeface.DEFAULT_BOLD);
            tv2.setTextColor(Color.rgb(5, 5, 5));
            tv2.setTextSize(14);

            if (isAdd)
                tl.addView(row);
        }
    }

    /**
     * Shows one team's bowling rows in the same way as buildBattingView, with id reuse and a
     * heading row but no total row. Bowlers whose overs value is '' or 0 are left out by the
     * query. The "er" column fills the runs column.
     */
    private void buildBallingView(final TableLayout tl, int teamId, int rId, String head){
        Log.t("MatchLive", "buildBallingView() ");

        int rowId = rId;
        boolean isAdd = false;

        String[] projections = {
                "mId",
                "tId",
                "pId",
                "Player.name AS player",
                "o",
                "m",
                "w",
                "er"
        };

        Cursor c = getContentResolver().query(
                DbTables.MatchStats.CONTENT_URI,
                projections,
                "mId=" + mLiveMatchId + " AND " +
                        DbTables.MatchStats.TEAMID + "=" + teamId + " AND " +
                        DbTables.MatchStats.OVERS + " NOT IN ('', 0)",
                null, null);

        if(c != null){
            if(c.getCount() == 0){
                c.close();
                return;
            }

            tl.setVisibility(View.VISIBLE);
            tl.setBackgroundColor(Color.rgb(30, 30, 30));

            TableRow rH = (TableRow)findViewById(rowId+ROW_ID);
            if(rH == null){
                rH = (TableRow)mInflater.inflate(R.layout.test_balling, tl, false);
                rH.setId(rowId+ROW_ID);
                rH.setBackgroundResource(R.drawable.bg_batting);
                isAdd = true;
            }

            rowId++;

            TextView t = (TextView)rH.findViewById(R.id.tv_player);
            if ((head == null) || (head.length() == 0))
                t.setText("Player");
            else
                t.setText((head));
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setTextColor(Color.rgb(106, 156, 217));

            TextView t1 = (TextView)rH.findViewById(R.id.tv_overs);
            t1.setText("O");
            t1.setTypeface(Typeface.DEFAULT_BOLD);
            t1.setTextColor(Color.rgb(106, 156, 217));

            TextView t2 = (TextView)rH.findViewById(R.id.tv_maidens);
            t2.setText("M");
            t2.setTypeface(Typeface.DEFAULT_BOLD);
            t2.setTextColor(Color.rgb(106, 156, 217));

            TextView t3 = (TextView)rH.findViewById(R.id.tv_runs);
            t3.setText("R");
            t3.setTypeface(Typeface.DEFAULT_BOLD);
            t3.setTextColor(Color.rgb(106, 156, 217));

            t = (TextView)rH.findViewById(R.id.tv_wickets);
            t.setText("W");
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setTextColor(Color.rgb(106, 156, 217));

            if(isAdd)
                tl.addView(rH);

            c.moveToFirst();
            do{
                isAdd = false;
                TableRow row = (TableRow)tl.findViewById(rowId+ROW_ID);
                if(row == null){
                    row = (TableRow)mInflater.inflate(R.layout.test_balling, tl, false);
                    row.setId(rowId+ROW_ID);
                    isAdd = true;
                }

                rowId++;

                String tStr = c.getString(c.getColumnIndex("player"));
                ((TextView)row.findViewById(R.id.tv_player)).setText(tStr);

                tStr = c.getString(c.getColumnIndex("o"));
                ((TextView)row.findViewById(R.id.tv_overs)).setText(tStr);

                tStr = c.getString(c.getColumnIndex("m"));
                ((TextView)row.findViewById(R.id.tv_maidens)).setText(tStr);

                tStr = c.getString(c.getColumnIndex("er"));
                ((TextView)row.findViewById(R.id.tv_runs)).setText(tStr);

                tStr = c.getString(c.getColumnIndex("w"));
                ((TextView)row.findViewById(R.id.tv_wickets)).setText(tStr);

                if(isAdd)
                    tl.addView(row);
            }while(c.moveToNext());

            c.close();
        }
    }
	
	/**
	 * Closes the fixture cursor read in onCreate. The cursor may be null if onCreate returned
	 * early.
	 */
	public void onDestroy(){
		super.onDestroy();
		
		if(mCursor != null)
			mCursor.close();
	}
	
	/**
	 * Returns the parsed comment of commentary row 8 for the current match. Returns null when
	 * there is no such row or the comment is empty.
	 */
	private Uri getYouTubeUrl(int mId){
		Uri uri = null;

        String[] projections = {
                "_id",
                "rowId",
                "comment"
        };
				
		Cursor c = getContentResolver().query(DbTables.Commentary.CONTENT_URI, 
				projections,
				"_id="+mLiveMatchId+" AND rowId=8" + " AND comment!=''", null, null);
		if(c != null){
			if(c.getCount() == 0){
				c.close();
				return null;
			}
			
			c.moveToFirst();
			uri = Uri.parse(c.getString(c.getColumnIndex("comment")));
			c.close();
		}
		
		return uri;
	}

	/**
	 * The only click handled is on the video link text view.
	 */
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_yt:
			launchYouTube();
			break;
		}		
	}
	
	/**
	 * First tries to open mUri with the video app's watch activity by naming its class explicitly.
	 * If starting it throws, a generic VIEW intent opens a fixed web page instead; mUri is not
	 * used for that fallback.
	 */
	private void launchYouTube(){
		Log.d("MatchLive", "URI:" + mUri);

		try{
            Log.e("MatchLive", "Trying to lauch YouTube App..........");
			
			Intent i = new Intent();
			i.setClassName("com.google.android.youtube","com.google.android.youtube.WatchActivity");
			i.setAction("android.intent.action.VIEW");
			i.addCategory("android.intent.category.ACTION_VIEW");
			i.setData(mUri);
			startActivity(i);
		}catch(Exception e){
			e.printStackTrace();

            Log.e("MatchLive", "YouTube Failed!!! Starting IE..........");

			Intent i = new Intent();
			i.setAction("android.intent.action.VIEW");
			i.setData(Uri.parse("http://www.m.youtube.com/ipl"));
			startActivity(i);
			
		}
	}
	
	/**
	 * Returns the first non-empty comment of the given commentary row for this match, or null when
	 * there is none.
	 */
	private String getTossExtra(int rowId){
		String str = null;

        String[] projections = {
                "_id",
                "rowId",
                "comment"
        };
		
		Cursor c = getContentResolver().query(DbTables.Commentary.CONTENT_URI,
                projections,
				"_id="+mLiveMatchId+" AND rowId="+rowId + " AND comment!=''", null, null);
		
		if(c != null){
			if(c.getCount() == 0){
				c.close();
				return null;
			}
			
			c.moveToFirst();
			str = c.getString(c.getColumnIndex("comment"));
			
			c.close();
		}
		
		return str;
	}
}
