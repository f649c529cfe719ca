/*
 * Creates a Dialog from a Host and a Config, each taken from its own Provider at get() time;
 * ContextFactory and ConfigFactory in this package are the factories that build those two types.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogFactory implements Factory<Dialog> {
    private final Provider<Host> firstProvider;

    private final Provider<Config> secondProvider;

    public DialogFactory(Provider<Host> firstProvider, Provider<Config> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DialogFactory create(Provider<Host> firstProvider, Provider<Config> secondProvider) {
        return new DialogFactory(firstProvider, secondProvider);
    }

    public static Dialog newInstance(Host host, Config config) {
        return new Dialog(host, config);
    }

    @Override
    public Dialog get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
