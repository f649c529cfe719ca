package app.factory;

import androidx.core.view.ViewCompat;

import java.util.Map;

public final class ViewIdCache {
    /**
     * A raw map from String keys to boxed Integer ids; values are cast back to Number when read.
     */
    private final Map viewIds;

    public ViewIdCache() {
        this.viewIds = util.Maps.create();
    }

    // Returns one generated view id per key, reused on later calls; -1 for a null key.
    public final int getViewId(String str) {
        if (str == null) {
            return -1;
        }
        Object obj = viewIds.get(str);
        if (obj == null) {
            // An id is generated only on the first lookup of a key, so each key keeps one stable
            // id for the life of this cache.
            obj = Integer.valueOf(ViewCompat.generateViewId());
            viewIds.put(str, obj);
        }
        return ((Number) obj).intValue();
    }
}
