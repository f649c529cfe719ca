/*
 * Creates a Screen from a Parser and an Adapter, both fetched from Providers on each get();
 * ParserFactory and ChannelFactory in this package are the factories for those two types.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenFactory implements Factory<Screen> {
    private final Provider<Parser> firstProvider;

    private final Provider<Adapter> secondProvider;

    public ScreenFactory(Provider<Parser> firstProvider, Provider<Adapter> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ScreenFactory create(Provider<Parser> firstProvider,
                                       Provider<Adapter> secondProvider) {
        return new ScreenFactory(firstProvider, secondProvider);
    }

    public static Screen newInstance(Parser parser, Adapter adapter) {
        return new Screen(parser, adapter);
    }

    @Override
    public Screen get() {
        // The Parser is requested before the Adapter.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
