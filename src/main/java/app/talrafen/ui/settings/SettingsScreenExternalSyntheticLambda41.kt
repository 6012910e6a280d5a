/*
 * Holds the arguments of one of two composable calls so that call can be made again on
 * recomposition. classId is set by whichever constructor ran and picks the call in invoke. The
 * fields are typed loosely so both argument sets can share them, and invoke casts them back to the
 * types its branch expects.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater

import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.composemsg.ContactSuggestion
import app.talrafen.ui.conversation.ConversationItem
import app.talrafen.ui.conversation.MmsAttachmentsKt

/**
 * Shared restart lambda: [classId] 0 recomposes the block list dialog,
 * any other value recomposes the conversation selection bar.
 */
class SettingsScreenExternalSyntheticLambda41 : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 by the list constructor and 1 by the selection constructor.
     */
    val classId: Int
    val firstValue: Any?
    val secondValue: Any?
    val firstAction: Function0<Unit>
    val lastAction: Function0<Unit>
    val thirdValue: Any?
    val firstHandler: Function<*>
    val secondHandler: Function<*>
    val thirdHandler: Function<*>
    val firstCallback: Function1<String, Unit>
    val secondCallback: Function1<String, Unit>
    /**
     * Flags from the first call. invoke sets bit 0 before handing them to updateChangedFlags, so a
     * stored 4 goes in as 5.
     */
    val changedFlags: Int

    /**
     * Selection constructor. Its parameter order matches the ConversationSelectionBar call in
     * invoke, so moving a parameter here means moving it there too.
     */
    constructor(
        selectionState: SelectionState,
        item: ConversationItem,
        firstAction: Function0<Unit>,
        lastAction: Function0<Unit>,
        thirdValue: Function0<Unit>,
        firstHandler: Function0<Unit>,
        secondHandler: Function0<Unit>,
        thirdHandler: Function0<Unit>,
        firstCallback: Function1<String, Unit>,
        secondCallback: Function1<String, Unit>,
        changedFlags: Int
    ) {
        classId = 1
        firstValue = selectionState
        secondValue = item
        this.firstAction = firstAction
        this.lastAction = lastAction
        this.thirdValue = thirdValue
        this.firstHandler = firstHandler
        this.secondHandler = secondHandler
        this.thirdHandler = thirdHandler
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.changedFlags = changedFlags
    }

    /**
     * p1 must be the ComposerImpl, and p2 is not read. The casts hold because each constructor
     * pairs its classId with field values of the types that branch expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                ExternalLinks.BlockListDialog(firstValue as List<ContactSuggestion>, secondValue as List<String>,
                    thirdValue as List<String>, firstCallback, firstAction, secondCallback,
                    firstHandler as Function1<String, Unit>, secondHandler as Function1<String, Unit>,
                    thirdHandler as Function1<String, Unit>, lastAction, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                val composer = p1 as ComposerImpl
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                MmsAttachmentsKt.ConversationSelectionBar(firstValue as SelectionState, secondValue as ConversationItem,
                    firstAction, lastAction, thirdValue as Function0<Unit>, firstHandler as Function0<Unit>,
                    secondHandler as Function0<Unit>, thirdHandler as Function0<Unit>, firstCallback, secondCallback,
                    composer, updateChangedFlags)
                return Unit
            }
        }
    }

    /**
     * List constructor. Its parameter order matches the BlockListDialog call in invoke, with
     * thirdValue holding the third list rather than a callback.
     */
    constructor(
        firstValue: List<ContactSuggestion>,
        secondValue: List<String>,
        thirdValue: List<String>,
        firstCallback: Function1<String, Unit>,
        firstAction: Function0<Unit>,
        secondCallback: Function1<String, Unit>,
        firstHandler: Function1<String, Unit>,
        secondHandler: Function1<String, Unit>,
        thirdHandler: Function1<String, Unit>,
        lastAction: Function0<Unit>,
        changedFlags: Int
    ) {
        classId = 0
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.thirdValue = thirdValue
        this.firstCallback = firstCallback
        this.firstAction = firstAction
        this.secondCallback = secondCallback
        this.firstHandler = firstHandler
        this.secondHandler = secondHandler
        this.thirdHandler = thirdHandler
        this.lastAction = lastAction
        this.changedFlags = changedFlags
    }
}
