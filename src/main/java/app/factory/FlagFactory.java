/*
 * Wraps a Boolean from a Provider in a new Flag on each get().
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlagFactory implements Factory<Flag> {
    private final Provider<Boolean> provider;

    public FlagFactory(Provider<Boolean> provider) {
        this.provider = provider;
    }

    public static FlagFactory create(Provider<Boolean> provider) {
        return new FlagFactory(provider);
    }

    public static Flag newInstance(boolean enabled) {
        return new Flag(enabled);
    }

    @Override
    public Flag get() {
        // The Boolean is unboxed for newInstance, so a provider returning null throws
        // NullPointerException here.
        return newInstance(provider.get());
    }
}
