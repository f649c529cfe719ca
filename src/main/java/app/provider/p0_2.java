/*
 * Bundles an o_2, an i6.k_2, a y7.a_2, an h7.f_2, a q6.d_2 and one boolean. y7.a_2 is the type
 * UnitConversions.typefaceFor takes for its light, medium, bold and regular typefaces.
 */
package app.provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class p0_2 {

    final o_2 page;

    final i6.k_2 loader;

    final y7.a_2 settings;

    final q6.d_2 style;

    final h7.f_2 action;

    final boolean flag;

    public p0_2(o_2 page, i6.k_2 loader, y7.a_2 settings, q6.d_2 style, h7.f_2 action, boolean flag) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
        this.style = style;
        this.action = action;
        this.flag = flag;
    }
}
