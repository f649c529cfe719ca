// Stand-in for a library type under the obfuscated name i6.u0_2: FourFieldProvider only passes it
// along; TransitionHolder implements its nested a_2, which declares nothing.
package i6;

public interface u0_2 {

    interface a_2 {
    }
}
