/*
 * Backs the settings screen by turning many stored preferences, WorkManager state and a busy flag
 * into one screen state, and by turning user actions into store writes, work requests and one-off
 * events. Reads are grouped into small intermediate state objects (appearance, gestures,
 * notifications, other, OTP) that are merged into a single SettingsUiState, which stays null until
 * each group has emitted once. Writes go through launchIo, either directly or through helper
 * objects that receive this view model. Backup folder picks and OTP clears take two steps: a
 * pending value is parked in a StateFlow and the confirm or pick callback takes it and clears it
 * before acting.
 */
package app.talrafen.ui.settings

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.talrafen.data.backup.BackupManager
import app.talrafen.data.backup.SettingsBackupManager
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.SenderBlocker
import app.talrafen.di.DataModuleHotGate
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
import app.talrafen.ui.alerts.AlertFilter
import app.talrafen.ui.common.BackupFrequency
import app.talrafen.ui.common.UiPrefs
import app.talrafen.ui.composemsg.ContactSuggestion
import app.talrafen.ui.composemsg.ContactSuggestions
import app.talrafen.ui.finance.BalanceVisibility
import app.talrafen.work.BackupWorker
import app.talrafen.work.RecategorizeWorker
import app.talrafen.work.ReminderAlarmScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The settings screen: every setting read from and written to its store, blocking, clearing saved
 * OTPs, backup and restore, and the full re-sort.
 */
