package app.provider;

import javax.inject.Provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class b0_2 {

    final o_2 page;

    final m6.h_2 loader;

    final m6.e_2 settings;

    final Provider style;

    /**
     * Fields are package-private, so app.provider code reads them directly. References are stored
     * as passed.
     */
    public b0_2(o_2 page, m6.h_2 loader, m6.e_2 settings, Provider style) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
        this.style = style;
    }
}
