/*
 * Holds a Profile, a Bundle and a message list, each fixed once built in this package, and
 * declares a listener for turning recording on or off.
 */
package app.factory;

import io.Bundle;
import java.util.List;

public final class Recording {
    public final Profile profile;

    public final Bundle bundle;

    /**
     * A raw List, so its element type is not checked; the final field fixes the reference, not the
     * list's contents.
     */
    public final List messageList;

    Recording(Profile profile, Bundle bundle, List messageList) {
        this.profile = profile;
        this.bundle = bundle;
        this.messageList = messageList;
    }

    /**
     * Told when recording is switched on or off.
     */
    public interface Listener {
        /**
         * Receives the new state, true for on.
         */
        public abstract void onToggle(boolean enabled);
    }
}
