/*
 * Stand-in for the AdWhirl ad network's SDK, which is not rebuilt here:
 * it keeps the targeting that the app sets and sends it nowhere.
 */
package com.adwhirl;

public class AdWhirlTargeting {
	public enum Gender {
		UNKNOWN, MALE, FEMALE
	}

	private static int age;
	private static Gender gender = Gender.UNKNOWN;
	private static String keywords;
	private static boolean testMode;

	public static void setAge(int a) {
		age = a;
	}

	public static void setGender(Gender g) {
		gender = g;
	}

	public static void setKeywords(String k) {
		keywords = k;
	}

	public static void setTestMode(boolean t) {
		testMode = t;
	}
}
