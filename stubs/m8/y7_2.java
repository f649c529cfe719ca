// Stand-in for the library's dimension (obfuscated m8.y7_2): a value in a size unit, each an expression.
package m8;

import e8.b_2;

public final class y7_2 {

    public final b_2<Long> value;

    public final b_2<dv> unit;

    public y7_2(b_2<Long> value, b_2<dv> unit) {
        this.value = value;
        this.unit = unit;
    }
}
