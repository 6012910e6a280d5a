package app.talrafen.ui.settings

import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.EnabledSections
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.LogoBackground
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.domain.model.ThemeMode
import app.talrafen.ui.common.BackupFrequency
import kotlinx.coroutines.flow.first

class SettingsViewModel(private val settings: SettingsRepository) {

    data class OtherState(
        val signature: String,
        val backupFrequency: BackupFrequency,
        val blockedSenders: Set<*>,
        val backupDirectoryUri: String?,
        val backupDirectoryError: Boolean,
        val blockedKeywords: Set<String>,
    )

    data class NotificationState(
        val deliveryReports: Boolean,
        val notificationActions: Set<*>,
        val transactionNotifications: Boolean,
        val stripAccents: Boolean,
    )

    data class AppearanceState(
        val theme: ThemeMode,
        val dynamicColor: Boolean,
        val showTransactionDetails: Boolean,
        val showRichAvatars: Boolean,
        val showBalance: Boolean,
        val logoBackground: LogoBackground,
        val recycleBinEnabled: Boolean,
    )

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
     * Returns a changed copy and leaves the passed state as it is; nothing is written to settings
     * here.
     */
    suspend fun withAppearanceRecycleBin(state: AppearanceState, value: Boolean): AppearanceState =
        state.copy(recycleBinEnabled = value)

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
     * Trims before storing, so " spam " is saved as "spam", and adding a keyword already in the
     * set leaves it unchanged. Takes only the current value of the flow, then writes the whole set
     * back. Requires settings to be a SettingsRepositoryImpl; any other implementation makes the
     * cast throw ClassCastException.
     */
    suspend fun addBlockedKeywordChange(keyword: String) {
        (settings as SettingsRepositoryImpl).blockedKeywords.first()
            .let { current -> (current + keyword.trim()) }
            .let { new -> (settings as SettingsRepositoryImpl).setBlockedKeywords(new) }
    }

    /**
     * Removes only the exact string given, with no trimming, so " spam " does not remove a stored
     * "spam". Removing an absent keyword writes the same set back.
     */
    suspend fun removeBlockedKeywordChange(keyword: String) {
        (settings as SettingsRepositoryImpl).blockedKeywords.first()
            .let { current -> (current - keyword) }
            .let { new -> (settings as SettingsRepositoryImpl).setBlockedKeywords(new) }
    }
}
