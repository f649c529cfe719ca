// Stand-in for the library's offset (obfuscated m8.er): x a_5 and y b, either may be null.
package m8;

public final class er {

    public final y7_2 a_5;

    public final y7_2 b;

    public er(y7_2 a_5, y7_2 b) {
        this.a_5 = a_5;
        this.b = b;
    }
}
