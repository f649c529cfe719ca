package org.cocos2dx.javascript;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/** Messages to the game's JS layer and the app's saved flags. */
public class Utils {
    // One preferences file holds every flag saved under the keys of Define.
    private static final String PREFS_NAME = "game_data";
    private static Utils inst;

    /**
     * Created on first use and shared after that.
     */
    public static Utils getInst() {
        if (inst == null) {
            inst = new Utils();
        }
        return inst;
    }

    /** Sends an event to the game's JS receiver on the GL thread. */
    public void handlerMessageToGame(final String msg) {
        // evalString must run on the GL thread. The message is therefore sent later, not before
        // this method returns.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // msg is placed unescaped inside a JS single-quoted string, so it must hold no
                // quote or backslash. "onUserClickAdsBanner" gives
                // eventReceiver('onUserClickAdsBanner').
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeEventHandler.eventReceiver('" + msg + "')");
            }
        });
    }

    /** A flag never saved reads as false. */
    public boolean getDataBool(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public void saveDataBool(Context context, String key, boolean value) {
        // apply writes to disk in the background. A later getDataBool in this process already sees
        // the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
