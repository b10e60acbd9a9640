/*
 * Tests two steps of the score update. Update.search parses an update feed from a stream against a
 * stored version, and DbUtility.execute runs a batch of queries. Each test builds a new Update,
 * because getFileVersion and getDnList are read from the instance after the search.
 */
package com.briravik.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import com.briravik.android.TestHost;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the score update rests on: the feed's version and cond, and how DbUtility counts failures */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/**
	 * Encodes the feed text as UTF-8 bytes so Update.search can read it as a stream.
	 */
	private static IResultQuery search(Update up, int version, String feed) throws Exception {
		return up.search(version, new ByteArrayInputStream(feed.getBytes("UTF-8")));
	}

	@Test
	public void feedAboveTheVersionGivesItsQueriesAndNewerLinks() throws Exception {
		Update up = new Update();
		// Stored version 1 against ver="2" makes the feed newer. Its three statements come back as
		// queries in document order. Of the two dn links, only the ver 2 one is kept; the ver 1
		// link, not above the version passed, is dropped.
		IResultQuery r = search(up, 1, "<start ver=\"2\">"
				+ "<update tbl=\"Points\" cond=\"tm='NSW'\" pt=\"2\" rr=\"1.5\"/>"
				+ "<insert tbl=\"AppData\" param=\"flipdata\" value=\"Final\"/>"
				+ "<delete tbl=\"Commentary\" cond=\"_id=9\"/>"
				+ "<dn ver=\"2\" link=\"new.xml\"/><dn ver=\"1\" link=\"old.xml\"/></start>");

		assertEquals(2, up.getFileVersion());
		assertEquals(Arrays.asList("new.xml"), up.getDnList());
		assertEquals(3, r.getQueries().size());
		IQuery update = r.getQueries().get(0);
		assertEquals(DbUtility.UPDATE, update.getCommand());
		assertEquals("Points", update.getTable());
		assertEquals("tm='NSW'", update.getCond());
		// tbl and cond become the table and the condition, so only pt and rr are left as values,
		// which makes two.
		assertEquals(2, update.mCv.size());
		assertEquals("1.5", update.mCv.getAsString("rr"));
		// without cond the second attribute is a column value
		IQuery insert = r.getQueries().get(1);
		assertEquals(DbUtility.INSERT, insert.getCommand());
		assertNull(insert.getCond());
		assertEquals("flipdata", insert.mCv.getAsString("param"));
		assertEquals(DbUtility.DELETE, r.getQueries().get(2).getCommand());
		assertEquals("_id=9", r.getQueries().get(2).getCond());
	}

	@Test
	public void feedNotAboveTheVersionIsSkipped() throws Exception {
		// Stored version 2 against ver="2": equal is not above, so search returns null rather than
		// an empty result.
		assertNull(search(new Update(), 2, "<start ver=\"2\"><update tbl=\"Points\" cond=\"_id=1\" pt=\"2\"/></start>"));
	}

	@Test
	public void executeCountsTheQueriesOnlyWhenNoneFails() {
		ContentValues cv = new ContentValues();
		cv.put("pt", "3");
		IResultQuery all = new IResultQuery();
		all.addQuery(new IQuery(DbUtility.UPDATE, "Points", "tm='NSW'", cv));
		all.addQuery(new IQuery(DbUtility.INSERT, "AppData", "param='flipdata' AND value='Final'", flipdata()));
		// Both queries succeed, so execute returns 2, the number of queries in the batch.
		assertEquals(2, TestHost.db().execute(all));

		IResultQuery oneFails = new IResultQuery();
		oneFails.addQuery(new IQuery(DbUtility.UPDATE, "Points", "tm='NSW'", cv));
		// This update's cond matches no row, and the whole batch then counts 0 even though the
		// first update matched.
		oneFails.addQuery(new IQuery(DbUtility.UPDATE, "Points", "tm='Nowhere'", cv));
		assertEquals(0, TestHost.db().execute(oneFails));
	}

	/**
	 * The column values of the AppData row that the insert adds.
	 */
	private static ContentValues flipdata() {
		ContentValues cv = new ContentValues();
		cv.put("param", "flipdata");
		cv.put("value", "Final");
		return cv;
	}
}
