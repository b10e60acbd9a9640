package com.briravik.android.utils;

import java.io.IOException;

/**
 * Runs command lines through the shell, so that wildcards are expanded
 */
public class ShellCommand {
	private static final String TAG = "ShellCommand";

	public SH sh = new SH();

	public class SH {
		/** Runs the command line and waits for it to finish */
		public void run(String command) throws IOException {
			Log.d(TAG, "run(): " + command);
			// Handing the whole line to sh -c lets the shell expand wildcards and quotes, which
			// exec would not do on its own.
			Process p = Runtime.getRuntime().exec(new String[] { "sh", "-c", command });
			try {
				p.waitFor();
			} catch (InterruptedException e) {
				Log.e(TAG, "Interrupted while waiting for: " + command);
				// keep the interrupt for the caller
				Thread.currentThread().interrupt();
			}
		}
	}
}
