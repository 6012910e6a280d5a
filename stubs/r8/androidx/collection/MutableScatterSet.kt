// Bridge: ScatterSet's @PublishedApi internal elements and metadata arrays, which the set's inlined
// forEach reads, for the library branch (3) of MainActivityLambda1.
package r8.androidx.collection

import androidx.collection.ScatterSet

private fun field(name: String) = ScatterSet::class.java.getField(name)

@Suppress("UNCHECKED_CAST")
val ScatterSet<*>.elements: Array<Any?>
    get() = field("elements").get(this) as Array<Any?>

val ScatterSet<*>.metadata: LongArray
    get() = field("metadata").get(this) as LongArray
