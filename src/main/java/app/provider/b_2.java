package app.provider;

import dagger.Lazy;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class b_2 {

    final Lazy context;

    final boolean firstFlag;

    final boolean secondFlag;

    /**
     * Lazy builds context only on its first get(), and nothing here calls it.
     */
    public b_2(Lazy context, boolean firstFlag, boolean secondFlag) {
        this.context = context;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
