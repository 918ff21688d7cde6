// Stand-in for the channel SDK's payment callback.
package com.szgame.sdk.base.callback;

public interface SZPaymentCallback {
	void onCreateOrderSuccess(String itemOrderId);

	void onPaySuccess(String itemOrderId);

	void onPayFailed(String itemOrderId, String errorMsg);
}
