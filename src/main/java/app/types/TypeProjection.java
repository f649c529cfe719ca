/*
 * Gives type arguments value-based equals, hashCode and toString, all built from isStarProjection,
 * getProjectionKind and getType, which subclasses supply.
 */
package app.types;

public abstract class TypeProjection implements TypeArgument {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any TypeArgument can compare equal, not only a TypeProjection, as long as star flag,
        // kind and type all match.
        if (!(o instanceof TypeArgument)) return false;

        TypeArgument projection = (TypeArgument) o;

        if (this.isStarProjection() != projection.isStarProjection()) return false;
        if (this.getProjectionKind() != projection.getProjectionKind()) return false;
        if (!this.getType().equals(projection.getType())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = getProjectionKind().hashCode();

        // The type part is 19 for special types (checked first), 17 for stars, otherwise the
        // type's hash; e.g. a non-special star with kind hash h gives 31*h + 17.
        result = 31 * result +
                (TypeUtils.isSpecialType(getType()) ? 19 :
                        (isStarProjection() ? 17 : getType().hashCode()));

        return result;
    }

    @Override
    public String toString() {
        if (isStarProjection()) {
            return "*";
        }
        if (getProjectionKind() == Variance.INVARIANT) {
            return getType().toString();
        }

        return getProjectionKind() + " " + getType();
    }
}
