/*
 * Gathers the settings values, from theme and swipe behaviour to OTP handling, backup location and
 * blocked senders, into one immutable value.
 */
package app.talrafen.ui.settings

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.EnabledSections
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.LogoBackground
import app.talrafen.domain.model.OtpAutoDeletePolicy
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.domain.model.ThemeMode
import app.talrafen.ui.common.BackupFrequency

/**
 * No field has a default, so every construction must supply all of them. Being a data class, a
 * changed state can be made with copy and named arguments, and equality compares every field. Only
 * defaultInboxFilter, backupDirectoryUri and sortProgress may be null. The notification actions
 * and both blocked lists are star-projected, so this type fixes no element type for them.
 */
data class SettingsUiState(
    val theme: ThemeMode,
    val dynamicColor: Boolean,
    val showTransactionDetails: Boolean,
    val recycleBinEnabled: Boolean,
    val showRichAvatars: Boolean,
    val showBalance: Boolean,
    val deliveryReports: Boolean,
    val stripAccents: Boolean,
    val notificationActions: Set<*>,
    val transactionNotifications: Boolean,
    val logoBackground: LogoBackground,
    val swipeActionStart: SwipeAction,
    val swipeActionEnd: SwipeAction,
    val swipeDeadZone: SwipeDeadZone,
    val defaultDestination: StartDestination,
    val sections: EnabledSections,
    val defaultInboxFilter: Category?,
    val defaultFinanceFilter: FinanceTab,
    val otpAutoCopy: Boolean,
    val otpAutoDeletePolicy: OtpAutoDeletePolicy,
    val otpDisplaySize: OtpDisplaySize,
    val signature: String,
    val backupFrequency: BackupFrequency,
    val backupDirectoryUri: String?,
    val backupDirectoryError: Boolean,
    val blockedSenders: List<*>,
    val blockedKeywords: List<*>,
    val sortProgress: SortProgress?,
    val busy: Boolean,
)
