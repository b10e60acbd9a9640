package com.briravik.android.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PiiFileHelper {

	/** Copies the file at the path src to the path dst */
	public static void copyFile(String src, String dst) throws IOException {
		PiiUtils.copyFile(new File(src), new File(dst));
	}

	/** Copies the stream in to the stream out, then closes both */
	public static void copyFile(InputStream in, OutputStream out) throws IOException {
		try {
			out.write(PiiUtils.readBytesAndClose(in));
		} finally {
			out.close();
		}
	}
}
