// Stand-in for the library's fade transition (obfuscated b7.e_2): an appearing view fades from alpha
// to opaque, a disappearing one from opaque to alpha.
package b7;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;

public final class e_2 extends f_2 {

    public final float alpha;

    public e_2(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, alpha, 1.0f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, alpha);
    }
}
