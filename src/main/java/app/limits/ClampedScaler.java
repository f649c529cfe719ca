package app.limits;

import metric.Metrics;

public class ClampedScaler implements Scaler {
    // 10 for counts of 2 or more, one higher for each step below 2, at most 19.
    @Override
    public int scale(Metrics source) {
        // Count 0 gives |0-2|+10 = 12; counts of -7 or lower hit the cap of 19.
        return Math.min(19, Math.abs(Math.min(0, source.count() - 2)) + 10);
    }
}
