package app.talrafen.data.db

import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource

/** The messages of one thread for the conversation list; a change to `messages` starts a new generation. */
class ThreadPagingSource(
  sourceQuery: RoomRawQuery,
  private val dao: MessageDao_Impl,
  db: RoomDatabase,
) : LimitOffsetPagingSource<MessageEntity>(sourceQuery, db, "messages") {

  protected override suspend fun convertRows(
    limitOffsetQuery: RoomRawQuery,
    itemCount: Int,
  ): List<MessageEntity> = dao.convertMessageRows(limitOffsetQuery)

  /** Reloads around the row the list was showing, as the inbox source does. */
  override fun getRefreshKey(state: PagingState<Int, MessageEntity>): Int? =
      state.anchorPosition?.let { anchor -> maxOf(0, anchor - state.config.initialLoadSize / 2) }
}
