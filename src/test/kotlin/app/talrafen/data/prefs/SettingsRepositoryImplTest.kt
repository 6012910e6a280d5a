/*
 * Checks SettingsRepositoryImpl and UiPrefs against the app's DataStores. The first test reads the
 * defaults, writes through both the SettingsRepository interface and the implementation, and reads
 * back through fresh instances on the same stores. The second writes raw strings under the
 * repository's keys, and three section flags through setters, then checks how each reader falls
 * back. clearStores runs before each test so that the defaults can be seen.
 */
package app.talrafen.data.prefs

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.talrafen.di.settingsDataStore
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.EnabledSections
import app.talrafen.domain.model.NotificationAction
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.domain.model.ThemeMode
import app.talrafen.ui.clearStores
import app.talrafen.ui.common.UiPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = SettingsRepositoryImpl(context.settingsDataStore)

    @Before
    fun clear() = clearStores(context)

    @Test
    fun settersPersistAndFlowsReadBack() = runBlocking<Unit> {
        // These defaults are read before any write.
        assertEquals(ThemeMode.SYSTEM, settings.theme.first())
        assertEquals(SwipeAction.DELETE, settings.swipeActionEnd.first())
        assertEquals(SettingsRepositoryImpl.DEFAULT_NOTIFICATION_ACTIONS, settings.notificationActions.first())
        assertEquals(true, settings.recycleBinEnabled.first())

        val repository: SettingsRepository = settings
        repository.setTheme(ThemeMode.DARK)
        repository.setOtpDisplaySize(OtpDisplaySize.LARGE)
        repository.setNotificationActions(setOf(NotificationAction.DELETE))
        repository.setDefaultDestination(StartDestination.FINANCE)
        repository.setDefaultInboxFilter(Category.OTP)
        // Dead zone (150, 5, 40, true) is written, but read back as (100, 10, 40, true). Only the
        // last two values come back as given.
        repository.setSwipeDeadZone(SwipeDeadZone(150, 5, 40, true))
        settings.setSwipeActionEnd(SwipeAction.ARCHIVE)
        settings.setRecycleBinEnabled(false)
        // Only OTP is given. The read-back must start with OTP and still hold every category.
        settings.setInboxPillOrder(listOf("OTP"))
        settings.setHandledOtpMessageId(42L)
        // The setter takes no value, and the read-back must be 68.
        settings.setLastSortedVersionCode()
        settings.setBlockedKeywords(setOf("loan"))

        // A new repository on the same store reads what the first one wrote.
        val again = SettingsRepositoryImpl(context.settingsDataStore)
        assertEquals(ThemeMode.DARK, again.theme.first())
        assertEquals(OtpDisplaySize.LARGE, again.otpDisplaySize.first())
        assertEquals(setOf(NotificationAction.DELETE), again.notificationActions.first())
        assertEquals(StartDestination.FINANCE, again.defaultDestination.first())
        assertEquals(Category.OTP, again.defaultInboxFilter.first())
        assertEquals(SwipeDeadZone(100, 10, 40, true), again.swipeDeadZone.first())
        assertEquals(SwipeAction.ARCHIVE, again.swipeActionEnd.first())
        assertEquals(false, again.recycleBinEnabled.first())
        assertEquals(Category.OTP, again.inboxPillOrder.first().first())
        assertEquals(Category.entries.size, again.inboxPillOrder.first().size)
        assertEquals(42L, again.handledOtpMessageId.first())
        assertEquals(68, again.lastSortedVersionCode.first())
        assertEquals(setOf("loan"), again.blockedKeywords.first())

        // UiPrefs uses its own DataStore. backupDirectoryUri is null before it is set.
        val uiPrefs = UiPrefs(context.uiPrefsDataStore)
        assertEquals(null, uiPrefs.backupDirectoryUri.first())
        uiPrefs.setStripAccents(true)
        uiPrefs.setBackupDirectoryUri("content://docs/tree/backups")
        // New UiPrefs instances must read what the earlier one stored.
        assertEquals(true, UiPrefs(context.uiPrefsDataStore).stripAccents.first())
        assertEquals("content://docs/tree/backups", UiPrefs(context.uiPrefsDataStore).backupDirectoryUri.first())
    }

    @Test
    fun storedValuesFallBackByTheReadersRules() = runBlocking<Unit> {
        context.settingsDataStore.edit {
            // "OPTION_C" is a legacy name expected to read as OPTION_4. "dark" is lowercase and
            // reads as SYSTEM. "v1:1:50:30" is malformed. "ALL" as the inbox filter reads back as
            // null.
            it[SettingsRepositoryImpl.KEY_OTP_DISPLAY_SIZE] = "OPTION_C"
            it[SettingsRepositoryImpl.KEY_THEME] = "dark"
            it[SettingsRepositoryImpl.KEY_SWIPE_DEAD_ZONE] = "v1:1:50:30"
            it[SettingsRepositoryImpl.KEY_DEFAULT_INBOX_FILTER] = "ALL"
        }
        // All three sections are switched off through setters, so the store ends with every flag
        // off.
        settings.setInboxSectionEnabled(false)
        settings.setFinanceSectionEnabled(false)
        settings.setAlertsSectionEnabled(false)

        // Legacy size names are mapped; an unknown name and a malformed dead zone give defaults.
        assertEquals(OtpDisplaySize.OPTION_4, settings.otpDisplaySize.first())
        assertEquals(ThemeMode.SYSTEM, settings.theme.first())
        assertEquals(SwipeDeadZone.DEFAULT, settings.swipeDeadZone.first())
        assertEquals(null, settings.defaultInboxFilter.first())
        // With every section switched off, all of them count as on.
        assertEquals(EnabledSections(true, true, true), settings.enabledSections.first())
    }
}
