package app.types;

/**
 * Projection kinds; each prints as the keyword written before a projected type.
 */
public enum Variance {
    INVARIANT(""),
    IN_VARIANCE("in"),
    OUT_VARIANCE("out");

    private final String label;

    Variance(String label) {
        this.label = label;
    }

    /**
     * Returns the label, so IN_VARIANCE prints as in.
     */
    @Override
    public String toString() {
        return label;
    }
}
