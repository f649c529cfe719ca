package app.factory;

import android.content.Context;

/**
 * Not an android.view.View. Views share ids for the same key only if they share the cache.
 */
public final class View {
    public final Context context;

    public final ViewIdCache viewIdCache;

    /**
     * Package-private. Passing the same cache makes views share ids per key.
     */
    View(Context context, ViewIdCache viewIdCache) {
        this.context = context;
        this.viewIdCache = viewIdCache;
    }
}
