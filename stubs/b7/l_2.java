// Stand-in for the library's translate transition (obfuscated b7.l_2): the view moves sideways from
// start to end, both fractions of its width, whether it appears or disappears.
package b7;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;

public final class l_2 extends f_2 {

    public final float start;

    public final float end;

    public l_2(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return translate(view);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return translate(view);
    }

    private Animator translate(View view) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, start * view.getWidth(), end * view.getWidth());
    }
}
