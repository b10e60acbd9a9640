/*
 * Downloads the content at a URL into a local file: the whole body is read byte by byte into
 * memory through a 2 KB buffered stream, then written to the destination in one call. downloadFile
 * also sets the url field and, only after a successful write, destPath; both fields can also be
 * set directly through the setters.
 */
package com.briravik.android.service;

import com.briravik.android.utils.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;

public class DownloadFile {

	private static final String	TAG	= DownloadFile.class.getSimpleName();

	private URL					url;
	private String				destPath;

	public void setDestPath(String d) {
		destPath = d;
	}

	public String getDestPath() {
		return destPath;
	}

	public void setUrl(URL u) {
		url = u;
	}

	public URL getUrl() {
		return url;
	}

	/**
	 * Returns true once the file is written and false on any IOException, including a malformed
	 * URL, since MalformedURLException is an IOException; an existing file at destPath is
	 * overwritten.
	 */
	public boolean downloadFile(String u, String destPath) {
		try {
			Log.d(TAG, "downloadFile() called");
			url = new URL(u);

			File file = new File(destPath);

    		long startTime = System.currentTimeMillis();
    		Log.d(TAG, "URL: " + url);
    		Log.d(TAG, "Destination:" + destPath);

			InputStream is = url.openStream();
			Log.d(TAG,"url.openStream() success");
			BufferedInputStream bis = new BufferedInputStream(is, 2048);
			Log.d(TAG,"Buffered stream for reading content");
			// ByteArrayBuffer grows as bytes are appended, so 100 is only the starting capacity.
			ByteArrayBuffer baf = new ByteArrayBuffer(100);
			int current = 0;
			try {
				while ((current = bis.read()) != -1) {
					baf.append((byte) current);
				}
			} finally {
				bis.close();
			}
			Log.d(TAG,"Read buffered stream into byte array");
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(baf.toByteArray());
			} finally {
				fos.close();
			}
			Log.d(TAG,"Written byte array to file:"+file);
			// Elapsed milliseconds are integer-divided by 1000, so downloads under a second log 0
			// sec.
			Log.d(TAG, "Download ready in"	+ ((System.currentTimeMillis() - startTime) / 1000) + " sec");
			this.destPath = destPath;
			return true;

		} catch (IOException e) {

			Log.d(TAG, "Error: " + e);

		}
		return false;
	}

}
