package app.talrafen.data.db

import androidx.compose.runtime.Composer
import r8.androidx.compose.runtime.end
import r8.androidx.core.app.NavUtils

/** A string resource read inside its own replace group, so each label of a branch keeps its own slots. */
object `MessageDao$_CC` {
    @JvmStatic
    fun stringResourceInGroup(group: Composer, key: Int, id: Int, composer: Composer, isNode: Boolean): String {
        group.startReplaceGroup(key)
        val text = NavUtils.stringResource(id, composer)
        group.end(isNode)
        return text
    }

    /** The same read under the name the back / close-search button calls it by. */
    @JvmStatic
    fun stringResource(group: Composer, key: Int, id: Int, composer: Composer, isNode: Boolean): String =
        stringResourceInGroup(group, key, id, composer, isNode)

    /** The same read under the name the clear-codes range list calls it by. */
    @JvmStatic
    fun replaceGroupString(group: Composer, key: Int, id: Int, composer: Composer, isNode: Boolean): String =
        stringResourceInGroup(group, key, id, composer, isNode)

    /** A when with no matching label: its replace group opened and closed, and the error the caller throws. */
    @JvmStatic
    fun replaceGroupException(group: Composer, key: Int, isNode: Boolean): Throwable {
        group.startReplaceGroup(key)
        group.end(isNode)
        return NoWhenBranchMatchedException()
    }

    /** The same read and error under the names the onboarding theme list calls them by. */
    @JvmStatic
    fun groupedStringResource(group: Composer, key: Int, id: Int, composer: Composer, isNode: Boolean): String =
        stringResourceInGroup(group, key, id, composer, isNode)

    @JvmStatic
    fun endGroupWithError(group: Composer, key: Int, isNode: Boolean): Throwable = replaceGroupException(group, key, isNode)
}
