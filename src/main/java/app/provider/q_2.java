/*
 * Holds an o_2, two raw javax.inject Providers, an m6.h_2, an m6.e_2 and an h7.f_2. Both Providers
 * are stored without calling get(), so whatever they supply is only fetched when a reader calls
 * it.
 */
package app.provider;

import javax.inject.Provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class q_2 {

    final o_2 page;

    final Provider loader;

    final m6.h_2 settings;

    final m6.e_2 style;

    final Provider extra;

    final h7.f_2 flag;

    public q_2(o_2 page, Provider loader, m6.h_2 settings, m6.e_2 style, Provider extra, h7.f_2 flag) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
        this.style = style;
        this.extra = extra;
        this.flag = flag;
    }
}
