/*
 * Runs as a Robolectric test, from JUnit or from main, and prints how several UI helpers behave
 * for a caller. It builds products from providers and checks which bindings were read or handed
 * on. It turns a handful of animation descriptions into transitions, printed through print, and
 * builds a slider text style from fixed metrics and typefaces. Last, it tags the root of a small
 * view tree to test ancestor lookup. The helper animation packs optional values into lambdas, and
 * print picks the printed form by the transition's class.
 */
package app.provider;

import android.app.Application;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.transition.Transition;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import m8.dv;
import m8.er;
import m8.gw;
import m8.k1_2;
import m8.qb_2;
import m8.y7_2;

/**
 * The UI helpers as a caller uses them: a few providers' products, transitions, a slider text style
 * and tagged views. Run: mvn -B -q -o test-compile exec:java -Dexec.mainClass=app.provider.UiExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiExample {

    /**
     * Runs the test through JUnit and prints each failure's trace before exiting.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(UiExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Robolectric's main thread never ends and exec:java waits for it, so the run ends here;
        // a failed run exits with 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        // providers: products built from the bindings, the context read lazily, Providers handed on
        AtomicInteger contextReads = new AtomicInteger();
        // The context binding counts its calls, so the next two lines can show whether building
        // the product, or each get of its context, reads it.
        b_2 pair = BooleanPairProvider.create(() -> "context#" + contextReads.incrementAndGet(), () -> true, () -> false).get();
        System.out.println("b_2 flags " + pair.firstFlag + "/" + pair.secondFlag + ", context reads before use: " + contextReads.get());
        // Concatenation runs left to right, so the count printed last includes both context gets
        // on this line.
        System.out.println("context " + pair.context.get() + ", " + pair.context.get() + ", reads: " + contextReads.get());
        // The empty anonymous bodies compile only because these types leave no abstract method to
        // implement; the third binding returns the b_2 built above, so page.settings can be
        // checked by identity.
        j_2 page = SixFieldStateProvider.create(() -> new i6.l_2() {}, () -> new i6.k_2() {}, () -> pair, () -> true, () -> false, () -> true).get();
        System.out.println("j_2 settings is the b_2: " + (page.settings == pair) + ", flags " + page.style + "/" + page.flag + "/" + page.extra);
        // The fourth binding goes through SingleProvider.create rather than a bare lambda; the
        // next line checks by identity that the page reached o.view.
        o_2 o = FiveFieldProvider.create(() -> new t6.e_2() {}, () -> new w6.d_2() {}, () -> new r6.a_2() {}, SingleProvider.create(() -> page), () -> new a7.j_2() {}).get();
        System.out.println("o_2 view holds the j_2: " + (o.view.page == page));
        // Throws if called, so the test fails if a style is asked for while the b0_2 is being
        // built.
        Provider style = () -> { throw new AssertionError("style asked"); };
        b0_2 y = YStateProvider.create(() -> o, () -> new m6.h_2() {}, () -> new m6.e_2() {}, style).get();
        // Identity with style shows that the Provider itself was stored, not a value got from it.
        System.out.println("b0_2 page is the o_2: " + (y.page == o) + ", style Provider handed on uncalled: " + (y.style == style));

        // transitions
        print("translate appearing, h=5", TransitionFactory.createTransition(animation(k1_2.e_2.TRANSLATE, 5.0, null), true, null));
        print("translate disappearing, h=0.5 b_5=-0.25", TransitionFactory.createTransition(animation(k1_2.e_2.TRANSLATE, 0.5, -0.25), false, null));
        print("scale appearing, h=2.5", TransitionFactory.createTransition(animation(k1_2.e_2.SCALE, 2.5, null), true, null));
        // A negative h is passed through as it is, to show what createTransition makes of it.
        print("scale appearing, h=-3", TransitionFactory.createTransition(animation(k1_2.e_2.SCALE, -3.0, null), true, null));
        print("fade disappearing, b_5=0.3", TransitionFactory.createTransition(animation(k1_2.e_2.FADE, null, 0.3), false, null));
        // Both values null, so k1_2 gets null in place of both lambdas.
        print("fade appearing, no values", TransitionFactory.createTransition(animation(k1_2.e_2.FADE, null, null), true, null));
        // NO_ANIMATION with both values set; print shows whatever comes back, "null" if nothing
        // does.
        print("none", TransitionFactory.createTransition(animation(k1_2.e_2.NO_ANIMATION, 1.0, 1.0), true, null));

        // slider text style: 12sp bold, offset x 3dp, green
        DisplayMetrics metrics = new DisplayMetrics();
        // Both densities are 2, so any dp or sp conversion doubles: 12 and 3 would become 24 and 6
        // pixels.
        metrics.density = 2;
        metrics.scaledDensity = 2;
        // Each weight maps to a different Typeface, so the identity check against DEFAULT_BOLD
        // below passes only if the bold one was picked.
        y7.a_2 typefaces = new y7.a_2() {
            public Typeface getLight() { return Typeface.SANS_SERIF; }
            public Typeface getRegular() { return Typeface.DEFAULT; }
            public Typeface getMedium() { return Typeface.MONOSPACE; }
            public Typeface getBold() { return Typeface.DEFAULT_BOLD; }
        };
        // Each attribute is a lambda that ignores its argument: size 12 in SP, weight BOLD, an er
        // pairing a 3 DP value with null, and a colour int.
        gw.f_2 textStyle = new gw.f_2(r -> 12L, r -> dv.SP, r -> qb_2.BOLD, new er(new y7_2(r -> 3L, r -> dv.DP), null), r -> 0xFF00FF00);
        com.yandex.div.core.widget.slider.b_2 slider = TypefaceSliderFactory.createSliderStyle(textStyle, metrics, typefaces, null);
        System.out.println("slider style: fontSize " + slider.fontSize + ", bold " + (slider.typeface == Typeface.DEFAULT_BOLD)
                + ", offset " + slider.offsetX + "," + slider.offsetY + ", colour " + Integer.toHexString(slider.textColor));

        // tagged views: FrameLayout (tagged) > LinearLayout > View
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The children use the root's context, so all three views belong to one tree on the
        // Robolectric application.
        LinearLayout row = new LinearLayout(root.getContext());
        View leaf = new View(root.getContext());
        root.addView(row);
        row.addView(leaf);
        // Asked before any tag is set, as a baseline.
        System.out.println("untagged tree: leaf has tagged ancestor " + TaggedViewUtils.hasTaggedAncestor(leaf));
        TaggedViewUtils.setTag(root, true);
        // Checking root itself shows whether a tagged view counts as its own ancestor.
        System.out.println("root tagged: leaf " + TaggedViewUtils.hasTaggedAncestor(leaf) + ", root itself " + TaggedViewUtils.hasTaggedAncestor(root));
    }

    /**
     * A missing value becomes a null reference, not a lambda returning null, so k1_2 can tell
     * missing from set; present values are captured in constant lambdas.
     */
    private static k1_2 animation(k1_2.e_2 name, Double h, Double b_5) {
        return new k1_2(r -> name, h == null ? null : r -> h, b_5 == null ? null : r -> b_5);
    }

    /**
     * Checks b7.l_2, then b7.g, then b7.e_2; any other transition, and null, falls through to
     * String.valueOf, which gives "null" for null.
     */
    private static void print(String what, Transition transition) {
        String text;
        if (transition instanceof b7.l_2) {
            text = "translate " + ((b7.l_2) transition).start + " -> " + ((b7.l_2) transition).end;
        } else if (transition instanceof b7.g) {
            b7.g scale = (b7.g) transition;
            text = "scale " + scale.scale + " pivot " + scale.pivotX + "," + scale.pivotY;
        } else if (transition instanceof b7.e_2) {
            text = "fade alpha " + ((b7.e_2) transition).alpha;
        } else {
            text = String.valueOf(transition);
        }
        // The mode cast runs for every non-null transition, so one that is not a b7.f_2 would
        // throw ClassCastException here.
        System.out.println(what + " -> " + text + (transition == null ? "" : ", mode " + ((b7.f_2) transition).getMode()));
    }
}
