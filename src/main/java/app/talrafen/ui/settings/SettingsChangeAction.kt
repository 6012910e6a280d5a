/*
 * Turns a value picked in a settings dialog into a background update on SettingsViewModel, then
 * clears the dialog state. classId, fixed at construction, decides both the type the value is cast
 * to and the task object built from it. invoke casts the value, hands the task to model.launchIo,
 * and only afterwards sets state to null.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.MutableState

import app.talrafen.di.DataModuleHotGate
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.LogoBackground
import app.talrafen.domain.model.OtpAutoDeletePolicy
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.ThemeMode
import app.talrafen.ui.common.BackupFrequency

// classId selects which setting the chosen value updates; the dialog state is cleared afterwards.
internal class SettingsChangeAction<T>(
    private val model: SettingsViewModel,
    private val state: MutableState<T?>,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any classId outside 0 to 14 falls to the else branch, and its value is cast as a
        // BackupFrequency.
        when (classId) {
            0 -> model.launchIo(DataModuleHotGate(model, value as ThemeMode, 19))
            // Cases 1 to 3 build the same task class, and only its last argument differs: classId
            // 2 passes 2 and classId 3 passes 1.
            1 -> model.launchIo(`SettingsViewModel$setInboxPillOrder$1`(model, value as List<*>, null, 0))
            2 -> model.launchIo(`SettingsViewModel$setInboxPillOrder$1`(model, value as List<*>, null, 2))
            3 -> model.launchIo(`SettingsViewModel$setInboxPillOrder$1`(model, value as List<*>, null, 1))
            4 -> model.launchIo(DataModuleHotGate(model, value as LogoBackground, 14))
            5 -> model.launchIo(DataModuleHotGate(model, value as Set<*>, 15))
            6 -> model.launchIo(`SettingsViewModel$setSwipeActionEnd$1`(model, value as SwipeAction, null, 1) as suspend () -> Any?)
            7 -> model.launchIo(`SettingsViewModel$setSwipeActionEnd$1`(model, value as SwipeAction, null, 0) as suspend () -> Any?)
            8 -> model.launchIo(DataModuleHotGate(model, value as StartDestination, 11))
            // Only this branch accepts null, since it casts to Category?. The other casts throw on
            // null or on a value of another type.
            9 -> model.launchIo(DataModuleHotGate(model, value as Category?, 13))
            10 -> model.launchIo(DataModuleHotGate(model, value as FinanceTab, 12))
            11 -> model.launchIo(DataModuleHotGate(model, value as OtpAutoDeletePolicy, 16))
            12 -> model.launchIo(DataModuleHotGate(model, value as OtpDisplaySize, 17))
            13 -> model.launchIo(`SettingsViewModel$requestClearOtp$1`(value as ClearOtpRange, model, null))
            14 -> model.launchIo(`SettingsViewModel$blockSender$1`(model, value as String, null, 1))
            else -> model.launchIo(DataModuleHotGate(model, value as BackupFrequency, 10))
        }
        // Reached only if the cast and the launchIo call return without throwing, so a mismatched
        // value leaves state unchanged.
        state.value = null
    }
}
