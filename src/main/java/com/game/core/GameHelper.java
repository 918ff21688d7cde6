package com.game.core;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSDevice;

public class GameHelper {
	private static GameActivity sActivity;

	public static void init(GameActivity activity) {
		sActivity = activity;
		PSDevice.init(activity);
	}

	/**
	 * Calls the script's global function on the engine's GL thread with code and msg joined by '#'.
	 */
	public static void callLuaFunction(final String name, final int code, final String msg) {
		sActivity.runOnGLThread(() -> Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(name, code + "#" + msg));
	}
}
