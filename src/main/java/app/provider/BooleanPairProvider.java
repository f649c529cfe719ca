/*
 * Builds a b_2 from three injected providers each time get() is called, implementing Dagger's
 * Factory. The constructor and create only store the providers; newInstance is the static path for
 * callers that already hold resolved values.
 */
package app.provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooleanPairProvider implements Factory {

    private final Provider contextProvider;

    private final Provider firstFlagProvider;

    private final Provider secondFlagProvider;

    public BooleanPairProvider(Provider contextProvider, Provider firstFlagProvider, Provider secondFlagProvider) {
        this.contextProvider = contextProvider;
        this.firstFlagProvider = firstFlagProvider;
        this.secondFlagProvider = secondFlagProvider;
    }

    public static BooleanPairProvider create(Provider contextProvider, Provider firstFlagProvider, Provider secondFlagProvider) {
        return new BooleanPairProvider(contextProvider, firstFlagProvider, secondFlagProvider);
    }

    public static b_2 newInstance(Lazy context, boolean firstFlag, boolean secondFlag) {
        return new b_2(context, firstFlag, secondFlag);
    }

    @Override
    public b_2 get() {
        // The context provider is wrapped with DoubleCheck.lazy rather than resolved, so b_2
        // receives a Lazy that calls the provider once, on first use. The two Boolean results are
        // unboxed into newInstance's boolean parameters.
        return newInstance(DoubleCheck.lazy(this.contextProvider), (Boolean) this.firstFlagProvider.get(), (Boolean) this.secondFlagProvider.get());
    }
}
