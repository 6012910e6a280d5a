// Bridge: PageEvent.Insert's private constructor, reached through the companion's factories, for the
// library branch (6) of BinScreenKtExternalSyntheticLambda1.
package r8.androidx.paging

import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.paging.TransformablePage

internal object PageEvent {
    @Suppress("FunctionName")
    fun <T : Any> Insert(
        loadType: LoadType,
        pages: List<TransformablePage<T>>,
        placeholdersBefore: Int,
        placeholdersAfter: Int,
        sourceLoadStates: LoadStates,
        mediatorLoadStates: LoadStates?,
    ): androidx.paging.PageEvent.Insert<T> = when (loadType) {
        LoadType.REFRESH -> androidx.paging.PageEvent.Insert.Refresh(
            pages, placeholdersBefore, placeholdersAfter, sourceLoadStates, mediatorLoadStates,
        )
        // Ignores placeholdersAfter here, and placeholdersBefore for APPEND; the library's private
        // constructor stores both as passed.
        LoadType.PREPEND -> androidx.paging.PageEvent.Insert.Prepend(pages, placeholdersBefore, sourceLoadStates, mediatorLoadStates)
        LoadType.APPEND -> androidx.paging.PageEvent.Insert.Append(pages, placeholdersAfter, sourceLoadStates, mediatorLoadStates)
    }
}
