/*
 * Builds a p0_2 on each get() from five resolved objects and a trailing boolean. The constructor
 * and create store the six providers in newInstance's parameter order. get() resolves them in that
 * order and hands the results to newInstance, which callers can also use directly with values
 * already in hand.
 */
package app.provider;

import dagger.internal.Factory;

import h7.f_2;

import i6.k_2;

import javax.inject.Provider;

import q6.d_2;

public final class SixFieldTransitionProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    private final Provider settingsProvider;

    private final Provider styleProvider;

    private final Provider actionProvider;

    private final Provider flagProvider;

    public SixFieldTransitionProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider actionProvider, Provider flagProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.styleProvider = styleProvider;
        this.actionProvider = actionProvider;
        this.flagProvider = flagProvider;
    }

    public static SixFieldTransitionProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider actionProvider, Provider flagProvider) {
        return new SixFieldTransitionProvider(pageProvider, loaderProvider, settingsProvider, styleProvider, actionProvider, flagProvider);
    }

    public static p0_2 newInstance(o_2 page, k_2 loader, y7.a_2 settings, d_2 style, f_2 action, boolean flag) {
        return new p0_2(page, loader, settings, style, action, flag);
    }

    @Override
    public p0_2 get() {
        // The last argument is unboxed from the flag provider's Boolean, so a null there throws
        // NullPointerException after the first five providers have already been called.
        return newInstance((o_2) this.pageProvider.get(), (k_2) this.loaderProvider.get(), (y7.a_2) this.settingsProvider.get(), (d_2) this.styleProvider.get(), (f_2) this.actionProvider.get(), ((Boolean) this.flagProvider.get()).booleanValue());
    }
}
