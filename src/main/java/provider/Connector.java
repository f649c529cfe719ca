package provider;

/**
 * Connects an Adapter's channel.
 */
public interface Connector {
}
