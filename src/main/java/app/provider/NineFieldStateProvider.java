/*
 * Assembles an s0_2 from nine dependencies on each get(). Eight providers are resolved immediately
 * and cast to the newInstance parameter types. The settings provider alone is passed through
 * unresolved, so s0_2 receives a javax.inject.Provider it may call later or repeatedly. The
 * constructor and create only store the nine providers in the order given, and that order must
 * match the parameter order of newInstance.
 */
package app.provider;

import app.factory.a1_2;

import dagger.internal.Factory;

import h7.f_2;

import javax.inject.Provider;

import v6.k_2;

public final class NineFieldStateProvider implements Factory {

    private final Provider pageProvider;

    private final Provider loaderProvider;

    /**
     * Never resolved here; passed to s0_2 as a Provider.
     */
    private final Provider settingsProvider;

    private final Provider styleProvider;

    private final Provider actionProvider;

    private final Provider flagProvider;

    private final Provider extraProvider;

    private final Provider variableProvider;

    private final Provider resolverProvider;

    public NineFieldStateProvider(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider actionProvider, Provider flagProvider, Provider extraProvider, Provider variableProvider, Provider resolverProvider) {
        this.pageProvider = pageProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.styleProvider = styleProvider;
        this.actionProvider = actionProvider;
        this.flagProvider = flagProvider;
        this.extraProvider = extraProvider;
        this.variableProvider = variableProvider;
        this.resolverProvider = resolverProvider;
    }

    public static NineFieldStateProvider create(Provider pageProvider, Provider loaderProvider, Provider settingsProvider, Provider styleProvider, Provider actionProvider, Provider flagProvider, Provider extraProvider, Provider variableProvider, Provider resolverProvider) {
        return new NineFieldStateProvider(pageProvider, loaderProvider, settingsProvider, styleProvider, actionProvider, flagProvider, extraProvider, variableProvider, resolverProvider);
    }

    public static s0_2 newInstance(o_2 page, a7.t0_2 loader, Provider settings, i8.a_2 style, k_2 action, j_2 flag, i6.k_2 extra, a1_2 variable, f_2 resolver) {
        return new s0_2(page, loader, settings, style, action, flag, extra, variable, resolver);
    }

    @Override
    public s0_2 get() {
        // The nine arguments are evaluated left to right, so the providers are called in field
        // order, skipping settingsProvider. A mismatch between a provider's type and its cast
        // fails with ClassCastException on this line.
        return newInstance((o_2) this.pageProvider.get(), (a7.t0_2) this.loaderProvider.get(), this.settingsProvider, (i8.a_2) this.styleProvider.get(), (k_2) this.actionProvider.get(), (j_2) this.flagProvider.get(), (i6.k_2) this.extraProvider.get(), (a1_2) this.variableProvider.get(), (f_2) this.resolverProvider.get());
    }
}
