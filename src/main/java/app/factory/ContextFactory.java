/*
 * Creates a Host from an Android Context, a WindowHandle and a Task, each drawn from its own
 * Provider whenever get() is called.
 */
package app.factory;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import ui.WindowHandle;

public final class ContextFactory implements Factory<Host> {
    private final Provider<Context> firstProvider;

    private final Provider<WindowHandle> secondProvider;

    private final Provider<Task> thirdProvider;

    public ContextFactory(Provider<Context> firstProvider, Provider<WindowHandle> secondProvider,
                          Provider<Task> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ContextFactory create(Provider<Context> firstProvider,
                                        Provider<WindowHandle> secondProvider,
                                        Provider<Task> thirdProvider) {
        return new ContextFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Builds directly from values the caller already holds, bypassing the providers.
     */
    public static Host newInstance(Context context, WindowHandle window, Task task) {
        return new Host(context, window, task);
    }

    @Override
    public Host get() {
        // Each call queries the three providers left to right and returns a new Host; nothing is
        // kept between calls.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
