package storage;

/**
 * A Config dependency.
 */
public interface Tracker {
}
