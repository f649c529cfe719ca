package data;

/**
 * One of a Session's two sources.
 */
public interface DataSource {
}
