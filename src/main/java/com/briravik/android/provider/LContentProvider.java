/*
 * Exposes the app's SQLite tables to other components through content URIs under one authority,
 * mapping each URI to a table and, for item URIs, to a single row by id. A static UriMatcher turns
 * the URI path into an integer code. getType, insert, query, update and delete each switch on that
 * code to pick a MIME type, a table name or a row filter, and throw IllegalArgumentException for
 * anything unmatched. onCreate opens the one writable database handle that every other method
 * shares, so it must succeed before any data call. Writes notify the content resolver, and query
 * cursors watch their own URI so observers can refresh.
 */
package com.briravik.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.briravik.android.crl2011.R;
import com.briravik.android.utils.Log;
import com.briravik.android.utils.PiiDatabaseHelper;
import com.briravik.android.utils.PiiUtils;

/**
 * Content Provider.
 * DB and Tables are accessed using this provider
 *
 */
public class LContentProvider extends ContentProvider {
	
	/**
	 * Every pattern in the matcher is registered under this authority, so a URI with any other
	 * authority gets NO_MATCH and falls to the throwing default branch of each operation.
	 */
	public static final String AUTHORITY = "com.briravik.android.provider.crpv";

	/**
	 * sUriMatcher
	 */
	private static final UriMatcher sUriMatcher;

	/**
	 * static definitions
	 */
	private static final int TEAMS				= 1;
	/**
	 * Codes 1 to 10 name whole tables. Each is matched by a bare path such as "Teams".
	 */
	private static final int GROUNDS			= 2;
	private static final int PLAYERS			= 3;
	private static final int GROUPS				= 4;
	private static final int HISTORY			= 5;
	private static final int FIXTURES			= 6;
	private static final int POINTS				= 7;
	private static final int APPCONFIG			= 8;
	private static final int SCHEDULE			= 9;
	private static final int COMMENTARY			= 10;
	/**
	 * Item codes 11 to 20 are their collection codes plus 10. They match a table path followed by
	 * a numeric row id.
	 */
	private static final int TEAMS_ITEM			= 11;
	private static final int GROUNDS_ITEM		= 12;
	private static final int PLAYERS_ITEM		= 13;
	private static final int GROUPS_ITEM		= 14;
	private static final int HISTORY_ITEM		= 15;
	private static final int FIXTURES_ITEM		= 16;
	private static final int POINTS_ITEM		= 17;
	private static final int APPCONFIG_ITEM		= 18;
	private static final int SCHEDULE_ITEM		= 19;
	private static final int COMMENTARY_ITEM	= 20;
	/**
	 * AppData and MatchStats have only collection codes. No item pattern is registered for them,
	 * so "AppData/3" does not match.
	 */
	private static final int APPDATA			= 21;
	private static final int MATCHSTATS			= 22;
	
	/**
	 * Log tag used by onCreate for its trace and error messages.
	 */
	private static final String TAG				= "LContentProvider";
	/**
	 * Database file name handed to PiiDatabaseHelper together with the version read from
	 * resources.
	 */
	private static final String DB_NAME 		= "crl3.db";
	
	/**
	 * db Instance
	 */
	private SQLiteDatabase db;
	
	/**
	 * database access helper
	 */
	private PiiDatabaseHelper openHelper;
	
