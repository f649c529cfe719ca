// Stand-in for the library's slider text style (com.yandex.div.core.widget.slider.b_2): the five
// values it is built with.
package com.yandex.div.core.widget.slider;

import android.graphics.Typeface;

public final class b_2 {

    public final float fontSize;

    public final Typeface typeface;

    public final float offsetX;

    public final float offsetY;

    public final int textColor;

    public b_2(float fontSize, Typeface typeface, float offsetX, float offsetY, int textColor) {
        this.fontSize = fontSize;
        this.typeface = typeface;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.textColor = textColor;
    }
}
