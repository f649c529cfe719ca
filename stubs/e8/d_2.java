// Stand-in for a library type under the obfuscated name e8.d_2: the expression resolver; app.provider hands it on to the expressions, so it is empty.
package e8;

public interface d_2 {
}
