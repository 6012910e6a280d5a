package app.talrafen.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Process-wide DataStore delegates, one per preferences file. Declare each file only once, since
 * two active DataStores for the same file fail at runtime.
 */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Uses a file name distinct from "settings", so this never opens a second DataStore on that file.
 */
val Context.uiPrefsDataStore: DataStore<Preferences> by preferencesDataStore(name = "ui_settings")
