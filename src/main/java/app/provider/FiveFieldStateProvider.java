/*
 * Creates a k0_2 on each get() from five providers. Four are resolved immediately; the settings
 * provider is handed through as a Provider itself, so k0_2 decides when, or whether, to read it.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import m6.e_2;

public final class FiveFieldStateProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    /**
     * Kept as a Provider and never resolved in this class; see get().
     */
    private final Provider settingsProvider;

    private final Provider styleProvider;

    private final Provider actionProvider;

    public FiveFieldStateProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider actionProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.styleProvider = styleProvider;
        this.actionProvider = actionProvider;
    }

    public static FiveFieldStateProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider actionProvider) {
        return new FiveFieldStateProvider(pageProvider, loaderProvider, settingsProvider, styleProvider, actionProvider);
    }

    public static k0_2 newInstance(o_2 page, a7.t0_2 loader, Provider settings, e_2 style, j_2 action) {
        return new k0_2(page, loader, settings, style, action);
    }

    @Override
    public k0_2 get() {
        // Arguments follow newInstance order: page, loader, the unresolved settingsProvider,
        // style, action. They are evaluated left to right, so page is obtained before loader.
        return newInstance((o_2) this.pageProvider.get(), (a7.t0_2) this.loaderProvider.get(), this.settingsProvider, (e_2) this.styleProvider.get(), (j_2) this.actionProvider.get());
    }
}
