package io;

/**
 * Receives a channel's events; an Adapter's first dependency.
 */
public interface ChannelCallback {
}
