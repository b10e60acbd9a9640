/*
 * Wraps a ContentResolver to read and write key/value rows (param, value) in the AppConfig and
 * AppData tables, to run batches of insert, update and delete commands against tables named by
 * each query, and to build text for today's matches from the Fixture table. The constructor reads
 * the stored version and the notification flag once and caches them; refresh() re-reads the flag.
 * getLive feeds getFlipperData, which splits its text on "<br>" and uses the AppData flipdata rows
 * when there is no live text. Inserts go through autoInsert, which deletes matching rows before
 * inserting and falls back to an update.
 */
package com.briravik.android.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.briravik.android.provider.DbTables;
import com.briravik.android.utils.Log;
import com.briravik.android.utils.PiiUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DbUtility {
	
	/**
	 * Command codes compared against IQuery.getCommand() in execute(IQuery); SELECT is 4, not 3,
	 * and is rejected there.
	 */
	public static final int				INSERT=0;
	public static final int				UPDATE=1;
	public static final int				DELETE=2;
	public static final int				SELECT=4;
	
	private static final String			TAG = DbUtility.class.getSimpleName();
	private int							mVersion;
	private Context						mContext;
	public static final String 			LIVESCOREUPDATE="livescoreupdate";
	public static final String 			TWEETSERVICE="tweetservice";
	public static final String 			NOTIFICATION="notification";
	public static final String 			VIBRATE="vibration";
	public static final String 			VERSION="version";
	private boolean						mNotiStat;
	/**
	 * Reads the config table during construction; getConf returns null when a row is missing, so
	 * the notification row must exist for this to succeed, and the flag is true only for the exact
	 * string "1".
	 */
	public DbUtility(Context c) {
		mContext=c;
		mVersion=readVersion();
		mNotiStat=getConf(NOTIFICATION).equals("1");
	}
	
	/**
	 * Falls back to 0 when the version row is missing or not an integer, since Integer.valueOf
	 * throws on null or non-numeric text and the catch swallows it.
	 */
	private int readVersion() {
		int version=0;
		try {
			version=Integer.valueOf(getConf(VERSION));
		} catch (Exception e) {
			Log.e(TAG,"ERROR: Row not found in table");
			e.printStackTrace();
		}
		return version;
	}
	
	public int getVersion() {
		return mVersion;
	}
	
	/**
	 * Caches the new value only when at least one row changed; otherwise it returns the old cached
	 * version, so callers can compare the result with value to tell whether the update succeeded.
	 */
	public int setVersion(int value) {
		ContentValues cv=new ContentValues();
		cv.put("value", value);
		int result;
		if(mContext.getContentResolver().update(DbTables.AppConfig.CONTENT_URI, cv, "param='"+VERSION+"'", null)!=0) {
			mVersion=value;
			result=mVersion;
		} else
			result=mVersion;
		return result;
	}
	
	/**
	 * Runs every query even after one fails and counts the failures; returns the query count only
	 * when all succeed and 0 otherwise, e.g. 3 queries with one failing give 0. An empty list also
	 * gives 0, since its size is 0.
	 */
	public int execute(IResultQuery q) {
		ArrayList<IQuery> qList=q.getQueries();
		Log.d(TAG,"Query List::"+qList.size());
		int result=0;
		for(IQuery tQ : qList) {
			if(execute(tQ)==0) {
				Log.e(TAG, "FAILED: execute() - update failed");
				result++;
			}
		}
		if(result==0) {
			Log.d(TAG,"SUCCESS: execute() - All queries executed");
			result=qList.size();
		} else {
			Log.d(TAG,"FAILED: execute() - "+result+" queries failed");
			result=0;
		}
		return result;
	}
	
	/**
	 * The table name is appended to the provider's base URI; the result is the number of rows
	 * touched, or 1/0 from autoInsert for inserts. SELECT and unknown commands yield 0, which the
	 * batch execute counts as a failure.
	 */
	public int execute(IQuery q) {
		Uri u=Uri.withAppendedPath(DbTables.CONTENT_URI, q.getTable());
		int result=0;
		Log.d(TAG,"execute() - "+q.getCommand()+", "+q.getTable()+", "+q.getCond());
		switch(q.getCommand()) {
		case	INSERT:
			result=autoInsert(u,q.getCond(),q.mCv);
			break;
		case	UPDATE:
			result=mContext.getContentResolver().update(u, q.mCv, q.getCond(), null);
			break;
		case	DELETE:
			result=mContext.getContentResolver().delete(u, q.getCond(), null);
			break;
		case	SELECT:
			Log.e(TAG,"SELECT is not valid here.....");
			// execute does not handle selects
			break;
		default:
			return 0;
		}
		if(result==0)
			Log.d(TAG,"FAILED: execute() - Failed "+q.getTable()+", "+q.getCond());
		
		return result;
	}
	
	/**
	 * A missing or non-numeric livescoreupdate value is treated as 0, so the service counts as
	 * disabled unless the row holds a nonzero integer.
	 */
	public boolean isServiceEnabled() {
		Log.d(TAG,"isServiceEnabled() - AppConfig, ");
		int servicestate=0;
		try {
			servicestate=Integer.valueOf(getConf(LIVESCOREUPDATE));
		} catch (Exception e) {
			Log.e(TAG,"ERROR: Row not found in table");
			e.printStackTrace();
		}
		if( servicestate == 0) {
			Log.d(TAG, "Tournament is over. Stop service forever...");
			return false;
		}
		return true;
	}
	
	public String getExtraData(String param) {
		return getValue(DbTables.AppData.CONTENT_URI, param);
	}
	
	/**
	 * Only updates an existing AppData row; a key with no row is not inserted, so the update
	 * returns 0 and only the error is logged.
	 */
	public void setExtraData(String key, String value) {
		ContentValues cv=new ContentValues();
		cv.put("value", value);
		if(mContext.getContentResolver().update(DbTables.AppData.CONTENT_URI, cv, "param=?", new String[]{key})!=0)
			Log.d(TAG,"setExtra(): SUCCESS");
		else
			Log.e(TAG,"setExtra(): FAILED ["+key+", "+value+"]");
		
	}
	
	public String getConf(String param) {
		return getValue(DbTables.AppConfig.CONTENT_URI, param);
	}
	
	/** The value of the row param in the table AppConfig or AppData, null when there is none */
	private String getValue(Uri table, String param) {
		String result=null;
		try {
			Cursor tmpCur=mContext.getContentResolver().query(table, new String[]{"param", "value"}, "param=?",
					new String[]{param}, null);
			if(tmpCur!=null) {
				try {
					// Only the first matching row is read; with no match moveToFirst leaves the
					// cursor unpositioned and getString throws, which the outer catch turns into a
					// null result.
					tmpCur.moveToFirst();
					result=tmpCur.getString(tmpCur.getColumnIndex("value"));
				} finally {
					tmpCur.close();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "ERROR: Row not found in table");
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Same as setExtraData but for AppConfig, and reports whether any row changed; missing keys
	 * are not created.
	 */
	public boolean setConf(String key, String value) {
		ContentValues cv=new ContentValues();
		cv.put("value", value);
		boolean result=true;
		if(mContext.getContentResolver().update(DbTables.AppConfig.CONTENT_URI, cv, "param=?", new String[]{key})!=0)
			Log.d(TAG,"setExtra(): SUCCESS");
		else {
			Log.e(TAG,"setExtra(): FAILED ["+key+", "+value+"]");
			result=false;
		}
		return result;
	}

	public String[] getNotiContent() {
		String[] result;
		String team1;
		String team2;
		String team1_score;
		String team2_score;
		String live="";
		// Builds today's date as short day name, short month name and day of month; this text must
		// match the format stored in Fixture's date column for the equality filter to find rows.
		String mToday = PiiUtils.getDayStr(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), PiiUtils.SHORT)+" "+( PiiUtils.getMonStr(Calendar.getInstance().get(Calendar.MONTH), PiiUtils.SHORT))+" "+	Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		Cursor c = null;
		Uri u=DbTables.Fixture.CONTENT_URI;
		c = mContext.getContentResolver().query(u,
				new String[] { "_id", "team1", "team2", "team1_score", "team2_score", "result", "date", "time"},
				"date='" + mToday + "'", null, null);
		if (c == null)
			result=null;
		else if (c.getCount() == 0)
			result=null;
		else {
			// The first element is the title and the second accumulates one "team1-score v
			// team2-score<br>" line per fixture today; no rows gives null instead of an array.
			result=new String[2];
			result[0]="Today's Live Match(s)";
			result[1]="";
			c.moveToFirst();
			do {
				team1 = c.getString(c.getColumnIndex("team1"));
				team1_score = c.getString(c.getColumnIndex("team1_score"));
				team2 = c.getString(c.getColumnIndex("team2"));
				team2_score = c.getString(c.getColumnIndex("team2_score"));
				live=result[1];
				live+=team1 + "-" + team1_score + " v " + team2
						+ "-" + team2_score+"<br>";
				result[1]=live;
			} while (c.moveToNext());
			c.close();
		}
		
		return result;
	}
	
	public String getLive() {
		
		String team1;
		String team2;
		String team1_score;
		String team2_score;
		String live=null;
		String mToday = (PiiUtils.getDayStr(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), PiiUtils.SHORT)+" "+( PiiUtils.getMonStr(Calendar.getInstance().get(Calendar.MONTH), PiiUtils.SHORT))+" "+	Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		Cursor c = null;
		try {
			c = mContext.getContentResolver().query(DbTables.Fixture.CONTENT_URI,
					new String[] { "_id", "country1", "country2", "team1_score", "team2_score", "result", "date", "time"},
					"date='" + mToday + "'", null, null);
			if (c != null) {
				if (c.getCount() == 0)
					c.close();
				else {
					live="";
					c.moveToFirst();
					// Unlike getNotiContent, this reads the country1/country2 columns and starts
					// each match with "<br>" and its row id, then appends the result text on the
					// next line.
					do {
						int id = c.getInt(c.getColumnIndex("_id"));
						team1 = c.getString(c.getColumnIndex("country1"));
						team1_score = c.getString(c.getColumnIndex("team1_score"));
						team2 = c.getString(c.getColumnIndex("country2"));
						team2_score = c.getString(c.getColumnIndex("team2_score"));
						live+="<br>"+id+".  "+
						team1 + "-" + team1_score + "  v  "
						+ team2 + "-" + team2_score+
						"<br>"+c.getString(c.getColumnIndex("result"));
						// When the result column is empty, the date and time are appended in its
						// place.
						if(c.getString(c.getColumnIndex("result")).length()==0) {
							live+=c.getString(c.getColumnIndex("date"))+", "+c.getString(c.getColumnIndex("time"))+" IST";
						}
					} while (c.moveToNext());
					// drop the leading "<br>"
					if(live.length()>=4)
						live=live.substring(4);
					c.close();
				}
			}
		} catch (Exception e) {
			// Any failure, including a null result column in the length check, gives null, which
			// getFlipperData treats as no live data.
			live = null;
		}
		return live;
	}
	
	/**
	 * The flag is cached, so this must be called after setConf(NOTIFICATION, ...) for getNotiState
	 * to see the new value.
	 */
	public void refresh() {
		mNotiStat=getConf(NOTIFICATION).equals("1");
	}
	
	public boolean getNotiState() {
		return mNotiStat;
	}
	
	public ArrayList<String> getFlipperData() {
		ArrayList<String> fData = new ArrayList<String>();
		String [] tL;
		String tmpStr;
		// Null from getLive means there are no fixtures today or the read failed; the stored
		// flipdata rows, ordered by _id, are shown instead.
		tmpStr = getLive();
		if (tmpStr == null) {
			Cursor tmpCur = mContext.getContentResolver().query(DbTables.AppData.CONTENT_URI, new String[] {"value"}, "param='flipdata'", null, "_id");
			if(tmpCur!=null) {
			tmpCur.moveToFirst();
			do {
				fData.add(tmpCur.getString(0));
			} while (tmpCur.moveToNext());
			tmpCur.close();
			}
		} else {
			// Splitting on "<br>" turns each match's id/teams line and its result line into
			// separate items; empty pieces are dropped.
			tL=tmpStr.split("<br>");
			for(String t : tL) {
				if(t.length()!=0) {
					fData.add(t);
				}
			}
		}
		return fData;
	}
	
	/**
	 * Deletes rows matching cond first so the insert replaces them rather than duplicating them,
	 * and delete errors are ignored. If the insert returns no URI or throws, an update with the
	 * same cond is tried. Returns 1 when the insert or the update succeeds and 0 when both fail.
	 */
	public int autoInsert(Uri u, String cond, ContentValues cv) {
		try {
			mContext.getContentResolver().delete(u, cond, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Uri n=null;
		try {
			n=mContext.getContentResolver().insert(u, cv);
		} catch (SQLException e) {
			// Do nothing
		} catch (Exception e) {
			// Ignored; the update below is tried instead
		}
		if(n==null) {
			// Could be insert failure. Try Update
			if(mContext.getContentResolver().update(u, cv, cond, null)==0) {
				// Update also failed.
				return 0;
			}
		}
		// Insert or Update success
		return 1;
	}
}
