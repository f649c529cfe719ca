/*
 * Wraps one Grammar, fixed once built in this package.
 */
package app.factory;

import text.Grammar;

public final class Profile {
    public final Grammar grammar;

    Profile(Grammar grammar) {
        this.grammar = grammar;
    }
}
