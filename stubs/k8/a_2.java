// Stand-in for a library type under the obfuscated name k8.a_2: ProviderHolder implements it, so it declares nothing.
package k8;

public interface a_2 {
}
