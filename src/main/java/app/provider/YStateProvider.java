/*
 * Builds a b0_2 on each get() from three resolved values and one provider. The style provider is
 * passed through unresolved, so b0_2 controls when it is called. The others are resolved in the
 * order page, loader, settings.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import m6.e_2;
import m6.h_2;

public final class YStateProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    private final Provider settingsProvider;

    private final Provider styleProvider;

    public YStateProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.styleProvider = styleProvider;
    }

    public static YStateProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider) {
        return new YStateProvider(pageProvider, loaderProvider, settingsProvider, styleProvider);
    }

    public static b0_2 newInstance(o_2 page, h_2 loader, e_2 settings, Provider style) {
        return new b0_2(page, loader, settings, style);
    }

    @Override
    public b0_2 get() {
        // The casts pair loader with m6.h_2 and settings with m6.e_2, matching newInstance;
        // swapped bindings fail with ClassCastException.
        return newInstance((o_2) this.pageProvider.get(), (h_2) this.loaderProvider.get(), (e_2) this.settingsProvider.get(), this.styleProvider);
    }
}
