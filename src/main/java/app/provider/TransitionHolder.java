/*
 * Bundles a View with a t_2, a u6_2 and an i_2 under the i6.u0_2.a_2 interface; all four are
 * public final fields set once in the constructor.
 */
package app.provider;

import app.factory.i_2;

import android.view.View;

import m8.u6_2;

public final class TransitionHolder implements i6.u0_2.a_2 {

    public final i_2 mode;

    public final u6_2 transition;

    public final t_2 transitionState;

    public final View view;

    public TransitionHolder(View view, t_2 transitionState, u6_2 transition, i_2 mode) {
        this.view = view;
        this.transitionState = transitionState;
        this.transition = transition;
        this.mode = mode;
    }
}
