package app.types;

/**
 * A type argument: a star projection, or a type with its projection kind.
 */
public interface TypeArgument {
    public abstract boolean isStarProjection();

    /**
     * Prints as its label through Variance.toString(), not as the constant name.
     */
    public abstract Variance getProjectionKind();

    public abstract Object getType();
}
