// Bridge: FontFamilyResolverImpl's private resolve(TypefaceRequest), for the fallback-typeface branch
// (6) of coil/disk/DiskLruCacheLambda0.
package r8.androidx.compose.ui.text.font

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest

/**
 * Errors thrown by resolve come out wrapped in InvocationTargetException here, unlike a direct
 * call.
 */
@Suppress("UNCHECKED_CAST")
internal fun FontFamilyResolverImpl.resolve(typefaceRequest: TypefaceRequest): State<Any> =
    FontFamilyResolverImpl::class.java.getDeclaredMethod("resolve", TypefaceRequest::class.java)
        .apply { isAccessible = true }.invoke(this, typefaceRequest) as State<Any>
