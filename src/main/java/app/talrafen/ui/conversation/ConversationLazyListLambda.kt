/*
 * Draws a conversation's items as a lazy column that fills the padded content area it is given.
 * invoke first works out whether its padding argument changed, then either skips to the group end
 * or lays out the column. The column's item content is a single object cached in the composition
 * and rebuilt only when one of its compared inputs changes. Most of the state holders are shared
 * with that content, so item-level code reads and writes the same selection, draft, composer,
 * reply, menu, dialog and picked-item state as the caller.
 */
package app.talrafen.ui.conversation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds the list state, paging items, shared state holders and callbacks. listState goes straight
 * to the column; every other field is passed into the item content.
 */
class ConversationLazyListLambda(
    val listState: androidx.compose.foundation.lazy.LazyListState,
    val items: androidx.paging.compose.LazyPagingItems<ConversationItem>,
    val selection:
        androidx.compose.runtime.MutableState<app.talrafen.ui.components.SelectionState>,
    val draft: androidx.compose.runtime.MutableState<String>,
    val inputState: androidx.compose.runtime.MutableState<ComposerState>,
    val replyTo:
        androidx.compose.runtime.MutableState<app.talrafen.ui.conversation.ReplyPreview?>,
    val model: ConversationViewModel,
    val showMenu: androidx.compose.runtime.MutableState<Boolean>,
    val showDialog:
        androidx.compose.runtime.MutableState<ConversationDialog>,
    val pickedItem: androidx.compose.runtime.MutableState<ConversationItem?>,
    val onOpen: (Attachment) -> Unit,
    val onCopy: (ConversationItem) -> Unit,
    val toast:
        androidx.compose.runtime.MutableState<app.talrafen.ui.settings.SettingsToast?>,
    val pendingDelete: androidx.compose.runtime.MutableState<ConversationItem?>,
    val retry: androidx.compose.runtime.MutableState<ConversationItem?>,
) : (
    androidx.compose.foundation.layout.PaddingValues,
    androidx.compose.runtime.Composer,
    Int,
) -> Unit {
    override fun invoke(
        padding: androidx.compose.foundation.layout.PaddingValues,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        var nextChangedValue = changed
        // Bit 0 of changed is the force flag and bits 1–2 describe padding; 0 in bits 1–2 means
        // the caller did not know, so the composer is asked: 4 marks changed, 2 marks unchanged.
        if (changed and 6 == 0) {
            nextChangedValue =
                nextChangedValue or
                    if (composer.changed(padding)) 4 else 2
        }
        // The body runs when forced or when the flags do not show padding as unchanged; otherwise
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(nextChangedValue and 1, nextChangedValue and 19 != 18)) {
            val modifier = Modifier.fillMaxSize().padding(padding)
            val contentPadding = PaddingValues(vertical = 8.dp)
            // Only these inputs invalidate the cached content; toast, pendingDelete and retry are
            // passed in below but not compared here.
            val contentChanged =
                composer.changedInstance(items) or
                    composer.changed(selection) or
                    composer.changed(draft) or
                    composer.changed(inputState) or
                    composer.changed(replyTo) or
                    composer.changedInstance(model) or
                    composer.changed(showMenu) or
                    composer.changed(showDialog) or
                    composer.changed(pickedItem) or
                    composer.changed(onOpen) or
                    composer.changed(onCopy)
            // rememberedValue returns Empty on the first composition, so the content is built and
            // stored then; later passes reuse it unless contentChanged is true.
            var content = composer.rememberedValue()
            if (contentChanged || content == androidx.compose.runtime.Composer.Companion.Empty) {
                content =
                    ConversationLambda23(
                        items,
                        selection,
                        model,
                        showMenu,
                        showDialog,
                        pickedItem,
                        inputState,
                        onOpen,
                        onCopy,
                        toast,
                        draft,
                        replyTo,
                        pendingDelete,
                        retry,
                    )
                composer.updateRememberedValue(content)
            }
            // reverseLayout places index 0 at the bottom edge, and scrolling starts from there.
            LazyColumn(
                modifier = modifier,
                state = listState,
                contentPadding = contentPadding,
                reverseLayout = true,
                content = content as kotlin.jvm.functions.Function1<
                        androidx.compose.foundation.lazy.LazyListScope,
                        kotlin.Unit,
                    >,
                composer = composer,
                changed = 3456,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
