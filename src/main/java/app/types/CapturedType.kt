/*
 * Wraps a projection as a captured type whose identity follows its original: equality and hashing
 * use the original instance when it is set, and the object itself otherwise. Supertypes come from
 * a lazy in publication mode, so concurrent first reads may run the initializer more than once but
 * all see one published result. A null result becomes an empty list.
 */
package app.types

import Ja.P_2
import Ja.w_2
import U9.V_2

class CapturedType(
    val projection: P_2,
    var lowerBound: kotlin.jvm.functions.Function0<*>?,
    val original: CapturedType?,
    val typeParameter: V_2?
) : wa.b_2 {
    val supertypesLazy: Any = lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, Ca.g(10, this))

    // Bit 2 of defaults drops lowerBound, bit 8 drops typeParameter.
    constructor(projection: P_2, lowerBound: Ha.e_2?, typeParameter: V_2?, defaults: Int) : this(
        projection,
        if ((defaults and 2) != 0) null else lowerBound,
        null,
        if ((defaults and 8) != 0) null else typeParameter
    )

    override fun a(): P_2 = projection

    override fun q(): U9.i? = null

    override fun r(): Collection<*> = ((supertypesLazy as kotlin.Lazy<*>).getValue() as List<*>?) ?: emptyList<Any?>()

    override fun p(): Boolean = false

    override fun s(): List<*> = emptyList<Any?>()

    override fun o(): R9.i {
        val type: w_2 = projection.b()
        return o6.j_2.e(type)
    }

    /**
     * A copy whose original is X equals X, because X resolves to itself; hashCode delegates to the
     * original the same way, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CapturedType::class.java) return false
        val that = other as CapturedType
        val thisOriginal = original ?: this
        val otherOriginal = that.original ?: other
        return if (thisOriginal !== otherOriginal) false else true
    }

    override fun hashCode(): Int {
        val source = original
        return if (source != null) source.hashCode() else super.hashCode()
    }

    override fun toString(): String = "CapturedType($projection)"
}
