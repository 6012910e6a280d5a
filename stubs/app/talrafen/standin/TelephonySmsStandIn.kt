// Stand-in for the system SMS provider (content://sms), which Robolectric lacks; tests register it.
package app.talrafen.standin

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns

/**
 * Stand-in for the system SMS provider (authority `sms`, content://sms), which Robolectric lacks.
 * It keeps the rows put in, in memory and as given: an insert takes the `_id` in its values or the
 * next free one, and, like the provider, the `type` of the box it is put in (content://sms/inbox,
 * /sent, …) when the values have none. Query, update and delete reach the row whose id ends the
 * uri, the rows whose `_id` is among the args of a selection on `_id` (`_id = ?`, `_id IN (?, …)`),
 * the rows after the id of `_id > ?`, the rows matching a selection of `column = ?` terms joined by
 * AND, or all rows when there is no selection; other selections are refused. Queries answer in id
 * order, as many as a `LIMIT n` in the sort order says.
 */
class TelephonySmsStandIn : ContentProvider() {

    private val rows = LinkedHashMap<Long, ContentValues>()

    override fun onCreate(): Boolean = true

    private fun matching(uri: Uri, selection: String?, args: Array<String>?): List<Long> {
        val ids = when {
            uri.lastPathSegment?.toLongOrNull() != null -> setOf(ContentUris.parseId(uri))
            selection == null -> rows.keys
            selection.replace(" ", "") == "${BaseColumns._ID}>?" -> rows.keys.filter { it > args!![0].toLong() }.toSet()
            selection.trim().startsWith(BaseColumns._ID) -> args.orEmpty().map { it.toLong() }.toSet()
            else -> {
                val columns = selection.split(" AND ").map { it.substringBefore("=").trim() }
                require(selection.split(" AND ").all { it.trim().endsWith("= ?") }) { "stand-in answers equality selections only: $selection" }
                rows.filterValues { row -> columns.indices.all { row.getAsString(columns[it]) == args.orEmpty()[it] } }.keys
            }
        }
        return rows.keys.filter { it in ids }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri = synchronized(rows) {
        val row = ContentValues(values)
        val id = row.getAsLong(BaseColumns._ID) ?: ((rows.keys.maxOrNull() ?: 0L) + 1)
        row.put(BaseColumns._ID, id)
        val box = listOf("inbox", "sent", "draft", "outbox", "failed", "queued").indexOf(uri.pathSegments.firstOrNull())
        if (!row.containsKey("type") && box >= 0) row.put("type", box + 1)
        rows[id] = row
        ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        synchronized(rows) {
            val limit = sort?.substringAfter("LIMIT", "")?.trim()?.toIntOrNull() ?: Int.MAX_VALUE
            val found = matching(uri, selection, args).sorted().take(limit).map { rows.getValue(it) }
            val columns = projection ?: found.flatMap { it.keySet() }.plus(BaseColumns._ID).distinct().toTypedArray()
            MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row.get(it) }) } }
        }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int = synchronized(rows) {
        matching(uri, selection, args).onEach { rows.getValue(it).putAll(values) }.size
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = synchronized(rows) {
        matching(uri, selection, args).onEach { rows.remove(it) }.size
    }

    override fun getType(uri: Uri): String? = null
}
