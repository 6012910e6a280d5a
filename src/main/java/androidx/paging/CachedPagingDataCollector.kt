/*
 * Converts each value from an upstream flow into the value a downstream FlowCollector expects, and
 * picks the conversion by the integer classId fixed at construction. Paging, DataStore and
 * WorkManager values are unwrapped, mapped or filtered. Most ids read one key from a
 * MutablePreferences snapshot and use a default when the key is missing or holds a name that no
 * enum entry has. No state is kept between emissions, so each upstream value is handled alone and
 * its result goes straight to collector within the same suspend call. The caller must pair classId
 * with the T it declares, because every result is cast unchecked to T.
 */
package androidx.paging

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.MutablePreferences
import androidx.work.WorkInfo
import androidx.work.WorkInfo.PeriodicityInfo
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpec.WorkInfoPojo
import app.talrafen.data.prefs.SettingsRepositoryImpl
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
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects values from an upstream flow, converts them and re-emits them to [collector].
 * The conversion applied is selected by [classId].
 *
 * Type 0: MulticastedPagingData → PagingData
 * Type 1: DataStore State<T> → T (with error handling)
 * Type 2: Pair<K, V?> → emit only when V is non-null
 * Type 3: List<WorkInfoPojo> → List<WorkInfo>
 * Type 4: Constraint filtering — emit only ConstraintsNotMet instances
 * Type 5: Single enum pref — KEY_THEME (SYSTEM default)
 * Type 6: Boolean pref + default — KEY_SHOW_RICH_AVATARS (true default)
 * Type 7: Enum set pref — KEY_NOTIFICATION_ACTIONS
 * Type 8: Single enum pref — KEY_SWIPE_ACTION_START
 * Type 9: Single enum pref — KEY_SWIPE_ACTION_END
 * Type 10: Serialized object — KEY_SWIPE_DEAD_ZONE
 * Type 11: Single enum pref — KEY_DEFAULT_DESTINATION
 * Type 12: Multi-flag enabled sections
 * Type 13: Nullable enum pref — KEY_DEFAULT_INBOX_FILTER
 * Type 14: Single enum pref — KEY_DEFAULT_FINANCE_FILTER
 * Type 15: Boolean pref + default — KEY_TRANSACTION_NOTIFICATIONS (true default)
 * Type 16: Boolean pref + default — KEY_OTP_AUTO_COPY (true default)
 * Type 17: Single enum pref — KEY_LOGO_BACKGROUND
 * Type 18: Boolean pref + default — KEY_SCHEDULE_SEND_TIP_SHOWN (false default)
 * Type 19: Long pref + default — KEY_HANDLED_OTP_MESSAGE_ID (0 default)
 * Type 20: CSV enum list pref — KEY_INBOX_PILL_ORDER (missing entries appended)
 * Type 21: CSV enum list pref — KEY_FINANCE_PILL_ORDER (missing entries appended)
 * Type 22: String set pref — KEY_BLOCKED_KEYWORDS (empty default)
 * Type 23: String set pref — KEY_BLOCKED_SENDERS (empty default)
 * Type 24: CSV enum list pref — KEY_ALERTS_PILL_ORDER (missing entries appended)
 * Type 25: Int pref + default — KEY_LAST_SORTED_VERSION_CODE (0 default)
 * Type 26: Single enum pref — KEY_OTP_AUTO_DELETE
 * Type 27: Single enum pref — KEY_OTP_DISPLAY_SIZE (with legacy aliases)
 * Type 28: Boolean pref + default — KEY_SHOW_TRANSACTION_DETAILS (true default)
 * Other: Boolean pref + default — KEY_RECYCLE_BIN_ENABLED (true default)
 */
