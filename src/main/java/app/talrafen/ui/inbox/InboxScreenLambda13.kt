/*
 * Draws one of two inbox list header rows from the InboxUiState held in state, each wired to an
 * InboxViewModel action. classId 0 renders the unread-only toggle with the total unread count. Any
 * other value renders the category filter chips with per-category unread counts and pill order.
 * Both read state.value during composition, so a new state value recomposes them. Both keep their
 * remembered callback until the model instance changes.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import app.talrafen.data.rules.RuleEngine4
import r8.androidx.compose.runtime.shouldExecute

/** Inbox list header items; [classId] selects the unread toggle row (0) or the category chip row. */
@Suppress("UNCHECKED_CAST")
class InboxScreenLambda13(
    val model: InboxViewModel,
    val state: MutableState<InboxUiState>,
    val classId: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val unreadOnly = state.value.filter.unreadOnly
                    val totalUnread = state.value.totalUnread
                    // changedInstance compares the model by identity. The toggle bound to model's
                    // toggleUnread is rebuilt only on first composition or for a different model.
                    val changedInstance = composer.changedInstance(model)
                    var onToggle = composer.rememberedValue()
                    if (changedInstance || onToggle === Composer.Empty) {
                        val toggle = InboxScreenToggleUnreadFunction(0, model,
                                InboxViewModel::class.java, "toggleUnread", "toggleUnread()V", 0, 3)
                        composer.updateRememberedValue(toggle)
                        onToggle = toggle
                    }
                    UnreadToggleRow(totalUnread, 0, composer, onToggle as Function0<Unit>, unreadOnly)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val filter = state.value.filter
                    val unreadCounts = state.value.unreadCounts
                    val pillOrder = state.value.pillOrder
                    val changedInstance = composer.changedInstance(model)
                    var onSelect = composer.rememberedValue()
                    if (changedInstance || onSelect === Composer.Empty) {
                        // Same remembering rule as the toggle, but this callback takes one
                        // argument, the category handed to selectCategory.
                        onSelect = RuleEngine4(1, model, InboxViewModel::class.java, "selectCategory",
                                "selectCategory(Lapp/talrafen/domain/model/Category;)V", 0, 20)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The callback is passed as Function1<Any?, Unit>, so the chip row has to
                    // supply a Category when it calls it.
                    BinScreenKt.FilterChipRow(filter, unreadCounts, pillOrder, onSelect as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
