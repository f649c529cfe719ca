// Stand-in for the library's typeface provider (obfuscated y7.a_2): the caller's typeface per weight.
package y7;

import android.graphics.Typeface;

public interface a_2 {

    Typeface getLight();

    Typeface getRegular();

    Typeface getMedium();

    Typeface getBold();
}
