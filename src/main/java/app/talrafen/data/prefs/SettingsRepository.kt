/*
 * Declares the settings writes that callers share. SettingsRepositoryImpl turns each one into a
 * DataStore edit, and code that needs reads or other setters, such as SenderBlocker, casts to that
 * class.
 */
package app.talrafen.data.prefs

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.LogoBackground
import app.talrafen.domain.model.NotificationAction
import app.talrafen.domain.model.OtpAutoDeletePolicy
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.domain.model.ThemeMode

/**
 * The settings writes that callers make through this type; everything else is read from
 * [SettingsRepositoryImpl].
 */
interface SettingsRepository {
    suspend fun setTheme(value: ThemeMode)
    suspend fun setSwipeDeadZone(value: SwipeDeadZone)
    suspend fun setSignature(value: String)
    suspend fun setOtpDisplaySize(value: OtpDisplaySize)
    suspend fun setOtpAutoDeletePolicy(value: OtpAutoDeletePolicy)
    /**
     * Replaces the whole stored set rather than adding to it.
     */
    suspend fun setNotificationActions(value: Set<NotificationAction>)
    suspend fun setLogoBackground(value: LogoBackground)
    suspend fun setDefaultInboxFilter(value: Category?)
    /**
     * The implementation stores the constant's name, so renaming a constant changes the stored
     * text.
     */
    suspend fun setDefaultFinanceFilter(value: FinanceTab)
    suspend fun setDefaultDestination(value: StartDestination)
}
