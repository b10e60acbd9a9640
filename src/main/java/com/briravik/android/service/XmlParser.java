/*
 * SAX handler that turns one update XML document into an IResultQuery of insert, update and delete
 * queries, plus a list of follow-up links. A start element opens the result and may abort the
 * parse when its ver is not newer than the version given earlier by setVersion. Query elements
 * build an IQuery, which cv children fill and the matching end element adds to the result.
 * setVersion must therefore be called before parsing for the version gates to apply.
 */
package com.briravik.android.service;

import com.briravik.android.utils.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParser extends DefaultHandler {
	
	public static final String TAG_START       = "start";
	public static final String TAG_UPDATE      = "update";
	public static final String TAG_INSERT      = "insert";
	public static final String TAG_DELETE      = "delete";
	public static final String TAG_CV          = "cv";
	public static final String TAG_DN          = "dn";
	public static final String ATTR_VERSION    = "ver";
	public static final String ATTR_TABLE      = "tbl";
	public static final String ATTR_STR        = "str";
	public static final String ATTR_COND       = "cond";
	public static final String ATTR_NAME       = "name";
	public static final String ATTR_VALUE      = "value";
	public static final String ATTR_LINK       = "link";
	
	private static final String TAG = XmlParser.class.getSimpleName();
	private IQuery currentQuery;
	private Boolean currentElement = false;
	/**
	 * -1 means no current version was set. This turns off the start version check and keeps only
	 * dn links marked ver=-1.
	 */
	private int mCurVer       = -1;
	private int mNewVer       = -1;
	private IResultQuery result;
	public  ArrayList<String> dnList;
	
	public void setVersion(int version) {
		mCurVer = version;
	}
	
	public int getVersion() {
		return mCurVer;
	}
	
	public IResultQuery getResult() {
		return result;
	}
	
	public ArrayList<String> getDnList() {
		return dnList;
	}
	
	public int getNewVersion() {
		return mNewVer;
	}
	
	@Override 
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException { 
	
		currentElement = true;
		if (localName.equals(TAG_START)) {
			result         = new IResultQuery();
			String verValue = attributes.getValue(ATTR_VERSION);
			if (verValue != null) {
				Log.d(TAG, "Version Current:"+mCurVer+" File:"+verValue);
				int value = Integer.parseInt(verValue);
				if (mCurVer != -1) {
					// For example, with mCurVer 5 a file ver of 5 throws and stops the parse,
					// while ver 7 sets mNewVer to 7.
					if (value <= mCurVer) {
						Log.d(TAG, "No update required, At same verison.");
						throw new SAXException("Update not required");
					}
					else {
						mNewVer = value;
					}
				}
			}
			dnList = new ArrayList<String>();
		}
		else if (localName.equals(TAG_INSERT)) {
			extractAttributes(DbUtility.INSERT, attributes);
		}
		else if (localName.equals(TAG_UPDATE)) {
			extractAttributes(DbUtility.UPDATE, attributes);
		}
		else if (localName.equals(TAG_DELETE)) {
			extractAttributes(DbUtility.DELETE, attributes);
		}
		else if (localName.equals(TAG_CV)) {
			// Adds to the query opened by the enclosing insert, update or delete element.
			currentQuery.mCv.put(attributes.getValue(ATTR_NAME), attributes.getValue(ATTR_VALUE));
		}
		else if (localName.equals(TAG_DN)) {
			String verValue = attributes.getValue(ATTR_VERSION);
			if (verValue != null) {
				int value = Integer.parseInt(verValue);
				// A dn with ver -1 is always kept. Otherwise, with mCurVer 3, ver 4 is kept and
				// ver 3 is dropped, and a dn without ver is ignored.
				if (value == -1) {
					dnList.add(attributes.getValue(ATTR_LINK));
				}
				else if ((value != -1) && (mCurVer != -1)) {
					if (value > mCurVer) {
						dnList.add(attributes.getValue(ATTR_LINK));
					}
				}
			}
		}
		else {
			Log.e(TAG, "Invalid tag found..."+localName);
		}
	} 
	private void extractAttributes(int command, Attributes attributes) {
		    
		//insert, update or delete command
		currentQuery = new IQuery();
		currentQuery.setCommand(command);
		//table name
		currentQuery.setTable(attributes.getValue(0));
		//check the tag condition  and read the attributes value
		int length=attributes.getLength();
		// Attributes are read by position: index 0 is taken as the table whatever its name, and
		// index 1 counts as the condition only if it is named cond; the rest become column values.
		// An update element with attributes tbl=t, cond=id=1 and a=x gives table t, condition id=1
		// and mCv holding a to x. With a single attribute getQName(1) returns null, so no
		// condition is set and the loop does not run.
		int next=1;
		String name=attributes.getQName(next);
		Log.d("DELETEEEEEEEEEEEEEEEEEEE", "condition:"+name);
		if(ATTR_COND.equals(name)){
			//condition
			currentQuery.setCond(attributes.getValue(next));
			next++;
		}
		for(int i=next;i<length;i++){
			currentQuery.mCv.put(attributes.getQName(i), attributes.getValue(i));
		}
		
	}
	
	@Override 
	public void endElement(String uri, String localName, String qName) throws SAXException { 
		currentElement = false;
		if (localName.equals(TAG_START)) {
			Log.d(TAG, "Parsing completed...");
		}
		else if (localName.equals(TAG_INSERT)) {
			// The query is added only at its end tag, after any cv children have filled it.
			result.addQuery(currentQuery);
		}
		else if (localName.equals(TAG_UPDATE)) {
			result.addQuery(currentQuery);
		}
		else if (localName.equals(TAG_DELETE)) {
			result.addQuery(currentQuery);
		}
		else if (localName.equals(TAG_DN)) {
			// dn links are collected in startElement
		}
		else {
			Log.e(TAG, "Invalid tag found...");
		}
	}
	
	@Override public void characters(char[] ch, int start, int length) throws SAXException {
		if(currentElement) {
			currentElement = false;
		}
	}
	
}
