/*
 * Tests of the AppSettings list: which settings it shows, how a value is changed through the pick
 * dialog, and what ends up saved in the AppConfig table, read back through DbUtility. The choose
 * helper taps a row, which opens the dialog, then hands the value and button to TestHost.pick.
 */
package com.briravik.android.crl2011;

import static com.briravik.android.TestHost.row;
import static com.briravik.android.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.briravik.android.TestHost;
import com.briravik.android.provider.DbTables;
import com.briravik.android.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Taps the setting at position, picks the value and presses the dialog's button */
	private static void choose(AppSettings s, int position, String value, int button) {
		ListView list = s.getListView();
		// The item click opens the setting's dialog, which pick then reads as the latest dialog.
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
		TestHost.pick(value, button);
	}

	@Test
	public void configurableSettingsAreShownChangedAndTheAppRestarts() {
		AppSettings s = Robolectric.buildActivity(AppSettings.class).setup().get();
		ListView list = s.getListView();
		// Only settings marked configurable are listed; the data gives 4 rows.
		assertEquals(4, list.getCount());
		assertEquals("notification", text(row(list, 2), R.id.tv_paramname));
		assertEquals("Enable", text(row(list, 2), R.id.tv_paramvalue));
		assertEquals("Disable", text(row(list, 3), R.id.tv_paramvalue));

		choose(s, 2, "Enable", R.id.pii_button_set);
		// Picking the value already stored ("Enable", stored as "1") only toasts, with a leading
		// space, and saves nothing.
		assertEquals(" Same Value >> 1", ShadowToast.getTextOfLatestToast());
		choose(s, 2, "Disable", R.id.pii_button_cancel);
		// Cancel saves nothing, so the stored value stays "1".
		assertEquals("Configuration not set", ShadowToast.getTextOfLatestToast());
		assertEquals("1", TestHost.db().getConf("notification"));

		choose(s, 2, "Disable", R.id.pii_button_set);
		// A new value is stored as "0" and the screen starts Main to restart the app.
		assertEquals("SUCCESS: notification updated to 0. Restarting...", ShadowToast.getTextOfLatestToast());
		assertEquals("0", TestHost.db().getConf("notification"));
		Intent restart = shadowOf(s).getNextStartedActivity();
		assertEquals(Main.class.getName(), restart.getComponent().getClassName());
	}

	@Test
	public void otherValueTypesAreSavedAsChosenAndUnknownTypesNot() {
		// Marks dnfilelink configurable, so it becomes row 4, with choices in "pv" separated by ",
		// "; picking "file:/sdcard/st.xml" by equals works only if the spinner items come without
		// the space.
		TestHost.set(DbTables.AppConfig.CONTENT_URI, "param='dnfilelink'", "configure", "1", "pv", "http://localhost:8080/st.xml, file:/sdcard/st.xml");
		// Type 9 makes vibration a setting of unknown type, so choosing Enable must leave it at
		// "0".
		TestHost.set(DbTables.AppConfig.CONTENT_URI, "param='vibration'", "type", "9");
		AppSettings s = Robolectric.buildActivity(AppSettings.class).setup().get();
		choose(s, 3, "Enable", R.id.pii_button_set);
		assertEquals("0", TestHost.db().getConf("vibration"));
		// The chosen text choice is saved as it was picked.
		choose(s, 4, "file:/sdcard/st.xml", R.id.pii_button_set);
		assertEquals("file:/sdcard/st.xml", TestHost.db().getConf("dnfilelink"));
	}
}
