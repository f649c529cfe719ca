// Stand-in for the library's slider model (obfuscated m8.gw) and its text style f_2: font size a_5 in
// unit b_5, weight c_5, optional offset d and colour e.
package m8;

import e8.b_2;

public final class gw {

    public static final class f_2 {

        public final b_2<Long> a_5;

        public final b_2<dv> b_5;

        public final b_2<qb_2> c_5;

        public final er d;

        public final b_2<Integer> e;

        public f_2(b_2<Long> a_5, b_2<dv> b_5, b_2<qb_2> c_5, er d, b_2<Integer> e) {
            this.a_5 = a_5;
            this.b_5 = b_5;
            this.c_5 = c_5;
            this.d = d;
            this.e = e;
        }
    }
}
