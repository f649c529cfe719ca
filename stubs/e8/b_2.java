// Stand-in for the library's typed expression (obfuscated e8.b_2): c(resolver) gives its current value.
package e8;

public interface b_2<T> {

    T c(d_2 resolver);
}
