/*
 * Stores one k8.c_2, set once by the constructor, behind k8.a_2.
 */
package app.provider;

public final class ProviderHolder implements k8.a_2 {

    final k8.c_2 provider;

    public ProviderHolder(k8.c_2 provider) {
        this.provider = provider;
    }
}
