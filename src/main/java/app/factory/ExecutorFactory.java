/*
 * Pairs a Worker with a java.util.concurrent ExecutorService to form an Executor, a type from this
 * package rather than the JDK interface, fetching both from Providers on each get().
 */
package app.factory;

import dagger.internal.Factory;
import io.Worker;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public final class ExecutorFactory implements Factory<Executor> {
    private final Provider<Worker> firstProvider;

    private final Provider<ExecutorService> secondProvider;

    public ExecutorFactory(Provider<Worker> firstProvider,
                           Provider<ExecutorService> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ExecutorFactory create(Provider<Worker> firstProvider,
                                         Provider<ExecutorService> secondProvider) {
        return new ExecutorFactory(firstProvider, secondProvider);
    }

    /**
     * The Worker parameter is named executor but becomes the first Executor argument; the service
     * is the second.
     */
    public static Executor newInstance(Worker executor,
                                       ExecutorService executorService) {
        return new Executor(executor, executorService);
    }

    @Override
    public Executor get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
