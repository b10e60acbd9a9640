/*
 * Turns an XML update feed into database queries and a list of download links. search() reads the
 * feed once with a pull parser. The version on the root start tag decides whether anything is
 * applied, dn and dns tags fill the link list, and insert, update and delete tags become IQuery
 * objects through extractAttributes(). The links and versions stay in fields, so the getters
 * report the latest search() call.
 */
package com.briravik.android.service;

import com.briravik.android.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Class used for parsing an update-feed into queries and download links, the
 * update-feed format will looks like:
 *  <start ver='V1'>
 *      <insert table='' cond='' column1='' column2='' />
 *      <update table='' cond='' column1='' column2='' />
 *      <delete table='' cond='' column1='' column2='' />
 *      <dn ver='V1' link='Download path' />
 *  </start>
 */

public final class Update {
	private static final String TAG = Update.class.getSimpleName();


	/**
	 * Built once when the class loads; a parser error here becomes a RuntimeException, so the
	 * class fails to initialise.
	 */
	private static XmlPullParserFactory xmlFactory;
	static {
		try {
			xmlFactory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e) {
			throw new RuntimeException(e);
		}
	}

	private int curVer;
	private ArrayList<String> dnList;
	private int fileVer;

	public IResultQuery search(int cVersion, InputStream responseStream) throws ClientProtocolException, IOException,
	XmlPullParserException {

		curVer = cVersion;

		// Made fresh on each call, so links from an earlier feed never carry over; getDnList()
		// returns null until search() has run.
		dnList = new ArrayList<String>();
		XmlPullParser xml = xmlFactory.newPullParser();
		xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		xml.setInput(responseStream, "UTF-8");

		IResultQuery result = new IResultQuery();

		boolean done = false;
		while (!done) {
			switch (xml.next()) {
			case XmlPullParser.START_TAG:
				String tag = xml.getName();
				Log.d(TAG, "           Tag name: " + tag);
				if ("start".equals(tag)) {
					// Only a ver attribute in first position is checked. With curVer 5, a ver of 5
					// or less returns null, while a ver of 6 goes on parsing.
					if (xml.getAttributeCount() != 0 && "ver".equals(xml.getAttributeName(0))) {
						fileVer = Integer.valueOf(xml.getAttributeValue(0));
						if (curVer >= fileVer) {
							Log.d(TAG, "Up to date, No UPDATE REQUIRED...");
							result = null;
							done = true;
							break;
						}
					}
				} else if ("dn".equals(tag)) {
					int dnV = Integer.valueOf(xml.getAttributeValue(0));
					Log.d(TAG, "Version: Current:" + curVer + " dnVer:" + dnV);
					Log.d(TAG, "Link: " + xml.getAttributeValue(1));
					// Attribute 0 is the version and attribute 1 the link, taken by position. With
					// curVer 5, a dnV of 7 is kept and a dnV of 5 is skipped; -1 on either side
					// always keeps the link.
					if (dnV == -1 || curVer == -1 || curVer < dnV)
						dnList.add(xml.getAttributeValue(1));
					continue;
				}  else if ("dns".equals(tag)) {
					int dnV = Integer.valueOf(xml.getAttributeValue(0));
					Log.d(TAG, "I am in dns: Version: Current:" + curVer + " dnVer:" + dnV);
					Log.d(TAG, "Link: " + xml.getAttributeValue(1));
					if (dnV == -1 || curVer == -1 || curVer < dnV)
						dnList.add(xml.getAttributeValue(1));
					continue;
				}
				else {
					IQuery q = extractAttributes(tag, xml);
					if (q != null) {
						result.addQuery(q);
					}
				}
				break;

			case XmlPullParser.END_TAG:
				// Parsing stops at the root's closing tag, so anything after it is ignored.
				if ("start".equals(xml.getName())) {
					// everything parsed, when find the end tag, stop
					// immediately
					done = true;
				}
				break;
			}
		}
		return result;
	}

	public ArrayList<String> getDnList() {
		return dnList;
	}

	public int getFileVersion(){
		return fileVer;
	}

	public int getCurVersion(){
		return curVer;
	}
	/**
	 * Maps insert, update and delete to DbUtility commands and returns null for any other tag,
	 * which search() then skips. Attributes are read by position: 0 is the table, 1 becomes the
	 * condition only if it is named cond, and the rest become columns. For example, <update
	 * table='Schedule' cond='id=3' t1s='82'/> gives an UPDATE on Schedule where id=3, with t1s=82.
	 */
	private IQuery extractAttributes(String cmd, XmlPullParser xml) {
		int command = 0;

		if (cmd.equals("insert")) {
			command = DbUtility.INSERT;
		} else if (cmd.equals("update")) {
			command = DbUtility.UPDATE;
		} else if (cmd.equals("delete")) {
			command = DbUtility.DELETE;
		} else {
			Log.d(TAG, "ERROR: Invalid tag found " + cmd);
			return null;
		}

		IQuery q = new IQuery();
		q.setCommand(command);
		// since the tag is valid, always has attribute
		q.setTable(xml.getAttributeValue(0));
		int attrCount = xml.getAttributeCount();
		int i = 1;

		if (xml.getAttributeName(i).equals("cond")) {
			q.setCond(xml.getAttributeValue(i));
			i++;
		}

		for (; i < attrCount; i++) {
			q.mCv.put(xml.getAttributeName(i), xml.getAttributeValue(i));
			Log.d(TAG, "cv[" + i + "] " + xml.getAttributeName(i) + ", " + xml.getAttributeValue(i));
		}

		return q;
	}


}
