/*
 * Creates a j_2 on each get() from three objects and three booleans. The objects come from the
 * page, loader and settings providers. The style, flag and extra providers each supply a Boolean
 * that get() unboxes before calling newInstance.
 */
package app.provider;

import dagger.internal.Factory;

import i6.k_2;

import javax.inject.Provider;

public final class SixFieldStateProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    private final Provider settingsProvider;

    /**
     * This provider and the next two must yield Boolean values, because each result is unboxed in
     * get().
     */
    private final Provider styleProvider;

    private final Provider flagProvider;

    private final Provider extraProvider;

    public SixFieldStateProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider flagProvider, Provider extraProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.styleProvider = styleProvider;
        this.flagProvider = flagProvider;
        this.extraProvider = extraProvider;
    }

    public static SixFieldStateProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider flagProvider, Provider extraProvider) {
        return new SixFieldStateProvider(pageProvider, loaderProvider, settingsProvider, styleProvider, flagProvider, extraProvider);
    }

    public static j_2 newInstance(i6.l_2 page, k_2 loader, b_2 settings, boolean style, boolean flag, boolean extra) {
        return new j_2(page, loader, settings, style, flag, extra);
    }

    @Override
    public j_2 get() {
        // Unboxing with booleanValue() throws NullPointerException if any of the three Boolean
        // providers returns null, before j_2 is constructed.
        return newInstance((i6.l_2) this.pageProvider.get(), (k_2) this.loaderProvider.get(), (b_2) this.settingsProvider.get(), ((Boolean) this.styleProvider.get()).booleanValue(), ((Boolean) this.flagProvider.get()).booleanValue(), ((Boolean) this.extraProvider.get()).booleanValue());
    }
}
