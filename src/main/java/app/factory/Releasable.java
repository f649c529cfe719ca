/*
 * Declares one method, release(), which takes no arguments and returns nothing, for implementers
 * to define.
 */
package app.factory;

public interface Releasable {

    public abstract void release();
}
