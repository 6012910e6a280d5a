/*
 * Lets the Compose runtime re-run any of twenty-one composable calls through a single Function2
 * class. Each instance stores the original change flags and the two arguments its target takes.
 * The names onClick and binViewModel fit only the lambdaId 0 target; in every other branch they
 * simply hold the first and second argument. invoke casts its first parameter to the composer,
 * ignores the second, casts the captured values to the target's types and returns Unit.
 */
package app.talrafen.ui.inbox

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidedValue
import r8.androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder as SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import r8.androidx.room.Room

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SwipeDeadZone
import app.talrafen.mms.StagedAttachment
import app.talrafen.ui.components.AttachmentPickerActions
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.conversation.MmsAttachmentsKt
import app.talrafen.ui.finance.MonthlyBarChartKt
import app.talrafen.ui.rules.RuleWizardScreenKt
import app.talrafen.ui.rules.RulesScreenKt
import app.talrafen.ui.settings.ExternalLinks

import coil.util._Bitmaps
import coil.util._FileSystems

import com.google.accompanist.permissions.MutablePermissionState

import r8.kotlin.text.RegexKt

// Recompose callbacks: each lambdaId re-invokes one composable with its captured arguments.
class BinScreenLambda22(
    @JvmField val changed: Int,
    @JvmField val lambdaId: Int,
    @JvmField val onClick: Any?,
    @JvmField val binViewModel: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Each cast throws ClassCastException if the captured values do not match this branch's
     * target, because nothing checks lambdaId against the argument types beforehand.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // lambdaId is fixed at construction, so one instance always restarts the same call.
        when (lambdaId) {
            0 -> {
                val composer = obj as ComposerImpl
                // changed or 1 sets the low bit, the same bit shouldExecute reads in the other
                // screen lambdas, before updateChangedFlags adjusts the rest; for example, changed
                // = 6 becomes 7 before the update.
                BinScreenKt.BinScreen(onClick as Function0<*>, binViewModel as BinViewModel, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            1 -> {
                val composer = obj as ComposerImpl
                // This branch passes one ProvidedValue, while branch 2 below passes an array of
                // them to the other overload.
                Updater.CompositionLocalProvider(onClick as ProvidedValue<*>, binViewModel as Function2<*, *, *>, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            2 -> {
                val composer = obj as ComposerImpl
                Updater.CompositionLocalProvider(onClick as Array<ProvidedValue<*>>, binViewModel as Function2<*, *, *>, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            3 -> {
                val composer = obj as ComposerImpl
                (onClick as ComposableLambdaImpl).invoke(binViewModel, composer, Updater.updateChangedFlags(changed) or 1)
                return Unit
            }
            4 -> {
                val composer = obj as ComposerImpl
                Room.LifecycleResumeEffect(onClick as LifecycleOwner, binViewModel as Function1<*, *>, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            5 -> {
                val composer = obj as ComposerImpl
                RegexKt.PopulateVisibleList(onClick as SnapshotStateList<*>, binViewModel as List<*>, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            6 -> {
                val composer = obj as ComposerImpl
                val composableLambdaImpl = binViewModel as ComposableLambdaImpl
                _FileSystems.SaveableStateProvider(onClick as SaveableStateHolderImpl, composableLambdaImpl, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            7 -> {
                val composer = obj as ComposerImpl
                OtpBannerKt.CategoryBadge(onClick as Category, binViewModel as Modifier, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            8 -> {
                val composer = obj as ComposerImpl
                OtpBannerKt.AttachmentChip(onClick as StagedAttachment, binViewModel as Function1<*, *>, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            9 -> {
                val composer = obj as ComposerImpl
                OtpBannerKt.AttachmentPickerSheet(onClick as Function0<*>, binViewModel as AttachmentPickerActions, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            10 -> {
                val composer = obj as ComposerImpl
                // SwipeDismissSnackbarHost gets a captured Modifier here, whereas
                // BinScreenLambda23 always passes null in that position.
                OtpBannerKt.SwipeDismissSnackbarHost(onClick as SnackbarHostState, binViewModel as Modifier, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            11 -> {
                val composer = obj as ComposerImpl
                MmsAttachmentsKt.MmsAttachmentContent(onClick as List<*>, binViewModel as Function1<*, *>, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            12 -> {
                val composer = obj as ComposerImpl
                MonthlyBarChartKt.MonthlyBarChart(onClick as List<*>, binViewModel as Modifier, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            13 -> {
                val composer = obj as ComposerImpl
                // Ids 13 and 14 restart banners defined in BinScreenKt; the other ids reach
                // composables in BinScreenKt, other packages or library-named classes.
                BinScreenKt.SortingProgressBanner(onClick as SortingBanner, binViewModel as Modifier, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            14 -> {
                val composer = obj as ComposerImpl
                BinScreenKt.ContactsPermissionBanner(onClick as Function0<*>, binViewModel as Modifier, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            15 -> {
                val composer = obj as ComposerImpl
                _Bitmaps.SearchSettingsActions(onClick as Function0<*>, binViewModel as Function0<*>, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            16 -> {
                val composer = obj as ComposerImpl
                // Branches 16 and 17 both take a String first, and 17 also takes a String as its
                // second argument.
                RuleWizardScreenKt.FieldSelector(onClick as String, binViewModel as Function1<*, *>, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            17 -> {
                val composer = obj as ComposerImpl
                RulesScreenKt.DetailField(onClick as String, binViewModel as String, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            18 -> {
                val composer = obj as ComposerImpl
                ExternalLinks.DeadZonePreview(onClick as SwipeDeadZone, binViewModel as Modifier, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            19 -> {
                val composer = obj as ComposerImpl
                // Branch 19 and the else branch both take a Lifecycle.Event second; 19 gets a
                // list, while the else branch gets one MutablePermissionState.
                _Bitmaps.PermissionsLifecycleCheckerEffect(onClick as List<*>, binViewModel as Lifecycle.Event, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
            else -> {
                // Any lambdaId above 19, or a negative one, lands here, so an unknown id runs the
                // single-permission effect instead of failing on the id.
                val composer = obj as ComposerImpl
                _Bitmaps.PermissionLifecycleCheckerEffect(onClick as MutablePermissionState, binViewModel as Lifecycle.Event, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
        }
    }
}
