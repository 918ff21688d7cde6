package com;

import android.telephony.TelephonyManager;

public class Stack {
	/**
	 * The telephony device id, or null when the system refuses it (Android 10 and later throw
	 * SecurityException), so that the caller can fall back to another id.
	 */
	public static String getDeviceId(TelephonyManager telephonyManager) {
		try {
			return telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}
}
