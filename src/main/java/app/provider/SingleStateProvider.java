/*
 * Returns a fresh f0_2 on every get(), built by newInstance from the o_2 that its one provider
 * yields; create only wraps the constructor.
 */
package app.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleStateProvider implements Factory {

    private final Provider pageProvider;

    public SingleStateProvider(Provider pageProvider) {
        this.pageProvider = pageProvider;
    }

    public static SingleStateProvider create(Provider pageProvider) {
        return new SingleStateProvider(pageProvider);
    }

    public static f0_2 newInstance(o_2 page) {
        return new f0_2(page);
    }

    @Override
    public f0_2 get() {
        return newInstance((o_2) this.pageProvider.get());
    }
}
