/*
 * Exercises the content provider over the bundled database, mostly through the application's
 * ContentResolver and once directly as an LContentProvider after the stored file's version has
 * been lowered. The counts asserted, such as 13 teams and 5 Commentary rows with _id 1, rest on
 * the rows bundled in crl3.db.
 */
package com.briravik.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data provider over the bundled crl3.db */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
	/**
	 * JUnit creates a new test instance for each method, so each test gets its own resolver field.
	 */
	private final ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();

	/**
	 * Runs a query with no projection and returns its row count. The cursor is closed before
	 * returning so repeated calls don't leave cursors open.
	 */
	private int count(Uri uri, String where) {
		Cursor c = cr.query(uri, null, where, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void tablesAndItemsAreQueriedInsertedUpdatedAndDeleted() {
		assertEquals(13, count(DbTables.Teams.CONTENT_URI, null));
		// Appending "6" to the Teams URI selects one team by id. The projection limits the cursor
		// to name, which is then read as column 0.
		Cursor team = cr.query(Uri.withAppendedPath(DbTables.Teams.CONTENT_URI, "6"), new String[] { "name" }, null, null, null);
		team.moveToFirst();
		assertEquals("Kolkata Knight Riders", team.getString(0));
		team.close();

		ContentValues cv = new ContentValues();
		cv.put("param", "flipdata");
		cv.put("value", "Semi-finals on Oct 7 and 8");
		// Insert returns the new row's URI, which must equal the table URI with the parsed id
		// appended.
		Uri row = cr.insert(DbTables.AppData.CONTENT_URI, cv);
		long id = ContentUris.parseId(row);
		assertEquals(ContentUris.withAppendedId(DbTables.AppData.CONTENT_URI, id), row);
		assertEquals(1, count(DbTables.AppData.CONTENT_URI, "_id=" + id + " AND value='Semi-finals on Oct 7 and 8'"));

		cv = new ContentValues();
		cv.put("pt", 2);
		// Update through an item URI touches only that row, so the count returned is 1.
		assertEquals(1, cr.update(ContentUris.withAppendedId(DbTables.Points.CONTENT_URI, 1), cv, null, null));
		assertEquals(1, count(DbTables.Points.CONTENT_URI, "_id=1 AND pt=2"));
		// Deleting through Commentary's item URI for id 1 removes 5 rows, so _id is shared by
		// several Commentary rows. The later count with _id=1 finds none left.
		assertEquals(5, cr.delete(ContentUris.withAppendedId(DbTables.Commentary.CONTENT_URI, 1), null, null));
		assertEquals(1, cr.delete(DbTables.AppData.CONTENT_URI, "_id=" + id, null));
		assertEquals(0, count(DbTables.Commentary.CONTENT_URI, "_id=1"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownUriIsRefused() {
		cr.query(Uri.withAppendedPath(DbTables.CONTENT_URI, "Umpires"), null, null, null, null);
	}

	@Test
	public void higherDatabaseVersionCopiesTheBundledDatabaseAgain() {
		// This first query makes the database file exist at this path before it is opened
		// directly.
		File path = RuntimeEnvironment.getApplication().getDatabasePath("crl3.db");
		count(DbTables.AppData.CONTENT_URI, null);
		SQLiteDatabase old = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Version 1 and a marker row stand for an outdated install. After a fresh provider is set
		// up, the marker row must be gone, no "_old" file may be left beside the database, and the
		// version must read 2.
		old.setVersion(1);
		old.execSQL("INSERT INTO AppData (param, value) VALUES ('mark', 'old data')");
		old.close();

		LContentProvider provider = Robolectric.setupContentProvider(LContentProvider.class);
		Cursor c = provider.query(DbTables.AppData.CONTENT_URI, null, "param='mark'", null, null);
		assertEquals(0, c.getCount());
		c.close();
		assertFalse(new File(path.getPath() + "_old").exists());
		SQLiteDatabase now = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(2, now.getVersion());
		now.close();
	}
}
