/*
 * Pairs a Host with a Config, both fixed once built.
 */
package app.factory;

public final class Dialog {
    public final Host host;

    public final Config config;

    Dialog(Host host, Config config) {
        this.host = host;
        this.config = config;
    }
}
