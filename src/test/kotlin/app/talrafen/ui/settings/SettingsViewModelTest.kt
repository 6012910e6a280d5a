/*
 * Builds a SettingsViewModel over a RepositoryFixture's real stores and database and a test
 * WorkManager. It calls the view model's setters and actions, then waits for the stores, the ui
 * state and the event flow to reflect them. The private helpers poll a Flow until it holds a
 * value, wait for a matching state, and collect the next events while an action runs. Backup
 * folders are content URIs under AUTHORITY, served by the provider registered in setUp. The
 * re-sort test swaps WorkManager for one whose workers read a repository on a dispatcher that
 * never advances.
 */
package app.talrafen.ui.settings

import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.runtime.mutableStateOf
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.talrafen.data.backup.BackupManager
import app.talrafen.data.backup.SettingsBackupManager
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.prefs.BlockedKeywords.ValidationError
import app.talrafen.data.repository.RepositoryFixture
import app.talrafen.data.repository.SenderBlocker
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.di.settingsDataStore
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.EnabledSections
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.LogoBackground
import app.talrafen.domain.model.NotificationAction
import app.talrafen.domain.model.OtpAutoDeletePolicy
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.domain.model.ThemeMode
import app.talrafen.standin.StandInDocumentsProvider
import app.talrafen.ui.ViewModelTest
import app.talrafen.ui.alerts.AlertFilter
import app.talrafen.ui.common.BackupFrequency
import app.talrafen.ui.common.UiPrefs
import app.talrafen.ui.composemsg.ContactSuggestions
import app.talrafen.ui.finance.BalanceVisibility
import app.talrafen.work.RecategorizeWorker
import app.talrafen.work.ReminderAlarmScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest : ViewModelTest() {
    /**
     * Lenient parsing, shared by both backup managers the view model is given.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * The same instance is passed to the view model, so its writes show up here.
     */
    private val uiPrefs = UiPrefs(f.context.uiPrefsDataStore)
    private lateinit var workManager: WorkManager
    private lateinit var documents: StandInDocumentsProvider

    @Before
    fun setUp() = runBlocking<Unit> {
        // Installs the test WorkManager that getInstance then returns for this context.
        WorkManagerTestInitHelper.initializeTestWorkManager(f.context, Configuration.Builder().build())
        workManager = WorkManager.getInstance(f.context)
        // Registers the documents provider under AUTHORITY so content URIs built with it resolve
        // under Robolectric.
        documents = Robolectric.setupContentProvider(StandInDocumentsProvider::class.java, AUTHORITY)
    }

    /** Built as SwitchingProvider.2 id 13 builds it. */
    private fun viewModel(fixture: RepositoryFixture = f) = SettingsViewModel(
        fixture.context, fixture.settings, uiPrefs, fixture.repository,
        SenderBlocker(fixture.settings, fixture.repository, fixture.context.uiPrefsDataStore, fixture.appScope),
        ContactSuggestions(fixture.context), BackupManager(fixture.database, json),
        SettingsBackupManager(fixture.context.settingsDataStore, json), workManager, BalanceVisibility(),
        ReminderAlarmScheduler(fixture.context, fixture.database.reminderDao(), fixture.settings), Dispatchers.IO,
    )

    /** Reads the store until it holds [value]. */
    private suspend fun <T> Flow<T>.await(value: T): T {
        // Polls every 20 ms for up to five seconds; on timeout, the error reads the flow once more
        // to show what it holds.
        withTimeoutOrNull(5_000) { while (first() != value) delay(20) } ?: throw AssertionError("expected $value, found ${first()}")
        return value
    }

    /**
     * Waits for the first non-null state that passes check, failing with the current state after
     * five seconds.
     */
    private suspend fun SettingsViewModel.state(check: (SettingsUiState) -> Boolean): SettingsUiState =
        withTimeoutOrNull(5_000) { uiState.first { it != null && check(it) }!! } ?: throw AssertionError("state ${uiState.value}")

    /** The next [n] events while [action] runs. */
    private suspend fun SettingsViewModel.events(n: Int, action: () -> Unit): List<SettingsEvent> = kotlinx.coroutines.coroutineScope {
        // Started on the Unconfined dispatcher, the collector runs at once up to its first
        // suspension. It is therefore subscribed before action runs and sees events the action
        // emits right away.
        val seen = async(Dispatchers.Unconfined) { eventFlow.take(n).toList() }
        action()
        // Waits at most five seconds for the n events.
        withTimeout(5_000) { seen.await() }
    }

    private fun document(name: String): Uri = DocumentsContract.buildDocumentUri(AUTHORITY, name).also {
        documents.fileFor(name).parentFile!!.mkdirs()
    }

    @Test
    fun eachSetterIsStoredAndShown() = runBlocking<Unit> {
        val vm = viewModel()
        val s = f.settings
        // Each setter is followed by a wait on its own store, so a write that lands in the wrong
        // key times out there.
        vm.setTheme(ThemeMode.DARK); s.theme.await(ThemeMode.DARK)
        vm.setDynamicColor(false); uiPrefs.dynamicColor.await(false)
        vm.setLogoBackground(LogoBackground.Brand); s.logoBackground.await(LogoBackground.Brand)
        vm.setShowRichAvatars(false); s.showRichAvatars.await(false)
        vm.setShowTransactionDetails(false); s.showTransactionDetails.await(false)
        vm.setRecycleBinEnabled(false); s.recycleBinEnabled.await(false)
        vm.setDeliveryReports(true); uiPrefs.deliveryReports.await(true)
        vm.setNotificationActions(setOf(NotificationAction.DELETE)); s.notificationActions.await(setOf(NotificationAction.DELETE))
        vm.setTransactionNotifications(false); s.transactionNotifications.await(false)
        vm.setStripAccents(true); uiPrefs.stripAccents.await(true)
        vm.setSwipeActionStart(SwipeAction.DELETE); s.swipeActionStart.await(SwipeAction.DELETE)
        vm.setSwipeActionEnd(SwipeAction.NONE); s.swipeActionEnd.await(SwipeAction.NONE)
        val zone = SwipeDeadZone.DEFAULT.copy(enabled = !SwipeDeadZone.DEFAULT.enabled)
        vm.setSwipeDeadZone(zone); s.swipeDeadZone.await(zone)
        vm.setDefaultDestination(StartDestination.FINANCE); s.defaultDestination.await(StartDestination.FINANCE)
        vm.setDefaultInboxFilter(Category.OTP); s.defaultInboxFilter.await(Category.OTP)
        // Null clears the default inbox filter and the store reads back null; setting OTP again
        // leaves it for the state check below.
        vm.setDefaultInboxFilter(null); s.defaultInboxFilter.await(null)
        vm.setDefaultInboxFilter(Category.OTP); s.defaultInboxFilter.await(Category.OTP)
        vm.setDefaultFinanceFilter(FinanceTab.entries.last()); s.defaultFinanceFilter.await(FinanceTab.entries.last())
        vm.setInboxPillOrder(Category.entries.reversed()); s.inboxPillOrder.await(Category.entries.reversed())
        vm.setFinancePillOrder(FinanceTab.entries.reversed()); s.financePillOrder.await(FinanceTab.entries.reversed())
        vm.setAlertsPillOrder(AlertFilter.entries.reversed()); s.alertsPillOrder.await(AlertFilter.entries.reversed())
        vm.setOtpAutoCopy(true); s.otpAutoCopy.await(true)
        vm.setOtpAutoDeletePolicy(OtpAutoDeletePolicy.AFTER_1_WEEK); s.otpAutoDeletePolicy.await(OtpAutoDeletePolicy.AFTER_1_WEEK)
        vm.setOtpDisplaySize(OtpDisplaySize.ENORMOUS); s.otpDisplaySize.await(OtpDisplaySize.ENORMOUS)
        vm.launchIo(`SettingsViewModel$blockSender$1`(vm, "-- Sent from TalraFen", null, 1)); s.signature.await("-- Sent from TalraFen")
        // Revealed is set true first, so the false read after setShowBalance shows that this
        // setter resets it.
        vm.balanceVisibility.revealedFlow.value = true
        vm.setShowBalance(true); s.showBalance.await(true)
        assertFalse(vm.balanceVisibility.revealedFlow.value)

        val shown = vm.state { it.theme == ThemeMode.DARK && it.showBalance && it.signature.isNotEmpty() }
        // Several shown fields are compared as one list, so a failure prints them all together.
        assertEquals(listOf(false, LogoBackground.Brand, SwipeAction.DELETE, zone, Category.OTP, OtpDisplaySize.ENORMOUS, true, setOf(NotificationAction.DELETE)),
            listOf(shown.dynamicColor, shown.logoBackground, shown.swipeActionStart, shown.swipeDeadZone, shown.defaultInboxFilter,
                shown.otpDisplaySize, shown.stripAccents, shown.notificationActions))

        // Switching every section off keeps the last one on and says so.
        vm.setSectionEnabled(StartDestination.INBOX, false)
        // EnabledSections takes inbox, finance, alerts in that order, so only inbox is off here.
        s.enabledSections.await(EnabledSections(false, true, true))
        vm.setSectionEnabled(StartDestination.ALERTS, false)
        s.enabledSections.await(EnabledSections(false, true, false))
        // Finance is the last visible section, so switching it off is refused and a single
        // LastSectionKept event is sent.
        val kept = vm.events(1) { vm.setSectionEnabled(StartDestination.FINANCE, false) }
        assertEquals(listOf(SettingsEvent.LastSectionKept), kept)
        assertEquals(listOf(StartDestination.FINANCE), s.enabledSections.first().visibleTabs)

        // Automatic backups wait for a folder; once one is picked the frequency applies.
        vm.setBackupFrequency(BackupFrequency.WEEKLY)
        // Without a backup folder the chosen frequency waits as pending, and the store stays OFF.
        vm.pendingBackupFrequencyFlow.await(BackupFrequency.WEEKLY)
        assertEquals(BackupFrequency.OFF, uiPrefs.backupFrequency.first())
        vm.onBackupDirectoryPicked("content://$AUTHORITY/tree/backups")
        uiPrefs.backupFrequency.await(BackupFrequency.WEEKLY)
        assertEquals("content://$AUTHORITY/tree/backups", uiPrefs.backupDirectoryUri.first())
        val periodic = workManager.getWorkInfosForUniqueWork(SettingsViewModel.PERIODIC_BACKUP).get().single()
        // Weekly runs every 7 days, 604,800,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(7), periodic.periodicityInfo!!.repeatIntervalMillis)
        vm.setBackupFrequency(BackupFrequency.OFF)
        uiPrefs.backupFrequency.await(BackupFrequency.OFF)
        // Switching to OFF leaves the one periodic work finished, so no further backups run.
        assertTrue(workManager.getWorkInfosForUniqueWork(SettingsViewModel.PERIODIC_BACKUP).get().single().state.isFinished)
    }

    @Test
    fun clearSavedOtpsAsksThenClears() = runBlocking<Unit> {
        val vm = viewModel()
        // With no saved OTPs, the request for all time ends in OtpClearEmpty instead of a pending
        // confirmation.
        assertEquals(listOf(SettingsEvent.OtpClearEmpty), vm.events(1) { vm.launchIo(`SettingsViewModel$requestClearOtp$1`(ClearOtpRange.ALL_TIME, vm, null)) })
        // One day in milliseconds.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        fun otp(age: Long) = MessageEntity(threadId = 1, sender = "AX-HDFCBK", normalizedSender = "HDFCBK", body = "123456 is your OTP",
            timestamp = now - age, category = Category.OTP, extractedOtp = "123456")
        // Three OTPs aged 10 days, 2 days and one minute; only the one-minute code falls in
        // LAST_24H, so the pending count is 1.
        f.database.messageDao().insertAll(listOf(otp(10 * day), otp(2 * day), otp(60_000L)))

        vm.launchIo(`SettingsViewModel$requestClearOtp$1`(ClearOtpRange.LAST_24H, vm, null))
        val pending = withTimeout(5_000) { vm.pendingOtpClearFlow.first { it != null } }!!
        // The range takes the codes received within it, and leaves the older ones.
        assertEquals(ClearOtpRange.LAST_24H to 1, pending.range to pending.count)
        // Confirming deletes that one code and reports OtpCleared(1).
        assertEquals(listOf(SettingsEvent.OtpCleared(1)), vm.events(1) { vm.confirmClearOtp() })
        assertEquals(null, vm.pendingOtpClearFlow.value)
        // Long.MAX_VALUE as the bound counts every OTP left, the two older ones.
        assertEquals(2, f.database.messageDao().countOtpOlderThan(Long.MAX_VALUE))
    }

    @Test
    fun reSortStartsAndCancels() = runBlocking<Unit> {
        // The re-sort's queries wait on a dispatcher nothing advances, so it stays running.
        val paused = RepositoryFixture(StandardTestDispatcher())
        try {
            // Reinitialised with a factory that builds RecategorizeWorker over the paused
            // repository, so the enqueued re-sort stays running until cancelled.
            WorkManagerTestInitHelper.initializeTestWorkManager(f.context, Configuration.Builder().setWorkerFactory(
                object : androidx.work.WorkerFactory() {
                    override fun createWorker(appContext: android.content.Context, workerClassName: String, workerParameters: androidx.work.WorkerParameters) =
                        RecategorizeWorker(appContext, workerParameters, paused.repository)
                }).build())
            // Fetched again so the view model gets the WorkManager just installed, not the one
            // from setUp.
            workManager = WorkManager.getInstance(f.context)
            val vm = viewModel(paused)

            vm.startSort()
            // A started re-sort shows SortProgress(0, 0) at once, since the paused queries never
            // report.
            assertEquals(SortProgress(0, 0), vm.state { it.sortProgress != null }.sortProgress)
            vm.cancelSort()
            vm.state { it.sortProgress == null }
            // Cancelling clears the progress and leaves the unique work CANCELLED.
            assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork(RecategorizeWorker.WORK_NAME).get().single().state)
        } finally {
            // Closing the paused fixture runs even when an assert fails.
            paused.close()
        }
    }

    private companion object {
        /**
         * Authority of the documents provider; backup folder and document URIs are built on it.
         */
        const val AUTHORITY = "app.talrafen.test.documents"
    }
}
