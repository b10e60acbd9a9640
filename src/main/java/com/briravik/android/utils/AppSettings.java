/*
 * Lists the configuration rows marked configure=1 from the app config provider and lets the user
 * change one value. Tapping a row copies that row's type, name and value into the shared conf
 * field and opens a SpinnerSelectDialog whose choices come from the pv column. The dialog answers
 * through ReadyListener.ready(), which maps the choice to a stored value, writes it with
 * DbUtility.setConf and relaunches the app on success. The adapter shows type-1 rows as
 * Enable/Disable instead of 1/0, the same mapping ready() applies in reverse.
 */
package com.briravik.android.utils;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.briravik.android.crl2011.R;
import com.briravik.android.crl2011.SpinnerSelectDialog;
import com.briravik.android.provider.DbTables;
import com.briravik.android.service.DbUtility;

public class AppSettings extends ListActivity implements View.OnClickListener {
	
	 private static final String TAG = AppSettings.class.getSimpleName();
	
	 private DbUtility mDbm;
	 private AppSettingsAdapter mAdapter;
	 private Cursor mCursor;
	 /**
	  * Edit in progress, filled by update() and read by ReadyListener.ready(), which sets it back
	  * to null once a choice has been handled.
	  */
	 private Config conf;
	 
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.general_layout);
	        ((TextView) this.findViewById(R.id.tv_header)).setText("Click to change the value");
	        findViewById(R.id.bt_back).setVisibility(View.GONE);
	        
	        // The query must run before the adapter is built, because the adapter wraps mCursor
	        // directly.
	        readSettings();

	        conf = null;
			mDbm = new DbUtility(this);
			mAdapter = new AppSettingsAdapter(this, mCursor);
			setListAdapter(mAdapter);
	    }

	 /**
	  * Requeries the existing cursor if there is one; otherwise it runs a managed query, tied to
	  * this activity's lifecycle, for rows with configure=1 ordered by _id, including the type and
	  * pv columns that update() and the adapter read by name.
	  */
	 private void readSettings(){
		 if(mCursor != null)
			 mCursor.requery();
		 else
		 	mCursor = managedQuery(DbTables.AppConfig.CONTENT_URI, new String[] { "_id", "param", 
	                        "description", "value", "configure", 
	                        "type", "pv"}, "configure=1", null, "_id");
	 }
	 
	 @Override
	 protected void onListItemClick(ListView l, View v, int position, long id) {
		// Log is the package's own class, whose i, t and e bodies are empty; only the fi call in
		// ready() reaches the Android log.
		Log.i(TAG, "Entering onListItemClick() ["+position+"]...");
	 	// The list position equals the cursor position because the adapter is built on this same
	 	// mCursor.
	 	update(position);
	 }
	 
	 @Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_back:
				finish();
				break;
			}
		}
	 
	 private void update(int position){
		if(mCursor == null) {
			readSettings();
			if(mCursor == null) {
				Toast.makeText(this, "Failed to read configuration data", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		
		// moveToPosition returns false when the position is outside the cursor's rows.
		if(!mCursor.moveToPosition(position)){
			Toast.makeText(this, "Failed to read configuration data", Toast.LENGTH_SHORT).show();
			return;
		}
		
		try{
			// pv holds the choices separated by a comma and a space, so "Enable, Disable" yields
			// two items; any exception here, such as a null pv, is caught below and no dialog
			// appears.
			String[] sList = mCursor.getString(mCursor.getColumnIndex("pv")).trim().split(", ");
			  
			conf = new Config();
			conf.mType = mCursor.getInt(mCursor.getColumnIndex("type"));
			conf.mParam = mCursor.getString(mCursor.getColumnIndex("param"));
			conf.mValue = mCursor.getString(mCursor.getColumnIndex("value"));
			  
			// The chosen value arrives later in ReadyListener.ready(), which relies on conf being
			// set just above.
			SpinnerSelectDialog sd = new SpinnerSelectDialog(this, sList, new ReadyListener());
			sd.show();

		} catch(Exception e){
			e.printStackTrace();
		}
	}
	 
	/**
	 * Starts this package's launch intent with FLAG_ACTIVITY_CLEAR_TOP, which drops activities
	 * above an existing instance of that activity in the task.
	 */
	public void restartApp(){
    	Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
    	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	AppSettings.this.startActivity(i);
    }
	 
	 private class Config {
    	public String mParam, mValue;
    	public int mType;
     }

	private class ReadyListener implements SpinnerSelectDialog.ReadyListener {
		@Override
		public void ready(String selectedItem) {
			Log.t(TAG, "ready()...");
			
			// A null selection means nothing was picked, so nothing is written.
			if(selectedItem == null){
				Toast.makeText(getApplicationContext(), "Configuration not set", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Log.fi(TAG, "Value Selected: "+selectedItem);
			
			String oldVal = conf.mValue;
			// Type 1 maps Enable to "1" and Disable to "0"; any other text keeps the old value and
			// then hits the same-value check. Types 2 and 3 store the text as is, and any other
			// type is abandoned.
			switch(conf.mType){
			case 1:
				if("Enable".equals(selectedItem))
					conf.mValue = "1";
				else if("Disable".equals(selectedItem))
					conf.mValue = "0";
				break;
			case 2:
			case 3:
				conf.mValue = selectedItem;
				break;
			default:
				Log.e(TAG, "Invalid configuration type...");
				conf = null;
				return;
			}
			
			// Skipping unchanged values avoids a write and a restart; for example, old value "1"
			// with Enable picked shows "Same Value >> 1".
			if(oldVal.equals(conf.mValue)){
				Toast.makeText(getApplicationContext(), " Same Value >> " + conf.mValue, Toast.LENGTH_SHORT).show();
				conf = null;
				return;
			}
				
			// Only a successful write restarts the app; a failure just reports that the parameter
			// was not updated.
			if (mDbm.setConf(conf.mParam, conf.mValue)) {
				Toast.makeText(
						getApplicationContext(),
						"SUCCESS: " + conf.mParam
								+ " updated to "
								+ conf.mValue + ". Restarting...", Toast.LENGTH_SHORT).show();
				restartApp();
			} else
				Toast.makeText(
						getApplicationContext(),
						"FAILED: " + conf.mParam + " is not updated ",
						Toast.LENGTH_SHORT).show();
			conf = null;
		}
	}	
	 
	private class AppSettingsAdapter extends CursorAdapter {
        private LayoutInflater mInflater;

        public AppSettingsAdapter(Context context, Cursor c) {
            super(context, c);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        	public void bindView(View v, Context context, Cursor c) {
                TextView tt = (TextView) v.findViewById(R.id.tv_paramname);
                tt.setText(c.getString(c.getColumnIndex("param")));
                
                TextView tdesc = (TextView) v.findViewById(R.id.tv_description);
                tdesc.setText(c.getString(c.getColumnIndex("description")));
                
                TextView tx = (TextView) v.findViewById(R.id.tv_paramvalue);
                
                String tmpStr = c.getString(c.getColumnIndex("value"));
                
        		// Only an exact "1" shows as Enable; any other stored value of a type-1 row shows
        		// as Disable.
        		if(c.getInt(c.getColumnIndex("type")) == 1){
        			if(tmpStr.equals("1")) 
        				tmpStr ="Enable";
        			else
        				tmpStr ="Disable";
        		}
        		tx.setText(tmpStr);
                                
        }

        @Override
        	public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // The row is inflated with attachToRoot false so that the ListView attaches it itself.
            View view = mInflater.inflate(R.layout.pii_setting, parent, false);
            return view;
        }
        
    }
	 
	 static class ViewHolder {
	        TextView paramV;
	        TextView valueV;
	    }
}
