package app.talrafen.sms

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.talrafen.data.repository.SenderNormalizer
import kotlinx.coroutines.flow.first

/**
 * The SIM the user picked for each conversation, kept in the `ui_settings` DataStore under the
 * conversation's normalized address, so every spelling of one number finds the same choice.
 */
class SimChoiceStore(private val dataStore: DataStore<Preferences>) {

    suspend fun remember(address: String, subscriptionId: Int) {
        dataStore.edit { it[keyFor(address)] = subscriptionId }
    }

    /** The subscription id last picked for [address]; null if none was. */
    suspend fun rememberedFor(address: String): Int? = dataStore.data.first()[keyFor(address)]

    private fun keyFor(address: String) = intPreferencesKey("sim_choice_" + SenderNormalizer.normalize(address))
}
