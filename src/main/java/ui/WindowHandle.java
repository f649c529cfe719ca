package ui;

/**
 * The window a Host belongs to.
 */
public interface WindowHandle {
}
