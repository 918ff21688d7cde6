// Stand-in for the channel SDK's sign-in callback.
package com.szgame.sdk.base.callback;

import com.szgame.sdk.base.model.SZUserInfo;

public interface SZSDKCallback {
	void onInitSuccess();

	void onInitFail(int errorCode, String message);

	void onLoginSuccess(SZUserInfo userInfo, boolean isSwitchAccount);

	void onLoginFail(int errorCode, String message);

	void onLogoutSuccess();

	void onLogoutFail(int errorCode, String message);
}
