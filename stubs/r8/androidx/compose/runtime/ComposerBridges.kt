// Bridge: Composer extensions for private/reshaped ComposerImpl members (end, currentCompositionLocalScope, shouldExecute).
package r8.androidx.compose.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// Extension bridges for ComposerImpl members that are private in the library (end, currentCompositionLocalScope)
// or whose decompiled argument order does not match (shouldExecute). Kotlin resolves a call to an extension when
// the member of that name is invisible or not applicable, so the call sites stay as decompiled; the copied file
// only gains the import lines. Receivers are the public Composer interface (a public extension on the internal
// ComposerImpl is rejected: "'public' member exposes its 'internal' receiver type").

/** ComposerImpl.end(isNode) is private. end(true) == endNode(); end(false) == endReplaceGroup() (== endGroup()). */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** ComposerImpl.currentCompositionLocalScope() is private; the public view of the same map. */
fun Composer.currentCompositionLocalScope(): CompositionLocalMap = currentCompositionLocalMap

/**
 * Decompiled as shouldExecute(flags: Int, parametersChanged: Boolean); the real member (runtime >= 1.8) is
 * shouldExecute(parametersChanged: Boolean, flags: Int). Runtime 1.7.x has no such member: the compiler of that
 * era emitted `if (($changed & 3) != 2 || !$composer.getSkipping())`, which is what this does.
 */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, flags) // runtime >= 1.8: the real member, arguments put back in order

