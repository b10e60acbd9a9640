package com.briravik.android.crl2011;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import com.briravik.android.service.ILiveUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the host's part and no more. It creates the update service and
 * registers its binder, launches Main as a launcher would, lets the service's first
 * sync run against the stand-in (stubs/feedserver) and prints each tab's screen.
 * Robolectric's TabHost does not run a tab's activity, so the host starts it from
 * the tab's intent. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	/**
	 * A tag that Main does not add is printed as (no tab).
	 */
	private static final String[] TABS = { "2011", "Schedule", "Summary", "Tweets", "Settings" };

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent service = new Intent(ILiveUpdateService.class.getName()).setPackage(app.getPackageName());
		ServiceController<ILiveUpdateService> controller = Robolectric.buildService(ILiveUpdateService.class, service).create();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
				new ComponentName(app, ILiveUpdateService.class), controller.get().onBind(service));

		// The manifest's launch intent, as a launcher would send it.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
		ShadowTabHost tabHost = shadowOf((TabHost) main.findViewById(android.R.id.tabhost));
		Activity[] screens = new Activity[TABS.length];
		for (int i = 0; i < TABS.length; i++) {
			// Each tab's activity is built from the tab's own intent, so it gets the same extras.
			if (tabHost.getSpecByTag(TABS[i]) != null) {
				Intent tab = shadowOf(tabHost.getSpecByTag(TABS[i])).getContentAsIntent();
				screens[i] = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(tab.getComponent().getClassName()), tab).setup().get();
			}
		}
		// the service's timer runs its first sync one second after the start
		Thread.sleep(5000);
		// Delivers what the sync posted to the main thread before anything is printed.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.print("== Main: tabs");
		for (String tag : TABS) {
			System.out.print(tabHost.getSpecByTag(tag) == null ? "" : " | " + tag);
		}
		System.out.println("\n   ad banner: " + ((ViewGroup) main.findViewById(R.id.ll_ad)).getChildAt(0));
		System.out.println("   toasts: " + ShadowToast.shownToastCount() + ", last: " + ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < TABS.length; i++) {
			System.out.println("== Tab " + TABS[i] + ": " + (screens[i] == null ? "(no tab)"
					: text(screens[i].getWindow().getDecorView())));
		}
		controller.destroy();
	}

	/** The texts of the view and the views in it, in order */
	private static String text(View v) {
		StringBuilder s = new StringBuilder();
		// Hidden views and everything inside them are left out.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView && ((TextView) v).getText().length() != 0) {
			s.append(" | ").append(((TextView) v).getText());
		}
		// An adapter view's rows come from its adapter, not its children, so every row is drawn
		// fresh, including those off screen.
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				s.append("\n    ").append(text(list.getAdapter().getView(i, null, list)));
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				s.append(text(((ViewGroup) v).getChildAt(i)));
			}
		}
		return s.toString();
	}
}
