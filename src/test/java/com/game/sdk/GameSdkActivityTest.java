/*
 * Robolectric tests of the activity that connects the script to the SDK. Each test launches it
 * through Launcher, calls the methods the script would call, and clicks through any dialog the SDK
 * shows. Results are checked in the log, because SDK callbacks and calls into the script both
 * appear there as messages under their own tags. Script calls appear as name(code#message), so the
 * assertions compare whole messages.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import com.szgame.sdk.SZGameSDK;
import com.szgame.sdk.base.model.SZRoleInfo;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSdkActivityTest {
	/**
	 * Tag of the activity's own log lines, as the assertions on order, payment and exit results
	 * show.
	 */
	private static final String APP_TAG = "++++++++szgame+++++++++";
	/**
	 * Role fields joined by '#', starting with '#' so that prefixing a one-digit event code gives
	 * the whole message. The assertions read 101 as the server id, 30 as the level and the last
	 * field, ext, as the extra parameter.
	 */
	private static final String ROLE = "#101#S1#r9#Hero#1700#30#500#9000#5#x#p1#Party#1#3600#88#ext";

	/**
	 * Returns null when nothing was logged under the tag; otherwise it returns the newest message.
	 */
	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	/**
	 * Searches every message under the tag, for results that later lines would hide from lastLog.
	 */
	private static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	/**
	 * Types the account into the edit text that is the dialog's view and clicks OK; the looper is
	 * then idled so the answer's follow-up work runs before the log is read.
	 */
	private static void answerLogin(String account) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(account);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Returns an activity that was initialised and whose login dialog was answered with the given
	 * account.
	 */
	private static GameSdkActivity signedIn(String account) throws Exception {
		GameSdkActivity activity = Launcher.launch().get();
		activity.sdkInit();
		activity.login();
		answerLogin(account);
		return activity;
	}

	/**
	 * Expects a showing exit dialog. It clicks cancel, then checks that the activity keeps running
	 * and that the cancellation was logged.
	 */
	private static void cancelExitDialog(GameSdkActivity activity) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
		assertTrue(logged(APP_TAG, "exit failed: exit cancelled"));
	}

	@Test
	public void launchIntentStartsTheActivityAndTheSdk() throws Exception {
		assertEquals(GameSdkActivity.class, Launcher.launch().get().getClass());
		assertTrue(logged(SZGameSDK.TAG, "onCreate"));
	}

	@Test
	public void sdkInitReportsSuccessToTheScript() throws Exception {
		Launcher.launch().get().sdkInit();
		// Code 0 with the success message is what the script gets after initialisation.
		assertEquals("sdkBackInit(0#SDK初始化成功)", lastLog(Cocos2dxLuaJavaBridge.TAG));
	}

	@Test
	public void loginSendsTheAccountOrAFailure() throws Exception {
		GameSdkActivity activity = signedIn("u1");
		// Expects code 1, the account, an empty field, a 36-character hex-and-dash token in UUID
		// form, then the channel id.
		assertTrue(lastLog(Cocos2dxLuaJavaBridge.TAG).matches("sdkBackLogin\\(1#u1##[-0-9a-f]{36}#" + SZGameSDK.CHANNEL_ID + "\\)"));
		activity.login();
		// An empty account name must come back as code 0 with a retry message, not as a sign-in.
		answerLogin("");
		assertEquals("sdkBackLogin(0#sdk登录失败，请重新登录)", lastLog(Cocos2dxLuaJavaBridge.TAG));
	}

	@Test
	public void switchAccountLogsOutAndTellsTheScript() throws Exception {
		signedIn("u1").switchAccount();
		assertEquals("sdkBackSwitchAccount(3#切换帐号成功)", lastLog(Cocos2dxLuaJavaBridge.TAG));
	}

	@Test
	public void submitExtraDataMapsFieldsAndEventCode() throws Exception {
		GameSdkActivity activity = Launcher.launch().get();
		// Event code 1 is expected to give role type 7, and level 30 becomes the description
		// "30级".
		activity.submitExtraData("1" + ROLE);
		SZRoleInfo role = SZGameSDK.getInstance().getRoleInfo();
		assertEquals(7, role.getType());
		assertEquals(101, role.getRoleServerId());
		assertEquals("30级", role.getRoleLevelDesc());
		assertEquals("ext", role.getExtraParameter());
		// Event code 4 is expected to give type 3, so the event code decides the type.
		activity.submitExtraData("4" + ROLE);
		assertEquals(3, SZGameSDK.getInstance().getRoleInfo().getType());
	}

	@Test
	public void payHandsTheOrderIdAndIsRefusedUnpaid() throws Exception {
		// Seventeen '#'-separated fields. The last one, o16, is the order id followed through both
		// payment callbacks.
		Launcher.launch().get().pay("i1#Gem#60 gems#6#a#b#S1#Server#r9#Hero#30#5#ext#c#d#e#o16");
		assertTrue(logged(APP_TAG, "onCreateOrderSuccess:o16"));
		// Order creation is logged first, and the failure, message and id together, must be the
		// last line.
		assertEquals("onPayFailed:o16errorMsg:unpaid", lastLog(APP_TAG));
	}

	@Test
	public void backKeyAsksBeforeExitAndCancelKeepsRunning() throws Exception {
		GameSdkActivity activity = Launcher.launch().get();
		// Both the back key event and onBackPressed must raise the exit confirmation instead of
		// closing the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		cancelExitDialog(activity);
		activity.onBackPressed();
		cancelExitDialog(activity);
	}

	@Test
	public void lifecycleReachesTheSdk() throws Exception {
		// Pausing through the controller must reach the SDK, whose newest log line is then
		// onPause.
		Launcher.launch().pause();
		assertEquals("onPause", lastLog(SZGameSDK.TAG));
	}
}
