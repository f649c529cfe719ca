// Stand-in for the cocos2d-x JS bridge (native in the engine): it stands for the game's JS layer,
// logging and keeping each script it is given.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    /** The scripts evaluated so far, in order. */
    public static final List<String> scripts = new ArrayList<>();

    public static int evalString(String value) {
        Log.i("JS", value);
        scripts.add(value);
        return 0;
    }
}
