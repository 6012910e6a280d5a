/*
 * Round-trips settings through SettingsBackupManager over the app's settings DataStore, and reads
 * the results back through SettingsRepositoryImpl on that same store. The store is cleared before
 * each test, so unset values read as defaults. The import result holds two counts: entries
 * restored, then entries skipped.
 */
package app.talrafen.data.backup

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.di.settingsDataStore
import app.talrafen.domain.model.ThemeMode
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsBackupManagerTest {
    private val store = ApplicationProvider.getApplicationContext<Context>().settingsDataStore
    private val settings = SettingsRepositoryImpl(store)
    private val manager = SettingsBackupManager(store, Json { ignoreUnknownKeys = true })

    /**
     * Clearing runs before each test because the DataStore is shared and outlives a single test.
     */
    @Before
    fun clear() = runBlocking<Unit> { store.edit { it.clear() } }

    @Test
    fun roundTripRestoresTheCatalogValues() = runBlocking<Unit> {
        // Four values are set, but the result expects three restored and none skipped: only
        // catalog entries are exported.
        settings.setTheme(ThemeMode.DARK)
        settings.setOtpAutoCopy(false)
        settings.setBlockedSenders(setOf("AX-SPAM", "99999"))
        settings.setShowBalance(true)
        val out = ByteArrayOutputStream()
        manager.exportTo(out)

        // The store is cleared between export and import, so every value read afterwards must have
        // come from the file.
        store.edit { it.clear() }
        val result = manager.importFrom(out.toByteArray().inputStream())

        assertEquals(SettingsRestoreResult(3, 0), result)
        assertEquals(ThemeMode.DARK, settings.theme.first())
        assertEquals(false, settings.otpAutoCopy.first())
        assertEquals(setOf("AX-SPAM", "99999"), settings.blockedSenders.first())
        // show_balance is no catalog entry, so it never leaves the device.
        assertEquals(false, settings.showBalance.first())
    }

    @Test
    fun wrongKindsAndUnknownKeysAreSkipped() = runBlocking<Unit> {
        // Only signature restores. otp_auto_copy holds a string where a boolean is expected, and
        // blocked_keywords a string where a set is expected. show_balance is not in the catalog,
        // and nope is unknown: four skips.
        val file = """{"signature":"-- A","otp_auto_copy":"no","blocked_keywords":"loan","show_balance":true,"nope":1}"""
        val result = manager.importFrom(file.byteInputStream())

        assertEquals(SettingsRestoreResult(1, 4), result)
        assertEquals("-- A", settings.signature.first())
        // The skipped otp_auto_copy leaves its default of true.
        assertEquals(true, settings.otpAutoCopy.first())
        assertEquals(false, settings.showBalance.first())
        // Input that is not JSON is expected to throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { manager.importFrom("not json".byteInputStream()) }
        }
    }
}
