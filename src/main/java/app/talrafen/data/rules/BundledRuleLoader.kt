package app.talrafen.data.rules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.talrafen.data.db.RuleDao
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

/**
 * Puts the rules bundled in the asset [ASSET] into the rules table as source "builtin". They are
 * replaced whenever the asset's version differs from the one last loaded; the user's rules are
 * never touched.
 */
class BundledRuleLoader(
    private val context: Context,
    private val ruleDao: RuleDao,
    private val json: Json,
    private val settingsDataStore: DataStore<Preferences>,
) {
    private val document: RuleDocument by lazy {
        val text = context.assets.open(ASSET).bufferedReader(Charsets.UTF_8).use { it.readText() }
        json.decodeFromString(RuleDocument.serializer(), text)
    }

    suspend fun ensureLoaded() {
        if (settingsDataStore.data.first()[LOADED_VERSION] == document.version) return
        ruleDao.deleteBySource(SOURCE)
        ruleDao.insertAll(document.rules.map { it.toEntity(json, SOURCE) })
        settingsDataStore.edit { it[LOADED_VERSION] = document.version }
    }

    companion object {
        const val ASSET = "bundled_rules.json"
        const val SOURCE = "builtin"
        private val LOADED_VERSION = stringPreferencesKey("bundled_rules_version")
    }
}
