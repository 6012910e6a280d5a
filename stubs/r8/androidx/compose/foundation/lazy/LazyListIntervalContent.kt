// Bridge: LazyListIntervalContent.items as compiled list builders call it, with the item content a ComposableLambdaImpl.
package r8.androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Real: items(count, key, contentType, itemContent); a ComposableLambdaImpl is the compiled form of the item content. */
internal fun LazyListIntervalContent.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambdaImpl) =
    items(count, key, contentType, itemContent.asFunction())

/**
 * A ComposableLambdaImpl is every compiled composable function type at once (Function2 to Function21); a Kotlin cast to
 * one function type checks the first arity it finds, so the value is handed on unchecked and the JVM checks the type.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> ComposableLambdaImpl.asFunction(): T = this as T
