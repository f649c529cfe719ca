/*
 * Groups an o_2, an a7.t0_2, a raw javax.inject Provider, an m6.e_2 and a j_2. The Provider is
 * stored without calling get(), so nothing it supplies is fetched here.
 */
package app.provider;

import javax.inject.Provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class k0_2 {

    final o_2 page;

    final a7.t0_2 loader;

    final Provider settings;

    final m6.e_2 style;

    final j_2 action;

    public k0_2(o_2 page, a7.t0_2 loader, Provider settings, m6.e_2 style, j_2 action) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
        this.style = style;
        this.action = action;
    }
}
