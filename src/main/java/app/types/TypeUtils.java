package app.types;

/**
 * Holds the placeholder type that stands for "no type expected yet"; it is compared by identity
 * and never hashed by value.
 */
public final class TypeUtils {
    /**
     * A plain Object, so only this exact instance matches isSpecialType. Its equals is identity.
     */
    public static final Object NO_EXPECTED_TYPE = new Object();

    private TypeUtils() {
    }

    public static boolean isSpecialType(Object type) {
        return type == NO_EXPECTED_TYPE;
    }
}
