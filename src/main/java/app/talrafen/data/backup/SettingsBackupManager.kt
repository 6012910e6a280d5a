package app.talrafen.data.backup

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.talrafen.data.db.MessageDaoLambda3
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

/**
 * Exports the preferences of [SettingsBackupCatalog] as one JSON object keyed by preference name,
 * and restores them from one.
 */
@Suppress("UNCHECKED_CAST")
class SettingsBackupManager(
    val dataStore: DataStore<Preferences>,
    val json: Json,
) {

    /** Writes every catalog preference that has a value; unset ones are left out. */
    suspend fun exportTo(stream: OutputStream) {
        val preferences = dataStore.data.first()
        val values = LinkedHashMap<String, JsonElement>()
        for (entry in SettingsBackupCatalog.entries as List<SettingsBackupEntry.StringEntry>) {
            val value = preferences[entry.key as Preferences.Key<Any>] ?: continue
            values[entry.name] = when (entry.classId) {
                1 -> JsonPrimitive(value as Boolean)
                2 -> JsonArray((value as Set<String>).map { JsonPrimitive(it) })
                else -> JsonPrimitive(value as String)
            }
        }
        json.encodeToStream(JsonObject.serializer(), JsonObject(values), stream)
    }

    /**
     * Applies each value of the file whose name the catalog knows and whose JSON kind matches the
     * entry's; every other value is skipped and counted. Nothing is written when the file is not a
     * JSON object.
     */
    suspend fun importFrom(stream: InputStream): SettingsRestoreResult {
        val values = try {
            json.decodeFromStream(JsonObject.serializer(), stream)
        } catch (e: Exception) {
            throw IllegalArgumentException("Not a valid settings file", e)
        }
        val writes = ArrayList<(MutablePreferences) -> Unit>()
        var skipped = 0
        for ((name, element) in values) {
            val entry = SettingsBackupCatalog.byName[name] as SettingsBackupEntry.StringEntry?
            val write = entry?.let { writeFor(it, element) }
            if (write == null) skipped++ else writes += write
        }
        dataStore.edit { preferences -> writes.forEach { it(preferences) } }
        return SettingsRestoreResult(writes.size, skipped)
    }

    /** The write for [element] under [entry], or null when the value is not of the entry's kind. */
    private fun writeFor(entry: SettingsBackupEntry.StringEntry, element: JsonElement): ((MutablePreferences) -> Unit)? =
        when (entry.classId) {
            1 -> (element as? JsonPrimitive)?.takeUnless { it.isString }?.booleanOrNull
                ?.let { flag -> { preferences -> MessageDaoLambda3(entry, flag).invoke(preferences) } }
            2 -> (element as? JsonArray)?.takeIf { array -> array.all { it is JsonPrimitive && it.isString } }
                ?.map { (it as JsonPrimitive).content }?.toSet()
                ?.let { set -> { preferences -> preferences[entry.key as Preferences.Key<Set<String>>] = set } }
            else -> (element as? JsonPrimitive)?.takeIf { it.isString }?.content
                ?.let { text -> { preferences -> preferences[entry.key as Preferences.Key<String>] = text } }
        }
}
