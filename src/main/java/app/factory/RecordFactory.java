/*
 * Builds a Recording from a Profile, a Bundle and a List, each taken from its own Provider, with a
 * new Recording per get() call. The Profile type is the one ProfileFactory in this package
 * produces.
 */
package app.factory;

import dagger.internal.Factory;
import io.Bundle;
import java.util.List;
import javax.inject.Provider;

public final class RecordFactory implements Factory<Recording> {
    private final Provider<Profile> firstProvider;

    private final Provider<Bundle> secondProvider;

    /**
     * Its value is handed to Recording unchanged as the message list.
     */
    private final Provider<List> thirdProvider;

    public RecordFactory(Provider<Profile> firstProvider,
                         Provider<Bundle> secondProvider, Provider<List> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static RecordFactory create(Provider<Profile> firstProvider,
                                       Provider<Bundle> secondProvider,
                                       Provider<List> thirdProvider) {
        return new RecordFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static Recording newInstance(Profile profile, Bundle bundle,
                                        List messageList) {
        return new Recording(profile, bundle, messageList);
    }

    @Override
    public Recording get() {
        // Providers run left to right: Profile, then Bundle, then List.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
