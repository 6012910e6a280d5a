/*
 * Reads and writes the app's settings in one Preferences DataStore and holds no copy in memory.
 * Each setting is a Flow property derived from dataStore.data: three are mapped inline with a
 * default, and the rest are built by the mapped or special helper from a number argument. Each
 * setter runs one dataStore.edit that changes keys from the companion object, and the flows then
 * emit the stored result. The store is the only shared state, so a value written through the same
 * DataStore by other code also shows up here.
 */
package app.talrafen.data.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.paging.CachedPagingDataCollector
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Settings kept in the `settings` DataStore; every flow falls back to its default. */
@Suppress("UNCHECKED_CAST")
class SettingsRepositoryImpl(val dataStore: DataStore<Preferences>) : SettingsRepository {

    /** The mapper of [CachedPagingDataCollector] with this [classId], applied to each snapshot. */
    private fun <T> mapped(classId: Int): Flow<T> =
        flow { dataStore.data.collect(CachedPagingDataCollector(this, this@SettingsRepositoryImpl, classId)) }

    /**
     * The cast is unchecked, so if the flow emits something other than the declared T, the
     * ClassCastException surfaces in the collector, not here.
     */
    private fun <T> special(classId: Int): Flow<T> =
        SpecialMappedFlow(dataStore.data, this, classId) as Flow<T>

    /**
     * The number passed to special or mapped is the only thing that tells one flow from another,
     * so a flow keeps its meaning only while its number stays the same.
     */
    val theme: Flow<ThemeMode> = special(0)
    /**
     * A mapped flow is cold: each collector starts its own collection of dataStore.data.
     */
    val showRichAvatars: Flow<Boolean> = mapped(6)
    val notificationActions: Flow<Set<NotificationAction>> = mapped(7)
    val swipeActionStart: Flow<SwipeAction> = special(1)
    val swipeActionEnd: Flow<SwipeAction> = special(2)
    val swipeDeadZone: Flow<SwipeDeadZone> = mapped(10)
    val defaultDestination: Flow<StartDestination> = special(3)
    val enabledSections: Flow<EnabledSections> = mapped(12)
    val defaultInboxFilter: Flow<Category?> = mapped(13)
    val defaultFinanceFilter: Flow<FinanceTab> = special(4)
    val transactionNotifications: Flow<Boolean> = mapped(15)
    val otpAutoCopy: Flow<Boolean> = mapped(16)
    val logoBackground: Flow<LogoBackground> = special(5)
    val scheduleSendTipShown: Flow<Boolean> = mapped(18)
    val handledOtpMessageId: Flow<Long> = mapped(19)
    val inboxPillOrder: Flow<List<Category>> = special(6)
    val financePillOrder: Flow<List<FinanceTab>> = special(7)
    val blockedKeywords: Flow<Set<String>> = mapped(22)
    val blockedSenders: Flow<Set<String>> = mapped(23)
    val alertsPillOrder: Flow<List<AlertFilter>> = special(8)
    val lastSortedVersionCode: Flow<Int> = mapped(25)
    val otpAutoDeletePolicy: Flow<OtpAutoDeletePolicy> = special(9)
    val otpDisplaySize: Flow<OtpDisplaySize> = mapped(27)
    val showTransactionDetails: Flow<Boolean> = mapped(28)
    val recycleBinEnabled: Flow<Boolean> = mapped(29)
    /**
     * An absent key reads as the default here: the signature is "" and showBalance and
     * onboardingComplete are false until set. These three emit again on every write to the store,
     * even a write to another key.
     */
    val signature: Flow<String> = dataStore.data.map { it[KEY_SIGNATURE] ?: "" }
    val showBalance: Flow<Boolean> = dataStore.data.map { it[KEY_SHOW_BALANCE] ?: false }
    val onboardingComplete: Flow<Boolean> = dataStore.data.map { it[KEY_ONBOARDING_COMPLETE] ?: false }

    /** Pill orders are stored as the names joined by commas. */
    fun toStoredOrder(order: List<String>): String = order.joinToString(",")

