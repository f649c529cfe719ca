package metric;

/**
 * A source of a count, turned into a scale value by a Scaler.
 */
public interface Metrics {
    /**
     * The Scaler's test feeds counts from 5 down to -1000, so zero and negatives must be handled.
     */
    public abstract int count();
}
