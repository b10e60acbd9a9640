/*
 * Activity whose onCreate only calls the superclass, so it sets no content view.
 */
package com.briravik.android.utils;

import android.app.Activity;
import android.os.Bundle;

public class PiiYouTube extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
