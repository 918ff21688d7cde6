/*
 * Robolectric tests of the game activity's device-facing calls. Each test starts the manifest's
 * launcher activity through Launcher, then acts as Android would: it answers permission requests,
 * sends broadcasts, and sets shadow telephony, package and Wi-Fi state. It then reads the result
 * back through the activity, its static getters or PSDevice. Where delivery is queued, as with
 * broadcasts and telephony changes, the main looper is idled before reading.
 */
package com.game.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.game.sdk.GameSdkActivity;
import com.game.sdk.Launcher;

import org.cocos2dx.utils.PSDevice;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Hands the activity a one-permission result under GameActivity.REQUEST_CODE, as the system
	 * would after its dialog. This call alone does not change what a permission check reports, so
	 * a grant must also be set on the shadow application.
	 */
	private static void answer(GameSdkActivity activity, String permission, int result) {
		activity.onRequestPermissionsResult(GameActivity.REQUEST_CODE, new String[]{permission}, new int[]{result});
	}

	/**
	 * Fails the test unless the latest request named exactly one permission, so asking for several
	 * at once is caught.
	 */
	private static String lastRequested(GameSdkActivity activity) {
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestedPermissions.length);
		return request.requestedPermissions[0];
	}

	/**
	 * The expected chain is storage, then camera, then phone state. A denied camera is asked
	 * again, but a denied storage answer finishes the activity.
	 */
	@Test
	public void permissionChainAsksOneAtATime() throws Exception {
		GameSdkActivity activity = Launcher.launch().get();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, lastRequested(activity));
		// The grant is set before the answer, so a recheck sees storage as held and the chain
		// moves on to the camera.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		answer(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
		assertEquals(Manifest.permission.CAMERA, lastRequested(activity));
		answer(activity, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
		// A camera denial keeps the activity alive and repeats the same request rather than
		// skipping ahead.
		assertFalse(activity.isFinishing());
		assertEquals(Manifest.permission.CAMERA, lastRequested(activity));
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		answer(activity, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
		assertEquals(Manifest.permission.READ_PHONE_STATE, lastRequested(activity));

		// A fresh launch keeps the first-permission denial apart from the grants made above.
		GameSdkActivity denied = Launcher.launch().get();
		answer(denied, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
		assertTrue(denied.isFinishing());
	}

	@Test
	public void batteryLevelComesFromTheBroadcast() throws Exception {
		GameSdkActivity activity = Launcher.launch().get();
		// Only the level extra is sent, with no scale, and the test expects the same 42 back
		// unchanged.
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
		// The broadcast reaches receivers only when the main looper runs, so without this the
		// getter would still hold its earlier value.
		ShadowLooper.idleMainLooper();
		assertEquals(42, GameActivity.getBatteryLevel());
	}

	@Test
	public void signalStrengthComesFromTheListener() throws Exception {
		GameSdkActivity activity = Launcher.launch().get();
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Only the GSM part carries a reading, an RSSI of -73. The other parts are empty, and the
		// activity is expected to report 20 for this reading.
		shadowOf(telephony).setSignalStrength(new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(-73, 0, 0),
				new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr()));
		// The signal change is delivered to listeners through the main looper, so it must be idled
		// before reading.
		ShadowLooper.idleMainLooper();
		assertEquals(20, GameActivity.getSignalStrength());
	}

	@Test
	public void bundleAndNameComeFromTheApplication() throws Exception {
		GameSdkActivity activity = Launcher.launch().get();
		Bundle metaData = new Bundle();
		metaData.putString("channel", "szself");
		// The metadata is set after launch, so the assertion holds only if getBundle reads the
		// application info when it is called.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
		assertEquals("szself", activity.getBundle().getString("channel"));
		assertEquals("Game", activity.getApplicationName());
	}

	@Test
	public void copyStrPutsTextOnTheClipboard() throws Exception {
		GameSdkActivity activity = Launcher.launch().get();
		// copyStr answers with "1", and the same text must then be the first item of the primary
		// clip.
		assertEquals("1", activity.copyStr("room 42"));
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void openUdidFallsBackFromTelephonyToMacToEmpty() throws Exception {
		GameSdkActivity activity = Launcher.launch().get();
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		// While the phone-state check passes, the telephony device id is used as it is.
		telephony.setDeviceId("356938035643809");
		assertEquals("356938035643809", PSDevice.getOpenUDID());
		// With READ_PHONE_STATE taken away, the shadow's getDeviceId throws SecurityException, so
		// the expected id falls back to the connected Wi-Fi MAC address.
		telephony.setReadPhoneStatePermission(false);
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(activity.getWifiManager()).setConnectionInfo(wifiInfo);
		assertEquals("aa:bb:cc:dd:ee:ff", PSDevice.getOpenUDID());
		// With no MAC either, the last fallback expected is an empty string, not null.
		shadowOf(wifiInfo).setMacAddress(null);
		assertEquals("", PSDevice.getOpenUDID());
	}
}
