/*
 * Produces an h0_2 on every get() by resolving the page, loader and settings providers and passing
 * the results, cast to o_2, a7.z_2 and q6.f_2, to newInstance.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import q6.f_2;

public final class SizedStateProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    private final Provider settingsProvider;

    public SizedStateProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SizedStateProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider) {
        return new SizedStateProvider(pageProvider, loaderProvider, settingsProvider);
    }

    public static h0_2 newInstance(o_2 page, a7.z_2 loader, f_2 settings) {
        return new h0_2(page, loader, settings);
    }

    @Override
    public h0_2 get() {
        // Providers are called left to right on every invocation and no result is kept, so
        // repeated get() calls construct separate h0_2 objects.
        return newInstance((o_2) this.pageProvider.get(), (a7.z_2) this.loaderProvider.get(), (f_2) this.settingsProvider.get());
    }
}
