/*
 * Builds the rows of a dropdown menu each time the menu's column content is composed. The first
 * row's label depends on isPinned, a second row with fixed label and icon always follows, and two
 * more rows appear only when inboxItem is non-null. Each row's click handler is kept in the
 * composer's remember slots and rebuilt only when its inputs change, and every handler is built
 * with the same menuState. The calls to changed, rememberedValue and updateRememberedValue must
 * keep the same order on every recomposition, because the composer matches slots by position.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.ColumnScopeInstance
import r8.androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.core.app.NavUtils

import app.talrafen.R

// Overflow menu content: pin/unpin, a second action, and two item actions shown only when an item is present.
class InboxScreenKtExternalSyntheticLambda32(
    val isPinned: Boolean,
    val onPinClick: Function0<*>,
    val onMenuItemClick: Function0<*>,
    val inboxItem: InboxItem?,
    val itemAction: Function1<*, *>,
    val itemBiAction: Function2<*, *, *>,
    val menuState: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Receives the dropdown's column scope, the active composer and its change flags, and returns
     * Unit whether rows were emitted or skipped; the casts throw if a caller passes other types.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val dropdownMenuScope = scopeArg as ColumnScopeInstance
        val composerImpl = composerArg as ComposerImpl
        val intValue = flagsArg as Int
        // When shouldExecute reports that the content need not run, the else branch calls
        // skipToGroupEnd, so the rows emitted before stay as they were.
        if (composerImpl.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
            // The label resource depends on isPinned: true picks action_unpin and false picks
            // action_pin.
            val stringResource = NavUtils.stringResource(if (isPinned) R.string.action_unpin else R.string.action_pin, composerImpl)
            // Wraps the label in a remembered composable lambda that uses variant 0 of the text
            // lambda, which draws the string with default styling.
            val pinLabel: ComposableLambdaImpl = Thread_jvmKt.rememberComposableLambda(-1545047151, InboxScreenKtExternalSyntheticLambda33(stringResource, 0), composerImpl)
            val pinClick = onPinClick
            val changed = composerImpl.changed(pinClick)
            var rememberedValue = composerImpl.rememberedValue()
            // Empty marks a slot that has never been written, so the first composition always
            // builds the handler.
            val empty = Composer.Companion.Empty
            val state = menuState
            // Click handlers are cached and only rebuilt when their callback changes.
            if (changed || rememberedValue === empty) {
                // Handler variant 0 gets the menu state, cast to a Boolean state, and the pin
                // callback.
                rememberedValue = InboxScreenKtExternalSyntheticLambda34(0, state as MutableState<Boolean>, pinClick as () -> Unit)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            AndroidMenu_androidKt.DropdownMenuItem(pinLabel, rememberedValue as Function0<*>, null, Thread_jvmKt.rememberComposableLambda(-1126310098, InboxScreenKtExternalSyntheticLambda35(0, isPinned), composerImpl), null, false, null, null, null, composerImpl, 3078, 500)
            // This row's label and icon are shared lambdas held by BinScreenKt, so only its click
            // handler is built here.
            val secondLabel: ComposableLambdaImpl = BinScreenKt.`lambda$1464818170`
            val menuItemClick = onMenuItemClick
            val changed2 = composerImpl.changed(menuItemClick)
            var rememberedValue2 = composerImpl.rememberedValue()
            if (changed2 || rememberedValue2 === empty) {
                // Same pattern as the pin row, but with handler variant 3 and onMenuItemClick.
                rememberedValue2 = InboxScreenKtExternalSyntheticLambda34(3, state as MutableState<Boolean>, menuItemClick as () -> Unit)
                composerImpl.updateRememberedValue(rememberedValue2)
            }
            AndroidMenu_androidKt.DropdownMenuItem(secondLabel, rememberedValue2 as Function0<*>, null, BinScreenKt.`lambda$144200279`, null, false, null, null, null, composerImpl, 3078, 500)
            val item = inboxItem
            if (item != null) {
                // The item and no-item branches use different group keys, so the composer can add
                // or remove the item rows when inboxItem switches between null and non-null.
                composerImpl.startReplaceGroup(1253020076)
                val itemLabel: ComposableLambdaImpl = BinScreenKt.`_lambda$_1213241514`
                val action = itemAction
                // The non-short-circuit or makes both changed calls run every time; if the second
                // were skipped, its slot would go unread and every later remembered value would
                // shift.
                val changed3 = composerImpl.changed(action) or composerImpl.changed(item)
                var rememberedValue3 = composerImpl.rememberedValue()
                if (changed3 || rememberedValue3 === empty) {
                    // The handler captures the item, so a new item rebuilds it even when the
                    // action is unchanged.
                    rememberedValue3 = BinScreenKtExternalSyntheticLambda4(action, item, state, 10)
                    composerImpl.updateRememberedValue(rememberedValue3)
                }
                AndroidMenu_androidKt.DropdownMenuItem(itemLabel, rememberedValue3 as Function0<*>, null, BinScreenKt.`_lambda$_916671821`, null, false, null, null, null, composerImpl, 3078, 500)
                val itemLabel2: ComposableLambdaImpl = BinScreenKt.`lambda$1845239423`
                val biAction = itemBiAction
                val changed4 = composerImpl.changed(biAction) or composerImpl.changed(item)
                var rememberedValue4 = composerImpl.rememberedValue()
                if (changed4 || rememberedValue4 === empty) {
                    // Same as the previous row except that it uses the two-argument action and
                    // handler variant 11.
                    rememberedValue4 = BinScreenKtExternalSyntheticLambda4(biAction, item, state, 11)
                    composerImpl.updateRememberedValue(rememberedValue4)
                }
                AndroidMenu_androidKt.DropdownMenuItem(itemLabel2, rememberedValue4 as Function0<*>, null, BinScreenKt.`_lambda$_914094436`, null, false, null, null, null, composerImpl, 3078, 500)
                composerImpl.end(false)
            } else {
                // An empty group balances the item branch's group when there is no item.
                composerImpl.startReplaceGroup(1253870561)
                composerImpl.end(false)
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
