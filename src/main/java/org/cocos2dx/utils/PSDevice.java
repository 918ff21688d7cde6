/*
 * Supplies a device identifier string, trying the telephony service through Stack.getDeviceId
 * first and then the Wi-Fi MAC address. init must run first to store the activity and its
 * telephony service; before that, getOpenUDID returns an empty string.
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.Stack;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PSDevice {

    static TelephonyManager mTelephonyManager;

    static Cocos2dxActivity mContext;

    public static void init(Cocos2dxActivity context) {
        mContext = context;
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    }

    /**
     * Returns null when init has not run or the Wi-Fi connection info is null.
     */
    private static String getMacAddress() {
        if (mContext == null) {
            return null;
        } else {
            WifiManager wifiService = (WifiManager) mContext.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);

            WifiInfo wInfo = wifiService.getConnectionInfo();

            if (wInfo == null) {
                return null;
            }
            return wInfo.getMacAddress();
        }
    }

    public static String getOpenUDID() {
        String deviceId = null;

        // Skipped before init, which leaves only the MAC fallback.
        if (mTelephonyManager != null) {
            deviceId = Stack.getDeviceId(mTelephonyManager);
        }

        if (deviceId == null) {
            deviceId = getMacAddress();
        }

        // Ensures callers never receive null, even when both sources yield nothing.
        if (deviceId == null) {
            deviceId = "";
        }

        return deviceId;
    }
}
