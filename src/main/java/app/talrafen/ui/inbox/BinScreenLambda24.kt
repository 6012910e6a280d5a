/*
 * Holds two composable bodies that each take one argument plus a composer and flags. The first is
 * the bin screen's scaffold content, which shows either a lazy list of binned items or an
 * empty-state message. The second is a finance month summary card. The constructor chosen sets
 * lambdaId and decides what the shared fields hold: state holds the bin or finance UI state,
 * payload holds the BinViewModel or a callback, and extra holds a MutableState or the
 * FinanceViewModel. Both bodies read state.value during composition and keep a remembered callback
 * keyed on what they capture.
 */
package app.talrafen.ui.inbox

import r8.androidx.appcompat.app.ActionBar
import r8.androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import r8.androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import r8.androidx.compose.ui.unit.DpKt
import r8.androidx.core.app.NavUtils
import androidx.room.`RoomDatabase$closeBarrier$1`

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.finance.FinanceUiState
import app.talrafen.ui.finance.FinanceViewModel
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute

class BinScreenLambda24 : Function3<Any?, Any?, Any?, Any?> {
    // 0 = bin scaffold content, 1 = finance month summary item
    @JvmField val lambdaId: Int
    @JvmField val state: MutableState<*>
    /**
     * In the bin body this is the BinViewModel checked with changedInstance; in the finance body
     * it is the last Function0 given to MonthSummaryCard.
     */
    @JvmField val payload: Any?
    @JvmField val actionToDelete: MutableState<*>
    @JvmField val extra: Any?

    constructor(state: MutableState<*>, model: BinViewModel, actionToDelete: MutableState<*>, extra: MutableState<*>) {
        this.lambdaId = 0
        this.state = state
        this.payload = model
        this.actionToDelete = actionToDelete
        this.extra = extra
    }

    constructor(model: FinanceViewModel, callback: Function0<*>, state: MutableState<*>, actionToDelete: MutableState<*>) {
        this.lambdaId = 1
        this.extra = model
        this.payload = callback
        this.state = state
        this.actionToDelete = actionToDelete
    }

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val paddingValues = obj as PaddingValues
                val composer = obj2 as ComposerImpl
                var intValue = obj3 as Int
                // If the 2 and 4 bits are clear, the caller said nothing about the padding, so it
                // is compared here and marked 4 for changed or 2 for same.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(paddingValues)) 4 else 2
                }
                // For obj3 = 16 with unchanged padding, the flags become 18 and 18 and 19 = 18, so
                // the body may be skipped; changed padding gives 20, and 20 and 19 = 16, so it
                // runs.
                if (composer.shouldExecute(intValue and 1, (intValue and 19) != 18)) {
                    val loaded = (state.value as BinUiState).loaded
                    val companion = Modifier.Companion
                    // Until loaded is true, the list path is taken even with no items, so the
                    // empty message appears only after loading finishes with zero items.
                    if (!loaded || !(state.value as BinUiState).items.isEmpty()) {
                        composer.startReplaceGroup(-7425117)
                        // The replace group is opened and closed at once, so the list below is
                        // composed outside it, while the empty branch keeps its content inside its
                        // own group.
                        composer.end(false)
                        val padding = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                        // Only the state object and the view model instance key the remembered
                        // list content; actionToDelete and extra are captured but not compared.
                        val changed = composer.changed(state) or composer.changedInstance(payload as BinViewModel)
                        var rememberedValue = composer.rememberedValue()
                        if (changed || rememberedValue === Composer.Companion.Empty) {
                            rememberedValue = BinScreenLambda5(state, payload, actionToDelete, extra as MutableState<*>)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        ActionBar.LazyColumn(padding, null, null, false, null, null, null, false, rememberedValue as Function1<*, *>, composer, 0, 254)
                    } else {
                        composer.startReplaceGroup(-7737442)
                        // The empty message is padded by the scaffold insets only, while the list
                        // first fills the whole size.
                        OtpBannerKt.EmptyState(DpKt.getRestoreFromTrash(), NavUtils.stringResource(R.string.bin_empty_title, composer), NavUtils.stringResource(R.string.bin_empty_subtitle, composer), OffsetKt.padding(companion, paddingValues), composer, 0, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = obj2 as ComposerImpl
                val intValue = obj3 as Int
                // Only bits 1 and 16 matter here: obj3 = 16 passes 0 and false, and 17 sets the
                // low bit.
                if (composer.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    val monthNet = (state.value as FinanceUiState).monthNet
                    val monthDebits = (state.value as FinanceUiState).monthDebits
                    val monthCredits = (state.value as FinanceUiState).monthCredits
                    val monthTxCount = (state.value as FinanceUiState).monthTxCount
                    val monthDebitCount = (state.value as FinanceUiState).monthDebitCount
                    val monthCreditCount = (state.value as FinanceUiState).monthCreditCount
                    val monthExcludedCount = (state.value as FinanceUiState).monthExcludedCount
                    val monthExcludedTotal = (state.value as FinanceUiState).monthExcludedTotal
                    val booleanValue = actionToDelete.value as Boolean
                    val model = extra as FinanceViewModel
                    val changedInstance = composer.changedInstance(model)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion.Empty) {
                        // This object is built from the model and the method name
                        // toggleSummaryBreakdown, and it is replaced only when the model instance
                        // changes.
                        rememberedValue = `RoomDatabase$closeBarrier$1`(0, model, FinanceViewModel::class.java, "toggleSummaryBreakdown", "toggleSummaryBreakdown()V", 0, 18)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // actionToDelete holds the Boolean passed just before the toggle callback, and
                    // balanceGated and balancesRevealed are read straight from the state.
                    CompactInr.MonthSummaryCard(monthNet, monthDebits, monthCredits, monthTxCount, monthDebitCount, monthCreditCount, monthExcludedCount, monthExcludedTotal, booleanValue, rememberedValue as Function0<*>, (state.value as FinanceUiState).balanceGated, (state.value as FinanceUiState).balancesRevealed, payload as Function0<*>, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
