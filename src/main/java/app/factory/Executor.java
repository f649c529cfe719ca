package app.factory;

import io.Worker;
import java.util.concurrent.ExecutorService;

/**
 * Pairs a Worker with the ExecutorService it runs on; not a java.util.concurrent.Executor.
 */
public final class Executor {
    public final Worker worker;

    public final ExecutorService executorService;

    /**
     * Package-private. The worker and executor service are stored as given.
     */
    Executor(Worker worker, ExecutorService executorService) {
        this.worker = worker;
        this.executorService = executorService;
    }
}
