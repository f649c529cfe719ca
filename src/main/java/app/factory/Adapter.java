/*
 * Holds a channel callback, writer, reader and connector, each set once by the package-private
 * constructor and exposed as a public final field.
 */
package app.factory;

import io.ChannelCallback;
import io.ChannelReader;
import io.ChannelWriter;
import provider.Connector;

public final class Adapter {
    public final ChannelCallback callback;

    public final ChannelWriter writer;

    public final ChannelReader reader;

    public final Connector connector;

    /**
     * Package-private, so only code in app.factory can build one.
     */
    Adapter(ChannelCallback callback, ChannelWriter writer, ChannelReader reader, Connector connector) {
        this.callback = callback;
        this.writer = writer;
        this.reader = reader;
        this.connector = connector;
    }
}
