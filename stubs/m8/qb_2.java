// Stand-in for the library's font weight (obfuscated m8.qb_2).
package m8;

public enum qb_2 {
    LIGHT,
    REGULAR,
    MEDIUM,
    BOLD
}
