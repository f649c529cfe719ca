package app.provider;

import androidx.transition.Transition;

import b7.e_2;
import b7.f_2;
import b7.g;

import e8.d_2;

import m8.k1_2;

public abstract class TransitionFactory {

    /**
     * Returns null for NO_ANIMATION. An appearing transition takes its from-value from h and its
     * to-value from b_5. A disappearing one swaps them, so the same animation runs in reverse.
     */
    private static final Transition buildTransition(k1_2 animation, boolean appearing, d_2 resolver) {
        // Switching on an enum throws NullPointerException if the resolved name is null.
        k1_2.e_2 name = (k1_2.e_2) animation.e.c(resolver);
        // Visibility mode: 1 = in, 2 = out
        int inMode = 1;
        f_2 transition = null;
        // Always null. It is passed where the value expression is absent, which leads to the
        // defaults below.
        Double none = null;
        switch (name) {
            case TRANSLATE:
                {
                    Float start;
                    if (appearing) {
                        e8.b_2 startValue = animation.h;
                        if (startValue != null) {
                            Double value = (Double) startValue.c(resolver);
                            if (value != null) {
                                start = toTranslation(value);
                            } else {
                                start = null;
                            }
                        } else {
                            start = null;
                        }
                    } else {
                        e8.b_2 endValue = animation.b_5;
                        if (endValue != null) {
                            Double value = (Double) endValue.c(resolver);
                            if (value != null) {
                                start = toTranslation(value);
                            } else {
                                start = null;
                            }
                        } else {
                            start = null;
                        }
                    }
                    Float end;
                    if (appearing) {
                        e8.b_2 endValue = animation.b_5;
                        end = toTranslation(endValue != null ? (Double) endValue.c(resolver) : none);
                    } else {
                        e8.b_2 startValue = animation.h;
                        end = toTranslation(startValue != null ? (Double) startValue.c(resolver) : none);
                    }
                    // A missing start falls back to -1 and a missing end to 0. So with no values
                    // given, an appearing translate has from -1 and to 0.
                    transition = new b7.l_2(start == null ? -1.0f : start.floatValue(), end == null ? 0.0f : end.floatValue());
                    break;
                }
            case SCALE:
                {
                    Float scale;
                    if (appearing) {
                        e8.b_2 startValue = animation.h;
                        scale = toScale(startValue != null ? (Double) startValue.c(resolver) : none);
                    } else {
                        e8.b_2 endValue = animation.b_5;
                        scale = toScale(endValue != null ? (Double) endValue.c(resolver) : none);
                    }
                    // A missing scale falls back to 1.0. The trailing 6 and null are passed as
                    // they stand.
                    transition = new g(scale == null ? 1.0f : scale.floatValue(), 0.0f, 0.0f, 6, null);
                    break;
                }
            case NO_ANIMATION:
                break;
            default:
                {
                    float fullAlpha = 1.0f;
                    Float alpha;
                    if (appearing) {
                        e8.b_2 startValue = animation.h;
                        alpha = toAlpha(startValue != null ? (Double) startValue.c(resolver) : none);
                    } else {
                        e8.b_2 endValue = animation.b_5;
                        alpha = toAlpha(endValue != null ? (Double) endValue.c(resolver) : none);
                    }
                    // A missing alpha falls back to 1.0.
                    transition = new e_2(alpha != null ? alpha.floatValue() : fullAlpha);
                    // Only the fade branch sets a mode. Translate and scale keep whatever mode
                    // their classes start with.
                    transition.setMode(!appearing ? 2 : inMode);
                    break;
                }
        }
        return transition;
    }

    public static final Transition createTransition(k1_2 animation, boolean appearing, d_2 resolver) {
        return buildTransition(animation, appearing, resolver);
    }

    /**
     * A null input yields null, so the caller's default applies instead.
     */
    private static final Float toAlpha(Double d) {
        if (d == null) {
            return null;
        }
        return Float.valueOf(kotlin.ranges.RangesKt.coerceIn((float) d.doubleValue(), 0.0f, 1.0f));
    }

    private static final Float toScale(Double d) {
        if (d == null) {
            return null;
        }
        return Float.valueOf(kotlin.ranges.RangesKt.coerceAtLeast((float) d.doubleValue(), 0.0f));
    }

    private static final Float toTranslation(Double d) {
        if (d == null) {
            return null;
        }
        return Float.valueOf(kotlin.ranges.RangesKt.coerceIn((float) d.doubleValue(), -1.0f, 1.0f));
    }
}
