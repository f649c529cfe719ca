package io;

/**
 * Does an Executor's work.
 */
public interface Worker {
}
