/*
 * Shows one tab per fixture whose date column equals a chosen day string, with each tab hosting
 * MatchLive for that fixture's id, above an AdWhirl banner. onCreate picks the day from the "date"
 * intent extra or builds one for today, then queries the fixture provider through readLiveMatches.
 * If nothing is found, a dialog that closes the activity is shown. The tab host must be set up
 * before setupTab adds tabs, and mTabHost and mToday are filled in onCreate before the other
 * methods read them.
 */
package com.briravik.android.crl2011;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.AdWhirlInterface;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.briravik.android.provider.DbTables;
import com.briravik.android.service.DbUtility;
import com.briravik.android.utils.Log;
import com.briravik.android.utils.PiiUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class MatchInfo extends TabActivity implements View.OnClickListener{
	
	private int[] lMatches = null;
	private TabHost mTabHost;
	private String mToday;
	
	private void setAd(){
		// 1000 * 60 * 5 ms is a five-minute ad config expiry.
		AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
		AdWhirlTargeting.setAge(23);
		AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
		AdWhirlTargeting.setKeywords("online sports cricket worldcup ipl");
		AdWhirlTargeting.setTestMode(false);
		AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY");
		int diWidth = 320;
		int diHeight = 52;
		float density = getResources().getDisplayMetrics().density;
		adWhirlLayout.setAdWhirlInterface(new MyAdWhirlInterface());
		// The 320x52 size is scaled from dp to pixels, so a density of 1.5 gives a limit of 480x78
		// px.
		adWhirlLayout.setMaxWidth((int) (diWidth * density));
		adWhirlLayout.setMaxHeight((int) (diHeight * density));
		RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The ll_ad container must exist in test_match_tab, so setContentView has to run before
		// this method.
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_ad);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(adWhirlLayout, adWhirlLayoutParams);
		layout.invalidate();
	}
	//class to handle ad callbacks..
	class MyAdWhirlInterface implements AdWhirlInterface {
    	@Override
    	public void adWhirlGeneric() {
        Log.d("MyAd", "What to do.!!! I really dont no...!!!!");
    	}
    }  
	
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_match_tab);
        setAd();
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        if (getIntent().hasExtra("date")){
        	mToday = getIntent().getStringExtra("date");
        	Log.d("Match","Intent has extras.. date:" + mToday);
        }else{
        	mToday = "";
        	// Builds day name, space, month name, space, then the unpadded day of month, so the
        	// 8th ends in "8" and not "08". The query matches this string exactly against the
        	// fixture date column.
        	mToday += PiiUtils.getDayStr(Calendar.getInstance().get(Calendar.DAY_OF_WEEK),PiiUtils.SHORT) + " ";
        	mToday += PiiUtils.getMonStr(Calendar.getInstance().get(Calendar.MONTH),PiiUtils.SHORT) + " ";
        	mToday += Calendar.getInstance().get(Calendar.DATE);
        }
        lMatches = readLiveMatches();
        // An empty result still reaches setupTabHost; the dialog is what lets the user leave.
        if (lMatches == null || lMatches.length == 0){
        	handleNoLiveMatches();
        }
        setupTabHost();
        if (lMatches != null){
            for (int l:lMatches){
                Intent i = new Intent(this,MatchLive.class);
                i.putExtra("matchid", l);
                // The label doubles as the tab tag, so id 12 gives "Match-12", a newline, then the
                // date.
                setupTab(i, "Match-" + String.valueOf(l) + "\n" + mToday,R.drawable.tab_bg_selector);
            }
        }
        mTabHost.setCurrentTab(0);
    }
    
    
    private void setupTab(Intent targetIntent, String tabName, int drawable){
 	   mTabHost.addTab(
 			   mTabHost.newTabSpec(tabName)
 			   			.setIndicator(createTabView(mTabHost.getContext(), tabName,drawable))
 			   			.setContent(targetIntent));
    }
	private void setupTabHost (){
		  mTabHost = (TabHost)findViewById(android.R.id.tabhost);
		  // setup() prepares the tab widget and content area and must come before any addTab.
		  mTabHost.setup();
		  mTabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
	}
    
    private static View createTabView(final Context context, final String text, int drawable) {
    	final View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
    	TextView tv = (TextView) view.findViewById(R.id.tabsText);
    	tv.setText(text);
    	// Zero means no icon, and the image view is hidden so the text takes the space.
    	if (drawable != 0){
    		ImageView iv = (ImageView) view.findViewById(R.id.tabsImage);
    		iv.setImageResource(drawable);
    	}else{
    		ImageView iv = (ImageView) view.findViewById(R.id.tabsImage);
    		iv.setVisibility(View.GONE);
    	}
    	return view;
    	}

	@Override
	public void onClick(View v) {
    	switch (v.getId()){
    	// Only the back button ends the activity; other views fall through and nothing happens.
    	case R.id.bt_back:
    		finish();
    		break;
		default:
			break;
    	}
	}

	/**
	 * Returns fixture _id values in cursor order, or null when the cursor is null, empty or the
	 * query throws.
	 */
	private int[] readLiveMatches(){
		int[] lm = null;
		try{
			Cursor c = getContentResolver().query(DbTables.Fixture.CONTENT_URI,  new String[] {"_id","date","time","res"}, "date=?", new String[] {mToday}, null);
			if (null != c){
				if (c.getCount() == 0){
					c.close();
					return lm;
				}else{
					int i = 0;
					// The array is sized from the count, so every row fills exactly one slot.
					lm = new int[c.getCount()];
					c.moveToFirst();
					do{
						lm[i] = c.getInt(c.getColumnIndex("_id"));
						i++;
					} while (c.moveToNext());
					c.close();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			lm = null;
		}
		return lm;
	}
	
	/**
	 * The flipper lines are joined with no separator before the suffix. An empty list leaves only
	 * " - No Live Matches today...", and null gives the fixed message.
	 */
	private void handleNoLiveMatches(){
		String msg = "";
		DbUtility dbm = new DbUtility(this);
		ArrayList<String> lines = dbm.getFlipperData();
		if (null != lines){
			for (String s:lines)
				msg += s;
			msg += " - No Live Matches today...";
		}else{
			msg = "Oops!! No Live Matches...";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// With cancelling turned off, the only way out is the button labelled "Cancel", which
		// dismisses the dialog and finishes the activity.
		builder.setMessage(msg)
		       .setCancelable(false)
		       .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.dismiss();
		                MatchInfo.this.finish();
		     
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
		
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape only logs a note; the layout is not rebuilt for it.
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			Log.fi("MatchInfo", "Landscape not supported.................");
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			break;
		default:
			break;
		}
	}
}
