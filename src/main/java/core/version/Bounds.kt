/*
 * Holds a rectangle's four edges as immutable values with value equality, so bounds can be
 * compared or used as keys and turned back into a Rect. a, b, c and d are left, top, right and
 * bottom.
 */
package core.version

import android.graphics.Rect

internal class Bounds {
	val a: Int
	val b: Int
	val c: Int
	val d: Int

	constructor(rect: Rect) {
		a = rect.left
		b = rect.top
		c = rect.right
		d = rect.bottom
	}

	// Converts these bounds back into a Rect
	fun a() = Rect(a, b, c, d)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false

		other as Bounds

		if (a != other.a) return false
		if (b != other.b) return false
		if (c != other.c) return false
		if (d != other.d) return false

		return true
	}

	override fun hashCode(): Int {
		var result = a
		// For edges 0, 0, 10, 20: 0, then 31*0+0 = 0, then 10, then 31*10+20 = 330.
		result = 31 * result + b
		result = 31 * result + c
		result = 31 * result + d
		return result
	}

	/**
	 * Prints as "Bounds { [0,0,10,20] }".
	 */
	override fun toString() = """${Bounds::class.java.simpleName} { [$a,$b,$c,$d] }"""
}
