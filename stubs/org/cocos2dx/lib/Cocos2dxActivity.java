// Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib, shipped as engine source, not a
// Maven artifact). It only keeps the context the game's Java code reads; no native library or GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }
}
