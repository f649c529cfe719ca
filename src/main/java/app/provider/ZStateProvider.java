/*
 * Creates a d0_2 on every get() from the page, loader and settings providers, cast to o_2, t6.e_2
 * and a7.q_2. The shape matches XStateProvider, but it builds a different type.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import t6.e_2;

public final class ZStateProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    private final Provider settingsProvider;

    public ZStateProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ZStateProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider) {
        return new ZStateProvider(pageProvider, loaderProvider, settingsProvider);
    }

    public static d0_2 newInstance(o_2 page, e_2 loader, a7.q_2 settings) {
        return new d0_2(page, loader, settings);
    }

    @Override
    public d0_2 get() {
        // Providers are called left to right each time, so every get() returns a new d0_2.
        return newInstance((o_2) this.pageProvider.get(), (e_2) this.loaderProvider.get(), (a7.q_2) this.settingsProvider.get());
    }
}
