package app.talrafen.ui.common

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Device-side preferences kept in the `ui_settings` DataStore; settings backups leave them out. */
class UiPrefs(private val dataStore: DataStore<Preferences>) {

    val deliveryReports: Flow<Boolean> = dataStore.data.map { it[KEY_DELIVERY_REPORTS] ?: false }
    val dynamicColor: Flow<Boolean> = dataStore.data.map { it[KEY_DYNAMIC_COLOR] ?: true }
    val stripAccents: Flow<Boolean> = dataStore.data.map { it[KEY_STRIP_ACCENTS] ?: false }

    /** The tree URI of the folder picked for automatic backups; null until one is picked. */
    val backupDirectoryUri: Flow<String?> = dataStore.data.map { it[KEY_BACKUP_DIRECTORY_URI] }

    /** True after an automatic backup could not write into the picked folder. */
    val backupDirectoryError: Flow<Boolean> = dataStore.data.map { it[KEY_BACKUP_DIRECTORY_ERROR] ?: false }

    /** How often the automatic backup runs; OFF until the user picks another. */
    val backupFrequency: Flow<BackupFrequency> =
        dataStore.data.map { p -> BackupFrequency.entries.firstOrNull { it.name == p[KEY_BACKUP_FREQUENCY] } ?: BackupFrequency.OFF }

    suspend fun setDeliveryReports(value: Boolean) { dataStore.edit { it[KEY_DELIVERY_REPORTS] = value } }
    suspend fun setDynamicColor(value: Boolean) { dataStore.edit { it[KEY_DYNAMIC_COLOR] = value } }
    suspend fun setStripAccents(value: Boolean) { dataStore.edit { it[KEY_STRIP_ACCENTS] = value } }

    /** null forgets the folder. */
    suspend fun setBackupDirectoryUri(value: String?) {
        dataStore.edit { if (value == null) it.remove(KEY_BACKUP_DIRECTORY_URI) else it[KEY_BACKUP_DIRECTORY_URI] = value }
    }

    suspend fun setBackupDirectoryError(value: Boolean) { dataStore.edit { it[KEY_BACKUP_DIRECTORY_ERROR] = value } }
    suspend fun setBackupFrequency(value: BackupFrequency) { dataStore.edit { it[KEY_BACKUP_FREQUENCY] = value.name } }

    companion object {
        val KEY_DELIVERY_REPORTS = booleanPreferencesKey("delivery_reports")
        val KEY_DYNAMIC_COLOR = booleanPreferencesKey("dynamic_color")
        val KEY_STRIP_ACCENTS = booleanPreferencesKey("strip_accents")
        val KEY_BACKUP_DIRECTORY_URI = stringPreferencesKey("backup_directory_uri")
        val KEY_BACKUP_DIRECTORY_ERROR = booleanPreferencesKey("backup_directory_error")
        val KEY_BACKUP_FREQUENCY = stringPreferencesKey("backup_frequency")
    }
}