    /**
     * edit applies its block as one transaction and returns only after the change is written, so a
     * caller that reads a flow after the setter returns sees the new value.
     */
    override suspend fun setTheme(value: ThemeMode) { dataStore.edit { it.setTheme(value) } }
    override suspend fun setSwipeDeadZone(value: SwipeDeadZone) { dataStore.edit { it.setSwipeDeadZone(value) } }
    override suspend fun setSignature(value: String) { dataStore.edit { it.setSignature(value) } }
    /**
     * These pass the MutablePreferences to a helper function that does the write, instead of
     * calling an extension on it.
     */
    override suspend fun setOtpDisplaySize(value: OtpDisplaySize) { dataStore.edit { setOtpDisplaySizeEdit(it, value) } }
    override suspend fun setOtpAutoDeletePolicy(value: OtpAutoDeletePolicy) { dataStore.edit { setOtpAutoDeletePolicyEdit(it, value) } }
    override suspend fun setNotificationActions(value: Set<NotificationAction>) { dataStore.edit { setNotificationActionsEdit(it, value) } }
    override suspend fun setLogoBackground(value: LogoBackground) { dataStore.edit { setLogoBackgroundEdit(it, value) } }

    /** null means all categories and is stored as "ALL". */
    override suspend fun setDefaultInboxFilter(value: Category?) {
        dataStore.edit { it[KEY_DEFAULT_INBOX_FILTER] = value?.name ?: "ALL" }
    }

    /**
     * The constant's name is the stored text, so renaming a FinanceTab or StartDestination
     * constant changes what is written from then on.
     */
    override suspend fun setDefaultFinanceFilter(value: FinanceTab) { dataStore.edit { it[KEY_DEFAULT_FINANCE_FILTER] = value.name } }
    override suspend fun setDefaultDestination(value: StartDestination) { dataStore.edit { it[KEY_DEFAULT_DESTINATION] = value.name } }
    /**
     * The edit is an instance of the named edit class. Its invoke stores the value through the
     * MutablePreferences extension of the same name, with null as its second constructor argument.
     */
    suspend fun setSwipeActionStart(value: SwipeAction) { dataStore.edit(`SettingsRepositoryImpl$setSwipeActionStart$2`(value, null)) }
    suspend fun setSwipeActionEnd(value: SwipeAction) { dataStore.edit(`SettingsRepositoryImpl$setSwipeActionEnd$2`(value, null)) }
    suspend fun setShowRichAvatars(value: Boolean) { dataStore.edit { it.setShowRichAvatars(value) } }
    suspend fun setShowTransactionDetails(value: Boolean) { dataStore.edit { it.setShowTransactionDetails(value) } }
    suspend fun setShowBalance(value: Boolean) { dataStore.edit { it.setShowBalance(value) } }
    suspend fun setTransactionNotifications(value: Boolean) { dataStore.edit { it.setTransactionNotifications(value) } }
    /**
     * These three take no value; what they store is chosen by the helper or extension they call.
     */
    suspend fun setScheduleSendTipShown() { dataStore.edit { it.setScheduleSendTipShown() } }
    suspend fun setRecycleBinEnabled(value: Boolean) { dataStore.edit { setRecycleBinEnabledEdit(it, value) } }
    suspend fun setOtpAutoCopy(value: Boolean) { dataStore.edit { setOtpAutoCopyEdit(it, value) } }
    suspend fun setHandledOtpMessageId(value: Long) { dataStore.edit { setHandledOtpMessageIdEdit(it, value) } }
    suspend fun setOnboardingComplete() { dataStore.edit { setOnboardingCompleteEdit(it) } }
    suspend fun setLastSortedVersionCode() { dataStore.edit { setLastSortedVersionCodeEdit(it) } }
    suspend fun setInboxSectionEnabled(value: Boolean) { dataStore.edit { setInboxSectionEnabledEdit(it, value) } }
    suspend fun setFinanceSectionEnabled(value: Boolean) { dataStore.edit { setFinanceSectionEnabledEdit(it, value) } }
    /**
     * Unlike the inbox and finance toggles, this one writes its key directly.
     */
    suspend fun setAlertsSectionEnabled(value: Boolean) { dataStore.edit { it[KEY_ALERTS_SECTION_ENABLED] = value } }
    suspend fun setInboxPillOrder(value: List<String>) { dataStore.edit { setInboxPillOrderEdit(it, value) } }
    suspend fun setFinancePillOrder(value: List<String>) { dataStore.edit { setFinancePillOrderEdit(it, value) } }
    /**
     * Through toStoredOrder, a list such as ["X", "Y"] is stored as "X,Y".
     */
    suspend fun setAlertsPillOrder(value: List<String>) { dataStore.edit { it[KEY_ALERTS_PILL_ORDER] = toStoredOrder(value) } }
    /**
     * Each call replaces the whole set. SenderBlocker adds or removes one sender by reading
     * blockedSenders first and then writing the result under its own mutex, so two such changes
     * cannot interleave between the read and the write.
     */
    suspend fun setBlockedKeywords(value: Set<String>) { dataStore.edit { it[KEY_BLOCKED_KEYWORDS] = value } }
    suspend fun setBlockedSenders(value: Set<String>) { dataStore.edit { it[KEY_BLOCKED_SENDERS] = value } }

