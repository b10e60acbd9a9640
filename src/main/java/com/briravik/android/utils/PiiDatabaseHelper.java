/*
 * Installs a prebuilt SQLite database shipped as an asset, using SQLiteOpenHelper only to learn
 * whether the file is new or older than the requested version. onCreate and onUpgrade merely set
 * flags. initializeDataBase opens the database to trigger those callbacks and then copies the
 * asset over the database file. On upgrade the current file is first copied to an "_old" path,
 * which is opened, closed and then removed. The path fields are static, so the last helper
 * constructed sets them for every instance.
 */
package com.briravik.android.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.briravik.android.crl2011.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PiiDatabaseHelper extends SQLiteOpenHelper {
	
	private static String DB_PATH;
	private static String DB_NAME;
	private static String OLD_DB_PATH;
	private boolean createDatabase = false;
	private boolean upgradeDatabase = false;
	
	private final Context myContext;

	/**
	 * A version higher than the one stored in the file makes the helper call onUpgrade when the
	 * database is opened.
	 */
	public PiiDatabaseHelper(Context context, String db, Integer version) {
		super(context, db, null, version);
		
		DB_NAME = db;
		myContext = context;
		DB_PATH = myContext.getDatabasePath(DB_NAME).getAbsolutePath();
		OLD_DB_PATH = DB_PATH + "_old" ; 
	}
	
	public void initializeDataBase() {
		// Opening fires onCreate or onUpgrade, which set the flags tested next; without this call
		// both stay false and nothing is copied.
		this.getWritableDatabase();	
		
		if (createDatabase) {
			Log.d("PiiDatabaseHelper", "Creating database first time");
			try {
				copyDataBase();
			} catch (IOException e) {
				// An IOException is rethrown as an Error, which catch(Exception) blocks do not
				// catch.
				throw new Error("Error copying database");
			}
		} else if (upgradeDatabase) {
			Log.d("PiiDatabaseHelper", "Upgrading database to " + myContext.getResources().getInteger(R.string.databaseVersion));
			try {
                // Passes the current path and the _old path to PiiFileHelper.copyFile before the
                // asset overwrites DB_PATH.
                PiiFileHelper.copyFile(DB_PATH, OLD_DB_PATH);
                copyDataBase();
                SQLiteDatabase old_db = SQLiteDatabase.openDatabase(OLD_DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
                SQLiteDatabase new_db = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
                old_db.close();
                new_db.close();
                ShellCommand sh = new ShellCommand();
                // Runs a shell rm on the _old path through ShellCommand.
                sh.sh.run("rm " + OLD_DB_PATH);
                
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}		
	}
	
	/**
	 * Streams the asset named DB_NAME over the file at DB_PATH, then reopens the file through the
	 * helper and closes it again.
	 */
	private void copyDataBase() throws IOException {
		/* Close the helper before the database file is overwritten
 		* with the bundled asset.
 		*/
        try {
        	// A RuntimeException from close is swallowed so that the copy still runs.
        	close();
        } catch (RuntimeException e) {
        	Log.e("PiiDatabaseHelper", "Caught RuntimeException() - Nothing to close");
        }
        
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		OutputStream myOutput = new FileOutputStream(DB_PATH);
		PiiFileHelper.copyFile(myInput, myOutput);
		this.getWritableDatabase().close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("TESTING>>>>>>", "DB to be created freshly.............::::::::::>>>>>>>>>>>>>>>>>>>");
		// Only records the case; the copy happens in initializeDataBase after getWritableDatabase
		// returns.
		createDatabase = true;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d("TESTING>>>>>>", "DB to be upgraded.............::::::::::>>>>>>>>>>>>>>>>>>>");
		upgradeDatabase = true;
	}
	
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}
}
