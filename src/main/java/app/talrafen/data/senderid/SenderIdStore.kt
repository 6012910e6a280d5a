package app.talrafen.data.senderid

import android.content.Context
import android.util.Log
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SenderInfo
import app.talrafen.domain.parser.SenderNameResolver
import org.json.JSONObject

/** Names and categories of known sender ids, from the asset `sender_id_corrections.json`. */
class SenderIdStore(val context: Context) {

    /** Keyed by upper-case sender id; a missing or unreadable asset gives no entries. */
    private val corrections: Map<String, SenderInfo> by lazy {
        try {
            val text = context.assets.open("sender_id_corrections.json").bufferedReader(Charsets.UTF_8).use { it.readText() }
            val obj = JSONObject(text).getJSONObject("corrections")
            val result = mutableMapOf<String, SenderInfo>()
            for (key in obj.keys()) {
                val j = obj.getJSONObject(key)
                // Only "important", in any letter case, maps to IMPORTANT; any other value is PROMOTIONAL.
                val category = if (j.getString("category").lowercase() == "important") Category.IMPORTANT else Category.PROMOTIONAL
                result[key.uppercase()] = SenderInfo(j.getString("name"), category, j.optString("sub").ifEmpty { null })
            }
            result
        } catch (e: Exception) {
            Log.w("SenderIdStore", "Sender ID corrections unavailable", e)
            emptyMap()
        }
    }

    /** The entry for [sender]'s id without operator prefix and type suffix ("VM-HDFCBK-S" → HDFCBK). */
    fun lookup(sender: String): SenderInfo? = corrections[SenderNameResolver.senderCore(sender)]
}
