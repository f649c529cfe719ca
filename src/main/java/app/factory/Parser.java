/*
 * An empty final class with no fields or methods.
 */
package app.factory;

public final class Parser {
}
