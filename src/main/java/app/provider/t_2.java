package app.provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class t_2 {

    final o_2 page;

    final i6.u0_2 loader;

    final i6.r0_2 settings;

    final r6.a_2 resource;

    /**
     * resource has the same type as o_2.resource. Both are stored as passed.
     */
    public t_2(o_2 page, i6.u0_2 loader, i6.r0_2 settings, r6.a_2 resource) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
        this.resource = resource;
    }
}
