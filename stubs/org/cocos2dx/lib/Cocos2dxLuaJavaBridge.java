// Stand-in for the cocos2d-x Lua bridge: there is no Lua VM here, so each global function call
// is logged under the bridge's tag, showing what the script would get.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i(TAG, luaFunctionName + "(" + value + ")");
	}
}
