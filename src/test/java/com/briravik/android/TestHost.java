package com.briravik.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.briravik.android.crl2011.R;

import com.briravik.android.service.DbUtility;
import com.briravik.android.service.ILiveCollectorApi;
import com.briravik.android.service.ILiveUpdateListener;
import com.briravik.android.service.ILiveUpdateService;
import com.briravik.android.utils.PiiUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The host's part for the tests: the update service, settings and input files */
public class TestHost {
	public static final String EMPTY_ATOM = "<feed xmlns=\"http://www.w3.org/2005/Atom\"></feed>";

	private static ServiceController<ILiveUpdateService> service;

	/** Told of each update since the service's start */
	public static Calls calls;

	/** Writes a file and returns its file: address */
	public static String write(String content) throws IOException {
		// Each call makes a new temporary file, so tests never share content; the file is removed
		// when the JVM exits.
		File f = File.createTempFile("crl", ".xml");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write(content);
		w.close();
		return f.toURI().toString();
	}

	/** Sets the columns of the rows of uri that match where: column, value, column, value... */
	public static void set(Uri uri, String where, String... columnsAndValues) {
		ContentValues cv = new ContentValues();
		// Pairs are read two at a time; an odd count leaves the last column without a value and
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			cv.put(columnsAndValues[i], columnsAndValues[i + 1]);
		}
		RuntimeEnvironment.getApplication().getContentResolver().update(uri, cv, where, null);
	}

	/** The column of the first row of uri that matches where */
	public static String value(Uri uri, String column, String where) {
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[] { column }, where, null, null);
		// Assumes a row matches: the result of moveToFirst is not checked, so callers must name an
		// existing row.
		c.moveToFirst();
		String v = c.getString(0);
		c.close();
		return v;
	}

	/** Picks the item in the spinner of the dialog shown last and presses the dialog's button */
	public static void pick(String item, int button) {
		Dialog d = ShadowDialog.getLatestDialog();
		Spinner spinner = (Spinner) d.findViewById(R.id.spinner);
		// There is no break: if the item occurs twice the last one is selected, and if it is
		// absent the selection stays as it was.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).equals(item)) {
				spinner.setSelection(i);
			}
		}
		// Runs what the selection posted to the main looper, so the click below sees the new item.
		shadowOf(Looper.getMainLooper()).idle();
		d.findViewById(button).performClick();
	}

	/** The row of the list at position, as its adapter makes it */
	public static View row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row, so no other row's views carry
		// over.
		return list.getAdapter().getView(position, null, list);
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	public static DbUtility db() {
		return new DbUtility(RuntimeEnvironment.getApplication());
	}

	/** The date of today as the app writes it: "Fri Sep 23" */
	public static String today() {
		// Uses the default time zone and the current moment, so two calls either side of midnight
		// give different days.
		Calendar c = Calendar.getInstance();
		return PiiUtils.getDayStr(c.get(Calendar.DAY_OF_WEEK), PiiUtils.SHORT) + " " + PiiUtils.getMonStr(c.get(Calendar.MONTH), PiiUtils.SHORT)
				+ " " + c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Creates the update service with the feed at feedUrl, registers its binder as the
	 * host does and waits until the first run of its timer has fetched the tweets; calls
	 * counts the service's calls from its start.
	 */
	public static ILiveCollectorApi startService(String feedUrl) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		db().setConf("dnfilelink", feedUrl);
		// Points the tweet search at a local empty Atom feed, so the first run needs no network.
		System.setProperty("tweetsearch.url", write(EMPTY_ATOM));
		Intent intent = new Intent(ILiveUpdateService.class.getName()).setPackage(app.getPackageName());
		service = Robolectric.buildService(ILiveUpdateService.class, intent).create();
		// Registered before any activity binds, so bindService with this intent gets this
		// service's binder.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(app, ILiveUpdateService.class), service.get().onBind(intent));
		ILiveCollectorApi api = ILiveCollectorApi.Stub.asInterface(service.get().onBind(intent));
		// If the first run's tweet update came before addListener, the latch never counts down and
		// the wait below fails after 20 seconds.
		calls = new Calls();
		api.addListener("test", calls);
		// The limit turns a stuck service into a test failure instead of a hang.
		if (!calls.tweets.await(20, TimeUnit.SECONDS)) {
			throw new AssertionError("the service's first run did not end");
		}
		return api;
	}

	/** Asks the service for a sync and waits until its timer thread has run it */
	public static void sync(ILiveCollectorApi api) throws Exception {
		api.forcedSync();
		awaitTimer();
	}

	/** Waits until the service's timer thread has run what was handed to it */
	public static void awaitTimer() throws Exception {
		// mTimer is private and reached by reflection; renaming the field breaks every test that
		// waits on the timer.
		Field f = ILiveUpdateService.class.getDeclaredField("mTimer");
		f.setAccessible(true);
		final CountDownLatch done = new CountDownLatch(1);
		((Timer) f.get(service.get())).schedule(new TimerTask() {
			@Override
			public void run() {
				done.countDown();
			}
		}, 1);
		if (!done.await(20, TimeUnit.SECONDS)) {
			throw new AssertionError("the service's timer did not run");
		}
	}

	public static void stopService() {
		// Does nothing when no service was started, so an @After method can call it in every test.
		if (service != null) {
			service.destroy();
			service = null;
		}
	}

	/** A listener that counts the service's calls */
	public static class Calls extends ILiveUpdateListener.Stub {
		public int live;
		/**
		 * Counts down once: only the first tweets update releases the wait, later ones leave it at
		 * zero.
		 */
		public CountDownLatch tweets = new CountDownLatch(1);

		@Override
		public void handleLiveUpdated() {
			live++;
		}

		@Override
		public void handleTweetsUpdated() {
			tweets.countDown();
		}
	}
}
