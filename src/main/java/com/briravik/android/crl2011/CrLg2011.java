/*
 * Shows a standings table read from a content provider, a rotating strip of text lines from
 * DbUtility, and a web page that can be shown or hidden and reloads itself while shown. onCreate
 * builds all three, then starts and binds the live-update service. When the service connects, a
 * listener is registered. Each update callback posts updateView to the UI thread, which rebuilds
 * the strip, requeries the cursor and refreshes the table rows. A Timer reloads the web page every
 * mRefreshInterval ms, but only while it is visible. The visibility field holds the state the next
 * toggle() will apply, not the current one.
 */
package com.briravik.android.crl2011;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.briravik.android.provider.DbTables;
import com.briravik.android.service.DbUtility;
import com.briravik.android.service.ILiveCollectorApi;
import com.briravik.android.service.ILiveUpdateListener;
import com.briravik.android.service.ILiveUpdateService;
import com.briravik.android.utils.Log;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CrLg2011 extends Activity implements View.OnClickListener
{
	private static final String TAG = CrLg2011.class.getSimpleName();
	/**
	 * Milliseconds for both the first delay and the period of the web page reload, so the first
	 * reload comes 30 s after the timer is started and then every 30 s.
	 */
	private static final int mRefreshInterval = 30000;
	private DbUtility mDbM;
	/**
	 * Used as the year filter in the getItems query.
	 */
	private String mYear;	
	private WebView mWebView;
	private ViewFlipper mFlipper;
	private ArrayList<TextView> mFlipperTextViews;
	private LayoutInflater mInflater;
	private Handler handler;
	private ILiveCollectorApi api;
	/**
	 * Shared by getItems, buildView and updateView; updateView requeries it in place, so buildView
	 * always reads the current rows through the same cursor object.
	 */
	private Cursor mCursor;
	// base id for the dynamically created table rows
	private static final int ROW_ID = 2000;

	private String mUrl = "http://m.espncricinfo.com/";
	private Timer mRefreshTimer;
	/**
	 * Starts as GONE, so the first toggle() in onCreate hides the web view and leaves VISIBLE as
	 * the value for the next click.
	 */
	private int visibility = View.GONE;

	/**
	 * The listener callback arrives on a binder thread, and views may only be changed on the UI
	 * thread, so the work is posted to handler, which was created on the main thread in onCreate.
	 * The requery must come before buildView so the rows show the new data; any failure is logged
	 * instead of being thrown out of the posted runnable.
	 */
	private void updateView() {
		// post a runnable on UI thread
		handler.post(new Runnable() {
			public void run() {
				try {
					buildFlipperView();
					mCursor.requery();
					buildView();
				} catch (Throwable t) {
					Log.e(TAG,
							"Error while updating the UI with Live score");
					t.printStackTrace();
				}
			}
		});
	}

	/**
	 * Service listener interface 
	 */
	private ILiveUpdateListener.Stub collectorListener = new ILiveUpdateListener.Stub() {
		@Override
		public void handleLiveUpdated() throws RemoteException {
			// Each live update triggers a full rebuild of the strip and the table through
			// updateView.
			updateView();
		}

		@Override
		public void handleTweetsUpdated() throws RemoteException {
			Log.d(TAG, "Tweets updated......... gd");	
		}
	};   
	
	/**
	 * Defines callbacks for service binding, passed to bindService()
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		// called when the connection with the service is established -
		// 		that is when the service has now been started
		public void onServiceConnected(ComponentName className, IBinder service) {
			Log.i(TAG, "Service connection established");
			// api stays null until this point, so the refresh button does nothing before the
			// service connects.
			api = ILiveCollectorApi.Stub.asInterface(service);
			// register listener so that it can send us updates
			try {
		        // The listener is registered under TAG; onDestroy removes it with the same key.
		        api.addListener(TAG, collectorListener);
			} catch (RemoteException e) {
				Log.e(TAG, "Failed to add listener");
				e.printStackTrace();
			}
			// Draws whatever the service already collected before the connection was made, without
			// waiting for the next callback.
			updateView();
		}
		// called when the connection with the service disconnects unexpectedly 
		public void onServiceDisconnected(ComponentName className) {
			Log.i(TAG, "Service connection closed");
        }
    }; 

	// called when the activity is first created
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crlt2011);
		mDbM = new DbUtility(this);
		handler = new Handler();
		mYear = "2011";
		mInflater = LayoutInflater.from(this);

		Button button = (Button) findViewById(R.id.button_refresh);
		button.setOnClickListener(this);

		// The cursor must exist before buildView reads it, so getItems has to run first.
		getItems();

		buildView();

		mFlipper = (ViewFlipper) findViewById(R.id.flipper);

		// buildFlipperView looks the flipper up again by id and fills it; startFlipping is then
		// called on the filled view.
		buildFlipperView();

		mFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_in));
		mFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_out));
		mFlipper.startFlipping();

		findViewById(R.id.gridview).setVisibility(View.GONE);

		mWebView = (WebView) findViewById(R.id.webview_compontent);
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.loadUrl(mUrl);

		// With visibility at GONE this hides the web view, sets the button text and leaves the
		// timer unscheduled.
		toggle();
		
		Intent intent = new Intent(ILiveUpdateService.class.getName());
		intent.setPackage(getPackageName());
		// ensure the service keeps running beyond bindService
		ComponentName cn = getApplicationContext().startService(intent);
		Log.d(TAG, "Service component name: " + cn.toString());				
		if (!getApplicationContext().bindService(intent, serviceConnection, 0)) {
			Log.e(TAG, "ERROR: Service not bound...");
		}		

		Log.d(TAG, "onCreate(): Drawing Teams Layout");
	}

	/**
	 * Queries the standings for mYear, sorted by gp ascending, then pt and rr descending. If the
	 * first result is empty, it is closed and the same query is run once more.
	 */
	private void getItems() {
		String[] from = { "_id", "tm",
				"pd", "wn",
				"lt", "td",
				"nr", "pt",
				"gp", "rr" };

		// managedQuery ties the cursor to the activity lifecycle.
		mCursor = managedQuery(DbTables.Points.CONTENT_URI, from, "year='"
				+ mYear + "'", null, "gp,pt DESC,rr DESC");
		if ((mCursor != null) && (mCursor.getCount() == 0)) {
			mCursor.close();
			mCursor = managedQuery(DbTables.Points.CONTENT_URI, from, "year='"
					+ mYear + "'", null, "gp,pt DESC,rr DESC");
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_refresh:
			// A click before the service connects is ignored without a message.
			if (api != null) {
				try {
					api.forcedSync();
					Toast.makeText(this, "Fetching updates...", Toast.LENGTH_SHORT).show();
				} catch (RemoteException e) {
					Toast.makeText(this, "Refresh failed.", Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case R.id.ll_live:
			onClickLive();
			break;

		case R.id.button_livescore:
			toggle();
			break;

		default:
			break;
		}
	}

	/**
	 * First tries an explicit activity in the named app package. If that start throws, for example
	 * because the app is missing, it falls back to a plain VIEW intent for the same address, which
	 * any handler may take.
	 */
	private void launchYouTube() {
		try {
			Intent i = new Intent();
			i.setClassName("com.google.android.youtube",
					"com.google.android.youtube.WatchActivity");
			i.setAction(Intent.ACTION_VIEW);
			i.addCategory("android.intent.category.ACTION_VIEW");
			i.setData(Uri.parse("http://www.youtube.com/user/indiatimes"));
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://www.youtube.com/user/indiatimes"));
			startActivity(i);
		}
	}

	/**
	 * Applies the stored visibility, then flips it. Trace: GONE shows the "Click Here" text and
	 * cancels the timer; the next call shows the page, sets the "(Hide)" text and starts a timer;
	 * after that, GONE again.
	 */
	private void toggle() {
		findViewById(R.id.webview_compontent).setVisibility(visibility);

		if (visibility == View.VISIBLE) {
			((Button) findViewById(R.id.button_livescore))
					.setText("Live Score (Hide)");
			// A cancelled Timer cannot schedule again, so each show creates a new one.
			mRefreshTimer = new Timer();
			mRefreshTimer.schedule(new RefreshTimerTask(), mRefreshInterval,
					mRefreshInterval);
		} else {
			((Button) findViewById(R.id.button_livescore))
					.setText("Live Score - Click Here");
			if (mRefreshTimer != null) {
				mRefreshTimer.cancel();
			}
		}
		visibility = (visibility == View.GONE) ? View.VISIBLE : View.GONE;
	}   

	private void refresh() {
		Log.t(TAG, "refresh()");
		// Skips the reload while the page is hidden, so a timer tick has no effect then.
		if ((mWebView != null) && (mWebView.getVisibility() == View.VISIBLE)) {
			mWebView.reload();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops reloads while the activity is not in front; onResume starts a new timer if the
		// page is visible.
		if (mRefreshTimer != null) {
			mRefreshTimer.cancel();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.t(TAG, "onResume()");
		if (mWebView != null) {
			Log.d(TAG, "WebView is not null " + mWebView.getVisibility());
			if (mWebView.getVisibility() == View.VISIBLE) {
				// Reloads at once on return and then restarts the 30 s cycle.
				refresh();
				mRefreshTimer = new Timer();
				mRefreshTimer.schedule(new RefreshTimerTask(),
						mRefreshInterval, mRefreshInterval);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mRefreshTimer != null) {
			mRefreshTimer.cancel();
			// purge drops the cancelled tasks from the timer's queue.
			mRefreshTimer.purge();
		}
		if ((mFlipper != null) && (mFlipper.getChildCount() != 0)) {
			mFlipper.removeAllViews();
		}
		if (mFlipperTextViews != null) {
			mFlipperTextViews.clear();
		}
		try {
			if (api != null) {
				// The listener is removed before unbinding so the service stops calling into this
				// activity; unbindService throws if not bound, which the catch turns into a
				// warning.
				api.removeListener(TAG, collectorListener);
			}
			getApplicationContext().unbindService(serviceConnection);
		} catch (Throwable t) {
			Log.w(TAG, "Failed to unbind from the service");
			t.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.t(TAG, "onConfigurationChanged()");
		super.onConfigurationChanged(newConfig);
		// Only logs; the layout is not rebuilt for landscape.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.fi(TAG, "Landscape not supported.................");
		}
	}

	/**
	 * Does nothing for a null cursor and shows a toast for an empty one. Otherwise it fills four
	 * header rows, one per table, then one row per cursor row. Rows are found by id first, so a
	 * rebuild updates existing rows, and only newly inflated rows are added.
	 */
	private void buildView() {
		int rowId = 0;
		boolean isAdd = false;

		if (mCursor != null) {
			if (mCursor.getCount() == 0) {
				Toast.makeText(
						this,
						"Connect to internet to get current team standings",
						Toast.LENGTH_SHORT).show();
			} else {
				// Added heading
				TableLayout tA = (TableLayout) findViewById(R.id.table_poola);
				TableLayout tAH = (TableLayout) findViewById(R.id.table_poolaH);
				// Header rows take ids ROW_ID to ROW_ID + 3 (2000 to 2003). After the four
				// increments rowId is 4, so the first team row gets 2004, the next 2005, and so on
				// in cursor order.
				TableRow rH = (TableRow) findViewById(rowId + ROW_ID);
				if (rH == null) {
					rH = (TableRow) mInflater.inflate(R.layout.points_table_row,
							tAH, false);
					rH.setId(rowId + ROW_ID);
					isAdd = true;
				}
				rowId++;
				rH.findViewById(R.id.iv).setVisibility(View.GONE);
				
				TextView t = (TextView) rH.findViewById(R.id.tv_10);
				t.setText("Pool A");
				t.setTypeface(Typeface.DEFAULT_BOLD);
				t.setTextColor(Color.rgb(106, 156, 217));

				TextView t1 = (TextView) rH.findViewById(R.id.tv_11);
				t1.setText("M");
				t1.setTypeface(Typeface.DEFAULT_BOLD);
				t1.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t2 = (TextView) rH.findViewById(R.id.tv_12);
				t2.setText("W");
				t2.setTypeface(Typeface.DEFAULT_BOLD);
				t2.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t3 = (TextView) rH.findViewById(R.id.tv_13);
				t3.setText("L");
				t3.setTypeface(Typeface.DEFAULT_BOLD);
				t3.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t4 = (TextView) rH.findViewById(R.id.tv_14);
				t4.setText("T");
				t4.setTypeface(Typeface.DEFAULT_BOLD);
				t4.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t5 = (TextView) rH.findViewById(R.id.tv_15);
				t5.setText("N");
				t5.setTypeface(Typeface.DEFAULT_BOLD);
				t5.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t6 = (TextView) rH.findViewById(R.id.tv_16);
				t6.setText("P");
				t6.setTypeface(Typeface.DEFAULT_BOLD);
				t6.setTextColor(Color.rgb(106, 156, 217));
							
				TextView t7 = (TextView) rH.findViewById(R.id.tv_17);
				t7.setText("RR");
				t7.setTypeface(Typeface.DEFAULT_BOLD);
				t7.setTextColor(Color.rgb(106, 156, 217));
				
				// Adding a row that is already attached would throw, so only a newly inflated
				// header is added.
				if (isAdd) {
					tAH.addView(rH);				
				}
				
				isAdd = false;
				TableLayout tB = (TableLayout) findViewById(R.id.table_poolb);
				TableLayout tBH = (TableLayout) findViewById(R.id.table_poolbH);
				TableRow rbH = (TableRow) findViewById(ROW_ID + 1);
				if (rbH == null) {
					rbH = (TableRow) mInflater.inflate(R.layout.points_table_row,
							tBH, false);
					rbH.setId(ROW_ID + 1);
					isAdd = true;
				}
				rowId++;
				rbH.findViewById(R.id.iv).setVisibility(View.GONE);				

				TextView t8 = (TextView) rbH.findViewById(R.id.tv_10);
				t8.setText("Pool B");
				t8.setTypeface(Typeface.DEFAULT_BOLD);
				t8.setTextColor(Color.rgb(106, 156, 217));

				TextView t9 = (TextView) rbH.findViewById(R.id.tv_11);
				t9.setText("M");
				t9.setTypeface(Typeface.DEFAULT_BOLD);
				t9.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t10 = (TextView) rbH.findViewById(R.id.tv_12);
				t10.setText("W");
				t10.setTypeface(Typeface.DEFAULT_BOLD);
				t10.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t11 = (TextView) rbH.findViewById(R.id.tv_13);
				t11.setText("L");
				t11.setTypeface(Typeface.DEFAULT_BOLD);
				t11.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t12 = (TextView) rbH.findViewById(R.id.tv_14);
				t12.setText("T");
				t12.setTypeface(Typeface.DEFAULT_BOLD);
				t12.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t13 = (TextView) rbH.findViewById(R.id.tv_15);
				t13.setText("N");
				t13.setTypeface(Typeface.DEFAULT_BOLD);
				t13.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t14 = (TextView) rbH.findViewById(R.id.tv_16);
				t14.setText("P");
				t14.setTypeface(Typeface.DEFAULT_BOLD);
				t14.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t15 = (TextView) rbH.findViewById(R.id.tv_17);
				t15.setText("RR");
				t15.setTypeface(Typeface.DEFAULT_BOLD);
				t15.setTextColor(Color.rgb(106, 156, 217));
				
				if (isAdd) {
					tBH.addView(rbH);
				}
				
				isAdd = false;
				TableLayout tgA = (TableLayout) findViewById(R.id.table_grpa);
				TableLayout tgAH = (TableLayout) findViewById(R.id.table_grpaH);
				TableRow rtgAH = (TableRow) findViewById(ROW_ID + 2);
				if (rtgAH == null) {
					rtgAH = (TableRow) mInflater.inflate(R.layout.points_table_row,
							tBH, false);
					rtgAH.setId(ROW_ID + 2);
					isAdd = true;
				}
				rowId++;
				rtgAH.findViewById(R.id.iv).setVisibility(View.GONE);				

				TextView t16 = (TextView) rtgAH.findViewById(R.id.tv_10);
				t16.setText("Group A");
				t16.setTypeface(Typeface.DEFAULT_BOLD);
				t16.setTextColor(Color.rgb(106, 156, 217));

				TextView t17 = (TextView) rtgAH.findViewById(R.id.tv_11);
				t17.setText("M");
				t17.setTypeface(Typeface.DEFAULT_BOLD);
				t17.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t18 = (TextView) rtgAH.findViewById(R.id.tv_12);
				t18.setText("W");
				t18.setTypeface(Typeface.DEFAULT_BOLD);
				t18.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t19 = (TextView) rtgAH.findViewById(R.id.tv_13);
				t19.setText("L");
				t19.setTypeface(Typeface.DEFAULT_BOLD);
				t19.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t20 = (TextView) rtgAH.findViewById(R.id.tv_14);
				t20.setText("T");
				t20.setTypeface(Typeface.DEFAULT_BOLD);
				t20.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t21 = (TextView) rtgAH.findViewById(R.id.tv_15);
				t21.setText("N");
				t21.setTypeface(Typeface.DEFAULT_BOLD);
				t21.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t22 = (TextView) rtgAH.findViewById(R.id.tv_16);
				t22.setText("P");
				t22.setTypeface(Typeface.DEFAULT_BOLD);
				t22.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t23 = (TextView) rtgAH.findViewById(R.id.tv_17);
				t23.setText("RR");
				t23.setTypeface(Typeface.DEFAULT_BOLD);
				t23.setTextColor(Color.rgb(106, 156, 217));
				
				if (isAdd) {
					tgAH.addView(rtgAH);
				}
				
				isAdd = false;
				TableLayout tgB = (TableLayout) findViewById(R.id.table_grpb);
				TableLayout tgBH = (TableLayout) findViewById(R.id.table_grpbH);
				TableRow rtgBH = (TableRow) findViewById(ROW_ID + 3);
				if (rtgBH == null) {
					rtgBH = (TableRow) mInflater.inflate(R.layout.points_table_row,
							tBH, false);
					rtgBH.setId(ROW_ID + 3);
					isAdd = true;
				}
				rowId++;
				rtgBH.findViewById(R.id.iv).setVisibility(View.GONE);				

				TextView t24 = (TextView) rtgBH.findViewById(R.id.tv_10);
				t24.setText("Group B");
				t24.setTypeface(Typeface.DEFAULT_BOLD);
				t24.setTextColor(Color.rgb(106, 156, 217));

				TextView t25 = (TextView) rtgBH.findViewById(R.id.tv_11);
				t25.setText("M");
				t25.setTypeface(Typeface.DEFAULT_BOLD);
				t25.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t26 = (TextView) rtgBH.findViewById(R.id.tv_12);
				t26.setText("W");
				t26.setTypeface(Typeface.DEFAULT_BOLD);
				t26.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t27 = (TextView) rtgBH.findViewById(R.id.tv_13);
				t27.setText("L");
				t27.setTypeface(Typeface.DEFAULT_BOLD);
				t27.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t28 = (TextView) rtgBH.findViewById(R.id.tv_14);
				t28.setText("T");
				t28.setTypeface(Typeface.DEFAULT_BOLD);
				t28.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t29 = (TextView) rtgBH.findViewById(R.id.tv_15);
				t29.setText("N");
				t29.setTypeface(Typeface.DEFAULT_BOLD);
				t29.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t30 = (TextView) rtgBH.findViewById(R.id.tv_16);
				t30.setText("P");
				t30.setTypeface(Typeface.DEFAULT_BOLD);
				t30.setTextColor(Color.rgb(106, 156, 217));
				
				TextView t31 = (TextView) rtgBH.findViewById(R.id.tv_17);
				t31.setText("RR");
				t31.setTypeface(Typeface.DEFAULT_BOLD);
				t31.setTextColor(Color.rgb(106, 156, 217));
				
				if (isAdd) {
					tgBH.addView(rtgBH);
				}
								
				// A do-while is correct here only because the empty case was handled above, so
				// moveToFirst lands on a row.
				mCursor.moveToFirst();
				do {
					isAdd = false;					
					String grp = mCursor
							.getString(mCursor
									.getColumnIndex("gp"));
					// A reused row keeps the table it was first added to; only its text and image
					// change. So if the sort order changes, the team at a given position may show
					// in a different group's table.
					TableRow row = (TableRow) findViewById(rowId + ROW_ID);
					if (row == null) {						
						row = (TableRow) mInflater.inflate(R.layout.points_table_row,
								tA, false);
						row.setId(rowId + ROW_ID);
						isAdd = true;
					}
					rowId++;

					String tStr = mCursor
							.getString(mCursor
									.getColumnIndex("tm"));
					((TextView) row.findViewById(R.id.tv_10)).setText(tStr);

					((ImageView) row.findViewById(R.id.iv))
							.setImageResource(LUtils.getImageResource(tStr));

					// pd is read as an int; the other columns are read as strings, and
					// String.valueOf turns a null column into the text "null".
					tStr = String.valueOf(mCursor.getInt(mCursor
									.getColumnIndex("pd")));					
					((TextView) row.findViewById(R.id.tv_11)).setText(tStr);					

					tStr = String.valueOf(mCursor.getString(mCursor
							.getColumnIndex("wn")));
					((TextView) row.findViewById(R.id.tv_12)).setText(tStr);					

					tStr = String.valueOf(mCursor.getString(mCursor
							.getColumnIndex("lt")));
					((TextView) row.findViewById(R.id.tv_13)).setText(tStr);					

					tStr = String.valueOf(mCursor.getString(mCursor
							.getColumnIndex("td")));
					((TextView) row.findViewById(R.id.tv_14)).setText(tStr);
					tStr = String.valueOf(mCursor.getString(mCursor
							.getColumnIndex("nr")));
					((TextView) row.findViewById(R.id.tv_15)).setText(tStr);
					tStr = String.valueOf(mCursor.getString(mCursor
							.getColumnIndex("pt")));
					((TextView) row.findViewById(R.id.tv_16)).setText(tStr);
					tStr = String.valueOf(mCursor.getString(mCursor
							.getColumnIndex("rr")));
					((TextView) row.findViewById(R.id.tv_17)).setText(tStr);
					// Routing happens only for new rows. A null group goes to Pool A, and any
					// group text other than the four names is filled in but never added to a
					// table.
					if (isAdd) {
						if (grp != null) {
							if (grp.compareTo("Pool A") == 0) {
								tA.addView(row);
							} else if (grp.compareTo("Pool B") == 0) {
								tB.addView(row);								
							} else if (grp.compareTo("Group A") == 0) {
								tgA.addView(row);
							} else if (grp.compareTo("Group B") == 0) {
								tgB.addView(row);								
							}
						} else {
							tA.addView(row);
						}
					 }

				} while (mCursor.moveToNext());
			}
		}
	}

	class Listener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			// Turns the zero-based list position into a one-based team number: position 0 sends
			// Team 1.
			processOnClick(pos + 1);
		}
	}

	private void processOnClick(int pos) {
		Intent in = new Intent(this, Team.class);
		in.putExtra("Team", pos);
		startActivity(in);
	}

	/**
	 * Builds one strip entry: single-line, size 14, near-black text.
	 */
	private TextView getTextView(String text) {
		TextView tv = new TextView(this);
		tv.setText(text);
		tv.setTextSize(14);
		tv.setTextColor(Color.rgb(5, 5, 5));
		tv.setSingleLine();
		return tv;
	}

	private void buildFlipperView() {
		ViewFlipper flipper = (ViewFlipper) findViewById(R.id.flipper);
		// Clears old entries first, so repeated calls from updateView replace the lines instead of
		// adding to them.
		if (flipper.getChildCount() != 0) {
			flipper.removeAllViews();
		}
		if (mDbM == null) {
			mDbM = new DbUtility(this);
		}
		// Each string returned becomes one flipper child, in list order; an empty list leaves the
		// flipper empty.
		ArrayList<String> tList = mDbM
				.getFlipperData();
		for (String str : tList) {
			flipper.addView(getTextView(str));
		}
	}

	private void onClickLive() {
		startActivity(new Intent(this, MatchInfo.class));
	}

	class RefreshTimerTask extends TimerTask {
		/**
		 * TimerTask runs on the Timer's own thread, so the WebView reload is posted to the UI
		 * thread.
		 */
		public void run() {
			Log.t(TAG, "RefreshTimerTask::run()");
			// the web view is reloaded on the UI thread
			handler.post(new Runnable() {
				public void run() {
					refresh();
				}
			});
		}
	}

	private class MyWebViewClient extends WebViewClient {
		/**
		 * Returning true after loading here keeps followed links inside this WebView instead of
		 * handing them to another app.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}


}
