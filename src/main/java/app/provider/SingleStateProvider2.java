/*
 * Returns a fresh n0_2 on every get(), built by newInstance from the o_2 that its one provider
 * yields; nothing is cached between calls.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleStateProvider2 implements Factory {

    private final Provider pageProvider;

    public SingleStateProvider2(Provider pageProvider) {
        this.pageProvider = pageProvider;
    }

    public static SingleStateProvider2 create(Provider pageProvider) {
        return new SingleStateProvider2(pageProvider);
    }

    public static n0_2 newInstance(o_2 page) {
        return new n0_2(page);
    }

    @Override
    public n0_2 get() {
        return newInstance((o_2) this.pageProvider.get());
    }
}