    /**
     * The key names are what is persisted. Renaming one leaves the old value stored under the old
     * name, and the setting reads as unset. Each name is also tied to the value type of its key.
     */
    companion object {
        val KEY_THEME = stringPreferencesKey("theme")
        val KEY_OTP_AUTO_COPY = booleanPreferencesKey("otp_auto_copy")
        val KEY_OTP_AUTO_DELETE = stringPreferencesKey("otp_auto_delete_policy")
        val KEY_OTP_DISPLAY_SIZE = stringPreferencesKey("otp_display_size")
        val KEY_SHOW_TRANSACTION_DETAILS = booleanPreferencesKey("show_transaction_details")
        val KEY_RECYCLE_BIN_ENABLED = booleanPreferencesKey("recycle_bin_enabled")
        val KEY_SIGNATURE = stringPreferencesKey("signature")
        val KEY_SHOW_RICH_AVATARS = booleanPreferencesKey("show_rich_avatars")
        val KEY_NOTIFICATION_ACTIONS = stringSetPreferencesKey("notification_actions")
        val KEY_SWIPE_ACTION_START = stringPreferencesKey("swipe_action_start")
        val KEY_SWIPE_ACTION_END = stringPreferencesKey("swipe_action_end")
        val KEY_SWIPE_DEAD_ZONE = stringPreferencesKey("swipe_dead_zone")
        val KEY_DEFAULT_DESTINATION = stringPreferencesKey("default_destination")
        val KEY_INBOX_SECTION_ENABLED = booleanPreferencesKey("inbox_section_enabled")
        val KEY_FINANCE_SECTION_ENABLED = booleanPreferencesKey("finance_section_enabled")
        val KEY_ALERTS_SECTION_ENABLED = booleanPreferencesKey("alerts_section_enabled")
        val KEY_DEFAULT_INBOX_FILTER = stringPreferencesKey("default_inbox_filter")
        val KEY_DEFAULT_FINANCE_FILTER = stringPreferencesKey("default_finance_filter")
        val KEY_TRANSACTION_NOTIFICATIONS = booleanPreferencesKey("transaction_notifications")
        val KEY_LOGO_BACKGROUND = stringPreferencesKey("logo_background")
        val KEY_INBOX_PILL_ORDER = stringPreferencesKey("inbox_pill_order")
        val KEY_FINANCE_PILL_ORDER = stringPreferencesKey("finance_pill_order")
        val KEY_ALERTS_PILL_ORDER = stringPreferencesKey("alerts_pill_order")
        val KEY_BLOCKED_KEYWORDS = stringSetPreferencesKey("blocked_keywords")
        val KEY_BLOCKED_SENDERS = stringSetPreferencesKey("blocked_senders")
        val KEY_SHOW_BALANCE = booleanPreferencesKey("show_balance")
        val KEY_ONBOARDING_COMPLETE = booleanPreferencesKey("onboarding_complete")
        /**
         * A long key, so the stored id covers the full range of Long.
         */
        val KEY_HANDLED_OTP_MESSAGE_ID = longPreferencesKey("handled_otp_message_id")
        val KEY_SCHEDULE_SEND_TIP_SHOWN = booleanPreferencesKey("schedule_send_tip_shown")
        val KEY_LAST_SORTED_VERSION_CODE = intPreferencesKey("last_sorted_version_code")

        /** The buttons a notification carries until the user picks others. */
        val DEFAULT_NOTIFICATION_ACTIONS: Set<NotificationAction> =
            setOf(NotificationAction.COPY_OTP, NotificationAction.REPLY, NotificationAction.MARK_READ)
    }
}
