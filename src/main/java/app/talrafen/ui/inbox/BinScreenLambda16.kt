/*
 * Supplies two composable bodies for the bin screen's top bar from one Function2 class. The two
 * constructors take the same three values in different orders, and that order alone sets lambdaId.
 * The runtime calls the public invoke, which only casts and forwards to the private overload. Both
 * bodies share the search-expanded state, the query state and onBack, and the lambdaId 0 body
 * builds further lambdas that capture the same values.
 */
package app.talrafen.ui.inbox

import r8.androidx.compose.material3.AppBarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.ui.unit.DpKt

import app.talrafen.R
import app.talrafen.data.db.`MessageDao$_CC` as MessageDaoHelpers
import app.talrafen.ui.components.OtpBannerKt

class BinScreenLambda16 : Function2<Any?, Any?, Any?> {
    // 0 = top app bar, 1 = back / close-search button
    @JvmField val lambdaId: Int
    @JvmField val searchExpanded: MutableState<*>
    @JvmField val searchQuery: MutableState<*>
    @JvmField val onBack: Function0<*>

    /**
     * This parameter order yields lambdaId 1; the constructor below takes the same values and
     * yields 0.
     */
    constructor(searchExpanded: MutableState<*>, searchQuery: MutableState<*>, onBack: Function0<*>) {
        this.lambdaId = 1
        this.searchExpanded = searchExpanded
        this.searchQuery = searchQuery
        this.onBack = onBack
    }

    constructor(onBack: Function0<*>, searchExpanded: MutableState<*>, searchQuery: MutableState<*>) {
        this.lambdaId = 0
        this.onBack = onBack
        this.searchExpanded = searchExpanded
        this.searchQuery = searchQuery
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as ComposerImpl
        val i = obj2 as Int
        invoke(composer, i)
        return Unit
    }

    private fun invoke(composer: ComposerImpl, i: Int) {
        if (lambdaId != 0) {
            // For i = 2 the low bit is 0 and i and 3 is 2, so both arguments are 0 and false; when
            // shouldExecute returns false, skipToGroupEnd keeps the last output.
            if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                composer.skipToGroupEnd()
                return
            }
            var resId = R.string.action_back
            // The label switches to the close-search string while search is expanded, but the icon
            // passed below is the same in both cases.
            if (searchExpanded.value as Boolean) {
                resId = R.string.settings_search_close
            }
            val stringResource = MessageDaoHelpers.stringResource(composer, if (resId == R.string.action_back) 522944139 else 522829377, resId, composer, false)
            // The click callback is rebuilt on first composition, when the slot holds Empty, or
            // when any of the three captured objects changes identity.
            val changed = composer.changed(searchExpanded) or composer.changed(searchQuery) or composer.changed(onBack)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Companion.Empty) {
                rememberedValue = BinScreenLambda4(onBack, searchExpanded, searchQuery, 17)
                composer.updateRememberedValue(rememberedValue)
            }
            OtpBannerKt.TooltipIconButton_M8YrEPQ(stringResource, rememberedValue as Function0<*>, DpKt.getArrowBack(), null, null, composer, 0, 24)
            return
        }
        if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
            composer.skipToGroupEnd()
            return
        }
        // The title comes from BinScreenKt.topBarTitle, and the two remembered composable lambdas
        // carry onBack and the search states into the bar.
        AppBarKt.TopAppBar_GHTll3U(BinScreenKt.topBarTitle, null, Thread_jvmKt.rememberComposableLambda(-1362964594, BinScreenLambda2(0, onBack), composer), Thread_jvmKt.rememberComposableLambda(-649708347, BinScreenLambda3(searchExpanded, searchQuery, 0), composer), 0.0f, null, null, null, composer, 3462, 242)
    }
}

/** The names compiled callers use for these classes. */
typealias BinScreenLambda4 = BinScreenKtExternalSyntheticLambda4
