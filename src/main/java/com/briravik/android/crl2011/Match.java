/*
 * Shows the fixtures for one day as a list with each team's image, score, result and commentary,
 * read through the content provider. onCreate takes the day from the "date" intent extra or builds
 * it from the current calendar. readLiveMatches then fills mLiveMatches from DbTables.Fixture, and
 * initCommentory overwrites each match's text with its stored comments. Only after that is
 * MatchAdapter attached, so the adapter always reads a fully built list. When no fixture matches
 * the day, a non-cancelable dialog built from DbUtility's flipper data is shown, and closing it
 * finishes the activity.
 */
package com.briravik.android.crl2011;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.briravik.android.provider.DbTables;
import com.briravik.android.service.DbUtility;
import com.briravik.android.utils.Log;
import com.briravik.android.utils.PiiUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class Match extends ListActivity implements View.OnClickListener{

	@Override
	public void onClick(View v){
		// Only the back button is handled, and finish returns to the previous screen.
		switch(v.getId()){
		case R.id.bt_back:
			finish();
			break;
		}
	}
    
	private DbUtility mDbM = null;
	private String mToday = null;
	/**
	 * Filled once in onCreate and read by MatchAdapter by position; nothing in this class reloads
	 * it later.
	 */
	private ArrayList<LiveMatch> mLiveMatches = null;
	private MatchAdapter mAdapter = null;
	/**
	 * Plain holder for one fixture row; mMatchId is also the key used to fetch that match's
	 * commentary rows.
	 */
	private class LiveMatch {
		
		LiveMatch(int matchId){
			mMatchId = matchId;
		}
		public int mMatchId;
		public String mHeader;
		public String team1;
		public String team2;
		public String t1Score;
		public String t2Score;
		public String mState1;
		public String mState2;
		public String result;
		public String mCommentary;
	}
	
	private void setAd(){
		 // Same five-minute config cache and density-scaled 320 by 52 banner limit as the home
		 // screen's ad setup, with different targeting keywords.
		 AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
		 AdWhirlTargeting.setAge(23);
		 AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
		 AdWhirlTargeting.setKeywords("online sports cricket worldcup ipl");
		 AdWhirlTargeting.setTestMode(false);
		 AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_SDK_KEY");
		 int diWidth   = 320;
		 int diHeight  = 52;
		 float density = getResources().getDisplayMetrics().density;
		 adWhirlLayout.setAdWhirlInterface(new MyAdWhirlInterface());  // related to AdWhirlInterface overrides in class extension
		 adWhirlLayout.setMaxWidth((int)(diWidth  * density));
		 adWhirlLayout.setMaxHeight((int)(diHeight * density));
		 RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(
				 LinearLayout.LayoutParams.WRAP_CONTENT, 
				 LinearLayout.LayoutParams.WRAP_CONTENT);
		 LinearLayout media_container = (LinearLayout) findViewById(R.id.ll_ad);
		 media_container.setGravity(Gravity.CENTER_HORIZONTAL);
		 media_container.addView(adWhirlLayout, adWhirlLayoutParams);
		 media_container.invalidate(); 
	}
	
    class MyAdWhirlInterface implements AdWhirlLayout.AdWhirlInterface  {
        @Override
        public void adWhirlGeneric() {
            // this is called when a generic() notification happens
            Log.d("MyAd","What to do.!!! I really dont no...!!!!");
        }
    }	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.live_match);
		
		setAd();
	    
	    mDbM = new DbUtility(this); 

			Button bt_back = ((Button)findViewById(R.id.bt_back));
			bt_back.setOnClickListener(this);
			
			// The extra must equal the stored Fixture date text exactly, since readLiveMatches
			// matches it with "=?".
			if (getIntent().hasExtra("date")) {
				mToday = getIntent().getStringExtra("date");
				Log.d("Match", "Intent has extras.. date:"+mToday);
			}else{
				// The fallback key is the short day name, the short month name and the day of
				// month, separated by single spaces; Calendar.MONTH is zero-based and is passed to
				// getMonStr unchanged.
				mToday =PiiUtils.getDayStr(Calendar.getInstance().get(Calendar.DAY_OF_WEEK),PiiUtils.SHORT) + " " + 
						PiiUtils.getMonStr(Calendar.getInstance().get(Calendar.MONTH),PiiUtils.SHORT) + " " + 
						Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			}
			mLiveMatches = new ArrayList<LiveMatch>();
			readLiveMatches();

			mAdapter = new MatchAdapter(this);
			setListAdapter(mAdapter);
			// The adapter is set even when the list is empty, so the dialog opens over an empty
			// list.
			if(mLiveMatches.size() == 0){
				handleNoLiveMatches();
			}
			
	}
	
	/**
	 * Caches a row's child views in the row's tag so that recycled rows skip the findViewById
	 * calls.
	 */
	static class ViewHolder {
		TextView mHeaderV; 
		ImageView mImg1V;
		ImageView mImg2V;
		TextView mTeam1V;
		TextView mTeam2V;
		TextView mT1ScoreV;
		TextView mT2ScoreV;
		TextView mResultV;
		TextView mComV;
	}
	
	////ADAPTER ////
	public class MatchAdapter extends BaseAdapter {
		protected LayoutInflater mInflater;
		public MatchAdapter(Context context) {
			mInflater = LayoutInflater.from(context);	
		}

		@Override
		public int getCount() {
			return mLiveMatches.size();
		}

		@Override
		public Object getItem(int position) {
			return mLiveMatches.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Returns the row position as the id, not mMatchId.
			return position;
		}
		
		@Override
		public View getView(int position, View cv, ViewGroup arg2) {
			
			ViewHolder vHolder;
			// A null convertView means there is no row to reuse, so matchinfo is inflated and a
			// new holder stored; otherwise the holder saved in the tag is reused.
			if(cv==null){
				cv= mInflater.inflate(R.layout.matchinfo, null);
				vHolder = new ViewHolder();
				vHolder.mHeaderV = (TextView) cv.findViewById(R.id.tv_mheader);
				vHolder.mImg1V = (ImageView) cv.findViewById(R.id.iv_1);
				vHolder.mImg2V = (ImageView) cv.findViewById(R.id.iv_2);
				vHolder.mTeam1V = (TextView) cv.findViewById(R.id.tv_1);
				vHolder.mTeam2V = (TextView) cv.findViewById(R.id.tv_2);
				vHolder.mT1ScoreV = (TextView) cv.findViewById(R.id.tv_score1);
				vHolder.mT2ScoreV = (TextView) cv.findViewById(R.id.tv_score2);
				vHolder.mResultV = (TextView) cv.findViewById(R.id.tv_result);
				vHolder.mComV = (TextView) cv.findViewById(R.id.tv_commentary);
				cv.setTag(vHolder);
			} else {
				vHolder = (ViewHolder) cv.getTag();
			}
			final LiveMatch m = mLiveMatches.get(position);
			// Produces a header like " 3. <date>, <time> IST", with a leading space.
			vHolder.mHeaderV.setText(" "+m.mMatchId+". "+m.mHeader);
			// Country names that LUtils does not recognise resolve to R.drawable.none.
			vHolder.mImg1V.setImageResource(LUtils.getImageResourceHR(m.mState1));
			vHolder.mImg2V.setImageResource(LUtils.getImageResourceHR(m.mState2));
			vHolder.mTeam1V.setText(m.team1);
			vHolder.mTeam2V.setText(m.team2);
			vHolder.mT1ScoreV.setText(m.t1Score);
			vHolder.mT2ScoreV.setText(m.t2Score);
			vHolder.mResultV.setText(m.result);
			if(m.mCommentary == null || m.mCommentary.equals("")){
				vHolder.mComV.setText("Not yet started");
			}else{
				// Commentary may contain "<br>" joins from initCommentory, so it is rendered as
				// HTML rather than as plain text.
				vHolder.mComV.setText(Html.fromHtml(m.mCommentary));
			}
			return cv;
		}
		////ADAPTER ////
	}
	
	private void readLiveMatches(){
		String d_columns[] = {"_id", "team1", 
				"team2", "team1_score", "team2_score",
				"result", "date", "time", 
				"country1", "country2"};
		// The date goes in as a bound selection argument, so it is matched literally.
		Cursor c = getContentResolver().query(DbTables.Fixture.CONTENT_URI,
				d_columns, DbTables.Fixture.DATE+"=?", new String[] { mToday }, null);
		
		if(null != c){
				// An empty cursor is closed at once and initCommentory is skipped; the do-while
				// below relies on moveToFirst landing on at least one row.
				if(c.getCount() == 0 ){
					c.close();
				}else{
					c.moveToFirst();
					do {
						LiveMatch m = new LiveMatch(c.getInt(c.getColumnIndex("_id")));//match id
						m.team1 = c.getString(c.getColumnIndex("team1"));
						m.team2 = c.getString(c.getColumnIndex("team2"));
						m.t1Score = c.getString(c.getColumnIndex("team1_score"));
						m.t2Score = c.getString(c.getColumnIndex("team2_score"));
						m.result= c.getString(c.getColumnIndex("result"));
						m.mHeader = c.getString(c.getColumnIndex("date")) + ", " +
								c.getString(c.getColumnIndex("time")) + " IST";
						// The commentary starts as the result text and falls back to "Match
						// scheduled at <time>" when that is null or empty; initCommentory may
						// replace it later.
						m.mCommentary = c.getString(c.getColumnIndex("result"));
						m.mState1 = c.getString(c.getColumnIndex("country1"));
						m.mState2 = c.getString(c.getColumnIndex("country2"));
						if(m.mCommentary == null || m.mCommentary.equals("")){
							m.mCommentary = "Match scheduled at "+c.getString(c.getColumnIndex("time"));
						}
						mLiveMatches.add(m);
					}while (c.moveToNext());
					c.close();
					
					initCommentory();
				}
			}
	}

	private void initCommentory(){
		String[] c_columns = {"_id", "rowId", "comment"};

		for(LiveMatch m:mLiveMatches){
			// The selection is built by concatenating the integer match id, rows with an empty
			// comment are excluded, and ordering by _ID then ROWID returns comments in stored
			// sequence.
			Cursor cm = getContentResolver().query(DbTables.Commentary.CONTENT_URI, c_columns, 
				DbTables.Commentary._ID+"="+m.mMatchId+" AND "+DbTables.Commentary.COMMENT+"!=''", null, DbTables.Commentary._ID+", "+DbTables.Commentary.ROWID);
			if(null != cm){
				// With no comment rows, the text set by readLiveMatches is kept.
				if(cm.getCount() == 0 ){
					cm.close();
					// no commentary yet: read the next match's
					continue;
				}else{
					cm.moveToFirst();
					m.mCommentary = "";
					do {
							// Each comment gets a "<br>" prefix, so the comments "Toss" and "Bat"
							// build "<br>Toss<br>Bat", and the later substring(4) strips the first
							// four characters to leave "Toss<br>Bat".
							m.mCommentary = m.mCommentary + "<br>"+cm.getString(cm.getColumnIndex("comment"));
					}while (cm.moveToNext());
					cm.close();
					// drop the leading "<br>"
					m.mCommentary = m.mCommentary.substring(4);
				}
			}
		}
	}
    
	private void handleNoLiveMatches(){
		String msg = "";
		
		// Flipper strings are joined with no separator and the no-matches suffix is appended; a
		// null list gives a fixed message instead.
		ArrayList<String> flipperData = mDbM.getFlipperData();
		if (flipperData != null){
			for(String m:flipperData){
				msg = msg + m;
			}
			msg = msg + " - No Live Matches today...";
		}else{
			msg = "Oops!! No Live Matches...";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(Match.this);
		   // Because the dialog is not cancelable, the back key cannot close it; its single
		   // button, labelled Cancel, both dismisses it and finishes the activity.
		   builder.setMessage(msg)
		          .setCancelable(false)
		          .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int id) {
				 		    dialog.dismiss();
		    		        finish();
		                }
		          });
		   AlertDialog alert = builder.create();
		   alert.show();
		
	}
    
}//main class ends
