/*
 * Stateless static helpers for strings, streams, files, calendar names, country codes,
 * connectivity and divider views. The one flow across methods is the backup restore:
 * copyFile(String, String, boolean) looks in a piibackup folder on external storage, checks the
 * target under dataPath and hands the byte copy to copyFile(File, File). SHORT and LONG pick
 * abbreviated or full names in the calendar helpers, where any style other than SHORT yields the
 * full name.
 */
package com.briravik.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.Calendar;

public class PiiUtils {
	/**
	 * Fixed path to this package's databases directory under Environment.getDataDirectory().
	 */
	public static final String dataPath = Environment.getDataDirectory() + "/data/com.briravik.android.crl2011/databases";     

	private static final String TAG = "PiiUtils";

	public static final int SHORT = 0, LONG = 1;

	/**
	 * True for null or "", false for whitespace such as " ".
	 */
	public static boolean empty(String in) {
		if (in == null)
			return true;
		return in.length() == 0;
	}

	/**
	 * Reads at most 4096 bytes per call until read returns -1, so a 10000-byte stream takes at
	 * least three reads; the stream is closed in finally even when a read throws.
	 */
	public static byte[] readBytesAndClose(InputStream in) throws IOException {
		try {
			int block = 4096;
			ByteArrayOutputStream out = new ByteArrayOutputStream(block);
			byte[] buff = new byte[block];
			while (true) {
				int len = in.read(buff, 0, block);
				// A negative count marks end of stream; a zero-byte read just loops again.
				if (len < 0)
					break;
				out.write(buff, 0, len);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/**
	 * Only MEDIA_MOUNTED counts, so a read-only mount returns false.
	 */
	public static boolean isExternalStorageAvail() {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			return true;
		}
		return false;
	}

	public static boolean isFileExists(String fileName) {
		File file = new File(fileName); 
		return file.exists();     

	}
	
	/**
	 * Returns false when the backup is missing or the copy throws an IOException. When the target
	 * exists and force is false, it returns true without copying anything.
	 */
	public static Boolean copyFile(String inFile, String outFile, boolean force){
		Boolean b;
		File importFile = new File(Environment.getExternalStorageDirectory()+"/piibackup", inFile);

		if (!importFile.exists()){
			Log.d(TAG, "Backup file not found");
			b = false;
		} else {
			File dbFile = new File(dataPath, outFile);
			if(dbFile.exists()) {
				Log.d(TAG, "File already exists");
				if(!force) {
					Log.d(TAG, "Returning...");
					return true;
				} else {
					// With force, the existing target is deleted first and recreated below.
					dbFile.delete();
					Log.d(TAG, "Forced copy, deleting current file");
				}
			}
			
			try {
				dbFile.createNewFile();
				copyFile(importFile, dbFile);
				b = true;
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				b = false;
			}
		}
		return b;
	}

	/**
	 * Copies the whole source with one FileChannel.transferTo call from offset 0; FileOutputStream
	 * creates or truncates dst, and both channels close in finally.
	 */
	public static void copyFile(File src, File dst) throws IOException {
		FileChannel inChannel = new FileInputStream(src).getChannel();    
		FileChannel outChannel = new FileOutputStream(dst).getChannel(); 
		try{
			inChannel.transferTo(0, inChannel.size(), outChannel);
			Log.e(TAG, "Backup file copied successfully");
		} finally{   
			if (inChannel != null)   
				inChannel.close();   
			if (outChannel != null)    
				outChannel.close();    
		}    
	}
	
	/**
	 * Calendar days run from SUNDAY (1) to SATURDAY (7); for example, MONDAY with SHORT gives
	 * "Mon", and 0 gives null.
	 */
	public static String getDayStr(int dayofweek, int style){
		String s = null;
		switch (dayofweek){
		case Calendar.SUNDAY:
			s = (style == SHORT) ? "Sun" : "Sunday";
			break;
		case Calendar.MONDAY:
			s = (style == SHORT) ? "Mon" : "Monday";
			break;
		case Calendar.TUESDAY:
			s = (style == SHORT) ? "Tue" : "Tuesday";
			break;
		case Calendar.WEDNESDAY:
			s = (style == SHORT) ? "Wed" : "Wednesday";
			break;
		case Calendar.THURSDAY:
			s = (style == SHORT) ? "Thu" : "Thursday";
			break;
		case Calendar.FRIDAY:
			s = (style == SHORT) ? "Fri" : "Friday";
			break;
		case Calendar.SATURDAY:
			s = (style == SHORT) ? "Sat" : "Saturday";
			break;
		}
		return s;
	}

	/**
	 * Calendar months are zero-based (JANUARY is 0), so 12 returns null; MAY gives "May" in both
	 * styles.
	 */
	public static String getMonStr(int month, int style){
		String s = null;
		switch (month){
		case Calendar.JANUARY:
			s = (style == SHORT) ? "Jan" : "January";
			break;
		case Calendar.FEBRUARY:
			s = (style == SHORT) ? "Feb" : "February";
			break;
		case Calendar.MARCH:
			s = (style == SHORT) ? "Mar" : "March";
			break;
		case Calendar.APRIL:
			s = (style == SHORT) ? "Apr" : "April";
			break;
		case Calendar.MAY:
			s = (style == SHORT) ? "May" : "May";
			break;
		case Calendar.JUNE:
			s = (style == SHORT) ? "Jun" : "June";
			break;
		case Calendar.JULY:
			s = (style == SHORT) ? "Jul" : "July";
			break;
		case Calendar.AUGUST:
			s = (style == SHORT) ? "Aug" : "August";
			break;
		case Calendar.SEPTEMBER:
			s = (style == SHORT) ? "Sep" : "September";
			break;
		case Calendar.OCTOBER:
			s = (style == SHORT) ? "Oct" : "October";
			break;
		case Calendar.NOVEMBER:
			s = (style == SHORT) ? "Nov" : "November";
			break;
		case Calendar.DECEMBER:
			s = (style == SHORT) ? "Dec" : "December";
			break;
		}
		return s;
	}
	
	/**
	 * Matching is exact and case-sensitive: "India" gives "IND", "india" gives "TBC", and country
	 * must not be null.
	 */
	public static String getShortName(String country){
		return (country.equals("India")) ? "IND" :
				(country.equals("Bangladesh")) ? "BAN" :
				(country.equals("Sri Lanka")) ? "SL" :
				(country.equals("Australia")) ? "AUS" :
				(country.equals("Canada")) ? "CAN" :
				(country.equals("Pakistan")) ? "PAK" :
				(country.equals("New Zealand")) ? "NZ" :
				(country.equals("Netherlands")) ? "NET" :
				(country.equals("Zimbabwe")) ? "ZIM" :
				(country.equals("Kenya")) ? "KEN" :
				(country.equals("South Africa")) ? "SA" :
				(country.equals("West Indies")) ? "WI" :
				(country.equals("England")) ? "ENG" :
				(country.equals("Ireland")) ? "IRE" : "TBC";
	}

	/**
	 * True if either Wi-Fi or mobile is connected or connecting; any exception during the lookup,
	 * such as a null NetworkInfo for an absent network type, yields false.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		try{
			if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting())
				return true;

			if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting())
				return true;
		} catch(Exception e) {
			return false;
		}

		return false;
	}
	
	static public TextView getDivider(Context c) {
		TextView tv = new TextView(c);
		// Full width and 2 pixels tall, filled gray to act as a horizontal rule.
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
		tv.setBackgroundColor(Color.rgb(78, 78, 78));
		
		return tv;
	}

	static public TextView getThinDivider(Context c) {
		TextView tv = new TextView(c);
		// Same gray rule as getDivider, but 1 pixel tall.
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		tv.setBackgroundColor(Color.rgb(78, 78, 78));
		
		return tv;
	}
}
