/*
 * Pages inbox thread rows with Room's limit/offset paging, hands each page's row mapping back to
 * the DAO and allows jumps to any position.
 */
package app.talrafen.data.db

import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource

class InboxPagingSource(
  sourceQuery: RoomRawQuery,
  private val dao: MessageDao_Impl,
  db: RoomDatabase,
  tables: Array<String>,
  private val classId: Int,
) : LimitOffsetPagingSource<InboxThreadRow>(sourceQuery, db, *tables) {

  // Reads one page of rows; classId selects which of the DAO's paged queries this source serves
  protected override suspend fun convertRows(
    limitOffsetQuery: RoomRawQuery,
    itemCount: Int,
  ): List<InboxThreadRow> = dao.convertInboxRows(limitOffsetQuery, itemCount, classId)

  /**
   * Centres the refresh on the anchor. Anchor 50 with initialLoadSize 30 reloads from offset 35,
   * and small anchors clamp to 0.
   */
  override fun getRefreshKey(state: PagingState<Int, InboxThreadRow>): Int? =
      state.anchorPosition?.let { anchor ->
        maxOf(0, anchor - state.config.initialLoadSize / 2)
      }

  override val jumpingSupported: Boolean
    get() = true
}
