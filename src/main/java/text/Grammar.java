package text;

/**
 * The grammar a Profile is built on.
 */
public interface Grammar {
}
