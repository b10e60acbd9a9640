/*
 * Builds the app's tabbed home screen: it adds an AdWhirl banner, creates one tab per screen
 * activity, shows a modal loading dialog and starts the live update service. onCreate fixes the
 * order: the content view must be set before setAd and setupTabHost look up ll_ad and the tabhost,
 * and setupTabHost must run before any setupTab call uses mTabHost. Whether a Tweets tab exists
 * depends on the "tweetservice" value read through DbUtility, so tab indexes after Summary shift
 * by one. The progress dialog is shown in onCreate and dismissed by a background thread's UI
 * callback, onPause and onDestroy.
 */
package com.briravik.android.crl2011;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.briravik.android.service.DbUtility;
import com.briravik.android.service.ILiveUpdateService;
import com.briravik.android.utils.AppSettings;
import com.briravik.android.utils.Log;

/**
 * The start page for the activity.
 * 
 * This is the main starting point for the application.
 */

public class Main extends TabActivity{

	private static final String TAG = "Main";
    private TabHost mTabHost;
    int delay = 40;
    int maxBarValue = 200;
	
	private ProgressDialog m_ProgressDialog = null; 
    private Runnable mRunnable;
    
	private void setAd(){
		 // Ad configuration is cached for 1000 * 60 * 5 = 300000 ms, that is five minutes.
		 AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
		 AdWhirlTargeting.setAge(23);
		 AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
		 AdWhirlTargeting.setKeywords("sports cricket 20-20");
		 AdWhirlTargeting.setTestMode(false);
		 AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_SDK_KEY");
		 int diWidth   = 320;
		 int diHeight  = 52;
		 // The banner is capped at 320 by 52 density-independent units converted to pixels; at
		 // density 1.5 that is 480 by 78 px, with the int cast dropping any fraction.
		 float density = getResources().getDisplayMetrics().density;
		 adWhirlLayout.setAdWhirlInterface(new MyAdWhirlInterface());  // related to AdWhirlInterface overrides in class extension
		 adWhirlLayout.setMaxWidth((int)(diWidth  * density));
		 adWhirlLayout.setMaxHeight((int)(diHeight * density));
		 RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(
				 LinearLayout.LayoutParams.WRAP_CONTENT, 
				 LinearLayout.LayoutParams.WRAP_CONTENT);
		 // Needs the R.layout.tab content view set first; otherwise findViewById returns null and
		 // the addView call below throws.
		 LinearLayout llad = (LinearLayout) findViewById(R.id.ll_ad);
		 llad.setGravity(Gravity.CENTER_HORIZONTAL);
		 llad.addView(adWhirlLayout, adWhirlLayoutParams);
		 llad.invalidate(); 
	}
    
    class MyAdWhirlInterface implements AdWhirlLayout.AdWhirlInterface  {
        @Override
        public void adWhirlGeneric() {
            // this is called when a generic() notification happens
            Log.d("MyAd","What to do.!!! I really dont no...!!!!");
        }
    }
	    
