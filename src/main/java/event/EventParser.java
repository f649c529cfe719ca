package event;

/**
 * A Config dependency.
 */
public interface EventParser {
}
