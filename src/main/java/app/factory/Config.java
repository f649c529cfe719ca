/*
 * Holds sixteen collaborators as public final fields, all set once by a package-private
 * constructor, so only code in app.factory can build one.
 */
package app.factory;

import auth.AuthBackend;
import event.EventParser;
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

public final class Config {
    public final Task options;

    public final Settings settings;

    public final Network network;

    public final Storage storage;

    public final Clock clock;

    public final Logger log;

    public final Sink sink;

    public final Tracker tracker;

    public final SessionStore session;

    public final EventParser parser;

    public final Codec codec;

    public final BuildInfo build;

    public final Reporter reporter;

    public final Dispatcher dispatcher;

    public final Registry registry;

    public final AuthBackend backend;

    /**
     * Arguments map one to one onto the fields in this order, with no null checks. Some field
     * names differ from their types: options holds the Task, log the Logger, session the
     * SessionStore, parser the EventParser, build the BuildInfo and backend the AuthBackend.
     */
    Config(Task options, Settings settings, Network network, Storage storage, Clock clock, Logger log, Sink sink, Tracker tracker, SessionStore session, EventParser parser, Codec codec, BuildInfo build, Reporter reporter, Dispatcher dispatcher, Registry registry, AuthBackend backend) {
        this.options = options;
        this.settings = settings;
        this.network = network;
        this.storage = storage;
        this.clock = clock;
        this.log = log;
        this.sink = sink;
        this.tracker = tracker;
        this.session = session;
        this.parser = parser;
        this.codec = codec;
        this.build = build;
        this.reporter = reporter;
        this.dispatcher = dispatcher;
        this.registry = registry;
        this.backend = backend;
    }
}