	/**
	 * build the UriMatcher
	 */
	static {
		// The root code NO_MATCH is what match returns for any URI whose path fits no pattern
		// below.
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		sUriMatcher.addURI(AUTHORITY, "Teams", 			TEAMS);
		sUriMatcher.addURI(AUTHORITY, "Grounds", 		GROUNDS);
		sUriMatcher.addURI(AUTHORITY, "Player", 		PLAYERS);
		sUriMatcher.addURI(AUTHORITY, "Fixture", 		FIXTURES);
		sUriMatcher.addURI(AUTHORITY, "Groups", 		GROUPS);
		sUriMatcher.addURI(AUTHORITY, "History",		HISTORY);
		sUriMatcher.addURI(AUTHORITY, "Points",			POINTS);
		sUriMatcher.addURI(AUTHORITY, "AppConfig",		APPCONFIG);
		sUriMatcher.addURI(AUTHORITY, "Schedule",		SCHEDULE);
		sUriMatcher.addURI(AUTHORITY, "Commentary",		COMMENTARY);
		sUriMatcher.addURI(AUTHORITY, "AppData",		APPDATA);
		sUriMatcher.addURI(AUTHORITY, "MatchStats",		MATCHSTATS);		
		
		// specific items
		sUriMatcher.addURI(AUTHORITY, "Teams/#", 		TEAMS_ITEM);
		// Each "#" matches only a numeric segment. The segment at index 1, read back by query,
		// update and delete, therefore holds digits: "Teams/7" splits into "Teams" and "7".
		sUriMatcher.addURI(AUTHORITY, "Grounds/#", 		GROUNDS_ITEM);
		sUriMatcher.addURI(AUTHORITY, "Player/#", 		PLAYERS_ITEM);
		sUriMatcher.addURI(AUTHORITY, "Groups/#", 		GROUPS_ITEM);
		sUriMatcher.addURI(AUTHORITY, "History/#",		HISTORY_ITEM);
		sUriMatcher.addURI(AUTHORITY, "Fixture/#",		FIXTURES_ITEM);
		sUriMatcher.addURI(AUTHORITY, "Points/#",		POINTS_ITEM);
		sUriMatcher.addURI(AUTHORITY, "Schedule/#",		FIXTURES_ITEM);
		sUriMatcher.addURI(AUTHORITY, "AppConfig/#",	APPCONFIG_ITEM);
		sUriMatcher.addURI(AUTHORITY, "Schedule/#",		SCHEDULE_ITEM);
		sUriMatcher.addURI(AUTHORITY, "Commentary/#",	COMMENTARY_ITEM);
	}


