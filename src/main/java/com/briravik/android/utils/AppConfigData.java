/*
 * Holds one configuration entry as public fields, with no validation or behavior.
 */
package com.briravik.android.utils;

public class AppConfigData {
    public long mId;
    public String mParam, mDescription;
    public String mValue;
}
