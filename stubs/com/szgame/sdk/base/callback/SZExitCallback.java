// Stand-in for the channel SDK's exit callback.
package com.szgame.sdk.base.callback;

public interface SZExitCallback {
	void onExitSuccess();

	void onExitFail(int errorCode, String message);
}
