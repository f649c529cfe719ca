/*
 * Creates a q_2 on each get(). Four of its six providers are resolved immediately. The loader and
 * extra providers are passed to q_2 as Provider objects, leaving q_2 to call them when it needs
 * the values.
 */
package app.provider;

import dagger.internal.Factory;

import h7.f_2;

import javax.inject.Provider;

import m6.e_2;
import m6.h_2;

public final class SixFieldViewProvider implements Factory {

    private final Provider pageProvider;

    /**
     * Passed through unresolved, as is extraProvider; get() never calls either one.
     */
    private final Provider loaderProvider;

    private final Provider settingsProvider;

    private final Provider styleProvider;

    private final Provider extraProvider;

    private final Provider flagProvider;

    public SixFieldViewProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider extraProvider, Provider flagProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.styleProvider = styleProvider;
        this.extraProvider = extraProvider;
        this.flagProvider = flagProvider;
    }

    public static SixFieldViewProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider extraProvider, Provider flagProvider) {
        return new SixFieldViewProvider(pageProvider, loaderProvider, settingsProvider, styleProvider, extraProvider, flagProvider);
    }

    public static q_2 newInstance(o_2 page, Provider loader, h_2 settings, e_2 style, Provider extra, f_2 flag) {
        return new q_2(page, loader, settings, style, extra, flag);
    }

    @Override
    public q_2 get() {
        // Argument order matches newInstance: page, loader (raw), settings, style, extra (raw),
        // flag. Only page, settings, style and flag are obtained during this call.
        return newInstance((o_2) this.pageProvider.get(), this.loaderProvider, (h_2) this.settingsProvider.get(), (e_2) this.styleProvider.get(), this.extraProvider, (f_2) this.flagProvider.get());
    }
}
