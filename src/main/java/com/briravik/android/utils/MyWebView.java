/*
 * Declares an empty class with no members or behavior.
 */
package com.briravik.android.utils;

public class MyWebView {
	
}
