/*
 * Creates an x_2 on every get() by resolving the page, loader and settings providers and casting
 * the results to o_2, t6.e_2 and a7.q_2 for newInstance.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import t6.e_2;

public final class XStateProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    private final Provider settingsProvider;

    public XStateProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
    }

    public static XStateProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider) {
        return new XStateProvider(pageProvider, loaderProvider, settingsProvider);
    }

    public static x_2 newInstance(o_2 page, e_2 loader, a7.q_2 settings) {
        return new x_2(page, loader, settings);
    }

    @Override
    public x_2 get() {
        // All three providers are called on each invocation and nothing is cached, so each call
        // yields a separate x_2.
        return newInstance((o_2) this.pageProvider.get(), (e_2) this.loaderProvider.get(), (a7.q_2) this.settingsProvider.get());
    }
}
