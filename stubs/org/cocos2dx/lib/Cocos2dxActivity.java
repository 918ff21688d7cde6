// Stand-in for the cocos2d-x engine's activity: no native engine or GL view here; the GL
// thread is the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onLoadNativeLibraries();
	}

	protected void onLoadNativeLibraries() {
	}

	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
