/*
 * Assembles a Config from sixteen dependencies, each obtained from its own Provider held in a
 * final field. Constructing the factory stores the providers without calling them. Each get() call
 * asks every provider for a value, in field order, and hands all sixteen to newInstance, which
 * constructs a new Config. The static create and newInstance methods expose the same two steps
 * separately: one for callers that want the factory, the other for callers that already hold every
 * dependency.
 */
package app.factory;

import auth.AuthBackend;
import dagger.internal.Factory;
import event.EventParser;
import javax.inject.Provider;
import provider.BuildInfo;
import provider.Clock;
import provider.Codec;
import provider.Dispatcher;
import provider.Logger;
import provider.Network;
import provider.Registry;
import provider.Reporter;
import provider.SessionStore;
import provider.Settings;
import provider.Sink;
import provider.Storage;
import storage.Tracker;

public final class ConfigFactory implements Factory<Config> {
    /**
     * Supplies the Task that becomes Config's first argument, named options there.
     */
    private final Provider<Task> optionsProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<Network> networkProvider;

    private final Provider<Storage> storageProvider;

    private final Provider<Clock> clockProvider;

    private final Provider<Logger> logProvider;

    private final Provider<Sink> sinkProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<SessionStore> sessionProvider;

    private final Provider<EventParser> parserProvider;

    private final Provider<Codec> codecProvider;

    private final Provider<BuildInfo> buildProvider;

    private final Provider<Reporter> reporterProvider;

    private final Provider<Dispatcher> dispatcherProvider;

    private final Provider<Registry> registryProvider;

    private final Provider<AuthBackend> backendProvider;

    /**
     * Only stores the providers; no dependency is requested until get() runs, so building the
     * factory triggers none of them.
     */
    public ConfigFactory(Provider<Task> optionsProvider, Provider<Settings> settingsProvider,
                         Provider<Network> networkProvider, Provider<Storage> storageProvider,
                         Provider<Clock> clockProvider, Provider<Logger> logProvider,
                         Provider<Sink> sinkProvider, Provider<Tracker> trackerProvider,
                         Provider<SessionStore> sessionProvider, Provider<EventParser> parserProvider,
                         Provider<Codec> codecProvider, Provider<BuildInfo> buildProvider,
                         Provider<Reporter> reporterProvider, Provider<Dispatcher> dispatcherProvider,
                         Provider<Registry> registryProvider, Provider<AuthBackend> backendProvider) {
        this.optionsProvider = optionsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.logProvider = logProvider;
        this.sinkProvider = sinkProvider;
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
        this.parserProvider = parserProvider;
        this.codecProvider = codecProvider;
        this.buildProvider = buildProvider;
        this.reporterProvider = reporterProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.registryProvider = registryProvider;
        this.backendProvider = backendProvider;
    }

    /**
     * Same as the constructor, with parameters in the identical order; each argument lands in the
     * field of the same type.
     */
    public static ConfigFactory create(Provider<Task> optionsProvider,
                                       Provider<Settings> settingsProvider,
                                       Provider<Network> networkProvider,
                                       Provider<Storage> storageProvider,
                                       Provider<Clock> clockProvider, Provider<Logger> logProvider,
                                       Provider<Sink> sinkProvider,
                                       Provider<Tracker> trackerProvider,
                                       Provider<SessionStore> sessionProvider,
                                       Provider<EventParser> parserProvider, Provider<Codec> codecProvider,
                                       Provider<BuildInfo> buildProvider,
                                       Provider<Reporter> reporterProvider,
                                       Provider<Dispatcher> dispatcherProvider,
                                       Provider<Registry> registryProvider,
                                       Provider<AuthBackend> backendProvider) {
        return new ConfigFactory(optionsProvider, settingsProvider, networkProvider, storageProvider, clockProvider, logProvider, sinkProvider, trackerProvider, sessionProvider, parserProvider, codecProvider, buildProvider, reporterProvider, dispatcherProvider, registryProvider, backendProvider);
    }

    /**
     * The sixteen parameters all have distinct types, so a value passed in the wrong position from
     * get() fails to compile rather than reaching the wrong Config argument.
     */
    public static Config newInstance(Task options, Settings settings, Network network,
                                     Storage storage,
                                     Clock clock, Logger log, Sink sink,
                                     Tracker tracker, SessionStore session,
                                     EventParser parser, Codec codec, BuildInfo build,
                                     Reporter reporter, Dispatcher dispatcher,
                                     Registry registry, AuthBackend backend) {
        // Each call builds a separate Config and nothing is cached, so two get() calls yield two
        // objects even when the providers return the same dependencies.
        return new Config(options, settings, network, storage, clock, log, sink, tracker, session, parser, codec, build, reporter, dispatcher, registry, backend);
    }

    @Override
    public Config get() {
        // Providers are called left to right, from optionsProvider to backendProvider, once each
        // per get(); if one throws, the later ones are not called and no Config is created.
        return newInstance(optionsProvider.get(),
                settingsProvider.get(),
                networkProvider.get(),
                storageProvider.get(),
                clockProvider.get(),
                logProvider.get(),
                sinkProvider.get(),
                trackerProvider.get(),
                sessionProvider.get(),
                parserProvider.get(),
                codecProvider.get(),
                buildProvider.get(),
                reporterProvider.get(),
                dispatcherProvider.get(),
                registryProvider.get(),
                backendProvider.get());
    }
}
