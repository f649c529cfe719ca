package io;

/**
 * Reads from a channel; an Adapter's third dependency.
 */
public interface ChannelReader {
}
