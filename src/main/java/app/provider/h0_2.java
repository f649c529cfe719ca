package app.provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class h0_2 {

    final o_2 page;

    final a7.z_2 loader;

    final q6.f_2 settings;

    /**
     * Stores references only, with no null checks or copying.
     */
    public h0_2(o_2 page, a7.z_2 loader, q6.f_2 settings) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
    }
}
