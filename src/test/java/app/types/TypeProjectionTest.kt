/*
 * Checks how TypeProjection prints, compares and hashes, using a small subclass that returns fixed
 * values. The text is the variance label followed by the type, or * for a star projection.
 * Equality and hash use the star flag, kind and type, not the runtime class. The no-expected-type
 * marker and star projections add fixed constants to the hash instead of the type's own hash.
 */
package app.types

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TypeProjectionTest {
    /**
     * Returns the constructor values unchanged, so each test controls all three inputs.
     */
    private open class Projection(private val star: Boolean, private val kind: Variance, private val of: Any) :
        TypeProjection() {
        override fun isStarProjection() = star
        override fun getProjectionKind() = kind
        override fun getType() = of
    }

    /**
     * A separate subclass, used to show that equality does not depend on the runtime class.
     */
    private class OtherProjection(kind: Variance, of: Any) : Projection(false, kind, of)

    @Test
    fun printsAndComparesByStarKindAndType() {
        assertEquals("in Int", Projection(false, Variance.IN_VARIANCE, "Int").toString())
        assertEquals("out Int", Projection(false, Variance.OUT_VARIANCE, "Int").toString())
        assertEquals("Int", Projection(false, Variance.INVARIANT, "Int").toString())
        /**
         * A star projection prints as * whatever its kind and type.
         */
        assertEquals("*", Projection(true, Variance.OUT_VARIANCE, "Any").toString())

        val inInt = Projection(false, Variance.IN_VARIANCE, "Int")
        val other = OtherProjection(Variance.IN_VARIANCE, "Int")
        assertEquals(inInt, other)
        assertEquals(other, inInt)
        assertEquals(inInt.hashCode(), other.hashCode())
        assertNotEquals(inInt, OtherProjection(Variance.OUT_VARIANCE, "Int"))
        assertNotEquals(inInt, Projection(true, Variance.IN_VARIANCE, "Int"))
    }

    @Test
    fun specialAndStarTypesHashByMarkerNotByValue() {
        // The hash is 31 times the kind's hash plus a type part: 19 for the no-expected-type
        // marker, 17 for a star projection, and otherwise the type's own hash.
        val kind = Variance.IN_VARIANCE.hashCode()
        assertEquals(31 * kind + 19, Projection(false, Variance.IN_VARIANCE, TypeUtils.NO_EXPECTED_TYPE).hashCode())
        assertEquals(31 * kind + 17, Projection(true, Variance.IN_VARIANCE, "Int").hashCode())
        assertEquals(31 * kind + "Int".hashCode(), Projection(false, Variance.IN_VARIANCE, "Int").hashCode())
    }
}
