/*
 * Builds the lazy list content of the conversation: one lazy item for each entry the paging items
 * report. Each item has a key from a factory built over those same items, and a composable body
 * that captures the view model, the two callbacks and all the screen states given to the
 * constructor. invoke gets the LazyListIntervalContent scope as its only argument and registers
 * every item in a single call.
 */
package app.talrafen.ui.conversation

import androidx.compose.foundation.lazy.`LazyItemScope$_CC`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.`NavController$$ExternalSyntheticLambda3`
import androidx.paging.compose.LazyPagingItems

import app.talrafen.di.`DataModule$$ExternalSyntheticLambda1`

class ConversationListContent(
    val items: LazyPagingItems<*>,
    val state: MutableState<*>,
    val model: ConversationViewModel,
    val state1: MutableState<*>?,
    val state2: MutableState<*>?,
    val state3: MutableState<*>?,
    val state4: MutableState<*>?,
    val function: Function1<*, *>,
    val function1: Function1<*, *>,
    val state5: MutableState<*>?,
    val state6: MutableState<*>?,
    val state7: MutableState<*>?,
    val state8: MutableState<*>?,
    val state9: MutableState<*>?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val content = p1 as LazyListIntervalContent
        // itemCount is read on each run of this builder, so the number of items follows whatever
        // the paging items currently report.
        val itemCount = items.itemCount
        val keySelector = `DataModule$$ExternalSyntheticLambda1`(28)
        val keyFactory = `NavController$$ExternalSyntheticLambda3`(keySelector, 6, items)
        val itemContent = `ConversationScreenKt$$ExternalSyntheticLambda31`(
            items,
            state,
            model,
            state1,
            state2,
            state3,
            state4,
            function,
            function1,
            state5,
            state6,
            state7,
            state8,
            state9
        )
        // The item body is wrapped in a ComposableLambdaImpl with a fixed key, so composition can
        // tell it apart; the trailing 4 is the bitmask of parameters left at their defaults.
        `LazyItemScope$_CC`.`items$default`(
            content,
            itemCount,
            keyFactory,
            ComposableLambdaImpl(292343408, itemContent, true),
            4
        )
        return Unit
    }

}
