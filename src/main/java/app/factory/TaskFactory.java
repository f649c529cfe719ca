/*
 * Supplies fresh Task objects with no dependencies, from one shared, lazily created factory
 * instance.
 */
package app.factory;

import dagger.internal.Factory;

public final class TaskFactory implements Factory<Task> {
    public static TaskFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static Task newInstance() {
        return new Task();
    }

    @Override
    public Task get() {
        return newInstance();
    }

    /**
     * Built on the first getInstance call.
     */
    private static abstract class SingletonHolder {
        private static final TaskFactory instance = new TaskFactory();
    }
}
