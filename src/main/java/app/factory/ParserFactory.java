/*
 * Builds dependency-free Parser objects, a new one per get(), from one shared factory instance.
 */
package app.factory;

import dagger.internal.Factory;

public final class ParserFactory implements Factory<Parser> {
    public static ParserFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static Parser newInstance() {
        return new Parser();
    }

    @Override
    public Parser get() {
        return newInstance();
    }

    /**
     * Created once, when getInstance first loads this holder class.
     */
    private static abstract class SingletonHolder {
        private static final ParserFactory instance = new ParserFactory();
    }
}