class SettingsViewModel(
    val context: Context,
    val settings: SettingsRepository,
    val uiPrefs: UiPrefs,
    val messageRepository: MessageRepository,
    val senderBlocker: SenderBlocker,
    val contactSuggestions: ContactSuggestions,
    val backupManager: BackupManager,
    val settingsBackupManager: SettingsBackupManager,
    val workManager: WorkManager,
    val balanceVisibility: BalanceVisibility,
    val reminderAlarmScheduler: ReminderAlarmScheduler,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The constructor requires settings to be a SettingsRepositoryImpl, because the cast runs
     * during construction and throws ClassCastException for any other SettingsRepository; the
     * flows below read members that exist only on the implementation.
     */
    private val repository = settings as SettingsRepositoryImpl

    /** True while a backup, restore or OTP clear runs. */
    val busy = MutableStateFlow(false)
    /**
     * With no replay, events emitted while nobody collects are lost. With a collector present, up
     * to 8 events can queue before emit suspends.
     */
    val events = MutableSharedFlow<SettingsEvent>(extraBufferCapacity = 8)
    /**
     * Read-only view of events for the screen, so only this class can emit.
     */
    val eventFlow: Flow<SettingsEvent> = events.asSharedFlow()

    /** What is typed into the blocked-sender field; contact suggestions follow it. */
    val senderQuery = MutableStateFlow("")
    /**
     * Holds an OTP clear that is waiting for the user to confirm. confirmClearOtp takes the value
     * and resets it to null.
     */
    val pendingOtpClearFlow = MutableStateFlow<PendingOtpClear?>(null)

    /** A frequency the user chose that waits for a backup folder to be picked. */
    val pendingBackupFrequencyFlow = MutableStateFlow<BackupFrequency?>(null)

    /**
     * mapLatest cancels a search that is still running when the query changes, so only the newest
     * query's results are shown. A blank query (for example "  ") gives an empty list without
     * searching. flowOn runs the search on ioDispatcher, and Eagerly starts collecting at
     * construction with an empty list as the first value.
     */
    val senderSuggestions: StateFlow<List<ContactSuggestion>> = senderQuery
        .mapLatest { query -> if (query.isBlank()) emptyList() else searchSenderSuggestions(query) }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Progress of the running re-sort ("recategorize"), null when none runs. */
    val sortProgress: Flow<SortProgress?> = workManager.getWorkInfosForUniqueWorkFlow(RecategorizeWorker.WORK_NAME)
        .map { infos ->
            infos.firstOrNull { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }?.progress?.let {
                // Only a RUNNING or ENQUEUED work item counts, so a finished or cancelled re-sort
                // gives null. Missing keys read as 0, so a run that is queued but has not reported
                // yet shows 0 of 0, while a running one might show, for example, 40 of 200.
                SortProgress(it.getInt(RecategorizeWorker.KEY_PROCESSED, 0), it.getInt(RecategorizeWorker.KEY_TOTAL, 0))
            }
        }

    /**
     * Nested because the typed combine overloads take at most five flows. The inner step fills
     * logo background and recycle bin with placeholders, and the outer step always replaces both
     * with the stored values, so the placeholders never reach subscribers.
     */
    private val appearance: Flow<AppearanceState> = combine(
        combine(repository.theme, uiPrefs.dynamicColor, repository.showTransactionDetails, repository.showRichAvatars, repository.showBalance) { theme, dynamic, details, avatars, balance ->
            AppearanceStateFactory(theme, dynamic, details, avatars, balance)
        },
        repository.logoBackground,
        repository.recycleBinEnabled,
    ) { state, logo, recycleBin -> withAppearanceRecycleBin(state.copy(logoBackground = logo), recycleBin) }

    /**
     * The five values travel as an untyped list and are cast back by position. The order start,
     * end, destination, inbox, finance must match the indexes 0 to 4 below, or the casts fail or
     * swap values of the same type.
     */
    private val gestureStartup: Flow<GestureStartupState> = combine(
        combine(repository.swipeActionStart, repository.swipeActionEnd, repository.defaultDestination, repository.defaultInboxFilter, repository.defaultFinanceFilter) { start, end, destination, inbox, finance ->
            listOf(start, end, destination, inbox, finance)
        },
        repository.swipeDeadZone,
        repository.enabledSections,
    ) { v, zone, sections ->
        GestureStartupState(v[0] as SwipeAction, v[1] as SwipeAction, v[2] as StartDestination, v[3] as Category?, v[4] as FinanceTab, zone, sections)
    }

    /**
     * NotificationState is built with stripAccents false and then copied with the stored value, so
     * the screen always sees the stored setting.
     */
    private val notification: Flow<NotificationState> = combine(
        uiPrefs.deliveryReports, repository.notificationActions, repository.transactionNotifications, uiPrefs.stripAccents,
    ) { reports, actions, transactions, strip ->
        withNotificationStripAccents(NotificationState(reports, actions, transactions, false), strip)
    }

    /**
     * The first three values are bundled into a Triple to stay within the five-flow overload, then
     * destructured in the outer transform.
     */
    private val other: Flow<OtherState> = combine(
        combine(repository.signature, uiPrefs.backupFrequency, repository.blockedSenders) { signature, frequency, senders -> Triple(signature, frequency, senders) },
        uiPrefs.backupDirectoryUri,
        uiPrefs.backupDirectoryError,
        repository.blockedKeywords,
    ) { (signature, frequency, senders), uri, error, keywords -> OtherState(signature, frequency, senders, uri, error, keywords) }

    /**
     * uiState reads this result positionally as first = auto-copy, second = auto-delete policy,
     * third = display size.
     */
    private val otp = combine(repository.otpAutoCopy, repository.otpAutoDeletePolicy, repository.otpDisplaySize) { copy, policy, size ->
        OtpTripleFactory(copy, policy, size)
    }

    /** The whole screen; null until every store has been read once. */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<SettingsUiState?> = combine(
        combine(appearance, gestureStartup, `SettingsViewModel$uiState$3` as suspend (AppearanceState, GestureStartupState) -> Pair<AppearanceState, GestureStartupState>),
        notification, other, otp,
        combine(sortProgress, busy, `SettingsViewModel$uiState$6` as suspend (SortProgress?, Boolean) -> Pair<SortProgress?, Boolean>),
    ) { (a, g), n, o, otpTriple, (progress, isBusy) ->
        SettingsUiState(
            theme = a.theme, dynamicColor = a.dynamicColor, showTransactionDetails = a.showTransactionDetails,
            recycleBinEnabled = a.recycleBinEnabled, showRichAvatars = a.showRichAvatars, showBalance = a.showBalance,
            deliveryReports = n.deliveryReports, stripAccents = n.stripAccents, notificationActions = n.notificationActions,
            transactionNotifications = n.transactionNotifications, logoBackground = a.logoBackground,
            swipeActionStart = g.swipeStart, swipeActionEnd = g.swipeEnd, swipeDeadZone = g.swipeDeadZone,
            defaultDestination = g.destination, sections = g.sections, defaultInboxFilter = g.inboxFilter,
            defaultFinanceFilter = g.financeFilter, otpAutoCopy = otpTriple.first, otpAutoDeletePolicy = otpTriple.second,
            otpDisplaySize = otpTriple.third, signature = o.signature, backupFrequency = o.backupFrequency,
            backupDirectoryUri = o.backupDirectoryUri, backupDirectoryError = o.backupDirectoryError,
            blockedSenders = o.blockedSenders.toList(), blockedKeywords = o.blockedKeywords.toList(),
            sortProgress = progress, busy = isBusy,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setTheme(value: ThemeMode) = launchIo(DataModuleHotGate(this, value, 19))
    fun setDynamicColor(value: Boolean) = launchIo { DynamicColorSetter(this, value)() }
    fun setLogoBackground(value: LogoBackground) = launchIo(DataModuleHotGate(this, value, 14))
    fun setShowRichAvatars(value: Boolean) = launchIo { RichAvatarsSetter(this, value)() }
    fun setShowTransactionDetails(value: Boolean) = launchIo { TransactionDetailsSetter(this, value)() }
    fun setShowBalance(value: Boolean) = launchIo { BalanceVisibilitySetter(this, value)() }
    fun setRecycleBinEnabled(value: Boolean) = launchIo { RecycleBinSetter(this, value)() }
    fun setDeliveryReports(value: Boolean) = launchIo { DeliveryReportsSetter(this, value)() }
    fun setNotificationActions(value: Set<NotificationAction>) = launchIo(DataModuleHotGate(this, value, 15))
    fun setTransactionNotifications(value: Boolean) = launchIo { TransactionNotificationsSetter(this, value)() }
    fun setStripAccents(value: Boolean) = launchIo { StripAccentsSetter(this, value)() }
    /**
     * Start and end share one class and differ only in the last argument, 1 for start and 0 for
     * end. Keep the two calls in step if either changes.
     */
    fun setSwipeActionStart(value: SwipeAction) = launchIo(`SettingsViewModel$setSwipeActionEnd$1`(this, value, null, 1) as suspend () -> Any?)
    fun setSwipeActionEnd(value: SwipeAction) = launchIo(`SettingsViewModel$setSwipeActionEnd$1`(this, value, null, 0) as suspend () -> Any?)
    fun setSwipeDeadZone(value: SwipeDeadZone) = launchIo(DataModuleHotGate(this, value, 18))
    fun setDefaultDestination(value: StartDestination) = launchIo(DataModuleHotGate(this, value, 11))
    fun setDefaultInboxFilter(value: Category?) = launchIo(DataModuleHotGate(this, value, 13))
    fun setDefaultFinanceFilter(value: FinanceTab) = launchIo(DataModuleHotGate(this, value, 12))
    /**
     * The three pill orders share one class and differ only in the last argument: inbox 0, alerts
     * 1, finance 2. The numbers do not follow the order these methods are declared in.
     */
    fun setInboxPillOrder(value: List<Category>) = launchIo(`SettingsViewModel$setInboxPillOrder$1`(this, value, null, 0))
    fun setFinancePillOrder(value: List<FinanceTab>) = launchIo(`SettingsViewModel$setInboxPillOrder$1`(this, value, null, 2))
    fun setAlertsPillOrder(value: List<AlertFilter>) = launchIo(`SettingsViewModel$setInboxPillOrder$1`(this, value, null, 1))
    fun setOtpAutoCopy(value: Boolean) = launchIo { OtpAutoCopySetter(this, value)() }
    fun setOtpAutoDeletePolicy(value: OtpAutoDeletePolicy) = launchIo(DataModuleHotGate(this, value, 16))
    fun setOtpDisplaySize(value: OtpDisplaySize) = launchIo(DataModuleHotGate(this, value, 17))

    /** Refused and reported (LastSectionKept) when it would switch off the only visible section. */
    fun setSectionEnabled(section: StartDestination, value: Boolean) = launchIo { SectionEnabledSetter(this, value, section)() }

    /**
     * Adding stores the keyword trimmed. Removing matches the given string exactly as stored.
     */
    fun addBlockedKeyword(keyword: String) = launchIo { addBlockedKeywordChange(keyword) }
    fun removeBlockedKeyword(keyword: String) = launchIo { removeBlockedKeywordChange(keyword) }

    /** Clears the waiting OTP clear, if any; OtpCleared reports how many went. */
    fun confirmClearOtp() {
        // Returns without effect when nothing waits, for example on a second confirm tap.
        val pending = pendingOtpClearFlow.value ?: return
        // Cleared before the work is launched, so a quick repeat call finds null and cannot start
        // a second clear.
        pendingOtpClearFlow.value = null
        launchIo(DataModuleHotGate(this, pending, 9))
    }

    /** Parks the frequency until a folder is picked when none is, else applies it. */
    fun setBackupFrequency(value: BackupFrequency) = launchIo(DataModuleHotGate(this, value, 10))

    /** The folder picker's answer ([uri] null when dismissed), for the frequency that waited on it if any. */
    fun onBackupDirectoryPicked(uri: String?) {
        // The pending frequency is read and cleared on the calling thread before launching, so
        // each pick result consumes at most one waiting frequency.
        val pending = pendingBackupFrequencyFlow.value
        pendingBackupFrequencyFlow.value = null
        launchIo {
            when (val outcome = BackupDirectoryGate.onPickResult(uri, pending)) {
                is BackupDirectoryGate.PickOutcome.ActivatePending -> {
                    // The folder is stored and its error flag cleared before the periodic work is
                    // scheduled and the frequency saved.
                    useBackupDirectory(uri!!)
                    applyBackupFrequency(outcome.frequency)
                }
                // Only the folder changes. The stored frequency and any scheduled work are left as
                // they are.
                BackupDirectoryGate.PickOutcome.LocationUpdated -> useBackupDirectory(uri!!)
                // Nothing waited on the pick (Off never does): the stored frequency and folder stay.
                BackupDirectoryGate.PickOutcome.RevertedToOff -> Unit
                // The frequency that waited is dropped; the stored one stays.
                BackupDirectoryGate.PickOutcome.Dismissed -> events.emit(SettingsEvent.BackupDirectoryDeclined)
            }
        }
    }

    /**
     * Clearing the error flag here also clears backupDirectoryError in uiState once the stores
     * emit.
     */
    private suspend fun useBackupDirectory(uri: String) {
        uiPrefs.setBackupDirectoryUri(uri)
        uiPrefs.setBackupDirectoryError(false)
    }

    /** Stores [value] and runs the unique periodic work "periodic_backup" that often, or stops it. */
    suspend fun applyBackupFrequency(value: BackupFrequency) {
        // OFF cancels the unique work by name. Any other value enqueues it with UPDATE, which
        // changes the period of existing work in place instead of keeping the old request. For
        // example, a frequency whose days is 7 runs BackupWorker about once every 7 days.
        if (value == BackupFrequency.OFF) {
            workManager.cancelUniqueWork(PERIODIC_BACKUP)
        } else {
            workManager.enqueueUniquePeriodicWork(
                PERIODIC_BACKUP, ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequest.Builder(BackupWorker::class.java, value.days, TimeUnit.DAYS).build(),
            )
        }
        // Saved only after scheduling or cancelling returns, so if that call throws, the stored
        // frequency stays as it was.
        uiPrefs.setBackupFrequency(value)
    }

    /** The settings alone, written to and read back from a document the user picks. */
    fun exportTo(uri: Uri) = settingsBackupTo(uri)
    /**
     * Mirrors exportTo for the reverse direction, reading from the document at uri.
     */
    fun importFrom(uri: Uri) = restoreSettingsFrom(uri)

    /** Sorts every message again with the rules as they are now. */
    fun startSort() = RecategorizeWorker.enqueue(workManager, false)
    /**
     * Uses the same unique name that sortProgress watches. Once the work is cancelled it is
     * neither RUNNING nor ENQUEUED, so sortProgress turns null.
     */
    fun cancelSort() = workManager.cancelUniqueWork(RecategorizeWorker.WORK_NAME)

    /**
     * blockedSenders and blockedKeywords are sets here and are turned into lists only when uiState
     * is built.
     */
    data class OtherState(
        val signature: String,
        val backupFrequency: BackupFrequency,
        val blockedSenders: Set<*>,
        val backupDirectoryUri: String?,
        val backupDirectoryError: Boolean,
        val blockedKeywords: Set<String>,
    )

    /**
     * stripAccents starts false at construction and is replaced by withNotificationStripAccents.
     */
    data class NotificationState(
        val deliveryReports: Boolean,
        val notificationActions: Set<*>,
        val transactionNotifications: Boolean,
        val stripAccents: Boolean,
    )

    /**
     * logoBackground and recycleBinEnabled are filled with placeholders first and then overwritten
     * in the appearance flow.
     */
    data class AppearanceState(
        val theme: ThemeMode,
        val dynamicColor: Boolean,
        val showTransactionDetails: Boolean,
        val showRichAvatars: Boolean,
        val showBalance: Boolean,
        val logoBackground: LogoBackground,
        val recycleBinEnabled: Boolean,
    )

    /**
     * Rebuilt from the positional list in gestureStartup, so the field order there must match the
     * list order.
     */
    data class GestureStartupState(
        val swipeStart: SwipeAction,
        val swipeEnd: SwipeAction,
        val destination: StartDestination,
        val inboxFilter: Category?,
        val financeFilter: FinanceTab,
        val swipeDeadZone: SwipeDeadZone,
        val sections: EnabledSections,
    )

    /**
     * Returns a copy, so the state passed in is never changed.
     */
    suspend fun withAppearanceRecycleBin(state: AppearanceState, value: Boolean): AppearanceState =
        state.copy(recycleBinEnabled = value)

    /**
     * Returns a copy with only stripAccents replaced, keeping the other three fields.
     */
    suspend fun withNotificationStripAccents(state: NotificationState, value: Boolean): NotificationState =
        state.copy(stripAccents = value)

    // Builds an AppearanceState with no logo background and the recycle bin enabled.
    object AppearanceStateFactory {
        suspend operator fun invoke(
            mode: ThemeMode,
            dynamicColor: Boolean,
            showTransactionDetails: Boolean,
            showRichAvatars: Boolean,
            showBalance: Boolean,
        ): AppearanceState = AppearanceState(
            theme = mode,
            dynamicColor = dynamicColor,
            showTransactionDetails = showTransactionDetails,
            showRichAvatars = showRichAvatars,
            showBalance = showBalance,
            logoBackground = LogoBackground.NONE,
            recycleBinEnabled = true,
        )
    }

    /**
     * Reads the current set once with first(), adds the trimmed keyword and writes the whole set
     * back. Because it is a set, adding a keyword that is already present leaves the contents
     * unchanged, for example adding " spam " when "spam" is stored.
     */
    suspend fun addBlockedKeywordChange(keyword: String) {
        (settings as SettingsRepositoryImpl).blockedKeywords.first()
            .let { current -> (current + keyword.trim()) }
            .let { new -> (settings as SettingsRepositoryImpl).setBlockedKeywords(new) }
    }

    /**
     * Same read-then-write-back as adding, but with set subtraction. A keyword that is not stored
     * leaves the set unchanged, and the unchanged set is still written.
     */
    suspend fun removeBlockedKeywordChange(keyword: String) {
        (settings as SettingsRepositoryImpl).blockedKeywords.first()
            .let { current -> (current - keyword) }
            .let { new -> (settings as SettingsRepositoryImpl).setBlockedKeywords(new) }
    }

    companion object {
        /**
         * The single unique work name used for both enqueue and cancel in applyBackupFrequency, so
         * both always address the same periodic backup.
         */
        const val PERIODIC_BACKUP = "periodic_backup"
    }
}
