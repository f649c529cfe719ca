package app.provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class v0_2 {

    final o_2 page;

    final a7.z_2 loader;

    final t6.e_2 settings;

    final boolean flag;

    /**
     * Stores references and the flag as passed, with no checks.
     */
    public v0_2(o_2 page, a7.z_2 loader, t6.e_2 settings, boolean flag) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
        this.flag = flag;
    }
}
