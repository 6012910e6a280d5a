/*
 * Stores the transaction-notifications flag under its settings key in mutable preferences.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.MutablePreferences

suspend inline fun MutablePreferences.setTransactionNotifications(value: Boolean) {
    this[SettingsRepositoryImpl.KEY_TRANSACTION_NOTIFICATIONS] = value
}
