/*
 * Wires SZGameSDK into the game activity. Each lifecycle callback goes to the SDK after the base
 * class handles it, and the script-facing hooks (sdkInit, login, switchAccount, pay,
 * submitExtraData, exit) become SDK calls. Init, login and logout results come back through the
 * shared callback, which forwards them to named script functions via GameHelper.callLuaFunction.
 * The callback is handed to the SDK only in sdkInit. The back key is redirected into the SDK exit
 * flow.
 */
package com.game.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.game.core.GameActivity;
import com.game.core.GameHelper;
import com.szgame.sdk.SZGameSDK;
import com.szgame.sdk.base.callback.SZExitCallback;
import com.szgame.sdk.base.callback.SZPaymentCallback;
import com.szgame.sdk.base.callback.SZSDKCallback;
import com.szgame.sdk.base.model.SZOrderInfo;
import com.szgame.sdk.base.model.SZRoleInfo;
import com.szgame.sdk.base.model.SZUserInfo;

public class GameSdkActivity extends GameActivity {
	
	/**
	 * Status codes differ per script function: sdkBackInit gets 0 on success and 1 on failure,
	 * sdkBackLogin gets 1 on success and 0 on failure, and sdkBackSwitchAccount gets 3 after a
	 * logout. Logout failures are only logged.
	 */
	private SZSDKCallback callback = new SZSDKCallback() {
		@Override
		public void onInitSuccess() {
			Log.i("++++++++szgame+++++++++", "onInitSuccess");
			GameHelper.callLuaFunction("sdkBackInit",0,"SDK初始化成功");
		}

		@Override
		public void onInitFail(int errorCode, String message) {
			Log.i("++++++++szgame+++++++++", "onInitFail:" + message);
			GameHelper.callLuaFunction("sdkBackInit",1,"SDK初始化失败");
		}

		@Override
		public void onLoginSuccess(SZUserInfo userInfo, boolean isSwitchAccount) {
			String uid = userInfo.getUid();
			String token = userInfo.getToken();
			String channelId = userInfo.getChannelId();
			String ext = userInfo.getExt();
			Log.i("++++++++szgame+++++++++", "登录成功uid:"+uid+"|channelId"+channelId +"|ext"+ext);
			// The payload joins fields with "##" and then "#". For example, uid u1, token tk and
			// channel ch give "u1##tk#ch", which splits on # into u1, an empty field, tk and ch.
			// The ext value is only logged.
			GameHelper.callLuaFunction("sdkBackLogin", 1, uid+"##"+token+"#"+channelId);
		}

		@Override
		public void onLoginFail(int errorCode, String message) {
			Log.i("++++++++szgame+++++++++", "onLoginFail:" + message);
			GameHelper.callLuaFunction("sdkBackLogin",0,"sdk登录失败，请重新登录");
		}

		@Override
		public void onLogoutSuccess() {
			Log.i("++++++++szgame+++++++++", "onLogoutSuccess");
			GameHelper.callLuaFunction("sdkBackSwitchAccount",3,"切换帐号成功");
		}

		@Override
		public void onLogoutFail(int errorCode, String message) {
			Log.i("++++++++szgame+++++++++", "onLogoutFail:" + message);
		}
	};

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Calls super first, so GameActivity's receiver, listener and permission check are in
		// place before the SDK sees the activity.
		super.onCreate(savedInstanceState);
		Log.i("++++++++szgame+++++++++", "onCreate");
		SZGameSDK.getInstance().onCreate(this);

	}

	@Override
	public void sdkInit() {
		Log.i("++++++++szgame+++++++++", "start sdkInit");
		SZGameSDK.getInstance().init(this, callback);
	}

	@Override
	public void exit() {
		Log.i("++++++++szgame+++++++++", "call exitGame!!!!!!");
		SZGameSDK.getInstance().exit(this,new SZExitCallback(){
			@Override
			public void onExitSuccess() {
				Log.i("++++++++szgame+++++++++", "exit success!!!!!!");
				// finish closes the activity, and System.exit then ends the whole process. On
				// failure the game keeps running.
				GameSdkActivity.this.finish();
				System.exit(0);
			}

			@Override
			public void onExitFail(int errorCode, String message) {
				Log.i("++++++++szgame+++++++++", "exit failed: "+message);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each forwarded lifecycle method calls super first and then passes the same arguments to
		// the SDK.
		super.onActivityResult(requestCode, resultCode, data);
		SZGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStart() {
		super.onStart();
		SZGameSDK.getInstance().onStart(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		SZGameSDK.getInstance().onPause(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		SZGameSDK.getInstance().onResume(this);
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		SZGameSDK.getInstance().onNewIntent(newIntent);
	}

	@Override
	public void onStop() {
		super.onStop();
		SZGameSDK.getInstance().onStop(this);
	}

	@Override
	public void onDestroy() {
		// GameActivity.onDestroy unregisters the battery receiver and the signal listener before
		// the SDK's onDestroy runs.
		super.onDestroy();
		SZGameSDK.getInstance().onDestroy(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		SZGameSDK.getInstance().onRestart(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SZGameSDK.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The base method may finish the activity or request the next permission before the SDK
		// sees the same results.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		SZGameSDK.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
	}

	@Override
	public void onBackPressed() {
		Log.i("SZ", "OnBackPressed.");
		// Skips the default back handling and starts the SDK exit flow instead.
		exit();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event){
		Log.i("SZ", "OnKeyDown:"+ keyCode+":"+ KeyEvent.KEYCODE_BACK);
		if(keyCode == KeyEvent.KEYCODE_BACK){
			exit();
			return true;
		} else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Catches the first back press at dispatch, so exit runs once per press; held-key repeats
		// and the key-up event pass on to super.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK  && event.getAction() == KeyEvent.ACTION_DOWN  &&
				event.getRepeatCount() == 0){
			exit();
			return true;
		} else{
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	public void login() {
		Log.i("++++++++szgame+++++++++", "login");
		SZGameSDK.getInstance().login(this);
	}

	@Override
	public void switchAccount() {
		Log.i("++++++++szgame+++++++++", "logout");
		// Switching account is a logout; onLogoutSuccess then reports code 3 to
		// sdkBackSwitchAccount.
		SZGameSDK.getInstance().logout(this);
	}

	@Override
	public void submitExtraData(String info) {
		Log.i("++++++++szgame+++++++++", "info:"+info);
		// info is a #-separated list of at least 17 fields: 0 event code, 1 server id, 2 server
		// name, 3 role id, 4 role name, 5 create time, 6 level, 7 coin, 8 ce, 9 vip level, 11
		// party id, 12 party name, 13 gender, 14 online time, 15 total paid, 16 extra. Fields 1,
		// 5, 13 and 14 must be integers or parseInt throws. split drops trailing empty strings, so
		// an empty field 16 shortens the array and the indexing throws.
		String[] ss = info.split("#");
		SZRoleInfo roleInfo = new SZRoleInfo();
		roleInfo.setRoleServerId(Integer.parseInt(ss[1]));
		roleInfo.setServerName(ss[2]);
		roleInfo.setRoleId(ss[3]);
		roleInfo.setRoleName(ss[4]);
		roleInfo.setRoleLevel(ss[6]);
		roleInfo.setRoleLevelDesc(ss[6]+"级");
		roleInfo.setVipLevel(ss[9]);
		roleInfo.setPartyId(ss[11]);
		roleInfo.setPartyName(ss[12]);
		roleInfo.setPartyLevel("");
		roleInfo.setPartyLeader("");
		roleInfo.setCoin(ss[7]);
		roleInfo.setCoinName("钻石");
		roleInfo.setCe(ss[8]);
		roleInfo.setProfessionId("");
		roleInfo.setProfessionName("");
		roleInfo.setProfessionTitleId("");
		roleInfo.setProfessionTitleName("");
		roleInfo.setRoleGender(Integer.parseInt(ss[13]));
		roleInfo.setTotalPayAmount(ss[15]);
		roleInfo.setTotalOnlineTime(Integer.parseInt(ss[14]));
		roleInfo.setRoleCreateTime(Integer.parseInt(ss[5]));
		roleInfo.setRoleUpdateTime(0L);
		roleInfo.setEventType("");
		roleInfo.setExtraParameter(ss[16]);
		// Maps the event code to the SDK type: "1" becomes 7, and "2" through "7" each drop by
		// one, so "3" becomes 2. Any other code leaves the type unset.
		if(ss[0].equals("1")){
			roleInfo.setType(7);
		}else if(ss[0].equals("2")){
			roleInfo.setType(1);
		}else if(ss[0].equals("3")){
			roleInfo.setType(2);
		}else if(ss[0].equals("4")){
			roleInfo.setType(3);
		}else if(ss[0].equals("5")){
			roleInfo.setType(4);
		}else if(ss[0].equals("6")){
			roleInfo.setType(5);
		}else if(ss[0].equals("7")){
			roleInfo.setType(6);
		}
		SZGameSDK.getInstance().updateRoleInfo(roleInfo);
	}

	@Override
	public void pay(String info) {
		Log.i("++++++++szgame+++++++++", "pay:"+info);
		// Uses the same #-separated form as submitExtraData but with different positions: 0 item
		// id, 1 name, 2 detail, 3 price, 6 server id, 7 server name, 8 role id, 9 role name, 10
		// level, 11 vip level, 12 extra params, 16 order id. Fewer than 17 fields throws.
		String[] ss = info.split("#");
		SZOrderInfo orderInfo = new SZOrderInfo();
		orderInfo.setItemId(ss[0]);
		orderInfo.setItemName(ss[1]);
		orderInfo.setItemDetail(ss[2]);
		orderInfo.setItemPrice(ss[3]);
		orderInfo.setItemOrderId(ss[16]);
		orderInfo.setServerId(ss[6]);
		orderInfo.setServerName(ss[7]);
		orderInfo.setRoleId(ss[8]);
		orderInfo.setRoleName(ss[9]);
		orderInfo.setRoleLevel(ss[10]);
		orderInfo.setVipLevel(ss[11]);
		orderInfo.setExtraParams(ss[12]);
		Log.i("++++++++szgame+++++++++", " pay OrderId:"+ss[16]);
		Log.i("++++++++szgame+++++++++", " pay Ext:"+ss[12]);
		// Payment results are only logged; no script function is told of them.
		SZGameSDK.getInstance().pay(this, orderInfo, new SZPaymentCallback(){
			@Override
			public void onCreateOrderSuccess(String itemOrderId) {
				Log.i("++++++++szgame+++++++++", "onCreateOrderSuccess:"+itemOrderId);
			}

			@Override
			public void onPaySuccess(String itemOrderId) {
				Log.i("++++++++szgame+++++++++", "onPaySuccess:"+itemOrderId);
			}

			@Override
			public void onPayFailed(String itemOrderId, String errorMsg) {
				Log.i("++++++++szgame+++++++++", "onPayFailed:"+itemOrderId+"errorMsg:"+errorMsg);
			}
		});
	}
	@Override
	public String getChannel(){
		// Replaces the base class's empty channel.
		return "szself";
	}

}
