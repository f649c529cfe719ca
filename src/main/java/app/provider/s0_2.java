/*
 * The widest holder here, with nine final fields. It shares the o_2, a7.t0_2, j_2, i6.k_2 and
 * h7.f_2 types with the other holders, and it keeps one raw Provider without calling get().
 */
package app.provider;

import app.factory.a1_2;

import javax.inject.Provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class s0_2 {

    final o_2 page;

    final a7.t0_2 loader;

    final Provider settings;

    final i8.a_2 style;

    final v6.k_2 action;

    final j_2 flag;

    final i6.k_2 extra;

    /**
     * a1_2 declares no members, so this field carries only the instance's identity.
     */
    final a1_2 variable;

    final h7.f_2 resolver;

    public s0_2(o_2 page, a7.t0_2 loader, Provider settings, i8.a_2 style, v6.k_2 action, j_2 flag, i6.k_2 extra, a1_2 variable, h7.f_2 resolver) {
        this.page = page;
        this.loader = loader;
        this.settings = settings;
        this.style = style;
        this.action = action;
        this.flag = flag;
        this.extra = extra;
        this.variable = variable;
        this.resolver = resolver;
    }
}
