/*
 * Builds an Adapter from a ChannelCallback, a ChannelWriter, a ChannelReader and a Connector, each
 * taken from its own Provider. The factory only holds the four providers. Each get() call asks
 * them for values in that order and passes the results to newInstance, which constructs a new
 * Adapter.
 */
package app.factory;

import dagger.internal.Factory;
import io.ChannelCallback;
import io.ChannelReader;
import io.ChannelWriter;
import javax.inject.Provider;
import provider.Connector;

public final class ChannelFactory implements Factory<Adapter> {
    private final Provider<ChannelCallback> firstProvider;

    private final Provider<ChannelWriter> secondProvider;

    private final Provider<ChannelReader> thirdProvider;

    private final Provider<Connector> fourthProvider;

    public ChannelFactory(Provider<ChannelCallback> firstProvider,
                          Provider<ChannelWriter> secondProvider, Provider<ChannelReader> thirdProvider,
                          Provider<Connector> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Static equivalent of the constructor, so wiring code can obtain the factory through a method
     * call.
     */
    public static ChannelFactory create(Provider<ChannelCallback> firstProvider,
                                        Provider<ChannelWriter> secondProvider, Provider<ChannelReader> thirdProvider, Provider<Connector> fourthProvider) {
        return new ChannelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Lets a caller that already holds all four dependencies build an Adapter without any
     * providers.
     */
    public static Adapter newInstance(ChannelCallback callback, ChannelWriter writer, ChannelReader reader,
                                      Connector connector) {
        return new Adapter(callback, writer, reader, connector);
    }

    @Override
    public Adapter get() {
        // Java evaluates arguments left to right, so the providers run in field order before the
        // Adapter is built.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
