// Stand-in for the library's size unit (obfuscated m8.dv).
package m8;

public enum dv {
    DP,
    SP,
    PX
}
