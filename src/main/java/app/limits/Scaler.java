/*
 * Reduces Metrics to an int; ClampedScaler maps count 0 to 12.
 */
package app.limits;

import metric.Metrics;

public interface Scaler {
    public abstract int scale(Metrics source);
}
