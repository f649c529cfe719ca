package app.factory;

/**
 * Handed along by app.provider and never read there, so it holds nothing.
 */
public final class i_2 {
}
