package app.talrafen.work

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Where the import of the phone's SMS provider stopped: the last provider id it has handled. A
 * later run goes on after it, so an interrupted import resumes instead of starting over.
 */
class SyncCheckpointStore(private val dataStore: DataStore<Preferences>) {

    /** The last provider id imported, 0 before the first import. */
    suspend fun lastImportedSmsId(): Long = dataStore.data.first()[KEY_LAST_IMPORTED_SMS_ID] ?: 0L

    suspend fun setLastImportedSmsId(id: Long) {
        dataStore.edit { it[KEY_LAST_IMPORTED_SMS_ID] = id }
    }

    private companion object {
        val KEY_LAST_IMPORTED_SMS_ID = longPreferencesKey("sync_last_imported_sms_id")
    }
}
