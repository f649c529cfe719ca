/*
 * Builds a Session from two DataSource values, each from its own Provider, on every get().
 */
package app.factory;

import dagger.internal.Factory;
import data.DataSource;
import javax.inject.Provider;

public final class SessionFactory implements Factory<Session> {
    private final Provider<DataSource> firstProvider;

    private final Provider<DataSource> secondProvider;

    public SessionFactory(Provider<DataSource> firstProvider, Provider<DataSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SessionFactory create(Provider<DataSource> firstProvider, Provider<DataSource> secondProvider) {
        return new SessionFactory(firstProvider, secondProvider);
    }

    /**
     * Both parameters share one type, so the compiler cannot catch swapped arguments; the first
     * value must stay first and the second second.
     */
    public static Session newInstance(DataSource first, DataSource second) {
        return new Session(first, second);
    }

    @Override
    public Session get() {
        // firstProvider is queried before secondProvider.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
