/*
 * Converts a gw.f_2 text style into a slider b_2. Each expression is resolved with the resolver,
 * and sizes are turned into pixels with the display metrics. createSliderStyle is the public entry
 * and delegates to buildSliderStyle.
 */
package app.provider;

import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.yandex.div.core.widget.slider.b_2;

import e8.d_2;

import m8.er;
import m8.gw;
import m8.y7_2;

public abstract class TypefaceSliderFactory {

    private static final b_2 buildSliderStyle(gw.f_2 textStyle, DisplayMetrics displayMetrics, y7.a_2 typefaceProvider, d_2 resolver) {
        // Font size comes from UnitConversions.sizeToPx, given the int value of a_5 and the
        // resolved b_5.
        float fontSize = UnitConversions.sizeToPx(textStyle.a_5.c(resolver).intValue(), textStyle.b_5.c(resolver), displayMetrics);
        Typeface typeface = UnitConversions.typefaceFor(textStyle.c_5.c(resolver), typefaceProvider);
        er offset = textStyle.d;
        float offsetY = 0.0f;
        y7_2 offsetXDimension;
        // Each offset is 0 unless both the er and its own dimension exist. The assignment inside
        // the condition reads a_5 only after offset is known to be non-null.
        float offsetX = (offset == null || (offsetXDimension = offset.a_5) == null) ? 0.0f : UnitConversions.dimensionToPx(offsetXDimension, displayMetrics, resolver);

        y7_2 offsetYDimension;
        if (offset != null && (offsetYDimension = offset.b) != null) {
            offsetY = UnitConversions.dimensionToPx(offsetYDimension, displayMetrics, resolver);
        }
        return new b_2(fontSize, typeface, offsetX, offsetY, textStyle.e.c(resolver).intValue());
    }

    public static final b_2 createSliderStyle(gw.f_2 textStyle, DisplayMetrics displayMetrics, y7.a_2 typefaceProvider, d_2 resolver) {
        return buildSliderStyle(textStyle, displayMetrics, typefaceProvider, resolver);
    }
}
