/*
 * Keeps one shared Recording.Listener that forwards each toggle value to onToggle; getListener
 * returns that same instance.
 */
package app.factory;

public abstract class ToggleListeners {
    private static final Recording.Listener listener = toggle ->
            onToggle(toggle);

    private static final void onToggle(boolean enabled) {
    }

    public static final Recording.Listener getListener() {
        return listener;
    }
}
