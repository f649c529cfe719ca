package app.provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class x_2 {

    final o_2 page;

    final t6.e_2 loader;

    final a7.q_2 settings;

    /**
     * Same field types as d0_2, in the same order.
     */
    public x_2(o_2 page, t6.e_2 loader, a7.q_2 settings) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
    }
}
