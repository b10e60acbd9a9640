/*
 * Shows a list of tweets fetched from a bound background service and refreshes it whenever the
 * service reports new tweets. onCreate starts and binds the service, then installs a TweetAdapter
 * that reads the shared tweets list, and onServiceConnected registers collectorListener and
 * triggers a refresh. Every refresh goes through updateTweetView, which posts to a Handler on the
 * main thread, pulls the latest search result over the binder and notifies the adapter. An empty
 * or missing tweet list is replaced by a one-item placeholder list, so the screen shows a row
 * instead of nothing. onDestroy removes the listener and unbinds.
 */
package com.briravik.android.crl2011;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briravik.android.service.ILiveCollectorApi;
import com.briravik.android.service.ILiveUpdateListener;
import com.briravik.android.service.ILiveUpdateService;
import com.briravik.android.tweetservice.Tweet;
import com.briravik.android.tweetservice.TweetSearchResult;
import com.briravik.android.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class TweetListActivity extends ListActivity {

    /**
     * Keeps the row's TextView in the row view's tag, so getView skips findViewById whenever a row
     * view is reused.
     */
    static class ViewHolder {
        TextView tweetV;
    }

    private static final String TAG = "TweetListActivity";

    /**
     * Read by the adapter and replaced as a whole by each refresh; every access happens on the
     * main thread.
     */
    private List<Tweet> tweets;
    private TweetSearchResult result;
    private ILiveCollectorApi api;
    private TweetAdapter tAdapter;
    private Handler handler;

    /**
     * Binder callbacks may arrive off the main thread, so handleTweetsUpdated only delegates to
     * updateTweetView, which moves the work onto the main thread.
     */
    private ILiveUpdateListener.Stub collectorListener = new ILiveUpdateListener.Stub() {

        @Override
        public void handleTweetsUpdated() throws RemoteException {
            updateTweetView();
        }

        @Override
        public void handleLiveUpdated() throws RemoteException {

            // do nothing for this case.
            Log.d(TAG, "I am in tweet view ignoring score update....");
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "Service connection closed");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "Service connection established");
            // asInterface returns the local object when the service runs in this process and a
            // proxy otherwise.
            api = ILiveCollectorApi.Stub.asInterface(service);

            try {
                // TAG is the listener key and must match the key passed to removeListener in
                // onDestroy.
                api.addListener(TAG, collectorListener);
            } catch (RemoteException e) {
                Log.e(TAG, "Failed to add listener");
                e.printStackTrace();
            }

            // Refreshes once on connect so tweets collected before the listener was registered are
            // shown too.
            updateTweetView();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        try {
            // api stays null if the service never connected, so there is no listener to remove,
            // but unbindService still runs.
            if (api != null) {
                api.removeListener(TAG, collectorListener);
            }
            // Unbinds through the application context, matching the bind in startTweetService.
            // Android throws when unbinding a connection it never registered, and the catch logs
            // that case.
            getApplicationContext().unbindService(serviceConnection);
        } catch (Throwable t) {
            Log.w(TAG, "Failed to unbind from the service");
            t.printStackTrace();
        }

        Log.i(TAG, "Activity destroyed");
    }

    private void updateTweetView() {

        // handler was created on the main thread, so the runnable runs there, as
        // notifyDataSetChanged requires. When called from onCreate it runs only after onCreate
        // returns, by which time tAdapter exists. Before the service connects, api is null and the
        // catch logs the failed attempt, and onServiceConnected refreshes again.
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    result = api.getTweetSearchResult();
                    tweets = result.getTweets();

                    // Example: a result with zero tweets becomes a one-element list holding the
                    // placeholder, so getCount returns 1.
                    if (tweets == null || tweets.size() == 0) {
                        Tweet t = new Tweet("", "No tweets yet", "", "");
                        tweets = new ArrayList<Tweet>();
                        tweets.add(t);
                    }

                    Log.fi(TAG, "Tweets updated, size >> " + tweets.size());
                    tAdapter.notifyDataSetChanged();

                } catch (Throwable t) {
                    Log.e(TAG, "Error while updating the UI with tweets");
                    t.printStackTrace();
                }
            }

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_match);
        this.startTweetService();

        ((TextView) findViewById(R.id.tv_header)).setText("Latest tweets on IPL");

        // hide the back button
        findViewById(R.id.bt_back).setVisibility(View.GONE);

        handler = new Handler();

        updateTweetView();

        // The posted refresh has not run yet, so tweets is still null here. This placeholder gives
        // getCount a list when the adapter is first drawn.
        if (tweets == null || tweets.size() == 0) {
            Tweet t = new Tweet("", "No tweets yet", "", "");
            tweets = new ArrayList<Tweet>();
            tweets.add(t);
        }

        tAdapter = new TweetAdapter();
        setListAdapter(tAdapter);
        Log.d(TAG, "onCreate(): Drawing Layout");

    }

    private void startTweetService() {

        // The action string is the interface's class name, and setPackage limits resolution to
        // this app's package.
        Intent i = new Intent(ILiveUpdateService.class.getName());
        i.setPackage(getPackageName());
        ComponentName cn = getApplicationContext().startService(i);
        Log.d(TAG, "Service component name: " + cn.toString());
        // Flag 0 omits BIND_AUTO_CREATE, so the bind relies on the startService call above having
        // created the service. A false return is only logged.
        if (!getApplicationContext().bindService(i, serviceConnection, 0)) {
            Log.e(TAG, "ERROR: Service not bound...");
        }
        Log.d(TAG, "startTweetService(): Drawing Teams Layout");
    }

    private class TweetAdapter extends BaseAdapter {

        protected LayoutInflater mInflater;

        public TweetAdapter() {

            mInflater = LayoutInflater.from(TweetListActivity.this);

        }

        @Override
        public int getCount() {
            return tweets.size();
        }

        @Override
        public Object getItem(int position) {
            return tweets.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id does not follow a tweet from one refresh to the
            // next.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder vHolder;

            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.tweet_row, null);

                vHolder = new ViewHolder();
                vHolder.tweetV = (TextView) convertView.findViewById(R.id.tweet_view);
                convertView.setTag(vHolder);

            } else {
                vHolder = (ViewHolder) convertView.getTag();
            }

            // Example: author a and text hi give <b>a</b>: hi, which Html.fromHtml renders with
            // the author in bold.
            String tStr = String.format("<b>%s</b>: %s", tweets.get(position).getAuthor(), tweets
                    .get(position).getText());
            vHolder.tweetV.setText(Html.fromHtml(tStr));

            return convertView;
        }
    }
}
