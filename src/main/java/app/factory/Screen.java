/*
 * Pairs a Parser with an Adapter, both fixed once built.
 */
package app.factory;

public final class Screen {
    public final Parser parser;

    public final Adapter adapter;

    Screen(Parser parser, Adapter adapter) {
        this.parser = parser;
        this.adapter = adapter;
    }
}
