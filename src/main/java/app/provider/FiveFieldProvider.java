/*
 * Produces a new o_2 on every get() by resolving five providers and passing the results, in
 * constructor order, to newInstance. The constructor and create store the providers unchanged, and
 * nothing is cached here, so each get() returns a fresh instance.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import t6.e_2;

import w6.d_2;

public final class FiveFieldProvider implements Factory {

    private final Provider engineProvider;

    private final Provider dataProvider;

    private final Provider resourceProvider;

    private final Provider viewProvider;

    private final Provider settingsProvider;

    public FiveFieldProvider(Provider engineProvider, Provider dataProvider, Provider resourceProvider, Provider viewProvider, Provider settingsProvider) {
        this.engineProvider = engineProvider;
        this.dataProvider = dataProvider;
        this.resourceProvider = resourceProvider;
        this.viewProvider = viewProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FiveFieldProvider create(Provider engineProvider, Provider dataProvider, Provider resourceProvider, Provider viewProvider, Provider settingsProvider) {
        return new FiveFieldProvider(engineProvider, dataProvider, resourceProvider, viewProvider, settingsProvider);
    }

    public static o_2 newInstance(e_2 engine, d_2 data, r6.a_2 resource, v_2 view, a7.j_2 settings) {
        return new o_2(engine, data, resource, view, settings);
    }

    @Override
    public o_2 get() {
        // Each cast must match the parameter type of newInstance; a provider bound to another type
        // fails here with a ClassCastException rather than at construction.
        return newInstance((e_2) this.engineProvider.get(), (d_2) this.dataProvider.get(), (r6.a_2) this.resourceProvider.get(), (v_2) this.viewProvider.get(), (a7.j_2) this.settingsProvider.get());
    }
}
