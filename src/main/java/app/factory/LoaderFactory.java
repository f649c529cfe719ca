/*
 * Hands out new Loader objects that need no dependencies, from one shared factory instance.
 */
package app.factory;

import dagger.internal.Factory;

public final class LoaderFactory implements Factory<Loader> {
    public static LoaderFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static Loader newInstance() {
        return new Loader();
    }

    @Override
    public Loader get() {
        return newInstance();
    }

    /**
     * Created when getInstance first touches this holder.
     */
    private static abstract class SingletonHolder {
        private static final LoaderFactory instance = new LoaderFactory();
    }
}
