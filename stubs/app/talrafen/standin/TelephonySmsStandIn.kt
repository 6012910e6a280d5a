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
 * next free one. Query, update and delete reach the row whose id ends the uri, the rows whose `_id`
 * is among the args of a selection on `_id` (`_id = ?`, `_id IN (?, …)`), the rows matching a
 * selection of `column = ?` terms joined by AND, or all rows when there is no selection; other
 * selections are refused.
 */
class TelephonySmsStandIn : ContentProvider() {

    private val rows = LinkedHashMap<Long, ContentValues>()

    override fun onCreate(): Boolean = true

    private fun matching(uri: Uri, selection: String?, args: Array<String>?): List<Long> {
        val ids = when {
            uri.lastPathSegment?.toLongOrNull() != null -> setOf(ContentUris.parseId(uri))
            selection == null -> rows.keys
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
        rows[id] = row
        ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        synchronized(rows) {
            val found = matching(uri, selection, args).map { rows.getValue(it) }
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
