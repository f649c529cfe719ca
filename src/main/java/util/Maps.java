package util;

import java.util.HashMap;
import java.util.Map;

public final class Maps {
    private Maps() {
    }

    /**
     * Returns a new, empty, mutable map.
     */
    public static <K, V> Map<K, V> create() {
        // Each call gives a separate unordered HashMap that accepts null keys and values.
        return new HashMap<>();
    }
}
