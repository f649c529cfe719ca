// Stand-in for the library's scale transition (obfuscated b7.g, a Kotlin class whose pivots default to
// the centre): an appearing view grows from scale to full size, a disappearing one shrinks back to it.
package b7;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class g extends f_2 {

    public final float scale;

    public final float pivotX;

    public final float pivotY;

    /**
     * Kotlin's constructor with defaults: bit 1 of mask defaults pivotX and bit 2 pivotY to 0.5
     * (fractions of the view's size).
     */
    public g(float scale, float pivotX, float pivotY, int mask, DefaultConstructorMarker marker) {
        this.scale = scale;
        this.pivotX = (mask & 2) != 0 ? 0.5f : pivotX;
        this.pivotY = (mask & 4) != 0 ? 0.5f : pivotY;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return scale(view, scale, 1.0f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return scale(view, 1.0f, scale);
    }

    private Animator scale(View view, float from, float to) {
        view.setPivotX(pivotX * view.getWidth());
        view.setPivotY(pivotY * view.getHeight());
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, from, to), PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
    }
}
