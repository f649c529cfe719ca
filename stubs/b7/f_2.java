// Stand-in for the library's base of its appear/disappear transitions (obfuscated b7.f_2): an androidx
// Visibility, whose setMode takes 1 (in) or 2 (out).
package b7;

import androidx.transition.Visibility;

public abstract class f_2 extends Visibility {
}
