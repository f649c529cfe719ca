package app.provider;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import e8.d_2;

import m8.dv;
import m8.qb_2;
import m8.y7_2;

/**
 * Turns the slider's sizes into pixels and its font weight into a typeface.
 */
public final class UnitConversions {

    /**
     * Only static helpers live here, so the constructor is private and never called.
     */
    private UnitConversions() {
    }

    /**
     * size in unit, in pixels for displayMetrics.
     */
    public static float sizeToPx(int size, dv unit, DisplayMetrics displayMetrics) {
        int complexUnit;
        switch (unit) {
            case DP:
                complexUnit = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case SP:
                complexUnit = TypedValue.COMPLEX_UNIT_SP;
                break;
            // Any unit other than DP and SP is taken as raw pixels and left unscaled.
            default:
                complexUnit = TypedValue.COMPLEX_UNIT_PX;
                break;
        }
        // Example: 16 DP at density 2.0 gives 32.0 px. SP also scales with the user's font size.
        return TypedValue.applyDimension(complexUnit, size, displayMetrics);
    }

    /**
     * The provider's typeface for weight.
     */
    public static Typeface typefaceFor(qb_2 weight, y7.a_2 typefaceProvider) {
        switch (weight) {
            case LIGHT:
                return typefaceProvider.getLight();
            case MEDIUM:
                return typefaceProvider.getMedium();
            case BOLD:
                return typefaceProvider.getBold();
            // Any weight other than LIGHT, MEDIUM and BOLD gets the regular typeface.
            default:
                return typefaceProvider.getRegular();
        }
    }

    /**
     * The dimension's value and unit, resolved now, in pixels.
     */
    public static float dimensionToPx(y7_2 dimension, DisplayMetrics displayMetrics, d_2 resolver) {
        // Value and unit are both resolved at call time. The value is narrowed with intValue()
        // before conversion.
        return sizeToPx(dimension.value.c(resolver).intValue(), dimension.unit.c(resolver), displayMetrics);
    }
}
