/*
 * Launches the app as the home screen would: it takes the package's launch intent from the
 * manifest, loads that activity class by name, and moves it through create, start and resume. The
 * controller is returned so tests can drive later lifecycle steps; start only sends the log to
 * standard output.
 */
package com.game.sdk;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: does the host's part, launching the manifest's launcher activity, and
 * prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@SuppressWarnings("unchecked")
	public static ActivityController<GameSdkActivity> launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The unchecked cast holds only while the manifest's launcher activity is a
		// GameSdkActivity.
		Class<GameSdkActivity> activity = (Class<GameSdkActivity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity, intent).create().start().resume();
	}

	@Test
	public void start() throws ClassNotFoundException {
		ShadowLog.stream = System.out;
		launch();
	}
}
