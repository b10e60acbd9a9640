/*
 * Logging shim shaped like android.util.Log: t, i, e, d, v and w have empty bodies and drop their
 * messages, while fi passes tag and message to android.util.Log.i.
 */
package com.briravik.android.utils;

public class Log {

	public static final boolean	LOG	= false;

	public static void t(String string, String string2) {
		
	}
	
	public static void i(String string, String string2) {
		
	}

	public static void e(String string, String string2) {
		
	}

	public static void d(String string, String string2) {
		
	}

	public static void v(String string, String string2) {
		
	}

	public static void w(String string, String string2) {
		
	}
	
	public static void fi(String string, String string2) {
		android.util.Log.i(string, string2);
	}
	
}
