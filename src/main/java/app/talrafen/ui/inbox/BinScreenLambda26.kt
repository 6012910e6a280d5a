/*
 * Renders one confirmation TextButton inside a composable slot, and classId picks the button's
 * label and click handler. Each invoke call reads the composer and change flags from its two
 * arguments, then either skips the group or builds the button. The click handler is a
 * BinScreenLambda8 made from the stored model, key and state plus an int tag. It is cached in the
 * composition, so later recompositions reuse it until the compared inputs change. The constructor
 * used fixes classId and the model type together, and the casts in invoke depend on that pairing.
 */
package app.talrafen.ui.inbox

import r8.androidx.compose.material3.CardKt.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import r8.androidx.compose.runtime.shouldExecute
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.conversation.confirmTextForAction1
import app.talrafen.ui.conversation.confirmTextForAction2
import app.talrafen.ui.conversation.confirmTextForAction3
import app.talrafen.ui.conversation.confirmTextForAction4
import app.talrafen.ui.conversation.confirmTextForAction5

class BinScreenLambda26 : Function2<Any?, Any?, Any?> {
    // Selects which confirm button this lambda renders.
    val classId: Int
    /**
     * Passed to every BinScreenLambda8 built here. In every branch except classId 0 it is also
     * compared before the cached handler is reused.
     */
    val state: MutableState<Long?>
    /**
     * Held as the common ViewModel type. invoke casts it to BinViewModel when classId is 0 and to
     * ConversationViewModel otherwise, so a mismatched pairing fails with ClassCastException
     * during composition.
     */
    val model: ViewModel
    /**
     * Given to the click handler and checked with composer.changed, so a new key rebuilds the
     * cached handler.
     */
    val key: Long

    /**
     * Used for the conversation confirm buttons. classId must not be 0 here, because branch 0
     * casts model to BinViewModel.
     */
    constructor(state: MutableState<Long?>, model: ConversationViewModel, key: Long, classId: Int) {
        this.classId = classId
        this.state = state
        this.model = model
        this.key = key
    }

    /**
     * Used for the bin screen's button. classId is fixed at 0, which pairs the BinViewModel with
     * branch 0.
     */
    constructor(model: BinViewModel, key: Long, state: MutableState<Long?>) {
        this.classId = 0
        this.model = model
        this.key = key
        this.state = state
    }

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a ComposerImpl and p2 an Int change mask, or the casts fail. Every branch
        // returns Unit.
        val composer = p1 as ComposerImpl
        when (classId) {
            0 -> {
                val changed = p2 as Int
                // The second shouldExecute argument is true unless the low two bits of changed
                // equal 2. For example, changed = 7 gives 3 (true) and changed = 6 gives 2
                // (false). When the body is skipped, skipToGroupEnd keeps the composer's position
                // consistent.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val binModel = model as BinViewModel
                    // Only the model instance and the key are compared here. A change in either
                    // one forces a new handler.
                    val invalid = composer.changedInstance(binModel) or composer.changed(key)
                    var onClick = composer.rememberedValue()
                    // Composer.Companion.Empty means nothing has been stored yet, as on first
                    // composition, so a handler is built and stored even when no input changed.
                    if (invalid || onClick == Composer.Companion.Empty) {
                        onClick = BinScreenLambda8(binModel, key, state, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, binConfirmText, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val conversationModel = model as ConversationViewModel
                    // Unlike branch 0, the state object is compared as well, so a different
                    // MutableState instance also rebuilds the handler.
                    val invalid = composer.changed(state) or composer.changedInstance(conversationModel) or composer.changed(key)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Companion.Empty) {
                        // Tags do not follow classId order. classId 1 uses tag 2, 2 uses 1, 3 uses
                        // 5, 4 uses 3, and any other value uses 4. Each tag is matched to the
                        // confirm text of the same number.
                        onClick = BinScreenLambda8(conversationModel, key, state, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, confirmTextForAction2, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val conversationModel = model as ConversationViewModel
                    val invalid = composer.changed(state) or composer.changedInstance(conversationModel) or composer.changed(key)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Companion.Empty) {
                        onClick = BinScreenLambda8(conversationModel, key, state, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, confirmTextForAction1, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val conversationModel = model as ConversationViewModel
                    val invalid = composer.changed(state) or composer.changedInstance(conversationModel) or composer.changed(key)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Companion.Empty) {
                        onClick = BinScreenLambda8(conversationModel, key, state, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, confirmTextForAction5, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val conversationModel = model as ConversationViewModel
                    val invalid = composer.changed(state) or composer.changedInstance(conversationModel) or composer.changed(key)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Companion.Empty) {
                        onClick = BinScreenLambda8(conversationModel, key, state, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, confirmTextForAction3, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any classId outside 0 to 4 lands here, so a negative or large value still
                // renders the action-4 button.
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val conversationModel = model as ConversationViewModel
                    val invalid = composer.changed(state) or composer.changedInstance(conversationModel) or composer.changed(key)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Companion.Empty) {
                        onClick = BinScreenLambda8(conversationModel, key, state, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(onClick as () -> Unit, null, false, null, null, null, null, null, null, confirmTextForAction4, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
