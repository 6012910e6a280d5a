/*
 * Holds a captured call to one of twenty-two composables and replays it when asked, so a restarted
 * recompose scope can rerun the same UI with the same arguments. Each constructor stores three
 * untyped arguments, a changed-flags value and a selector. invoke casts the first argument to the
 * composer and picks the target with a when on kind. It casts the slots back to that target's
 * parameter types and calls it with flags derived from the stored changed value. Because the slots
 * are untyped, the constructor used and the kind given must agree with the slot order the chosen
 * branch reads.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder as SaveableStateHolderImpl
import r8.androidx.compose.runtime.saveable.SaveableStateProvider
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.navigation.NavBackStackEntry
import r8.androidx.room.Room

import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.domain.model.ThemeMode
import app.talrafen.domain.rules.SuggestedToken
import app.talrafen.ui.common.AttachmentError
import app.talrafen.ui.components.AttachmentChipsRow
import app.talrafen.ui.components.BalanceRevealCardButton
import app.talrafen.ui.components.RevealButtonState
import app.talrafen.ui.components.SheetOption
import app.talrafen.ui.components.SwipeActionBackground
import app.talrafen.ui.composemsg.ComposeMessageScreen
import app.talrafen.ui.composemsg.ComposeMessageViewModel
import app.talrafen.ui.finance.AccountDetailScreen
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.onboarding.ThemeStep
import app.talrafen.ui.rules.RuleDetail
import app.talrafen.ui.rules.RuleDetailDialog
import app.talrafen.ui.rules.RuleWizardScreen
import app.talrafen.ui.rules.RuleWizardViewModel
import app.talrafen.ui.rules.TokenRow
import app.talrafen.ui.search.SearchScreen
import app.talrafen.ui.search.SearchViewModel
import app.talrafen.ui.settings.ExternalLinks

import coil.util._FileSystems

/**
 * Re-invokes one of several composables with its captured arguments when its
 * recompose scope restarts; [kind] selects which composable is called.
 */
class RecomposeCall : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: values 0 to 20 map to explicit targets, and any other value,
     * negatives included, falls through to SwipeDeadZoneDialog.
     */
    val kind: Int
    /**
     * The three slots are read back with unchecked casts, so a value of the wrong type only fails
     * with a ClassCastException when invoke runs, not when the object is built.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val changed: Int

    /**
     * Fixes kind to 15 and stores detail in third and the two callbacks in first and second, which
     * is exactly the slot order the RuleDetailDialog branch reads.
     */
    constructor(detail: RuleDetail, onFirst: () -> Unit, onSecond: () -> Unit, changed: Int) {
        kind = 15
        third = detail
        first = onFirst
        second = onSecond
        this.changed = changed
    }

    /**
     * General form: each argument lands in the slot of the same name, and the caller supplies
     * kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.changed = changed
    }

    /**
     * Storage is identical to the general form; only the parameter order differs. This order
     * matches the argument order of branches that call with second, third, first, such as 7, 12,
     * 18, 19, 20 and the fallback.
     */
    constructor(second: Any?, third: Any?, first: () -> Unit, changed: Int, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
        this.changed = changed
    }

    /**
     * Parameter order matches branches that call with second, first, third, such as 5, 11, 16 and
     * 17.
     */
    constructor(second: Any?, first: () -> Unit, third: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.changed = changed
    }

    /**
     * changedArg is ignored; only the stored changed value feeds the flags, and the result is
     * always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerImpl
        // Bit 0 is set before the update, so a stored changed of 6 enters updateChangedFlags as 7.
        // Kind 1 computes its own value instead.
        val flags = Updater.updateChangedFlags(changed or 1)
        when (kind) {
            0 -> DefaultSmsBanner(first as () -> Unit, second as () -> Unit, third as Modifier, composer, flags)
            // This call forces the lowest bit after updating the flags, not before.
            1 -> (first as ComposableLambdaImpl).invoke(
                second,
                third,
                composer,
                Updater.updateChangedFlags(changed) or 1,
            )
            // The holder in first provides saveable state for second, which is passed as the key,
            // around the content lambda in third.
            2 -> (first as SaveableStateHolderImpl).SaveableStateProvider(
                second,
                third as ComposableLambdaImpl,
                composer,
                flags,
            )
            3 -> Room.LifecycleResumeEffectImpl(
                first as LifecycleOwner,
                second as LifecycleResumePauseEffectScope,
                third as Function1<Any?, Any?>,
                composer,
                flags,
            )
            4 -> _FileSystems.LocalOwnersProvider(
                first as NavBackStackEntry,
                second as SaveableStateHolderImpl,
                third as ComposableLambdaImpl,
                composer,
                flags,
            )
            5 -> BalanceRevealCardButton(
                second as RevealButtonState,
                first as () -> Unit,
                third as Modifier,
                composer,
                flags,
            )
            6 -> AttachmentChipsRow(
                first as List<Any?>,
                second as Function1<Any?, Unit>,
                third as AttachmentError,
                composer,
                flags,
            )
            7 -> SheetOption(second as ImageVector, third as String, first as () -> Unit, composer, flags)
            8 -> SwipeActionBackground(first as SwipeAction, second as BiasAlignment, third as Modifier, composer, flags)
            9 -> ComposeMessageScreen(
                first as () -> Unit,
                second as Function1<Any?, Unit>,
                third as ComposeMessageViewModel,
                composer,
                flags,
            )
            10 -> AccountDetailScreen(
                first as () -> Unit,
                second as Function2<Any?, Any?, Unit>,
                third as AccountDetailViewModel,
                composer,
                flags,
            )
            11 -> ArchivedScreen(
                second as Function1<Any?, Unit>,
                first as () -> Unit,
                third as ArchivedViewModel,
                composer,
                flags,
            )
            12 -> ThemeStep(
                second as ThemeMode,
                third as Function1<Any?, Unit>,
                first as () -> Unit,
                composer,
                flags,
            )
            13 -> TokenRow(
                first as SuggestedToken,
                second as String,
                third as Function1<Any?, Unit>,
                composer,
                flags,
            )
            14 -> RuleWizardScreen(
                first as () -> Unit,
                second as () -> Unit,
                third as RuleWizardViewModel,
                composer,
                flags,
            )
            // Reached by objects built with the RuleDetail constructor, which always sets kind 15.
            15 -> RuleDetailDialog(third as RuleDetail, first as () -> Unit, second as () -> Unit, composer, flags)
            16 -> SearchScreen(
                second as Function2<Any?, Any?, Unit>,
                first as () -> Unit,
                third as SearchViewModel,
                composer,
                flags,
            )
            17 -> ExternalLinks.StaticTextScreen(
                second as String,
                first as () -> Unit,
                third as List<Any?>,
                composer,
                flags,
            )
            18 -> ExternalLinks.SettingRow(second as String, third as String, first as () -> Unit, composer, flags)
            19 -> ExternalLinks.OtpSizeDialog(
                second as OtpDisplaySize,
                third as Function1<Any?, Unit>,
                first as () -> Unit,
                composer,
                flags,
            )
            20 -> ExternalLinks.NotificationActionsDialog(
                second as Set<Any?>,
                third as Function1<Any?, Unit>,
                first as () -> Unit,
                composer,
                flags,
            )
            else -> ExternalLinks.SwipeDeadZoneDialog(
                second as SwipeDeadZone,
                third as Function1<Any?, Unit>,
                first as () -> Unit,
                composer,
                flags,
            )
        }
        // Whatever a target would produce is discarded.
        return Unit
    }
}
