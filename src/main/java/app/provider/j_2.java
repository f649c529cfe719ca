/*
 * Holds six package-private final fields, two i6 types, a b_2 and three booleans, each set from
 * its constructor parameter. k0_2 and s0_2 each take one, and v_2 wraps one.
 */
package app.provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class j_2 {

    final i6.l_2 page;

    final i6.k_2 loader;

    final b_2 settings;

    final boolean style;

    final boolean flag;

    final boolean extra;

    public j_2(i6.l_2 page, i6.k_2 loader, b_2 settings, boolean style, boolean flag, boolean extra) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
        this.style = style;
        this.flag = flag;
        this.extra = extra;
    }
}