class CachedPagingDataCollector<T>(
    private val collector: FlowCollector<T>,
    private val classId: Int,
) : FlowCollector<Any?> {

    constructor(
        collector: FlowCollector<T>,
        impl: SettingsRepositoryImpl,
        classId: Int,
    ) : this(collector, classId)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Erasure makes the cast to T unchecked, so a classId that does not fit the downstream
        // type fails later, where the consumer reads the value, rather than here. Every branch
        // except 2 and 4 emits exactly one value per upstream value or throws. Any id outside 0 to
        // 28, negatives included, falls to the last branch.
        when (classId) {
            0 -> {
                // value is a MulticastedPagingData. The tracker hooks run on each collection of the
                // returned flow, tagged CACHED, and a new collector receives the accumulated cached
                // event first.
                collector.emit(MulticastedPagingDataBridge.asPagingData(value) as T)
            }
            1 -> {
                // The cast checks only State; the unchecked cast passes state.value on as T
                // without checking its type.
                val state = value as State<T>
                // A ReadException is rethrown as its underlying exception, which ends collection
                // with that error. UnInitialized and Final raise IllegalStateException through
                // error(), so only a Data state ever reaches the collector.
                val stateVal = when (state) {
                    is ReadException -> throw state.readException
                    is Data -> state.value
                    is UnInitialized, is Final ->
                        error(
                            "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    else -> throw NoWhenBranchMatchedException()
                }
                collector.emit(stateVal)
            }
            2 -> {
                val pair = value as Pair<*, *>
                val second = pair.second
                // A pair whose second element is null is dropped without emitting, so downstream
                // never sees null here and may receive fewer values than upstream produced.
                if (second != null) {
                    collector.emit(second as T)
                }
            }
            3 -> {
                val tPojos = value as List<WorkInfoPojo>
                // Each pojo becomes one WorkInfo in the same list order, and an empty list emits
                // an empty list. Only the first progress entry is used as the progress data; when
                // there is none, Data.EMPTY is used.
                val result = tPojos.map { workInfoPojo ->
                    val output = if (workInfoPojo.progress.isNotEmpty()) workInfoPojo.progress[0]
                        else androidx.work.Data.EMPTY
                    // UUID.fromString throws IllegalArgumentException on an id that is not a UUID
                    // string, and that aborts the whole list rather than skipping one item.
                    val id = UUID.fromString(workInfoPojo.id)
                    // A zero intervalDuration means one-time work with null periodicity; for
                    // example, intervalDuration 900000 with flexDuration 300000 gives
                    // PeriodicityInfo(900000, 300000). The next run time is calculated only for
                    // ENQUEUED work and is Long.MAX_VALUE for every other state. Inside that
                    // branch, the backed-off flag reduces to runAttemptCount > 0.
                    WorkInfo(
                        id,
                        workInfoPojo.state,
                        HashSet(workInfoPojo.tags),
                        workInfoPojo.output,
                        output,
                        workInfoPojo.runAttemptCount,
                        workInfoPojo.generation,
                        workInfoPojo.constraints,
                        workInfoPojo.initialDelay,
                        if (workInfoPojo.intervalDuration != 0L)
                            PeriodicityInfo(workInfoPojo.intervalDuration, workInfoPojo.flexDuration)
                        else null,
                        if (workInfoPojo.state == WorkInfo.State.ENQUEUED)
                            WorkSpec.calculateNextRunTime(
                                workInfoPojo.state == WorkInfo.State.ENQUEUED &&
                                    workInfoPojo.runAttemptCount > 0,
                                workInfoPojo.runAttemptCount,
                                workInfoPojo.backoffPolicy,
                                workInfoPojo.backoffDelayDuration,
                                workInfoPojo.lastEnqueueTime,
                                workInfoPojo.periodCount,
                                workInfoPojo.intervalDuration != 0L,
                                workInfoPojo.initialDelay,
                                workInfoPojo.flexDuration,
                                workInfoPojo.intervalDuration,
                                workInfoPojo.nextScheduleTimeOverride,
                            )
                        else Long.MAX_VALUE,
                        workInfoPojo.stopReason,
                    )
                }
                collector.emit(result as T)
            }
            4 -> {
                // Any other value, including other ConstraintsState variants and null, is dropped
                // without emitting.
                if (value is ConstraintsNotMet) {
                    collector.emit(value as T)
                }
            }
            5 -> {
                val prefs = value as MutablePreferences
                val raw = prefs[SettingsRepositoryImpl.KEY_THEME]
                // Names match exactly and are case-sensitive. A stored name with no matching entry
                // acts like a missing key and gives SYSTEM.
                val theme = raw?.let { r -> ThemeMode.entries.find { it.name == r } }
                    ?: ThemeMode.SYSTEM
                collector.emit(theme as T)
            }
            6 -> {
                val prefs = value as MutablePreferences
                // A missing key counts as true.
                collector.emit((prefs[SettingsRepositoryImpl.KEY_SHOW_RICH_AVATARS] ?: true) as T)
            }
            7 -> {
                val prefs = value as MutablePreferences
                val raw = prefs[SettingsRepositoryImpl.KEY_NOTIFICATION_ACTIONS]
                // Names with no matching entry are dropped one by one, so a stored set holding
                // only such names gives an empty set, not the default. Only a missing key gives
                // DEFAULT_NOTIFICATION_ACTIONS.
                val actions = raw?.mapNotNull { s -> NotificationAction.entries.find { it.name == s } }?.toSet()
                    ?: SettingsRepositoryImpl.DEFAULT_NOTIFICATION_ACTIONS
                collector.emit(actions as T)
            }
            8 -> {
                val prefs = value as MutablePreferences
                val raw = prefs[SettingsRepositoryImpl.KEY_SWIPE_ACTION_START]
                // The start action falls back to ARCHIVE when the name is missing or matches no
                // entry.
                collector.emit((raw?.let { s -> SwipeAction.entries.find { it.name == s } }
                    ?: SwipeAction.ARCHIVE) as T)
            }
            9 -> {
                val prefs = value as MutablePreferences
                val raw = prefs[SettingsRepositoryImpl.KEY_SWIPE_ACTION_END]
                // The end action falls back to DELETE under the same rule.
                collector.emit((raw?.let { s -> SwipeAction.entries.find { it.name == s } }
                    ?: SwipeAction.DELETE) as T)
            }
            10 -> {
                val prefs = value as MutablePreferences
                // Format: "v1:<0|1>:<int>:<int>:<int>"
                val parsed = prefs[SettingsRepositoryImpl.KEY_SWIPE_DEAD_ZONE]?.let { raw ->
                    val parts = raw.split(":")
                    // Any other part count or version prefix, and any field that is not a number
                    // or a 0/1 flag, gives SwipeDeadZone.DEFAULT rather than a partial result.
                    if (parts.size == 5 && parts[0] == "v1") {
                        val flag = when (parts[1]) {
                            "1" -> true
                            "0" -> false
                            else -> null
                        }
                        val first = parts[2].toIntOrNull()
                        val second = parts[3].toIntOrNull()
                        val third = parts[4].toIntOrNull()
                        if (flag != null && first != null && second != null && third != null) {
                            // Each number is clamped rather than rejected; for example,
                            // "v1:1:150:5:50" gives SwipeDeadZone(100, 10, 50, true). The flag
                            // moves from the second field to the last constructor argument.
                            SwipeDeadZone(
                                first.coerceIn(0, 100),
                                second.coerceIn(10, 80),
                                third.coerceIn(25, 100),
                                flag,
                            )
                        } else null
                    } else null
                } ?: SwipeDeadZone.DEFAULT
                collector.emit(parsed as T)
            }
            11 -> {
                val prefs = value as MutablePreferences
                val raw = prefs[SettingsRepositoryImpl.KEY_DEFAULT_DESTINATION]
                collector.emit((raw?.let { s -> StartDestination.entries.find { it.name == s } }
                    ?: StartDestination.INBOX) as T)
            }
            12 -> {
                val prefs = value as MutablePreferences
                // Each of the three keys counts as enabled when it is missing.
                val inbox = prefs[SettingsRepositoryImpl.KEY_INBOX_SECTION_ENABLED] ?: true
                val finance = prefs[SettingsRepositoryImpl.KEY_FINANCE_SECTION_ENABLED] ?: true
                val alerts = prefs[SettingsRepositoryImpl.KEY_ALERTS_SECTION_ENABLED] ?: true
                // Safety: if all are disabled, restore all
                val sections = if (!inbox && !finance && !alerts) {
                    EnabledSections(true, true, true)
                } else {
                    EnabledSections(inbox, finance, alerts)
                }
                collector.emit(sections as T)
            }
            13 -> {
                val prefs = value as MutablePreferences
                val raw = prefs[SettingsRepositoryImpl.KEY_DEFAULT_INBOX_FILTER]
                // A missing key and the stored text "ALL" both emit null. A name with no matching
                // entry also emits null, because find returns null, so T must be nullable for this
                // id.
                val cat = if (raw == null || raw == "ALL") null
                    else Category.entries.find { it.name == raw }
                collector.emit(cat as T)
            }
            14 -> {
                val prefs = value as MutablePreferences
                val raw = prefs[SettingsRepositoryImpl.KEY_DEFAULT_FINANCE_FILTER]
                // A missing or unmatched name gives ACCOUNTS.
                collector.emit((raw?.let { s -> FinanceTab.entries.find { it.name == s } }
                    ?: FinanceTab.ACCOUNTS) as T)
            }
            15 -> {
                val prefs = value as MutablePreferences
                collector.emit((prefs[SettingsRepositoryImpl.KEY_TRANSACTION_NOTIFICATIONS] ?: true) as T)
            }
            16 -> {
                val prefs = value as MutablePreferences
                // A missing key counts as true.
                collector.emit((prefs[SettingsRepositoryImpl.KEY_OTP_AUTO_COPY] ?: true) as T)
            }
            17 -> {
                val prefs = value as MutablePreferences
                val raw = prefs[SettingsRepositoryImpl.KEY_LOGO_BACKGROUND]
                // A missing or unmatched name gives NONE.
                collector.emit((raw?.let { s -> LogoBackground.entries.find { it.name == s } }
                    ?: LogoBackground.NONE) as T)
            }
            18 -> {
                val prefs = value as MutablePreferences
                // Unlike the neighbouring flags, a missing key counts as false.
                collector.emit((prefs[SettingsRepositoryImpl.KEY_SCHEDULE_SEND_TIP_SHOWN] ?: false) as T)
            }
            19 -> {
                val prefs = value as MutablePreferences
                // The default is the Long 0L, so the unchecked cast to T yields a Long whether or
                // not the key is set.
                collector.emit((prefs[SettingsRepositoryImpl.KEY_HANDLED_OTP_MESSAGE_ID] ?: 0L) as T)
            }
            20 -> {
                val prefs = value as MutablePreferences
                // The stored text is split on commas, names with no matching entry are dropped,
                // and repeats keep only their first position. With entries A, B, C and stored text
                // "B,x,B", the stored part is [B].
                val stored = prefs[SettingsRepositoryImpl.KEY_INBOX_PILL_ORDER]
                    ?.split(",")?.mapNotNull { s -> Category.entries.find { it.name == s } }?.distinct()
                val orderList = stored ?: emptyList()
                // Every entry not already listed is appended in declaration order, so the example
                // gives [B, A, C], and a missing key gives the full declaration order. The result
                // holds each entry exactly once.
                collector.emit((orderList + Category.entries.filter { it !in orderList }) as T)
            }
            21 -> {
                val prefs = value as MutablePreferences
                val stored = prefs[SettingsRepositoryImpl.KEY_FINANCE_PILL_ORDER]
                    ?.split(",")?.mapNotNull { s -> FinanceTab.entries.find { it.name == s } }?.distinct()
                val orderList = stored ?: emptyList()
                collector.emit((orderList + FinanceTab.entries.filter { it !in orderList }) as T)
            }
            22 -> {
                val prefs = value as MutablePreferences
                // The stored set is passed on as read, and a missing key gives an empty set.
                collector.emit((prefs[SettingsRepositoryImpl.KEY_BLOCKED_KEYWORDS] ?: emptySet()) as T)
            }
            23 -> {
                val prefs = value as MutablePreferences
                collector.emit((prefs[SettingsRepositoryImpl.KEY_BLOCKED_SENDERS] ?: emptySet()) as T)
            }
            24 -> {
                val raw = (value as MutablePreferences)[SettingsRepositoryImpl.KEY_ALERTS_PILL_ORDER]
                val defaultOrder = AlertFilter.entries.toList()
                // Uses the same merge as the inbox order: stored entries that survive come first,
                // then the remaining AlertFilter entries in declaration order.
                val order = raw?.split(",")?.mapNotNull { s: String ->
                    AlertFilter.entries.find { it.name == s }
                }?.distinct() ?: emptyList()
                val orderList = order + defaultOrder.filter { it !in order }
                collector.emit(orderList as T)
            }
            25 -> {
                val prefs = value as MutablePreferences
                // The default is the Int 0, unlike the Long default of type 19.
                collector.emit((prefs[SettingsRepositoryImpl.KEY_LAST_SORTED_VERSION_CODE] ?: 0) as T)
            }
            26 -> {
                val prefs = value as MutablePreferences
                val raw = prefs[SettingsRepositoryImpl.KEY_OTP_AUTO_DELETE]
                // A missing or unmatched name gives NEVER.
                collector.emit((raw?.let { s -> OtpAutoDeletePolicy.entries.find { it.name == s } }
                    ?: OtpAutoDeletePolicy.NEVER) as T)
            }
            27 -> {
                val raw = (value as MutablePreferences)[SettingsRepositoryImpl.KEY_OTP_DISPLAY_SIZE]
                // The older stored names are remapped to current entries before the exact-name
                // lookup. The stored text "DEFAULT" maps to OPTION_2, while a missing key, or a
                // name that matches nothing, gives OtpDisplaySize.DEFAULT.
                val size = when (raw) {
                    "DEFAULT" -> OtpDisplaySize.OPTION_2
                    "OPTION_A" -> OtpDisplaySize.OPTION_1
                    "OPTION_B" -> OtpDisplaySize.OPTION_3
                    "OPTION_C" -> OtpDisplaySize.OPTION_4
                    "OPTION_D" -> OtpDisplaySize.OPTION_5
                    else -> OtpDisplaySize.entries.find { it.name == raw } ?: OtpDisplaySize.DEFAULT
                }
                collector.emit(size as T)
            }
            28 -> {
                val prefs = value as MutablePreferences
                // A missing key counts as true.
                collector.emit((prefs[SettingsRepositoryImpl.KEY_SHOW_TRANSACTION_DETAILS] ?: true) as T)
            }
            else -> {
                // Reached for every classId not matched above; a missing key counts as true.
                val prefs = value as MutablePreferences
                collector.emit((prefs[SettingsRepositoryImpl.KEY_RECYCLE_BIN_ENABLED] ?: true) as T)
            }
        }
    }
}
