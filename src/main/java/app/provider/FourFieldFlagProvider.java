/*
 * Builds a v0_2 on each get() from three resolved objects and one boolean. The constructor and
 * create just store the four providers.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import t6.e_2;

public final class FourFieldFlagProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    private final Provider settingsProvider;

    /**
     * Expected to supply a Boolean; see get().
     */
    private final Provider flagProvider;

    public FourFieldFlagProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider flagProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.flagProvider = flagProvider;
    }

    public static FourFieldFlagProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider flagProvider) {
        return new FourFieldFlagProvider(pageProvider, loaderProvider, settingsProvider, flagProvider);
    }

    public static v0_2 newInstance(o_2 page, a7.z_2 loader, e_2 settings, boolean flag) {
        return new v0_2(page, loader, settings, flag);
    }

    @Override
    public v0_2 get() {
        // The flag provider must yield a non-null Boolean, because its result is cast and unboxed
        // with booleanValue(), which throws NullPointerException on null.
        return newInstance((o_2) this.pageProvider.get(), (a7.z_2) this.loaderProvider.get(), (e_2) this.settingsProvider.get(), ((Boolean) this.flagProvider.get()).booleanValue());
    }
}
