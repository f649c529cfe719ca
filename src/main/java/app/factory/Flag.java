/*
 * Wraps one boolean, fixed by the package-private constructor.
 */
package app.factory;

public final class Flag {
    public final boolean enabled;

    Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
