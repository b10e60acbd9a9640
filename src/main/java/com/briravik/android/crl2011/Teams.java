/*
 * Lists teams by results and hosts a web view that the user can show or hide for live scores.
 * onCreate sets up a grid adapter, the team list from a managed query and the web view, then calls
 * toggle once. While the web view is visible, a Timer reloads it every 30 seconds. onPause and
 * onDestroy cancel that timer, and onResume starts a new one if the view is still visible.
 */
package com.briravik.android.crl2011;

import android.app.ListActivity;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.GridView;

import com.briravik.android.provider.DbTables;
import com.briravik.android.utils.Log;

import java.util.Timer;
import java.util.TimerTask;

public class Teams extends ListActivity 
{
	private static final String TAG = "Teams";
	/**
	 * In milliseconds: 30000 ms is 30 seconds, used both as the first delay and as the repeat
	 * period.
	 */
	private static final int mRefreshInterval = 30000;
	private TeamsAdapter mAdapter;
	private Cursor mCursor;
	private WebView mWebView;
	private Timer mRefreshTimer;
	private String mUrl = "http://m.espncricinfo.com/";
	/**
	 * The visibility that the next toggle call will apply to the web view, not its current state.
	 */
	private int visibility = View.GONE;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teams);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new TeamsGridAdapter(this));
        displayTeams();
        mWebView = (WebView)findViewById(R.id.webview_compontent);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(mUrl);
        // visibility starts as GONE, so this first call hides the web view, sets the "Click Here"
        // label and flips visibility to VISIBLE; the next button press then shows it.
        toggle();
        Log.d(TAG, "onCreate(): Drawing Teams Layout");
    }
  
    private void displayTeams()
    {
    	String[] columns = { "_id", "shortname", "country", "span",
    		    "matches", "won", "lost", "tied", "noresult"  };

    	Uri myUri = DbTables.Teams.CONTENT_URI;
    	mCursor = managedQuery(myUri, columns, "_id!=0", null,"won DESC,matches DESC,shortname");
        mAdapter = new TeamsAdapter(this, mCursor, R.layout.teams_row);
        setListAdapter(mAdapter);
    }
    
    
	public void onClick(View v) 
	{
		switch(v.getId())
		{		
			case R.id.button_livescore:
				toggle();
				break;
				
			default:
				break;
		}
		
	}
	
	private void toggle()
	{
		findViewById(R.id.webview_compontent).setVisibility(visibility);

		if(visibility == View.VISIBLE)
		{
			((Button)findViewById(R.id.button_livescore)).setText("Live Score (Hide)");
			// A cancelled Timer cannot be scheduled again, so each showing creates a new one.
			mRefreshTimer = new Timer();
			mRefreshTimer.schedule(new RefreshTimerTask(),RefreshTimerTask.FIRST_RUN_DELAY, RefreshTimerTask.INTERVAL);
		}
		else
		{
			((Button)findViewById(R.id.button_livescore)).setText("Live Score - Click Here");
			if(mRefreshTimer != null)
			{
				mRefreshTimer.cancel();
			}
		}
		// Flips the stored value for the next call: GONE becomes VISIBLE and VISIBLE becomes GONE.
		visibility = (visibility == View.GONE ) ? View.VISIBLE : View.GONE;	
	}
    private void refresh()
    {
    	Log.t(TAG, "refresh()");
    	if(mWebView != null && mWebView.getVisibility() == View.VISIBLE)
    		mWebView.reload();
    }
    private class MyWebViewClient extends WebViewClient 
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            // Returning true after loading the URL keeps followed links inside this web view.
            return true;
        }
    }
    
    @Override
	public void onPause()
	{
	    super.onPause();
	    if(mRefreshTimer != null)
	    {
	    	mRefreshTimer.cancel();
	    }
	}
	  
	@Override
	public void onResume()
	{
		super.onResume();
		Log.t(TAG, "onResume()");
		if(mWebView != null)
		{
			Log.d(TAG, "WebView is not null " + mWebView.getVisibility());
			if(mWebView.getVisibility() == View.VISIBLE)
			{
				// Reloads at once on return; after that, the new timer takes over once its first
				// delay has passed.
				refresh();
				mRefreshTimer = new Timer();
    			mRefreshTimer.schedule(new RefreshTimerTask(),RefreshTimerTask.FIRST_RUN_DELAY, RefreshTimerTask.INTERVAL);
			}
		}
	}

	class RefreshTimerTask extends TimerTask
	{
		static final long INTERVAL = mRefreshInterval;
		static final long FIRST_RUN_DELAY = mRefreshInterval;
		
		@Override
		public void run()
		{
			// run executes on the Timer's own thread, but WebView calls must be made on the UI
			// thread, hence the hand-off below.
			Log.t(TAG, "RefreshTimerTask::run()");
			// the web view is reloaded on the UI thread
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					refresh();
				}
			});
		}
	}
	
	@Override
	public void onDestroy()
	{
	    super.onDestroy();  
	    if(mRefreshTimer != null)
	    {
	    	mRefreshTimer.cancel();
	    	mRefreshTimer.purge();
	    }
	}
	  
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		Log.t(TAG, "onConfigurationChanged()");
		super.onConfigurationChanged(newConfig);
	
	}

}
