/*
 * Builds a Profile around a Grammar obtained from a Provider; get() makes a new Profile on every
 * call, and newInstance does the same from a Grammar the caller already holds.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import text.Grammar;

public final class ProfileFactory implements Factory<Profile> {
    private final Provider<Grammar> provider;

    public ProfileFactory(Provider<Grammar> provider) {
        this.provider = provider;
    }

    public static ProfileFactory create(Provider<Grammar> provider) {
        return new ProfileFactory(provider);
    }

    public static Profile newInstance(Grammar grammar) {
        return new Profile(grammar);
    }

    @Override
    public Profile get() {
        return newInstance(provider.get());
    }
}
