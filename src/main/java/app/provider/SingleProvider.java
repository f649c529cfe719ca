/*
 * Builds a new v_2 on each get() by resolving its single provider, casting the result to j_2 and
 * passing it to newInstance.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleProvider implements Factory {

    private final Provider pageProvider;

    public SingleProvider(Provider pageProvider) {
        this.pageProvider = pageProvider;
    }

    public static SingleProvider create(Provider pageProvider) {
        return new SingleProvider(pageProvider);
    }

    public static v_2 newInstance(j_2 page) {
        return new v_2(page);
    }

    @Override
    public v_2 get() {
        return newInstance((j_2) this.pageProvider.get());
    }
}
