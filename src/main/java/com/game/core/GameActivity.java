/*
 * Hosts the Cocos2d-x game as an Android activity and hands device and app details to game code. A
 * battery broadcast receiver and a telephony listener write the battery level and signal strength
 * into static fields, which static getters read back; both are registered in onCreate and released
 * in onDestroy. Runtime permissions are asked for one at a time, and each grant triggers the check
 * for the next one. The SDK hooks (login, pay, share, exit and similar) do nothing or return empty
 * defaults here, so a subclass can override them.
 */
package com.game.core;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity{
	public static final int REQUEST_CODE=5;
	/**
	 * Asked for in this order, one per prompt; checkPermission requests the first entry that is
	 * still missing.
	 */
	private static final String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE};
	
	/**
	 * Because ACTION_BATTERY_CHANGED is sticky, registering this receiver also delivers the
	 * current battery state at once. It stores the raw level extra, or 0 if that extra is absent.
	 */
	class BatteryBroadcastReceiver extends BroadcastReceiver{
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                m_battery_level = level;
            }
        }
    }
	
	/**
	 * Keeps the latest GSM signal strength reading from the telephony service in the static field.
	 */
	private class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            m_signal_strength = signalStrength.getGsmSignalStrength();
        }
    }
	
	/**
	 * Static so the static getters can read these without an activity instance; both stay 0 until
	 * their first callback arrives.
	 */
	private static int m_signal_strength;
	private static int m_battery_level;
	private MyPhoneStateListener m_myListener;
	private TelephonyManager m_tel_mgr;
	private WifiManager m_wifiManager;
	private BatteryBroadcastReceiver batteryBroadcastReceiver;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		GameHelper.init(this);
		super.onCreate(savedInstanceState);
		// Stops the screen from turning off while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		batteryBroadcastReceiver = new BatteryBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryBroadcastReceiver,intentFilter);
		m_myListener  = new MyPhoneStateListener();
		m_tel_mgr=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		// The listener stays registered until onDestroy switches it to LISTEN_NONE.
		m_tel_mgr.listen(m_myListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		// Taken from the application context rather than the activity, and handed out by
		// getWifiManager.
		m_wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
		checkPermission();
	}

	@Override
	protected void onDestroy() {
		// Undoes both registrations made in onCreate before the base class tears down.
		unregisterReceiver(batteryBroadcastReceiver);
		m_tel_mgr.listen(m_myListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	/**
	 * Stops at the first permission not yet granted and requests only that one. For example, if
	 * storage is granted but camera is not, the loop stops at i=1 and only CAMERA is prompted; if
	 * all three are granted, i ends at 3 and nothing is requested.
	 */
	private void checkPermission(){
		int i;
		for (i=0;i<permission.length;i++){
			int p = ContextCompat.checkSelfPermission(this, permission[i]);
			if (p != PackageManager.PERMISSION_GRANTED) {
				break;
			}
		}
		if (i<permission.length){
			ActivityCompat.requestPermissions(this, new String[]{permission[i]},REQUEST_CODE);
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// an interrupted request delivers empty result arrays
		if (requestCode== REQUEST_CODE && grantResults.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// Only index 0 is read because each request carries a single permission. A refused
			// storage permission closes the activity; any other refusal just ends the chain, so
			// later permissions are not asked for in this run.
			if (grantResults[0] != PackageManager.PERMISSION_GRANTED){
				if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					finish();
				}
			}else{
				// Granted, so look for the next missing permission; the prompts follow one another
				// in array order.
				checkPermission();
			}
		}
	}
	@Override
	protected void onLoadNativeLibraries() {
		super.onLoadNativeLibraries();
	}
	
	/**
	 * Returns the manifest meta-data of this package, which can itself be null when none is
	 * declared; any lookup failure also yields null.
	 */
	public Bundle getBundle(){
		try{
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData;
		}catch (Exception e){
			return null;
		}
	}
	
	/**
	 * Latest reading from MyPhoneStateListener, or 0 before the first update.
	 */
	public static int getSignalStrength() {
	    return m_signal_strength;
	}
	
	public WifiManager getWifiManager(){
		return m_wifiManager;
	}
	
	/**
	 * Raw level extra from the last battery broadcast, or 0 before any arrives.
	 */
	public static int getBatteryLevel(){
	    return m_battery_level;
	}
	
	/**
	 * Reads the user-visible label of this app, and returns an empty string if the package lookup
	 * throws.
	 */
	public String getApplicationName() {
	    try {
	        PackageManager pm = getApplicationContext().getPackageManager();
	        ApplicationInfo ai = pm.getApplicationInfo( getPackageName(), 0 );
	        return  (String) pm.getApplicationLabel(ai);
	    } catch (Exception e) {
	        return "";
	    }
	}
	
	
	//原子接口，根据需要可以实现
	public String getChannel(){
		// The default channel is empty; GameSdkActivity overrides it.
		return "";
	}
	//原子接口，根据需要可以实现
	public boolean isShowAccountCenter(){
		return false;
	}
	//原子接口，根据需要可以实现
	public boolean isSwitchAccount(){
		return false;
	}
	//原子接口，根据需要可以实现
	public void  sdkRecordEvent(String event){
	}
	//原子接口，根据需要可以实现 
	public void trackingIOEvent(String eventName, String params){
		
	}
	//原子接口，根据需要可以实现
	public void sdkInit(){
		
	}
	//原子接口，根据需要可以实现
	public void sdkSharePic(String image){
		
	}
	//原子接口，根据需要可以实现
	public void sdkShareUrl(String url){
		
	}
	//原子接口，根据需要可以实现
	public void exit(){
	}
	//原子接口，根据需要可以实现
	public void sdkexit(){
	}
	//原子接口，根据需要可以实现
	public void login(){
	}
	//原子接口，根据需要可以实现
	public void switchAccount(){
	}
	//原子接口，根据需要可以实现
	public void showAccountCenter(){
	}	
	//原子接口，根据需要可以实现
	public void pay(String ext){
	}
	//原子接口，根据需要可以实现
	public void submitExtraData(String info){
	}
	
	/**
	 * Phone binding does nothing here, and getBindPhone reports an empty string.
	 */
	public void bindPhone(String phone,String password) {
		
	}
	public String getBindPhone(){
		return "";
	}
	//原子接口，根据需要可以实现
	public String callFunc(String name,String param,int value, float ft,String param2){
		// Generic hook; the default ignores every argument and returns an empty string.
		return "";
	}

	/**
	 * Puts str on the system clipboard as plain text and reports the outcome as a string: "1" on
	 * success, "0" if any exception is thrown.
	 */
	public String copyStr(String str){
		try {
			ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			manager.setPrimaryClip(ClipData.newPlainText("Label", str));
			return "1";
		}catch (Exception e){
			return "0";
		}
	}
}
