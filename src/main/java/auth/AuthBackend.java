package auth;

/**
 * A Config dependency; the last of its sixteen.
 */
public interface AuthBackend {
}
