/*
 * Stand-in for the AdWhirl ad network's SDK, which is not rebuilt here:
 * no ad is fetched, so the targeting goes nowhere.
 */
package com.adwhirl;

public class AdWhirlTargeting {
	public enum Gender {
		MALE
	}

	public static void setAge(int age) {
	}

	public static void setGender(Gender gender) {
	}

	public static void setKeywords(String keywords) {
	}

	/**
	 * Setting is ignored here.
	 */
	public static void setTestMode(boolean testMode) {
	}
}
