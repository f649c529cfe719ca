package io;

/**
 * Writes to a channel; an Adapter's second dependency.
 */
public interface ChannelWriter {
}
