/*
 * Holds a Context, a window handle and a Task, each fixed once built in this package.
 */
package app.factory;

import android.content.Context;
import ui.WindowHandle;

public final class Host {
    public final Context context;

    public final WindowHandle window;

    public final Task task;

    Host(Context context, WindowHandle window, Task task) {
        this.context = context;
        this.window = window;
        this.task = task;
    }
}
