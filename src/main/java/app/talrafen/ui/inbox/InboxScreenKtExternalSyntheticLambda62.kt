/*
 * Stores the arguments of one of two composable calls so that the call can be made again with the
 * same values when its scope recomposes. The constructor used decides which call: classId 0 holds
 * InboxScreen's callbacks and InboxViewModel, classId 1 holds TalraFenApp's strings, action, flow,
 * intent and AppViewModel. The shared fields change meaning with classId, and invoke casts them
 * back in the matching order, so constructors and invoke must be changed together.
 */
package app.talrafen.ui.inbox

import android.content.Intent

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import androidx.lifecycle.ViewModel

import app.talrafen.ui.navigation.AppViewModel

import kotlinx.coroutines.flow.Flow

import r8.okio.Okio

// classId selects which composable this restart lambda invokes again
class InboxScreenKtExternalSyntheticLambda62 : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors; every cast in invoke depends on it.
     */
    val classId: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val onAction: Function0<*>
    /**
     * Holds a Flow when classId is 1 and the second action when it is 0.
     */
    val flowOrCallback: Any?
    val intentOrCallback: Any?
    val viewModel: ViewModel
    /**
     * Changed flags from the first call; invoke sets bit 0 before passing them on.
     */
    val changed: Int

    /**
     * With classId 1, this restarts TalraFenApp with three strings, an action, a flow, an intent
     * and the AppViewModel.
     */
    constructor(archiveNotInInboxAnim: String, secondText: String, thirdText: String, function0: Function0<*>, mutableSharedFlow: Flow<*>, contactsPermissionState: Intent, appViewModel: AppViewModel, i: Int) {
        this.classId = 1
        this.primary = archiveNotInInboxAnim
        this.secondary = secondText
        this.tertiary = thirdText
        this.onAction = function0
        this.flowOrCallback = mutableSharedFlow
        this.intentOrCallback = contactsPermissionState
        this.viewModel = appViewModel
        this.changed = i
    }

    /**
     * For classId 0, tertiary receives the last two-argument callback, while onAction,
     * flowOrCallback and intentOrCallback take the three actions in order.
     */
    constructor(singleArgCallback: Function1<*, *>, twoArgCallback: Function2<*, *, *>, firstAction: Function0<*>, secondAction: Function0<*>, thirdAction: Function0<*>, otherTwoArgCallback: Function2<*, *, *>, inboxViewModel: InboxViewModel, i: Int) {
        this.classId = 0
        this.primary = singleArgCallback
        this.secondary = twoArgCallback
        this.onAction = firstAction
        this.flowOrCallback = secondAction
        this.intentOrCallback = thirdAction
        this.tertiary = otherTwoArgCallback
        this.viewModel = inboxViewModel
        this.changed = i
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any classId other than 0 takes the TalraFenApp branch.
        when (this.classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                // Bit 0 is set before the flags go through Updater.updateChangedFlags; example:
                // stored 0 becomes 1.
                val updateChangedFlags = Updater.updateChangedFlags(this.changed or 1)
                val function = this.tertiary as Function2<*, *, *>
                val inboxViewModel = this.viewModel as InboxViewModel
                // Argument order follows the constructor: primary, secondary, the three actions,
                // then tertiary and the view model.
                BinScreenKt.InboxScreen(this.primary as Function1<*, *>, this.secondary as Function2<*, *, *>, this.onAction, this.flowOrCallback as Function0<*>, this.intentOrCallback as Function0<*>, function, inboxViewModel, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                val composer = p1 as ComposerImpl
                val updateChangedFlags = Updater.updateChangedFlags(this.changed or 1)
                val intent = this.intentOrCallback as Intent
                val appViewModel = this.viewModel as AppViewModel
                Okio.TalraFenApp(this.primary as String, this.secondary as String, this.tertiary as String, this.onAction, this.flowOrCallback as Flow<*>, intent, appViewModel, composer, updateChangedFlags)
                return Unit
            }
        }
    }
}
