/*
 * Stand-in for the AdWhirl ad network's SDK, which is not rebuilt here:
 * it fetches no ad configuration.
 */
package com.adwhirl;

public class AdWhirlManager {

	/**
	 * Timeout has no effect.
	 */
	public static void setConfigExpireTimeout(long timeout) {
	}
}