	    /** Called when the activity is first created. This is where you
    		*  should do all of your normal static set up: create views, bind data to lists, and so on. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	       
	    	super.onCreate(savedInstanceState);
	        setContentView(R.layout.tab);
	        
	        setAd();
	        
	        setupTabHost();
	        
	        setupTab(new Intent(this, CrLg2011.class), "2011", R.drawable.selector_2011);
	        setupTab(new Intent(this, Schedule.class), "Schedule", R.drawable.selector_schedule);
	        setupTab(new Intent(this, Summary.class), "Summary", R.drawable.selector_teams);
	        DbUtility dbm = new DbUtility(this);
	        // Only the exact value "1" adds the Tweets tab; any other value leaves it out and
	        // shows a long toast instead, making Settings the fourth tab rather than the fifth.
	        if(dbm.getConf("tweetservice").equals("1")){
	        setupTab(new Intent(this, TweetListActivity.class), "Tweets", R.drawable.selector_twitter);
	        } else {
	        Log.fi(TAG, "Tweet service is disabled");
	        Toast.makeText(this, "Enable Tweet service in Setttings to receive tweets from CLT20", Toast.LENGTH_LONG).show();	
	        }
	        setupTab(new Intent(this, AppSettings.class), "Settings", R.drawable.selector_settings);
	        
	        // Index 0 is the "2011" tab because tabs are indexed in the order setupTab was called.
	        mTabHost.setCurrentTab(0);
	        dbm.getFlipperData();
	        
	    	  // The dialog is assigned before the thread starts, so returnRes cannot run against a
	    	  // null field.
	    	  m_ProgressDialog = ProgressDialog.show(
	    		  	Main.this,"Please wait...", "Loading data ...", true);
	    	  // Dismisses the progress dialog on the UI thread from a background thread
	    	  mRunnable = new Runnable(){
	    		  @Override
	    		  public void run(){
	    			  // The thread only posts returnRes to the UI thread, because the dialog has
	    			  // to be dismissed on the thread that owns its views.
	    			  Main.this.runOnUiThread(returnRes);
	    		  }
	    	  };
		    	Thread thread =  new Thread(null, mRunnable, "MagentoBackground");
		    	thread.start();	
    	        	// setPackage limits the action-name intent to this app's own package, so only
    	        	// a service declared by this app can be started.
    	        	startService(new Intent(ILiveUpdateService.class.getName()).setPackage(getPackageName()));
    	        	Log.d(TAG, "Internet connectivity Service available....");
	    }//on create ends

	    
	    /**
	     * As a field initializer this exists before onCreate builds mRunnable, which refers to it.
	     */
	    private Runnable returnRes = new Runnable() {
	        
			@Override
	        public void run() {
					m_ProgressDialog.dismiss();
	        }
	    };    	
	    
	    /**
	     * True while a network is connected or still connecting; false when there is no active
	     * network at all.
	     */
	    public boolean isConnected(){
	    	ConnectivityManager mConnectivity = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    	NetworkInfo activeNetwork = mConnectivity.getActiveNetworkInfo();
	    	return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
	    }
	    
	    // Bu fonksiyonla tablarýmýzý Intent ve baþlýk degerleriyle yazýyoruz.

	    private void setupTab(Intent targetIntent, String tabName, int imgSelectorRes) {
	    	// The tab name is used both as the TabSpec tag and as the label drawn by
	    	// createTabView, and the tab's content is the activity that targetIntent starts.
	    	mTabHost.addTab(mTabHost.newTabSpec(tabName).setIndicator(createTabView(mTabHost.getContext(), tabName, imgSelectorRes))
	    			.setContent(targetIntent));
	    }

	    private void setupTabHost() {
	    	mTabHost = (TabHost)findViewById(android.R.id.tabhost);
	    	// setup() must be called before addTab when the TabHost is obtained through
	    	// findViewById.
	    	mTabHost.setup();
	    	mTabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
	    }
	    
	    //Bu fonksiyonla tablarýn içine Baþlýk yazýyoruz.

	    private static View createTabView(final Context context, final String text, int imgSelectorRes) {
	    	// Inflated with a null parent, so the tabs_bg root is attached only when the tab
	    	// widget adds it; the image resource passed in (a selector in every call shown) sets
	    	// the icon.
	    	View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
	    	TextView tv = (TextView) view.findViewById(R.id.tabsText);
	    	tv.setText(text);
	    	ImageView iv = (ImageView) view.findViewById(R.id.tabsImage);
	    	iv.setImageResource(imgSelectorRes);
	    	return view;
	    }
	    
	    @Override
	    public void onPause(){
	    	  super.onPause();
	    	  Log.t(TAG, "Main.java -- onPause()");
	    	  // Dismissing here keeps the dialog from staying attached to a window that is going
	    	  // away.
	    	  if(m_ProgressDialog != null)
	    		  m_ProgressDialog.dismiss();
	    }

	    @Override
	    public void onResume(){
	    	  super.onResume();
	    	  Log.t(TAG, "Main.java -- onResume()");
	    }
	    
    @Override
	public void onDestroy(){
		super.onDestroy();
		if(m_ProgressDialog != null)
			m_ProgressDialog.dismiss();
	}    
    
    @Override
	public void onConfigurationChanged(Configuration newConfig){
    	  Log.t(TAG,"onConfigurationChanged()");
    	  super.onConfigurationChanged(newConfig);
    	  // Landscape is only logged, and no layout change is made.
    	  if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
    		  Log.fi(TAG, "Landscape not supported.................");
    	  }
	}    
    
}//main ends
