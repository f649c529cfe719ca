/*
 * Builds a View from an Android Context and a ViewIdCache, both fetched from Providers on each
 * get().
 */
package app.factory;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewFactory implements Factory<View> {
    private final Provider<Context> firstProvider;

    /**
     * ViewIdCache hands out one generated id per string key; ViewIdCacheFactory makes a new cache
     * per call, so ids are shared only among Views given the same cache.
     */
    private final Provider<ViewIdCache> secondProvider;

    public ViewFactory(Provider<Context> firstProvider,
                       Provider<ViewIdCache> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ViewFactory create(Provider<Context> firstProvider,
                                     Provider<ViewIdCache> secondProvider) {
        return new ViewFactory(firstProvider, secondProvider);
    }

    public static View newInstance(Context context,
                                   ViewIdCache viewIdCache) {
        return new View(context, viewIdCache);
    }

    @Override
    public View get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
