/*
 * Turns a k1_2 animation description into an androidx Transition for a view that is appearing or
 * disappearing. buildTransition evaluates the animation kind with the resolver and reads the
 * optional Double expressions in h and b_5. It clamps them through toAlpha, toScale or
 * toTranslation and then picks a concrete transition type. createTransition is the public entry.
 * The value is read from h when appearing and from b_5 when disappearing.
 */
package app.provider;

import androidx.transition.Transition;
import androidx.transition.Visibility;

import b7.e_2;
import b7.f_2;
import b7.g;

import e8.d_2;

import m8.k1_2;

public abstract class TransitionFactory {

    private static final Transition buildTransition(k1_2 animation, boolean appearing, d_2 resolver) {
        k1_2.e_2 name = animation.e.c(resolver);
        f_2 transition = null;
        // NO_ANIMATION leaves transition null, so callers receive null for it. Every kind without
        // its own case falls through to default.
        switch (name) {
            case TRANSLATE:
                {
                    // start is read from h when appearing and from b_5 when disappearing. A
                    // missing expression or a null evaluation leaves it null.
                    Float start;
                    if (appearing) {
                        e8.b_2<Double> startValue = animation.h;
                        if (startValue != null) {
                            Double value = startValue.c(resolver);
                            if (value != null) {
                                start = toTranslation(value);
                            } else {
                                start = null;
                            }
                        } else {
                            start = null;
                        }
                    } else {
                        e8.b_2<Double> endValue = animation.b_5;
                        if (endValue != null) {
                            Double value = endValue.c(resolver);
                            if (value != null) {
                                start = toTranslation(value);
                            } else {
                                start = null;
                            }
                        } else {
                            start = null;
                        }
                    }
                    // end is read from the opposite expression to start. Example: appearing with h
                    // evaluating to -2.5 and b_5 absent gives start -1 after clamping, and end
                    // null.
                    Float end;
                    if (appearing) {
                        e8.b_2<Double> endValue = animation.b_5;
                        end = toTranslation(endValue != null ? endValue.c(resolver) : null);
                    } else {
                        e8.b_2<Double> startValue = animation.h;
                        end = toTranslation(startValue != null ? startValue.c(resolver) : null);
                    }
                    // A null start defaults to -1 and a null end to 0, so the example above
                    // becomes l_2(-1, 0).
                    transition = new b7.l_2(start == null ? -1.0f : start.floatValue(), end == null ? 0.0f : end.floatValue());
                    break;
                }
            case SCALE:
                {
                    Float scale;
                    if (appearing) {
                        e8.b_2<Double> startValue = animation.h;
                        scale = toScale(startValue != null ? startValue.c(resolver) : null);
                    } else {
                        e8.b_2<Double> endValue = animation.b_5;
                        scale = toScale(endValue != null ? endValue.c(resolver) : null);
                    }
                    // Scale defaults to 1 when absent and is floored at 0, so -0.3 becomes 0; the
                    // remaining arguments are passed as given.
                    transition = new g(scale == null ? 1.0f : scale.floatValue(), 0.0f, 0.0f, 6, null);
                    break;
                }
            case NO_ANIMATION:
                break;
            default:
                {
                    Float alpha;
                    if (appearing) {
                        e8.b_2<Double> startValue = animation.h;
                        alpha = toAlpha(startValue != null ? startValue.c(resolver) : null);
                    } else {
                        e8.b_2<Double> endValue = animation.b_5;
                        alpha = toAlpha(endValue != null ? endValue.c(resolver) : null);
                    }
                    // Alpha defaults to 1 and is clamped to [0, 1], so 1.7 becomes 1 and -0.2
                    // becomes 0.
                    transition = new e_2(alpha != null ? alpha.floatValue() : 1.0f);
                    // Only this branch sets the Visibility mode: MODE_IN when appearing and
                    // MODE_OUT otherwise.
                    transition.setMode(appearing ? Visibility.MODE_IN : Visibility.MODE_OUT);
                    break;
                }
        }
        return transition;
    }

    public static final Transition createTransition(k1_2 animation, boolean appearing, d_2 resolver) {
        return buildTransition(animation, appearing, resolver);
    }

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

    /**
     * Clamped to [-1, 1]; unlike in toScale, negative values stay negative.
     */
    private static final Float toTranslation(Double d) {
        if (d == null) {
            return null;
        }
        return Float.valueOf(kotlin.ranges.RangesKt.coerceIn((float) d.doubleValue(), -1.0f, 1.0f));
    }
}
