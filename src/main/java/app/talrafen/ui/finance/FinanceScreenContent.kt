/*
 * Fills the body of a screen given its inner PaddingValues, choosing between an empty placeholder
 * and a scrolling list of finance content. It reads the current FinanceUiState from state. Once
 * loading has finished and there are no transactions and no current or stale accounts or cards, it
 * shows the wallet icon with the empty title and subtitle. Otherwise it hands a remembered item
 * builder to a LazyColumn. The other states, the view model and the callbacks are only passed on
 * to that builder, FinanceScreenLambda1, which is rebuilt whenever any of them changes.
 */
package app.talrafen.ui.finance

import r8.androidx.activity.EdgeToEdgeBase
import r8.androidx.appcompat.app.ActionBar
import r8.androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import r8.androidx.compose.foundation.layout.PaddingValuesImpl
import r8.androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import r8.androidx.core.app.NavUtils
import r8.okhttp3.Headers
import r8.androidx.compose.runtime.shouldExecute

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt.EmptyState

/**
 * state must hold a FinanceUiState; the other six states are passed on untouched, so their
 * contents matter only to the item builder.
 */
class FinanceScreenContent(
    val state: MutableState<FinanceUiState>,
    val state1: MutableState<*>,
    val state2: MutableState<*>,
    val state3: MutableState<*>,
    val state4: MutableState<*>,
    val state5: MutableState<*>,
    val state6: MutableState<*>,
    val model: FinanceViewModel,
    val function: () -> Unit,
    val function1: (Any?) -> Any?,
    val function2: (Any?) -> Any?,
    val function3: (Any?, Any?) -> Any?
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val padding = p1 as PaddingValues
        val composer = p2 as ComposerImpl
        var flag = p3 as Int
        // When the caller's flags do not say whether padding changed, the composer is asked
        // directly. It records 4 for changed or 2 for unchanged, and the skip test below reads
        // that value.
        if ((flag and 6) == 0) {
            flag = flag or if (composer.changed(padding)) 4 else 2
        }
        if (!composer.shouldExecute(flag and 1, (flag and 19) != 18)) {
            composer.skipToGroupEnd()
        } else {
            // The empty state is shown only once loading is done and there are no accounts, cards or transactions
            val flag1 = !(state.value.bankAccounts.isEmpty() && state.value.staleBankAccounts.isEmpty() && state.value.creditCards.isEmpty() && state.value.staleCreditCards.isEmpty())
            if (state.value.loaded && state.value.latestTransactions.isEmpty() && !flag1) {
                // Each branch opens a replace group with its own key, so switching between the
                // empty state and the list replaces the stored contents instead of matching them
                // against the other branch.
                composer.startReplaceGroup(-1557967919)
                // The wallet icon is built once and cached
                var vector = EdgeToEdgeBase._wallet
                if (vector == null) {
                    val builder = ImageVector.Builder("Outlined.Wallet", 24.0f, 24.0f, false, 96)
                    val color = SolidColor(Color.Black)
                    val pathBuilder = Headers.Builder(2)
                    pathBuilder.moveTo(18.0f, 4.0f)
                    pathBuilder.horizontalLineTo(6.0f)
                    pathBuilder.curveTo(3.79f, 4.0f, 2.0f, 5.79f, 2.0f, 8.0f)
                    pathBuilder.verticalLineToRelative(8.0f)
                    pathBuilder.curveToRelative(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f)
                    pathBuilder.horizontalLineToRelative(12.0f)
                    pathBuilder.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                    pathBuilder.verticalLineTo(8.0f)
                    pathBuilder.curveTo(22.0f, 5.79f, 20.21f, 4.0f, 18.0f, 4.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(16.14f, 13.77f)
                    pathBuilder.curveToRelative(-0.24f, 0.2f, -0.57f, 0.28f, -0.88f, 0.2f)
                    pathBuilder.lineTo(4.15f, 11.25f)
                    pathBuilder.curveTo(4.45f, 10.52f, 5.16f, 10.0f, 6.0f, 10.0f)
                    pathBuilder.horizontalLineToRelative(12.0f)
                    pathBuilder.curveToRelative(0.67f, 0.0f, 1.26f, 0.34f, 1.63f, 0.84f)
                    pathBuilder.lineTo(16.14f, 13.77f)
                    pathBuilder.close()
                    pathBuilder.moveTo(6.0f, 6.0f)
                    pathBuilder.horizontalLineToRelative(12.0f)
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                    pathBuilder.verticalLineToRelative(0.55f)
                    pathBuilder.curveTo(19.41f, 8.21f, 18.73f, 8.0f, 18.0f, 8.0f)
                    pathBuilder.horizontalLineTo(6.0f)
                    pathBuilder.curveTo(5.27f, 8.0f, 4.59f, 8.21f, 4.0f, 8.55f)
                    pathBuilder.verticalLineTo(8.0f)
                    pathBuilder.curveTo(4.0f, 6.9f, 4.9f, 6.0f, 6.0f, 6.0f)
                    pathBuilder.close()
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, color, null, 1.0f, 0, 2, 1.0f)
                    vector = builder.build()
                    EdgeToEdgeBase._wallet = vector
                }
                // The empty state is offset only by the screen's insets, without the list's extra
                // content padding.
                val modifier = OffsetKt.padding(Modifier, padding)
                EmptyState(
                    vector,
                    NavUtils.stringResource(R.string.finance_empty_title, composer),
                    NavUtils.stringResource(R.string.finance_empty_subtitle, composer),
                    modifier,
                    composer,
                    0,
                    0
                )
                composer.endReplaceGroup()
            } else {
                // The list branch opens and closes an empty group right away, which keeps its
                // group structure parallel to the other branch, and then emits the LazyColumn
                // outside that group.
                composer.startReplaceGroup(-1557657516)
                composer.endReplaceGroup()
                // The list fills the whole screen inside the insets, with 16 of content padding on
                // each side and 12 between items.
                val modifier1 = OffsetKt.padding(SizeKt.FillWholeMaxSize, padding)
                val f = 16f
                val paddingValuesImpl = PaddingValuesImpl(f, f, f, f)
                val spacing = Arrangement.SpacedAligned(12f)
                // The non-short-circuit or makes all twelve changed calls run on every pass. The
                // composer compares each argument with a slot stored the previous time, so the
                // checks must always happen in the same number and order.
                val z = composer.changed(this.state) or
                        composer.changed(this.state1) or
                        composer.changedInstance(this.model) or
                        composer.changed(this.function) or
                        composer.changed(this.state2) or
                        composer.changed(this.state3) or
                        composer.changed(this.state4) or
                        composer.changed(this.function3) or
                        composer.changed(this.function1) or
                        composer.changed(this.state5) or
                        composer.changed(this.state6) or
                        composer.changed(this.function2)
                var objRememberedValue = composer.rememberedValue()
                // The builder is created on first composition, when the remembered slot is
                // Composer.Empty, and again whenever any captured value changed; otherwise the
                // LazyColumn receives the same instance as before.
                if (z || objRememberedValue === Composer.Empty) {
                    objRememberedValue = FinanceScreenLambda1(
                        this.state,
                        this.state1,
                        this.state2,
                        this.state3,
                        this.state4,
                        this.state5,
                        this.state6,
                        this.model,
                        this.function,
                        this.function1,
                        this.function2,
                        this.function3
                    )
                    composer.updateRememberedValue(objRememberedValue)
                }
                @Suppress("UNCHECKED_CAST")
                ActionBar.LazyColumn(
                    modifier1,
                    null,
                    paddingValuesImpl,
                    false,
                    spacing,
                    null,
                    null,
                    false,
                    objRememberedValue as (Any?) -> Any?,
                    composer,
                    24960,
                    234
                )
            }
        }
        return Unit
    }
}
