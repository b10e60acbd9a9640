/*
 * Shows a modal list of strings in a spinner and reports one choice back through ReadyListener.
 * The constructor stores the list and listener. onCreate builds the spinner adapter, tracks the
 * selected index in pos, and wires both buttons to one clicker. Set passes the string at pos,
 * Cancel passes null, and the dialog dismisses itself after either.
 */
package com.briravik.android.crl2011;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.briravik.android.utils.Log;

public class SpinnerSelectDialog extends Dialog
{
	private static final String TAG = "SpinnerSelectDialog";
	private ReadyListener readyListener;
	String[] mValueList;
	private Spinner _spinner;
	private Context _context;
	/**
	 * Index of the current spinner selection. It stays 0 until the spinner reports a selection, so
	 * pressing Set without a change returns the first entry.
	 */
	private int pos;
	
	  public SpinnerSelectDialog(Context context, String[] inList, ReadyListener readyListener) 
	  { 
	        super(context);
	        this.readyListener = readyListener;
	        mValueList = inList; 
	        _context = context;
	  }
	  
	  @Override
	  public void onCreate(Bundle savedInstance) 
	  {
		  super.onCreate(savedInstance);
		  Log.t(TAG, "onCreate()...");
		  
		  setContentView(R.layout.spinner_dialog);
		  doSetup();
		  
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(_context, android.R.layout.simple_spinner_item, mValueList);
		  adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  _spinner = (Spinner) findViewById(R.id.spinner);
		  _spinner.setAdapter(adapter);
		  _spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		  {

				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// arg2 is the zero-based position in mValueList, so clicker can use it
					// directly as an array index.
					pos = arg2;
				}

				public void onNothingSelected(AdapterView<?> arg0) {
					
				}});
		  
		  Button bCancel = (Button)findViewById(R.id.pii_button_cancel);
		  Button bSet    = (Button)findViewById(R.id.pii_button_set);

		  bCancel.setOnClickListener(new clicker());
		  bSet.setOnClickListener(new clicker());
	 }
	  
	  private void doSetup()
	  {
		  Log.t(TAG, "doSetup()...");
	  }

	class clicker implements View.OnClickListener
	{
		public void onClick(View v) 
		{
			Log.d(TAG, "Button Click acknowledged");
			switch(v.getId())
			{
				case R.id.pii_button_set:
					Log.d(TAG, "[Set]");
					readyListener.ready(mValueList[pos]);
					break;

				case R.id.pii_button_cancel:
					Log.d(TAG, "[Cancel]");
					readyListener.ready(null);
					break;
					
				default:
					break;
			}
			
			// Runs for every click, including ids not matched above, so the dialog closes after
			// the listener has been called.
			SpinnerSelectDialog.this.dismiss();
		}
	}

	public interface ReadyListener
	{
		/**
		 * Receives the chosen string, or null when the user cancelled.
		 */
		void ready(String value);
	}
}
