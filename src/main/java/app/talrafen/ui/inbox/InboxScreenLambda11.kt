/*
 * Hosts many unrelated bodies behind one three-argument function type. invoke switches on classId,
 * casts the untyped arguments and captured to what that body expects, and returns Unit in every
 * case but 9. Cases 0 to 7 draw UI. They take the composer as the second argument, and all but
 * case 4 take change flags as the third; they either draw or call skipToGroupEnd to keep what was
 * drawn before. Cases 3 and 7 build a layout node by hand, so their start, create-or-reuse, set
 * and end calls must keep their order. Cases 8 and up forward an error, build a select callback or
 * release a lock.
 */
package app.talrafen.ui.inbox

import r8.androidx.compose.foundation.ImageKt
import r8.androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.ColumnKt
import r8.androidx.compose.foundation.layout.ColumnMeasurePolicy
import r8.androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import r8.androidx.compose.foundation.layout.RowKt
import r8.androidx.compose.foundation.layout.RowMeasurePolicy
import r8.androidx.compose.foundation.layout.RowScopeInstance
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.DatePickerKt
import r8.androidx.compose.material3.DatePickerStateImpl
import androidx.compose.material3.Shapes
import r8.androidx.compose.material3.ShapesKt
import r8.androidx.compose.material3.SurfaceKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`AnchoredDragScope$_CC`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.currentCompositionLocalScope
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.PersistentCompositionLocalMap
import r8.androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import r8.androidx.core.app.NavUtils
import app.talrafen.ui.settings.`HintHandler$$ExternalSyntheticLambda0`
import app.talrafen.MainActivityLambda1
import app.talrafen.R
import app.talrafen.ui.components.BodyLink
import app.talrafen.ui.finance.AccountDetailScreenKt
import app.talrafen.ui.finance.MonthGroup
import app.talrafen.ui.finance.MonthlyTotals
import app.talrafen.ui.onboarding.OnboardingScreenKt
import app.talrafen.ui.theme.SemanticAmountColors
import app.talrafen.ui.theme.SemanticAmountColorsKt
import coil.util._Calls
import com.google.accompanist.permissions.PermissionState
import java.time.LocalDate
import app.talrafen.ui.settings.`HandlerContext$$ExternalSyntheticLambda1`
import r8.kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import r8.kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/** Three-argument lambdas sharing one class; [classId] selects the body and [captured] is its captured value. */
@Suppress("UNCHECKED_CAST")
class InboxScreenLambda11(val classId: Int, val captured: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Nothing is checked before casting, so a classId paired with the wrong captured value or
     * argument types fails with ClassCastException at the first cast.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        return when (classId) {
            0 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                // When the composer reports that the body need not run, skipToGroupEnd below keeps
                // the earlier output; cases 1, 2, 3, 5 and 6 use the same test.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val permissionState = captured as PermissionState
                    // The request callback is rebuilt only on first composition or when
                    // permissionState changes, so a plain recomposition hands the banner the same
                    // lambda.
                    val changed = composer.changed(permissionState)
                    var onRequest = composer.rememberedValue()
                    if (changed || onRequest === Composer.Empty) {
                        onRequest = MainActivityLambda1(27, permissionState)
                        composer.updateRememberedValue(onRequest)
                    }
                    BinScreenKt.ContactsPermissionBanner(onRequest as Function0<Unit>,
                            OffsetKt.padding_VpY3zN4(Modifier, 16f, 8f), composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    DatePickerKt.DatePicker(captured as DatePickerStateImpl, null, null, null, null, false, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Button label depends on the kind of link found in the message body.
                    val ordinal = (captured as BodyLink).kind.ordinal
                    // Ordinal 2 picks link_scam_call, 3 picks link_scam_pay, and every other
                    // ordinal, for example 0, falls to link_scam_open.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(if (ordinal != 2)
                            (if (ordinal != 3) R.string.link_scam_open else R.string.link_scam_pay)
                            else R.string.link_scam_call, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Month header row: month name, credits and debits.
                    val companion = Modifier
                    // Full-width row with 12 of top and 4 of bottom padding.
                    val rowModifier = OffsetKt.`padding_qDBjuR0$default`(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f,
                            12f, 0.0f, 4f, 5)
                    val measurePolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start,
                            Alignment.CenterVertically, composer, 48)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts so they can be applied to it just below.
                    val compositeKeyHash = Updater.getCurrentCompositeKeyHash(composer)
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the node group. When inserting, a new node is created, otherwise the
                    // existing one is reused. composer.end(true) after the three Texts closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        `AnchoredDragScope$_CC`.m(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    val group = captured as MonthGroup
                    // Taking the first day of the month gives MONTH_HEADER a full LocalDate to
                    // format.
                    val date: LocalDate = group.month.atDay(1)
                    val header: String = AccountDetailScreenKt.MONTH_HEADER.format(date)
                    val typography = TypographyKt.LocalTypography
                    val titleMedium: TextStyle = (composer.consume(typography) as Typography).titleMedium
                    // Weighting the month name lets it take the leftover width, which pushes both
                    // amounts to the end of the row.
                    TextKt.Text__4IGK_g(header, RowScopeInstance.INSTANCE.weight(companion, true), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 0, 0, 65532)
                    val amountColors = composer.consume(SemanticAmountColorsKt.LocalSemanticAmountColors) as SemanticAmountColors
                    // Credits and debits both go through signedRupees, but with opposite second
                    // arguments, and each is drawn in its own colour from
                    // LocalSemanticAmountColors.
                    val credits = _Calls.signedRupees(group.credits, true)
                    val labelMedium: TextStyle = (composer.consume(typography) as Typography).labelMedium
                    TextKt.Text__4IGK_g(credits, null, amountColors.credit, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, labelMedium, composer, 0, 0, 65530)
                    val debits = `Modifier$_CC`.m("  ", _Calls.signedRupees(group.debits, false))
                    val labelMedium1: TextStyle = (composer.consume(typography) as Typography).labelMedium
                    TextKt.Text__4IGK_g(debits, null, amountColors.debit, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, labelMedium1, composer, 0, 0, 65530)
                    // Closes the row node opened by startReusableNode; without it the composer's
                    // groups would be unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // This case reads no flags and never skips. Example: a first call with totals T
                // remembers T; a later call with null still shows T; a call with U replaces it
                // with U.
                val composer = composerArg as ComposerImpl
                // Keeps the last non-null totals so the card can still show while it animates out.
                var remembered = composer.rememberedValue()
                val totals = captured as MonthlyTotals?
                if (remembered === Composer.Empty) {
                    remembered = Updater.`mutableStateOf$default`(totals)
                    composer.updateRememberedValue(remembered)
                }
                val lastTotals = remembered as MutableState<MonthlyTotals?>
                if (totals != null) {
                    lastTotals.value = totals
                }
                val value = lastTotals.value
                // The two branches use different replace-group keys, so switching between nothing
                // and the card replaces the group instead of reusing the other branch's slots.
                if (value == null) {
                    composer.startReplaceGroup(345986273)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(345986274)
                    val small = (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                    val secondaryContainer = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondaryContainer
                    // The card content lambda is remembered under a fixed key and closes over
                    // value, the last known totals, not the possibly null captured one.
                    SurfaceKt.Surface_T9BRK9s(OffsetKt.padding_VpY3zN4(Modifier, 16f, 4f), small,
                            secondaryContainer.value.toLong(), 0L, 0.0f, 0.0f, null,
                            Thread_jvmKt.rememberComposableLambda(1058925471,
                            `HintHandler$$ExternalSyntheticLambda0`(15, value), composer), composer, 12582918, 120)
                    composer.end(false)
                }
                Unit
            }
            5 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val bannerModifier = OffsetKt.padding_VpY3zN4(Modifier, 16f, 8f)
                    BinScreenKt.SortingProgressBanner(captured as SortingBanner, bannerModifier, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val buttonModifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // captured is the click handler, and the button's content is a shared
                    // composable lambda taken from OnboardingScreenKt.
                    val content: ComposableLambdaImpl = OnboardingScreenKt.`_lambda$_942395319`
                    CardKt.Button(captured as Function0<Unit>, buttonModifier, false, null, null, null, null, null, null,
                            content, composer, 805306416, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val padding = scopeArg as PaddingValues
                val composer = composerArg as ComposerImpl
                var flags = flagsArg as Int
                // When mask 6 is zero, the caller gave no change info for padding, so the composer
                // is asked: 4 for changed, 2 for same. Example: flags 16 with unchanged padding
                // become 18, and 18 and 0x13 is 18, so the body may be skipped.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Scrollable column of title/body pairs.
                    val companion = Modifier
                    // The padding argument insets the full-size area before it becomes scrollable;
                    // the 16 padding is then applied inside the scrolled content.
                    val scrolled = ImageKt.`verticalScroll$default`(OffsetKt.padding(SizeKt.FillWholeMaxSize,
                            padding), ImageKt.rememberScrollState(composer))
                    val spacing = 16f
                    val columnModifier = OffsetKt.padding_3ABfNKs(scrolled, spacing)
                    val measurePolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment.Start, composer, 0)
                    val compositeKeyHash = Updater.getCurrentCompositeKeyHash(composer)
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        `AnchoredDragScope$_CC`.m(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // Each pair must hold two Strings or the casts throw, and an empty list leaves
                    // the column with no children. end(false) closes this loop group before
                    // end(true) closes the column node.
                    composer.startReplaceGroup(-1779322010)
                    for (pair in captured as List<Pair<*, *>>) {
                        val title = pair.first as String
                        val body = pair.second as String
                        val typography = TypographyKt.LocalTypography
                        val titleMedium: TextStyle = (composer.consume(typography) as Typography).titleMedium
                        // Each title gets 16 of top padding and 4 of bottom padding, which
                        // separates it from the previous pair's body.
                        TextKt.Text__4IGK_g(title, OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, spacing, 0.0f, 4f, 5),
                                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium,
                                composer, 48, 0, 65532)
                        val bodyMedium: TextStyle = (composer.consume(typography) as Typography).bodyMedium
                        TextKt.Text__4IGK_g(body, null,
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0,
                                65530)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                (captured as `HandlerContext$$ExternalSyntheticLambda1`).invoke(scopeArg as Throwable)
                Unit
            }
            9 -> {
                // Unlike the other cases, this one returns a new InboxScreenLambda10 built from
                // the third argument, the captured channel and the select instance, not Unit.
                val selectInstance = scopeArg as SelectInstance<*>
                InboxScreenLambda10(flagsArg, captured as BufferedChannel<*>, selectInstance, 9)
            }
            else -> {
                (captured as SemaphoreAndMutexImpl).release()
                Unit
            }
        }
    }
}
