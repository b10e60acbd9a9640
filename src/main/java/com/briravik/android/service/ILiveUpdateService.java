package com.briravik.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;

import com.briravik.android.crl2011.MatchInfo;
import com.briravik.android.crl2011.R;
import com.briravik.android.tweetservice.Tweet;
import com.briravik.android.tweetservice.TweetSearchResult;
import com.briravik.android.tweetservice.TweetSearcher;
import com.briravik.android.utils.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Service used for updating the local database with the latest available 
 * data downloaded from the internet
 */

public class ILiveUpdateService extends Service {
	private static final String TAG = ILiveUpdateService.class.getSimpleName();

	/**
	 * Fixed id, so each score notification replaces the previous one instead of stacking up.
	 */
	private static final int NOTI_SCORE_UPDATE_ID = 100;

	/** Timer interval for the update check operation */
	private static int REFRESH_INTERVAL_INSEC = 60;

	/** NotificationManager Object for showing alert notifications */
	private NotificationManager mNotiMgr;

	/**
	 * Directory used for storing downloaded files, it's the same as the
	 * application's private directory, which will be deleted automatically at
	 * uninstallation
	 */
	private String mDestDir;

	/** URL used for retrieving the update feed */
	private String mPrimaryURL;

	/** Used for locking mLatestResult */
	private  final Object mLatestResultLock = new Object();

	/** Stores whether an update is in progress now, to avoid parallel update */
	private boolean updateInProgress = false;
	
	/**
	 * Highest update number accepted from a score tweet; tweets numbered at or below it are
	 * ignored. It is reset to 0 in onCreate, so after a restart, numbers seen before are accepted
	 * again.
	 */
	private int tUpdateState;

	/**
	 * Stores the latest update result, it's set by updateScore(), and read
	 * by clients that are interested in it. As the variable is written and
	 * read by multiple threads, please lock mLatestResultLock before
	 * accessing.
	 */
	private IResultQuery mLatestResult = new IResultQuery();

	/** Timer used for doing the update check operation */
	private Timer mTimer;

	/**
	 * List of ILiveUpdateListener objects that owned by all activities which
	 * are interested in latest update information, they will be notified when
	 * update check operation is finished.
	 */
	private ArrayList<ListenerIdentity> mListeners = new ArrayList<ListenerIdentity>();
	/**
	 * Listeners are identified by key, and each key is registered at most once.
	 */
	private class ListenerIdentity {
		public String key;
		public ILiveUpdateListener listener;
	}

	private DbUtility dbMgr;

	private final Object latestSearchResultLock = new Object();
	private TweetSearchResult latestSearchResult = new TweetSearchResult();
	
	@Override
	public IBinder onBind(Intent intent) {
		IBinder ret = null;
		// Binding succeeds only for an intent whose action is this class's full name; any other
		// action gets null.
		if (ILiveUpdateService.class.getName().equals(intent.getAction())) {
			Log.d(TAG, "Bound by intent " + intent);
			ret = mBinder;
		}
		return ret;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "Service creating");
		tUpdateState = 0;

		dbMgr = new DbUtility(this);

		Log.d(TAG, "Current Version : " + dbMgr.getVersion());

		// Downloaded files are kept in the app's private folder
		mDestDir = getApplicationContext().getDir("dnfiles", MODE_PRIVATE).getPath();

		// Read the update feed url from the configuration
		mPrimaryURL = dbMgr.getConf("dnfilelink");
		// Only logs; the timer below is started whether or not the service is enabled.
		if (!dbMgr.isServiceEnabled()) {
			Log.d(TAG, "Tournament is over. No need to start the service");
		}

		// One Timer means one thread, so the periodic task and tasks queued by sync() never run at
		// the same time. The first run is after 1 s, then every 60 s (60 * 1000 ms).
		mTimer = new Timer("ILiveUpdateService");

		// Reconfigure the update check operation to execute periodically
		mTimer.schedule(updateTask, 1000, REFRESH_INTERVAL_INSEC * 1000);

		mNotiMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "Service destroying");
		
		// Remove timer
		mTimer.cancel();
		// sync() schedules on mTimer, so it must not be called after this.
		mTimer = null;
	}
	
	private void notifyUser(){
		 Log.d(TAG, "notifyUser()...");
		// Nothing is shown when notifications are off or getLive() returns null.
		if(!dbMgr.getNotiState()){
			Log.d(TAG,"Notification disabled");
			
			return;
		}		

		final String nContent = dbMgr.getLive(); 		
		
		// If data is null, No need to notify
		if(nContent == null)
			return ;
		//In this sample, we'll use the same text for the ticker and the expanded notification
		
		int icon = R.drawable.c_launcher;
		CharSequence tickerText = Html.fromHtml(nContent);
		long when = System.currentTimeMillis();

		Context context = getApplicationContext();
		CharSequence contentTitle = "Score Update";
		CharSequence contentText = Html.fromHtml(nContent);
		Intent notiIntent = new Intent(ILiveUpdateService.this,
				MatchInfo.class);

		PendingIntent contentIntent = PendingIntent
				.getActivity(ILiveUpdateService.this, 0, notiIntent, 0);

		// getConf("vibration") is dereferenced below, so that key must always have a value.
		Notification noti = new Notification(icon, tickerText, when);
		
		//Dismiss the notification once the user taps it
		noti.flags |= Notification.FLAG_AUTO_CANCEL;

		//To check whether user enabled vibration 
		if (dbMgr.getConf("vibration").equals("1"))
			noti.defaults |= Notification.DEFAULT_VIBRATE;


		noti.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);

		mNotiMgr.notify(NOTI_SCORE_UPDATE_ID, noti);
		Log.d(TAG, "Sent score update notification");
	}
	
	/**
	 * Runs on every tick. Tweets are fetched even when live score update is off, and score tweets
	 * found there are still applied to the database.
	 */
	private TimerTask updateTask = new TimerTask() {
		@Override
		public void run() {
			Log.fi(TAG, ">> Timer Task in run() >> listeners: ["
					+ mListeners.size() + "] ("
					+ Calendar.getInstance().getTime() + ")");
			if (updateInProgress) {
				Log.fi(TAG, ">> Update already in progress");
			} else {
				/* Check whether live score update service is enabled */
				if (dbMgr.getConf("livescoreupdate").equals("1")) {
					updateInProgress = true;
					updateScore();
				} else {
					Log.fi(TAG, "Live score service is disabled...");
				}
				updateTweets();
				updateInProgress = false;
			}

		}
	};
	
	/**
	 * Queues a one-off update on the same timer thread, so it waits for any update already
	 * running. Unlike the periodic task, it skips updateTweets entirely when the tweet service is
	 * off, so score tweets are not applied then.
	 */
	public void sync(){
		Log.i(TAG, "forcedSync()... listeners: [" + mListeners.size() + "] ("
				+ Calendar.getInstance().getTime() + ")");
		/**
		 *  Run the score and tweet update on the service's timer thread, after any update in progress
		 */
		mTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					Log.fi(TAG, ">> Timer Task in run() >> listeners: ["
							+ mListeners.size() + "] ("
							+ Calendar.getInstance().getTime() + ")");
					/* Check whether live score update service is enabled */
					if (dbMgr.getConf("livescoreupdate").equals("1")) {
						updateScore();
					} else {
						Log.fi(TAG, "Live score service is disabled...");
					}
					/* Check whether tweet service is enabled */
					if (dbMgr.getConf("tweetservice").equals("1")) {
						updateTweets();
					} else {
						Log.fi(TAG, "Tweet service is disabled...");
					}
				}
			}, 0);
		
	}
	
	// Check the Internet Connectivity
	public boolean isConnected() {
	    // True if Wi-Fi or mobile data is connected or connecting. Any exception from the lookup
	    // counts as not connected.
	    final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    try {
	        // WIFI CONNECTIVITY
	        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        boolean mWifiConnected = wifi != null && wifi.isConnectedOrConnecting();
	        if (mWifiConnected){
	            return true;
	        } else {
	            // MOBILE DATA NETWORK
	            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	            boolean m3gConnected = mobile != null && mobile.isConnectedOrConnecting();    
	            if (m3gConnected){
	                return true;
	            }
	        }
	    } catch(Exception ex){}
	    return false;
	}

	/**
	 * Check whether there is an update available, if so, apply it and notify
	 * the user and listeners
	 */
	private void updateScore() {

		boolean notify = false;

		// Everything is caught here, because an exception escaping a TimerTask cancels the Timer
		// and stops all later updates.
		try {
			UpdateManager mgr = new UpdateManager(mDestDir);
			// Get the update feed from the server then parse and return queries
			IResultQuery newSearchResult = mgr.checkUpdate(mPrimaryURL, dbMgr.getVersion());
			Log.d(TAG, "Retrieved " + newSearchResult.getQueries().size() + " queries");
			
			// The result is published to clients before its queries run, so a client may read
			// queries not yet applied to the database.
			synchronized (mLatestResultLock) {
				mLatestResult = newSearchResult;
			}

			if(newSearchResult.getQueries().size() != 0){
				/* Execute all queries */
				synchronized (dbMgr) {
					// The stored version advances only when execute returns non-zero; otherwise it
					// stays as it was.
					int ret = dbMgr.execute(mLatestResult);
					if(ret != 0){
						Log.d(TAG, "Need to notify listeners...");
						notify = true;
						notifyUser();

						// update version after all processing
						dbMgr.setVersion(newSearchResult.getVersion());
					}
				}
			}

			// Listeners are called outside the dbMgr lock. A RemoteException from one listener is
			// logged, and the rest are still notified.
			if(notify){
				// notify clients (interested activities) about the latest update
				synchronized (mListeners) {
					for (ListenerIdentity listener : mListeners) {
						try {
							listener.listener.handleLiveUpdated();
						} catch (RemoteException e) {
							Log.w(TAG, "Failed to notify listener " + listener);
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Throwable t) {
			// should be caught always to avoid crash
			final String reason = t.getMessage(); 
			// An exception with exactly this message means there is nothing newer; it is not
			// treated as an error.
			if (reason != null && reason.equals("Update not required")){
				// Up to date case, No need to process anything
				Log.d(TAG,"Upto date, no update required...");
			} else {
				t.printStackTrace();
			}
		}
		
	}


	/**
	 * Fetches the latest tweets, applies the score update tweets to the
	 * database and publishes the remaining tweets to the listeners
	 */
	private void updateTweets() {
		try {
			TweetSearcher searcher = new TweetSearcher();
			TweetSearchResult nRes = searcher.search();
			Log.d(TAG, "Retrieved " + nRes.getTweets().size() + " tweets");

			// Check whether any score update tweets present in the list
			IResultQuery qList= new IResultQuery();
			TweetSearchResult newSearchResult = new TweetSearchResult();

			// Tweets from this exact author string whose text parses as a score update become
			// queries and are left out of the published list; all other tweets are kept.
			synchronized (latestSearchResultLock) {
				for (Tweet t :nRes.getTweets()){
					Log.d(TAG, "Autor:::::::::::::::::"+t.getAuthor());
					if(t.getAuthor().equals("scorefeed (scorefeed)")){
						IQuery q = parseQuery(String.valueOf(Html.fromHtml(t.getText())));
						if(q!=null){
							Log.d(TAG, "Score update tweet found::::::::::::::::::::::");
							qList.addQuery(q);
						} else {
							newSearchResult.addTweet(t);
						}
					}else {
						newSearchResult.addTweet(t);
					}
				}
				
			}
	
			Log.d(TAG, "Tweet list after filtering:" + newSearchResult.getTweets().size());

			/* Check whether tweet service is enabled */
			if (dbMgr.getConf("tweetservice").equals("1")) {
				synchronized (latestSearchResultLock) {
					latestSearchResult.clear();
					// The published list is replaced only when the tweet service is on; the score
					// queries below run either way.
					latestSearchResult = newSearchResult;
				}

				// notify clients (interested activities) 
				synchronized (mListeners) {
					for (ListenerIdentity listener : mListeners) {
						try {
							listener.listener.handleTweetsUpdated();
						} catch (RemoteException e) {
							Log.w(TAG, "Failed to notify listener " + listener.listener);
							e.printStackTrace();
						}
					}
				}
			} else {
				Log.fi(TAG, "Tweet service is disabled...");
			}

			boolean notify = false;
			if(qList.getQueries().size() != 0){
				/* Execute all queries */
				synchronized (dbMgr) {
					Log.d(TAG, "EEEEEEEEEEEENgerin to notify listeners...");
					int ret = dbMgr.execute(qList);
					if(ret != 0){
						Log.d(TAG, "NNNNNNNNNNNNeed to notify listeners...");
						notify = true;
						notifyUser();
					}

				}
			}
			
			if(notify){
				// notify clients (interested activities) about the latest update
				synchronized (mListeners) {
					for (ListenerIdentity listener : mListeners) {
						try {
							listener.listener.handleLiveUpdated();
						} catch (RemoteException e) {
							Log.w(TAG, "Failed to notify listener " + listener);
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Throwable e) {
			// Catches everything for the same reason as updateScore: the timer thread must keep
			// running.
			Log.e(TAG, "Failed to retrieve the twitter results: " + e);
		}
	}

	// Parse query from tweet message
	private IQuery parseQuery(String s) throws Exception{
		Log.d(TAG, "Score Tweet>>"+tUpdateState+">>"+s);
		IQuery q = new IQuery();

		q.setCommand(DbUtility.UPDATE);
		/*
		 * scorefeed:1111:s:82:in:Uganda: : :20: :Scotland:112:1
		 */
		String[] qS = s.split(":");
		// Fields by index: 1 update number, 2 table (s = Schedule, c = Commentary), 3 condition, 5
		// t1s, 8 t2s, 9 result. For the sample above this gives table Schedule, condition "82",
		// t1s "Uganda", t2s "20" and result " ".
		if(qS.length >= 4){
			for(int i = 0 ; i < qS.length; i++){    
				Log.d(TAG, "Tweet Split>> ["+ i + "] " + qS[i]);
				switch(i){
				case 1: 
					// a tweet without an update number is no score update
					if(!qS[1].matches("\\d{1,9}") || Integer.valueOf(qS[1]) <= tUpdateState)
						return null;
					// At most 9 digits, so the number always fits an int (999,999,999 < 2^31 - 1).
					// It is stored before the other fields are checked, so a tweet later rejected
					// for having no column values still uses up its number.
					tUpdateState = Integer.valueOf(qS[1]);
				// Falls through from case 1 with qS[1] all digits, so no table is set there; case
				// 2 sets the table from its own index.
				case 2:
					if(qS[i].equals("s")){
						q.setTable("Schedule");
					} else if(qS[i].equals("c")) {
						q.setTable("Commentary");
					}
					break;
				case 3:    
					q.setCond(qS[i]);
					break;
				case 5:
					q.mCv.put("t1s", qS[i]);
					break;
				case 8:
					q.mCv.put("t2s", qS[i]);
					break;
				case 9:
					q.mCv.put("result", qS[i]);
					break;
				default :
					break;
				}
			}
			// At least one column value is needed, which takes six or more fields.
			if(q.mCv.size() != 0)
				return q;
		}
		return null;
	}

	/** Internal implement of service's API */
	private ILiveCollectorApi.Stub mBinder = new ILiveCollectorApi.Stub() {

		/**
		 * Returns the latest update result
		 * 
		 * @see ILiveCollectorApi#getLatestSearchResult()
		 */
		@Override
		public IResultQuery getLatestSearchResult() throws RemoteException {
			// lock the mLatestResult, so that it won't be changed by
			// updateScore() meanwhile
			synchronized (mLatestResultLock) {
				// The lock covers only reading the reference; the object is written out to the
				// client after the lock is released.
				return mLatestResult;
			}
		}

		/**
		 * Registers an Activity(that implements ILiveUpdateListener) with
		 * ILiveUpdateService
		 * 
		 * @see ILiveCollectorApi#addListener(String, ILiveUpdateListener)
		 */
		@Override
		public void addListener(String key, ILiveUpdateListener listener) throws RemoteException {
			synchronized (mListeners) {
				Log.d(TAG, "Before Add::" + mListeners.size());
				for(int i=0; i<mListeners.size(); i++){
					// Matches on key alone, so a second add with a known key keeps the first
					// listener.
					if(mListeners.get(i).key.equals(key) ){
						Log.d(TAG, "Listener already exists::" + mListeners.size());
						return;
					}
				}
				ListenerIdentity l = new ListenerIdentity();
				l.key = key;
				l.listener = listener;
				mListeners.add(l);
				Log.d(TAG, "After Add::" + mListeners.size());
			}
		}

		/**
		 * Removes an Activity from list
		 * 
		 * @see ILiveCollectorApi#removeListener(String, ILiveUpdateListener)
		 */
		@Override
		public void removeListener(String key, ILiveUpdateListener listener) throws RemoteException {
			synchronized (mListeners) {
				Log.d(TAG, "Before Remove::" + mListeners.size());
				for(int i=0; i<mListeners.size(); i++){
					// Matches on key alone; the listener argument is not compared.
					if(mListeners.get(i).key.equals(key) ){
						mListeners.remove(i);
						break;
					}
				}
				Log.d(TAG, "After Remove::" + mListeners.size());
			}
		}

		@Override
		public void forcedSync() throws RemoteException {
			sync();
		}

		@Override
		public void configDataUpdated() throws RemoteException {
			dbMgr.refresh();
		}

		@Override
		public TweetSearchResult getTweetSearchResult() throws RemoteException {
			synchronized (latestSearchResultLock) {
				return latestSearchResult;
			}
		}
	};

}
