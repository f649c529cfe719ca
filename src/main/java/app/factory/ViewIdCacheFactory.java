/*
 * Produces a new ViewIdCache on every get(), from one factory instance created lazily on the first
 * getInstance call.
 */
package app.factory;

import dagger.internal.Factory;

public final class ViewIdCacheFactory implements Factory<ViewIdCache> {
    public static ViewIdCacheFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ViewIdCache newInstance() {
        return new ViewIdCache();
    }

    @Override
    public ViewIdCache get() {
        return newInstance();
    }

    /**
     * Initialized once, on first access through getInstance.
     */
    private static abstract class SingletonHolder {
        private static final ViewIdCacheFactory instance = new ViewIdCacheFactory();
    }
}
