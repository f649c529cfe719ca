/*
 * Checks three UI helpers under Robolectric. The transition factory turns an animation name and
 * two optional numbers into a translate, scale or fade transition, or none. The slider-style
 * factory turns a font size, unit, weight, optional offset and color into pixel sizes and a
 * typeface. The ancestor check looks for a boolean tag. The private helpers build the input from
 * constant lambdas, so each case varies only its two numbers and the appearing flag.
 */
package app.provider;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.transition.Transition;
import m8.dv;
import m8.er;
import m8.gw;
import m8.k1_2;
import m8.qb_2;
import m8.y7_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiHelpersTest {

    /**
     * Each value is a lambda that ignores its resolver argument. A null Double leaves that
     * expression out altogether instead of making it resolve to null.
     */
    private static Transition create(k1_2.e_2 name, Double h, Double b_5, boolean appearing) {
        return TransitionFactory.createTransition(new k1_2(r -> name, h == null ? null : r -> h, b_5 == null ? null : r -> b_5), appearing, null);
    }

    private static float[] translate(Double h, Double b_5, boolean appearing) {
        b7.l_2 t = (b7.l_2) create(k1_2.e_2.TRANSLATE, h, b_5, appearing);
        return new float[] {t.start, t.end};
    }

    @Test
    public void createsTransitions() {
        // Appearing with 5.0 and no second value starts at 1, not 5, and disappearing with neither
        // value starts at -1; both end at 0. With 0.5 and -0.25, the disappearing translation runs
        // from -0.25 to 0.5.
        assertArrayEquals(new float[] {1, 0}, translate(5.0, null, true), 0);
        assertArrayEquals(new float[] {-1, 0}, translate(null, null, false), 0);
        assertArrayEquals(new float[] {-0.25f, 0.5f}, translate(0.5, -0.25, false), 0);

        // 2.5 becomes the scale, and both pivots sit at the centre, 0.5. Disappearing with a
        // second value of -3.0 gives a scale of 0, and with no first value the scale is 1.
        b7.g scale = (b7.g) create(k1_2.e_2.SCALE, 2.5, 0.1, true);
        assertEquals(2.5f, scale.scale, 0);
        assertEquals(0.5f, scale.pivotX, 0);
        assertEquals(0.5f, scale.pivotY, 0);
        assertEquals(0f, ((b7.g) create(k1_2.e_2.SCALE, 1.0, -3.0, false)).scale, 0);
        assertEquals(1f, ((b7.g) create(k1_2.e_2.SCALE, null, 2.0, true)).scale, 0);

        // Mode 2 is Visibility.MODE_OUT and mode 1 is MODE_IN. Disappearing takes alpha 0.3 from
        // the second value. Appearing with 7.0 and no second value gives alpha 1, and so does a
        // fade with no values at all.
        b7.e_2 fadeOut = (b7.e_2) create(k1_2.e_2.FADE, 0.9, 0.3, false);
        assertEquals(0.3f, fadeOut.alpha, 1e-6);
        assertEquals(2, fadeOut.getMode());
        b7.e_2 fadeIn = (b7.e_2) create(k1_2.e_2.FADE, 7.0, null, true);
        assertEquals(1f, fadeIn.alpha, 0);
        assertEquals(1, fadeIn.getMode());
        assertEquals(1f, ((b7.e_2) create(k1_2.e_2.FADE, null, null, false)).alpha, 0);

        // NO_ANIMATION gives null even when both values are set.
        assertNull(create(k1_2.e_2.NO_ANIMATION, 1.0, 1.0, true));
    }

    @Test
    public void createsSliderStyles() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2;
        metrics.scaledDensity = 2;
        y7.a_2 typefaces = new y7.a_2() {
            public Typeface getLight() { return Typeface.SERIF; }
            public Typeface getRegular() { return Typeface.DEFAULT; }
            public Typeface getMedium() { return Typeface.MONOSPACE; }
            public Typeface getBold() { return Typeface.DEFAULT_BOLD; }
        };
        // An offset with an x part of 3 dp and no y part.
        er xOnly = new er(new y7_2(r -> 3L, r -> dv.DP), null);
        // At density 2, a 12 sp font becomes 24 px, BOLD selects getBold, the 3 dp x offset
        // becomes 6 px, and the missing y part gives 0.
        com.yandex.div.core.widget.slider.b_2 style = TypefaceSliderFactory.createSliderStyle(new gw.f_2(r -> 12L, r -> dv.SP, r -> qb_2.BOLD, xOnly, r -> 0xFF00FF00), metrics, typefaces, null);
        assertEquals(24f, style.fontSize, 0);
        assertSame(Typeface.DEFAULT_BOLD, style.typeface);
        assertEquals(6f, style.offsetX, 0);
        assertEquals(0f, style.offsetY, 0);
        assertEquals(0xFF00FF00, style.textColor);

        // In PX the 12 stays 12, LIGHT selects getLight, and a null offset leaves both offsets at
        // 0.
        style = TypefaceSliderFactory.createSliderStyle(new gw.f_2(r -> 12L, r -> dv.PX, r -> qb_2.LIGHT, null, r -> 1), metrics, typefaces, null);
        assertEquals(12f, style.fontSize, 0);
        assertSame(Typeface.SERIF, style.typeface);
        assertEquals(0f, style.offsetX + style.offsetY, 0);
    }

    @Test
    public void findsATaggedAncestor() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        LinearLayout parent = new LinearLayout(root.getContext());
        View view = new View(root.getContext());
        root.addView(parent);
        parent.addView(view);
        // The view's own tag does not count, because only its ancestors are searched.
        TaggedViewUtils.setTag(view, true);
        assertFalse(TaggedViewUtils.hasTaggedAncestor(view));
        TaggedViewUtils.setTag(root, true);
        assertTrue(TaggedViewUtils.hasTaggedAncestor(view));
        TaggedViewUtils.setTag(root, null);
        // With root cleared, a string value stored under R.id.h on the parent leaves the check
        // false.
        parent.setTag(com.yandex.div.R.id.h, "x");
        assertFalse(TaggedViewUtils.hasTaggedAncestor(view));
    }
}
