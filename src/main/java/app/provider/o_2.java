package app.provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class o_2 {

    final t6.e_2 engine;

    final w6.d_2 data;

    final r6.a_2 resource;

    final v_2 view;

    final a7.j_2 settings;

    /**
     * Most holders in this package take an o_2 as their first argument.
     */
    public o_2(t6.e_2 engine, w6.d_2 data, r6.a_2 resource, v_2 view, a7.j_2 settings) {
        this.engine = engine;
        this.data = data;
        this.resource = resource;
        this.view = view;
        this.settings = settings;
    }
}
