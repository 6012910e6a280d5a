// Bridge: paging's file-private MulticastedPagingData (seen as Any) with its private accumulated flow,
// CachedPageEventFlow's private page controller (R8's "url"), PagingDataPresenter's private
// _onPagesUpdatedFlow, and HintHandler(id), the class R8 merged FrameworkSQLiteOpenHelper's private
// DBRefHolder into; for the library branches (10, 11, 19) of MainActivityLambda1.
package r8.androidx.paging

import androidx.paging.CachedPageEventFlow
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.MutableSharedFlow
import r8.field

@Suppress("unused")
typealias MulticastedPagingData<T> = Any

internal val MulticastedPagingData<*>.accumulated: CachedPageEventFlow<*>
    get() = field(Class.forName("androidx.paging.MulticastedPagingData"), "accumulated").get(this) as CachedPageEventFlow<*>

/** The flow's FlattenedPageController (file-private, seen as Any). */
internal val CachedPageEventFlow<*>.url: Any
    get() = field(CachedPageEventFlow::class.java, "pageController").get(this)

@Suppress("UNCHECKED_CAST")
val PagingDataPresenter<*>._onPagesUpdatedFlow: MutableSharedFlow<Unit>
    get() = field(PagingDataPresenter::class.java, "_onPagesUpdatedFlow").get(this) as MutableSharedFlow<Unit>

/** A new, empty FrameworkSQLiteOpenHelper.DBRefHolder; id is the class id R8 gave the merged class. */
@Suppress("UNUSED_PARAMETER")
fun HintHandler(id: Int): Any =
    Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper\$DBRefHolder")
        .getDeclaredConstructor(Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteDatabase"))
        .apply { isAccessible = true }.newInstance(null)
