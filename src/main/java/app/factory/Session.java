/*
 * Holds two DataSources, first and second, each fixed once built in this package.
 */
package app.factory;

import data.DataSource;

public final class Session {
    public final DataSource first;

    public final DataSource second;

    Session(DataSource first, DataSource second) {
        this.first = first;
        this.second = second;
    }
}
