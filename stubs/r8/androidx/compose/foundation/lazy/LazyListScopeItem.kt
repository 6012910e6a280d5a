// Bridge: LazyListScope.item as compiled list builders call it, with the item content a ComposableLambda.
package r8.androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda

/** Real: item(key, contentType, content); a ComposableLambda is the compiled form of the item content. */
internal fun LazyListScope.item(key: Any?, content: ComposableLambda) = item(key, null, content.asItemContent())

/** Handed on unchecked, as LazyListIntervalContent.kt's items does; the JVM checks the type. */
@Suppress("UNCHECKED_CAST")
private fun <T> ComposableLambda.asItemContent(): T = this as T
