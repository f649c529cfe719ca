/*
 * Returns a new t_2 for each get(), resolving the page, loader, settings and resource providers in
 * that order and passing them to newInstance. The static newInstance lets callers build a t_2 from
 * values they already hold, bypassing the providers.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FourFieldProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    private final Provider settingsProvider;

    private final Provider resourceProvider;

    public FourFieldProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider resourceProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
    }

    public static FourFieldProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider resourceProvider) {
        return new FourFieldProvider(pageProvider, loaderProvider, settingsProvider, resourceProvider);
    }

    public static t_2 newInstance(o_2 page, i6.u0_2 loader, i6.r0_2 settings, r6.a_2 resource) {
        return new t_2(page, loader, settings, resource);
    }

    @Override
    public t_2 get() {
        // No argument is deferred here: all four providers are called on every get(), so whether
        // instances are shared depends only on what those providers return.
        return newInstance((o_2) this.pageProvider.get(), (i6.u0_2) this.loaderProvider.get(), (i6.r0_2) this.settingsProvider.get(), (r6.a_2) this.resourceProvider.get());
    }
}
