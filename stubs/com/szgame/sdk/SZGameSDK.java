// Stand-in for the channel's game SDK (sign-in, billing, exit confirmation), not the real
// service: plain dialogs ask for an account name and confirm exit, and billing always answers
// unpaid. The lifecycle and result calls only log that they arrived.
package com.szgame.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.EditText;

import com.szgame.sdk.base.callback.SZExitCallback;
import com.szgame.sdk.base.callback.SZPaymentCallback;
import com.szgame.sdk.base.callback.SZSDKCallback;
import com.szgame.sdk.base.model.SZOrderInfo;
import com.szgame.sdk.base.model.SZRoleInfo;
import com.szgame.sdk.base.model.SZUserInfo;

import java.util.UUID;

public class SZGameSDK {
	public static final String TAG = "SZGameSDK";
	public static final String CHANNEL_ID = "szstub";
	private static final SZGameSDK instance = new SZGameSDK();
	private SZSDKCallback callback;
	private SZUserInfo user;
	private SZRoleInfo roleInfo;

	public static SZGameSDK getInstance() {
		return instance;
	}

	public void init(Activity activity, SZSDKCallback callback) {
		this.callback = callback;
		callback.onInitSuccess();
	}

	public void login(Activity activity) {
		final EditText account = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Account name").setView(account)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> signIn(account.getText().toString()))
				.setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onLoginFail(1, "login cancelled"))
				.show();
	}

	private void signIn(String account) {
		if (account.isEmpty()) {
			callback.onLoginFail(2, "no account name");
			return;
		}
		user = new SZUserInfo(account, UUID.randomUUID().toString(), CHANNEL_ID, "");
		callback.onLoginSuccess(user, false);
	}

	public void logout(Activity activity) {
		if (user == null) {
			callback.onLogoutFail(3, "nobody is signed in");
			return;
		}
		user = null;
		callback.onLogoutSuccess();
	}

	public void exit(Activity activity, final SZExitCallback exitCallback) {
		new AlertDialog.Builder(activity).setTitle("Exit the game?")
				.setPositiveButton(android.R.string.ok, (dialog, which) -> exitCallback.onExitSuccess())
				.setNegativeButton(android.R.string.cancel, (dialog, which) -> exitCallback.onExitFail(4, "exit cancelled"))
				.show();
	}

	public void pay(Activity activity, SZOrderInfo order, SZPaymentCallback paymentCallback) {
		paymentCallback.onCreateOrderSuccess(order.getItemOrderId());
		paymentCallback.onPayFailed(order.getItemOrderId(), "unpaid");
	}

	public void updateRoleInfo(SZRoleInfo role) {
		roleInfo = role;
		Log.i(TAG, "updateRoleInfo type:" + role.getType());
	}

	public SZRoleInfo getRoleInfo() {
		return roleInfo;
	}

	public void onCreate(Activity activity) { Log.i(TAG, "onCreate"); }
	public void onStart(Activity activity) { Log.i(TAG, "onStart"); }
	public void onPause(Activity activity) { Log.i(TAG, "onPause"); }
	public void onResume(Activity activity) { Log.i(TAG, "onResume"); }
	public void onStop(Activity activity) { Log.i(TAG, "onStop"); }
	public void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }
	public void onRestart(Activity activity) { Log.i(TAG, "onRestart"); }
	public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent"); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { Log.i(TAG, "onActivityResult:" + requestCode); }
	public void onConfigurationChanged(Configuration newConfig) { Log.i(TAG, "onConfigurationChanged"); }
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { Log.i(TAG, "onRequestPermissionsResult:" + requestCode); }
}
