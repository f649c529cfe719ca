// Stand-in for the library's animation model (obfuscated m8.k1_2): its name, start value h and end
// value b_5, each an expression; h and b_5 may be null.
package m8;

import e8.b_2;

public final class k1_2 {

    public final b_2<e_2> e;

    public final b_2<Double> h;

    public final b_2<Double> b_5;

    public k1_2(b_2<e_2> e, b_2<Double> h, b_2<Double> b_5) {
        this.e = e;
        this.h = h;
        this.b_5 = b_5;
    }

    public enum e_2 {
        FADE,
        TRANSLATE,
        SCALE,
        NO_ANIMATION
    }
}
