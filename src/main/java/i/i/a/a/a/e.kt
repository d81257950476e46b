/*
 * Supplies a new, empty SparseIntArray on each invoke.
 */
package i.i.a.a.a

import android.util.SparseIntArray

object e : Function0<SparseIntArray> {
    override fun invoke() = SparseIntArray()
}