	/**
	 * get The Type from the URI 
	 * @param uri
	 */
	@Override
	public String getType(Uri uri) {
		// Collection codes get a "vnd.android.cursor.dir" type and item codes a
		// "vnd.android.cursor.item" type. Any unmatched code throws instead of returning null.
		String type = null;
		switch(sUriMatcher.match(uri)){
		case TEAMS:
			type = "vnd.android.cursor.dir/vnd.ipl.teams";
			break;
			
		case TEAMS_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.teams";
			break;
			
		case GROUNDS:
			type = "vnd.android.cursor.dir/vnd.ipl.grounds";
			break;
			
		case PLAYERS:
			type = "vnd.android.cursor.dir/vnd.ipl.players";
			break;
			
		case HISTORY:
			type = "vnd.android.cursor.dir/vnd.ipl.history";
			break;

		case GROUPS:
			type = "vnd.android.cursor.dir/vnd.ipl.grounds";
			break;
			
		case FIXTURES:
			type = "vnd.android.cursor.dir/vnd.ipl.fixture";
			break;
			
		case POINTS:
			type = "vnd.android.cursor.dir/vnd.ipl.pointstable";
			break;
			
		case APPCONFIG:
			type = "vnd.android.cursor.dir/vnd.ipl.appconfig";
			break;
			
		case SCHEDULE:
			type = "vnd.android.cursor.dir/vnd.ipl.schedule";
			break;
			
		case COMMENTARY:
			type = "vnd.android.cursor.dir/vnd.ipl.commentary";
			break;
		// AppData and MatchStats have no item codes, so they appear here only in the dir form.
		case APPDATA:
			type = "vnd.android.cursor.dir/vnd.ipl.appdata";
			break;
		case MATCHSTATS:
			type = "vnd.android.cursor.dir/vnd.ipl.matchstats";
			break;
		case POINTS_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.pointstable";
			break;
		case APPCONFIG_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.appconfig";
			break;
			
		case SCHEDULE_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.schedule";
			break;
			
		case COMMENTARY_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.commentary";
			break;	
		case GROUNDS_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.grounds";
			break;
		case PLAYERS_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.players";
			break;
		case GROUPS_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.groups";
			break;
		case HISTORY_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.history";
			break;
		case FIXTURES_ITEM:
			type = "vnd.android.cursor.item/vnd.ipl.fixture";
			break;
			
		default: 
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		return type;
	}

	/**
	 * Insert a Row in to a table, based on URI
	 * @param uri
	 * @param values
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri cUri;
		// Starts at -1 so that only a positive id from the database counts as a successful insert.
		long _id = -1;
		// Base URI for the returned row; the table name and the new id are appended to it below.
		cUri = DbTables.CONTENT_URI;
		String tableName = null;
		
		// Only collection URIs are accepted, apart from the Commentary item form.
		switch(sUriMatcher.match(uri)){
		case TEAMS:
			tableName = "Teams";
			break;		
		case GROUNDS:
			tableName = "Grounds";
			break;		
		case PLAYERS:
			tableName = "Player";
			break;		
		case FIXTURES:
			tableName = "Fixture";
			break;				
		case GROUPS:
			tableName = "Groups";
			break;				
		case HISTORY:
			tableName = "History";
			break;				
		case POINTS:
			tableName = "Points";
			break;		
		case APPCONFIG:
			tableName = "AppConfig";
			break;				
		case SCHEDULE:
			tableName = "Schedule";
			break;		
		case COMMENTARY:
			tableName = "Commentary";
			break;		
		// The id in a "Commentary/#" URI plays no part here; the inserted row gets whatever id the
		// database assigns.
		case COMMENTARY_ITEM:
			tableName = "Commentary";
			break;	
		case APPDATA:
			tableName = "AppData";
			break;
		case MATCHSTATS:
			tableName = "MatchStats";
			break;
		default: 
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		cUri = Uri.withAppendedPath(cUri, tableName);
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
		_id = db.insert(tableName, "", values);
		
		// On success the item URI is built and announced. For example, id 5 in Teams gives
		// CONTENT_URI/Teams/5, and listeners on that URI are notified before it is returned.
		if(_id > 0){
			Uri _uri = ContentUris.withAppendedId(cUri, _id);
			getContext().getContentResolver().notifyChange(_uri, null);
			return _uri;
		}
		// Reached when insert returned -1 or a non-positive id; callers get an SQLException rather
		// than a null URI.
		throw new SQLException("Failed to insert row into " + uri);
	}
		
	/**
	 * create the provider
	 * opens the database through the helper, initializing it first.
	 */
	@Override
	public boolean onCreate() {
		// Logs the database version taken from resources. The same value is passed to the helper
		// below.
		Log.t(TAG, "onCreate():" + this.getContext().getResources().getInteger(R.string.databaseVersion));
		boolean lRet = false;
		try{
			// The helper and db fields are set only here. If this block throws, onCreate returns
			// false and neither field is assigned.
			openHelper = new PiiDatabaseHelper(this.getContext(), DB_NAME, this.getContext().getResources().getInteger(R.string.databaseVersion));
	        // The helper's initializeDataBase runs before getWritableDatabase opens the shared
	        // handle used by insert, query, update and delete.
	        openHelper.initializeDataBase();
	        db = openHelper.getWritableDatabase();
	        lRet = true;
	    }catch(SQLiteException ex){
	    	Log.e(TAG, "Exception in opening Database "+ ex.getMessage());
	        ex.getStackTrace();	        
	    }
		return lRet;
	}

	/**
	 * query, based on URI and projection 
	 * @param uri
	 * @param projection
	 * @param selection
	 * @param selectionArgs
	 * @param sortOrder
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The builder collects the table and any fixed row filter. SQLiteQueryBuilder then ANDs
		// that filter with the caller's selection when the query runs.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		//If this is a row query, limit the result set to the passed in row. 
		switch(sUriMatcher.match(uri)){
		case TEAMS_ITEM:
			qb.setTables("Teams");
			// Restricts the query to one row. "Teams/7" adds "_id = 7", and a caller selection
			// such as "name = ?" is combined with it.
			qb.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
			
		case TEAMS:
			qb.setTables("Teams");
			break;
			
		case GROUNDS:
			qb.setTables("Grounds");
			break;
			
		case PLAYERS:
			qb.setTables("Player");
			break;
			
		case GROUPS:
			qb.setTables("Groups");
			break;
			
		case HISTORY:
			qb.setTables("History");
			break;
			
		case FIXTURES:
			qb.setTables("Fixture");
			break;
			
		case POINTS:
			qb.setTables("Points");
			break;
			
		case APPCONFIG:
			qb.setTables("AppConfig");
			break;
			
		case SCHEDULE:
			qb.setTables("Schedule");
			break;
			
		case COMMENTARY:
			qb.setTables("Commentary");
			break;
		case POINTS_ITEM:
			qb.setTables("Points");
			qb.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case APPCONFIG_ITEM:
			qb.setTables("AppConfig");
			qb.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
			
		case SCHEDULE_ITEM:
			qb.setTables("Schedule");
			qb.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
			
		case COMMENTARY_ITEM:
			qb.setTables("Commentary");
			qb.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
		case APPDATA:
			qb.setTables("AppData");
			break;
		case MATCHSTATS:
			// Lists two tables and joins them through the where clause, so each MatchStats row
			// comes back with the Player row whose _id equals its pId.
			qb.setTables("MatchStats,Player");
			qb.appendWhere("MatchStats.pId=Player._id");				
			break;
		case GROUNDS_ITEM:
		case PLAYERS_ITEM:
		case GROUPS_ITEM:
		case HISTORY_ITEM:
		case FIXTURES_ITEM:
			// the first path segment is the table's name
			qb.setTables(uri.getPathSegments().get(0));
			qb.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
			
		default: 
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		// Grouping and having are always null. Projection, selection, arguments and sort order
		// pass straight through.
		Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

		// Registers the cursor on the query URI so that notifyChange calls on that URI, such as
		// those in update and delete, mark it as changed.
		c.setNotificationUri(getContext().getContentResolver(), uri);

		return c;
	}

	/**
	 * update the rows in the table, based on URI
	 * @param uri
	 * @param values
	 * @param selection
	 * @param selectionArgs
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// The caller's selection and arguments are used as given unless an item case below narrows
		// them.
		String tableName = null;
		String arg = selection;
		String[] sArgs = selectionArgs;
		// Only the item forms listed here are accepted. The Grounds, Player, Groups and History
		// item URIs reach the default branch and throw, although query accepts them.
		switch(sUriMatcher.match(uri)){
		case TEAMS:
			tableName = "Teams";
			break;		
		case GROUNDS:
			tableName = "Grounds";
			break;		
		case PLAYERS:
			tableName = "Player";
			break;		
		case FIXTURES:
			tableName = "Fixture";
			break;				
		case GROUPS:
			tableName = "Groups";
			break;				
		case HISTORY:
			tableName = "History";
			break;				
		case POINTS:
			tableName = "Points";
			break;
		case APPCONFIG:
			tableName = "AppConfig";
			break;				
		case SCHEDULE:
			tableName = "Schedule";
			break;
		case COMMENTARY:
			tableName = "Commentary";
			break;	
		case APPCONFIG_ITEM:
			tableName = "AppConfig";						
			// Prefixes the row id to any selection the caller supplied. Id 3 with "name = ?"
			// becomes "_id = 3 AND (name = ?)", and sArgs still binds the "?".
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case COMMENTARY_ITEM:
			tableName = "Commentary";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case SCHEDULE_ITEM:
			tableName = "Schedule";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case POINTS_ITEM:
			tableName = "Points";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case TEAMS_ITEM:
			tableName = "Teams";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case FIXTURES_ITEM:
			tableName = "Fixture";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case APPDATA:
			tableName = "AppData";
			break;
		case MATCHSTATS:
			tableName = "MatchStats";
			break;			
		default: 
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		// With a null selection on a collection URI, every row of the table is updated. The return
		// value is the number of rows changed.
		int c = db.update(tableName, values, arg, sArgs);

		// Notifies on the incoming URI even when no row changed.
		getContext().getContentResolver().notifyChange(uri, null);

		return c;
	}

	/**
	 * Deletes rows chosen the same way as update: a table from the URI code, and for item codes
	 * the row id ANDed with the caller's selection.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String tableName = null;
		String arg = selection;
		String[] sArgs = selectionArgs;
		switch(sUriMatcher.match(uri)){
		case TEAMS:
			tableName = "Teams";
			break;		
		case GROUNDS:
			tableName = "Grounds";
			break;		
		case PLAYERS:
			tableName = "Player";
			break;		
		case FIXTURES:
			tableName = "Fixture";
			break;				
		case GROUPS:
			tableName = "Groups";
			break;				
		case HISTORY:
			tableName = "History";
			break;				
		case POINTS:
			tableName = "Points";
			break;
		case APPCONFIG:
			tableName = "AppConfig";
			break;				
		case SCHEDULE:
			tableName = "Schedule";
			break;
		case COMMENTARY:
			tableName = "Commentary";
			break;	
		case APPCONFIG_ITEM:
			tableName = "AppConfig";						
			// For example, "Schedule/4" with no selection deletes only the row where "_id = 4".
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case COMMENTARY_ITEM:
			tableName = "Commentary";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case SCHEDULE_ITEM:
			tableName = "Schedule";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case POINTS_ITEM:
			tableName = "Points";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case TEAMS_ITEM:
			tableName = "Teams";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case FIXTURES_ITEM:
			tableName = "Fixture";
			arg = "_id = " + uri.getPathSegments().get(1) + 
					(!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
		case APPDATA:
			tableName = "AppData";
			break;
		case MATCHSTATS:
			tableName = "MatchStats";
			break;			
		default: 
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		// A null where clause on a collection URI deletes every row in the table. The return value
		// is the number of rows removed.
		int c = db.delete(tableName, arg, sArgs);

		// Observers of the incoming URI are told of the change whatever the count.
		getContext().getContentResolver().notifyChange(uri, null);

		return c;
	}
}
