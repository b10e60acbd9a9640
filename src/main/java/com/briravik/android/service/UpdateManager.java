/*
 * Fetches a chain of update XML files into a working directory and merges the database queries
 * they describe into one IResultQuery. checkUpdate starts from a single URL. Each parsed file can
 * name further links, which are appended to the shared mDnList and walked in order by index, so
 * the list grows while it is being read. Only the first file's version is copied onto the result.
 * After the walk the working directory is emptied with a shell rm and the list is cleared, so
 * mDnList holds state only during one call.
 */
package com.briravik.android.service;

import com.briravik.android.utils.Log;
import com.briravik.android.utils.ShellCommand;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class UpdateManager {
	private static final String TAG = UpdateManager.class.getSimpleName();
	/**
	 * Reused for every file; after each downloadFile call, getDestPath tells whether a local copy
	 * exists.
	 */
	private DownloadFile        downloader;
	private String              mDestDir;
	private List<String>        mDnList;
	/**
	 * When true, no download happens and the walk reads st_<i>.xml files already present in
	 * mDestDir.
	 */
	private boolean             LOCAL_TEST = false;

	
	public UpdateManager(String dir) {
		mDestDir   = dir;
		downloader = new DownloadFile();
		mDnList    = new ArrayList<String>();
	}
	
	/** we wil use this function to do cleanup */
	@Override
	public void finalize()
	{
		mDnList.clear();
	}
	
	public IResultQuery checkUpdate(String url, int currentVer) throws IOException, Exception {
		return searchUpdate(url, currentVer);
	}
	
	/**
	 * Walks ipl_<i>.xml files from mDestDir with XmlParser. Only the first file is version-gated,
	 * so if it is not newer than version the parse throws out of this method. At most 16 files are
	 * read, because the loop breaks once i passes 15.
	 */
	private IResultQuery downloadFile(String url, int version) throws IOException, Exception {
		String destFile;
		FileInputStream fis = null;
		IResultQuery resList = new IResultQuery();
		int i = 0;
		
		mDnList.clear();
		mDnList.add(url);
		do {
			destFile = mDestDir +"/ipl_" + i + ".xml";
			
			Log.d(TAG, "Dowload file ["+i+"] >> "+mDnList.get(i));
			
			fis = new FileInputStream(destFile);
			Log.d(TAG, "Parsing file ["+i+"] >> "+destFile);
			
			XmlParser parser = new XmlParser();
			// only the first file is checked against the current version
			if (i == 0) {
				parser.setVersion(version);
			}
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setContentHandler(parser);
			InputSource is = new InputSource(fis);
			xr.parse(is);
			fis.close();
			
			Log.d(TAG, "File parsing done");
			if (mDnList != null){
				for (String j :parser.getDnList())
				{
					mDnList.add(j);
				}
			
			
				Log.d(TAG, "Downlink list size() "+mDnList.size());
			}
			else {
				Log.d(TAG, "Downlink list size() is zero");
			    mDnList = parser.getDnList();
			}
			
			resList.addQueries(parser.getResult().getQueries());
			
			// only update the version for first file.
			if ((i == 0) && (parser.getNewVersion() != -1)) {
				resList.setVersion(parser.getNewVersion());
			}
			
			i++;
			if(i>15){
				Log.d(TAG, "We cannot go on downloading infinitely...");
				break;
			}
		} while (i < mDnList.size() && mDnList != null);
		mDnList.clear();
		Log.d(TAG, "Total number of queries to be executed: "+resList.getQueries().size());
		return resList;
	}
private IResultQuery searchUpdate(String url, int version) throws IOException, Exception {
		
		String destFile;
		FileInputStream fis = null;
		InputStream ins     = null;
		IResultQuery resList = new IResultQuery();
		int i = 0;
		
		mDnList.clear();
		mDnList.add(url);
		do {
			destFile = mDestDir +"/st_" + i + ".xml";
			
			Log.d(TAG, "Dowload file ["+i+"] >> "+mDnList.get(i));
			
			if (LOCAL_TEST == false) {
				if (downloader.downloadFile(mDnList.get(i), destFile) == false) {
					Log.e(TAG, "Download failed.............");
				}
				
				// A file with no local copy is skipped; continue in a do-while jumps to the loop
				// test, so the index still advances but the cap check below is not reached.
				if (downloader.getDestPath() == null) {
					i++;
					continue;
				}
				Log.d(TAG, "File Download: "+downloader.getDestPath());
				
				fis = new FileInputStream(downloader.getDestPath());
			}
			else {
				fis = new FileInputStream(destFile);
			}
			Log.d(TAG, "Parsing file ["+i+"] >> "+destFile);
			
			Update up = new Update();
			InputSource is = new InputSource(fis);
			// The byte stream is the same fis passed to the InputSource, so both closes below act
			// on one stream.
			ins = is.getByteStream();
			try{
			IResultQuery found = up.search(version, ins);
			 if(found!= null&&found.getQueries() != null && found.getQueries().size() != 0) {
				 resList.addQueries(found.getQueries());
			 }
			
			} catch (Exception e) {
				e.printStackTrace();
				try {
					ins.close();
					fis.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				// Any search failure ends the whole walk with null, skipping the directory cleanup
				// and list reset at the end.
				return null;
			}
			try {
				ins.close();
				fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			Log.d(TAG, "File parsing done");
			if (mDnList != null){
				for (String j :up.getDnList())
				{
					mDnList.add(j);
				}
			
			
				Log.d(TAG, "Downlink list size() "+mDnList.size());
			}
			else {
				Log.d(TAG, "Downlink list size() is zero");
			    mDnList = up.getDnList();
			}
			
			
			// only update the version for first file.
			if ((i == 0) && (up.getFileVersion() != -1)) {
				resList.setVersion(up.getFileVersion());
			}
			
			i++;
			// Bounds the walk at 61 parsed files (indexes 0 to 60), even if links keep adding
			// entries.
			if(i>60){
				Log.d(TAG, "We cannot go on downloading infinitely...");
				break;
			}
		} while (i < mDnList.size() && mDnList != null);
			ShellCommand sh = new ShellCommand();
			// Deletes everything in mDestDir, including the downloaded st_<i>.xml files.
			sh.sh.run("rm "+mDestDir+"/*");
		mDnList.clear();
		Log.d(TAG, "Total number of queries to be executed: "+resList.getQueries().size());
		return resList;
	}
}
