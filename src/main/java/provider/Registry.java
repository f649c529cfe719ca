package provider;

/**
 * A Config dependency.
 */
public interface Registry {
}
