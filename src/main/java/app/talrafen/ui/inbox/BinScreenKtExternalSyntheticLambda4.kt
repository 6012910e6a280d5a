/*
 * Packs many small no-argument actions into one callable object: three untyped slots hold the
 * captured values, and kind picks which action invoke() runs. The secondary constructors only fill
 * the slots in a fixed order and set kind, so what each slot means depends entirely on kind. Most
 * actions reset a MutableState and then pass a captured value to a view model or callback. Others
 * copy text, record work progress in a database transaction, adjust a shared counter or build a
 * Compose stack trace from slot-table positions. Nothing is checked up front, so a slot of the
 * wrong type only fails its cast inside invoke().
 */
package app.talrafen.ui.inbox

import android.content.Context

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavControllerExternalSyntheticLambda3
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater

import app.talrafen.data.db.MessageEntity
import app.talrafen.ui.components.BodyLink
import app.talrafen.ui.composemsg.ContactSuggestion
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.rules.RuleDetail
import app.talrafen.ui.rules.RuleWizardUiState
import app.talrafen.ui.rules.RuleWizardViewModel
import app.talrafen.ui.rules.RulesViewModel

import coil.compose.UtilsKtExternalSyntheticLambda1

import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

import okhttp3.Request

import r8.androidx.compose.runtime.changeListWriter
import r8.androidx.compose.runtime.nodeCountOverrides
import r8.androidx.compose.runtime.providerUpdates
import r8.androidx.work.impl.utils.TAG
import r8.androidx.work.impl.utils.mWorkDatabase
import r8.kotlin.math.buildTrace

/**
 * Only kind is read before invoke(). Each branch casts the slots to the types it expects, so an
 * instance built with the slots in the wrong order fails only when it is invoked.
 */
class BinScreenKtExternalSyntheticLambda4(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Puts impl, list and reader into first, second and third, with kind 1.
     */
    internal constructor(
        impl: ComposerImpl,
        list: ChangeList,
        reader: SlotReader,
        reference: MovableContentStateReference,
    ) : this(impl, list, reader, 1)

    /**
     * Stores entity first, state second and model third, the layout kind 9 reads: it clears state
     * and restores the entity's id through model.
     */
    constructor(model: BinViewModel, entity: MessageEntity, state: MutableState<*>) : this(entity, state, model, 9)

    /**
     * The state argument is stored in the second slot and the third argument after it, so the
     * stored order is not the order of the parameter list.
     */
    constructor(first: Any?, third: Any?, state: MutableState<*>, kind: Int) : this(first, state, third, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind above 16, or below 0, falls to the else branch.
        when (kind) {
            // Clears second and stores the message id in third.
            0 -> {
                (second as MutableState<Any?>).value = null
                (third as MutableState<Any?>).value = (first as MessageEntity).id
                return Unit
            }
            1 -> {
                val impl = first as ComposerImpl
                val list = second as ChangeList
                val reader = third as SlotReader
                val changeListWriter = impl.changeListWriter
                // The current change list is saved before the swap, so the outermost finally can
                // put it back whatever happens inside.
                val savedChangeList = changeListWriter.changeList
                // Swaps in the given change list and reader, restoring the composer's state afterwards
                try {
                    changeListWriter.changeList = list
                    val savedReader = impl.reader
                    val savedNodeCountOverrides = impl.nodeCountOverrides
                    val savedProviderUpdates = impl.providerUpdates
                    // The saved overrides and provider updates are nulled while the swapped-in
                    // reader is active; the finally below restores them with the reader.
                    impl.nodeCountOverrides = null
                    impl.providerUpdates = null
                    try {
                        impl.reader = reader
                        val savedImplicitRootStart = changeListWriter.implicitRootStart
                        try {
                            // implicitRootStart is forced false only for the innermost block and
                            // reset in its own finally, before the reader is restored.
                            changeListWriter.implicitRootStart = false
                            throw NullPointerException()
                        } finally {
                            changeListWriter.implicitRootStart = savedImplicitRootStart
                        }
                    } finally {
                        impl.reader = savedReader
                        impl.nodeCountOverrides = savedNodeCountOverrides
                        impl.providerUpdates = savedProviderUpdates
                    }
                } finally {
                    changeListWriter.changeList = savedChangeList
                }
            }
            2 -> {
                val writer = second as SlotWriter
                val anchor = first as Anchor?
                if (anchor != null) {
                    // Moves the writer to the anchor's group. For example, with the anchor at
                    // index 12 and currentGroup 5, advanceBy(7) is called.
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val currentGroup = writer.currentGroup
                var groupOffset: Int? = null
                // When the writer trace is empty, groupOffset stays null and the context trace is
                // used unchanged.
                val trace: List<ComposeStackTraceFrame> = buildTrace(writer, null, currentGroup, null)
                val lastFrame = trace.lastOrNull()
                if (lastFrame != null) {
                    groupOffset = lastFrame.groupOffset
                }
                var contextTrace: List<ComposeStackTraceFrame> =
                    (third as OperationErrorContext).buildStackTrace(groupOffset)
                // Only the head frame is rebuilt. It keeps its group key but takes the offset from
                // the writer trace, and the remaining frames are kept as they are.
                if (groupOffset != null && contextTrace.isNotEmpty()) {
                    val firstFrame = contextTrace.first()
                    val rest = contextTrace.drop(1)
                    val groupKey = firstFrame.groupKey
                    contextTrace = listOf(ComposeStackTraceFrame(groupKey, null, groupOffset)) + rest
                }
                // The writer frames come first, followed by the context frames.
                return ComposeStackTrace(trace + contextTrace)
            }
            3 -> {
                (first as AwaiterQueue.Awaiter).cancel()
                val counter: AtomicInteger = (second as Request).headers as AtomicInt
                val element = (third as Ref.IntRef).element
                // Decrements the counter only while its upper bits still match the captured value
                do {
                    val current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == element) current - 1 else current))
                return Unit
            }
            4 -> {
                val updater = first as WorkProgressUpdater
                val uuid = second as UUID
                val id = uuid.toString()
                val data = third as Data
                val tag = updater.TAG
                Logger.get().debug(tag, "Updating progress for $uuid ($data)")
                val database = updater.mWorkDatabase
                // setTransactionSuccessful is reached only if nothing throws, so endTransaction
                // commits in that case and otherwise rolls the transaction back.
                database.beginTransaction()
                try {
                    // A missing WorkSpec throws inside the try. The catch below logs it and
                    // rethrows it to the caller.
                    val workSpec = database.workSpecDao().getWorkSpec(id)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only for running work. For any other state, the warning
                    // is logged and the transaction still commits with nothing written.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        val progress = WorkProgress(id, data)
                        database.workProgressDao().insert(progress)
                    } else {
                        Logger.get().warning(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($id) is not in a RUNNING state.",
                        )
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.get().error(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.endTransaction()
                }
                // This action yields null rather than Unit.
                return null
            }
            // Copies the string to the clipboard as an AnnotatedString, then runs the third
            // callback.
            5 -> {
                (first as ClipboardManager).setText(AnnotatedString(second as String))
                (third as () -> Unit)()
                return Unit
            }
            // Clears the state before handing the link's url to the callback.
            6 -> {
                (second as MutableState<Any?>).value = null
                (first as (String) -> Unit)((third as BodyLink).url)
                return Unit
            }
            // selectedText receives a callback built from the captured context and string.
            7 -> {
                (first as ConversationViewModel).selectedText(
                    NavControllerExternalSyntheticLambda3(second as Context, 25, third as String) as (String) -> Unit,
                )
                return Unit
            }
            8 -> {
                (second as MutableState<Any?>).value = null
                // Deletion goes by the message's threadId, not its id.
                val threadId = (third as InboxItem).message.threadId
                (first as ArchivedViewModel).delete(threadId)
                return Unit
            }
            9 -> {
                (second as MutableState<Any?>).value = null
                val id = (first as MessageEntity).id
                (third as BinViewModel).restore(id)
                return Unit
            }
            // Kinds 10, 11 and 13 set a Boolean state to false, then pass the callback the sender
            // (10), the sender and body (11), or the captured string (13).
            10 -> {
                (second as MutableState<Boolean>).value = false
                (first as (String) -> Unit)((third as InboxItem).message.sender)
                return Unit
            }
            11 -> {
                (second as MutableState<Boolean>).value = false
                val message = (third as InboxItem).message
                (first as (String, String) -> Unit)(message.sender, message.body)
                return Unit
            }
            12 -> {
                val subCategory = (second as RuleWizardUiState).subCategory
                val selected = third as String
                // Selecting the current sub-category clears it. For example, with "Bills" already
                // set, picking "Bills" gives null, while picking "Travel" gives "Travel".
                val newSubCategory = if (subCategory == selected) null else selected
                (first as RuleWizardViewModel).update(UtilsKtExternalSyntheticLambda1(newSubCategory, 18))
                return Unit
            }
            13 -> {
                (second as MutableState<Boolean>).value = false
                (first as (String) -> Unit)(third as String)
                return Unit
            }
            14 -> {
                (first as RulesViewModel).detail.value = null
                (second as (Any?) -> Unit)((third as RuleDetail).id)
                return Unit
            }
            15 -> {
                val state = second as MutableState<String>
                // A blank value such as "   " does nothing. A value such as "  hi " is passed on
                // as "hi".
                if (!state.value.isBlank()) {
                    val text = state.value.trim()
                    (first as (String) -> Unit)(text)
                    // The field is emptied only after the callback has taken the trimmed text, and
                    // third runs last.
                    state.value = ""
                    (third as () -> Unit)()
                }
                return Unit
            }
            // Fills the state with the suggestion's number, then calls third.
            16 -> {
                (second as MutableState<String>).value = (first as ContactSuggestion).number
                (third as () -> Unit)()
                return Unit
            }
            else -> {
                val state = second as MutableState<Boolean>
                // When the flag is true, it is reset and the text cleared instead of running
                // first; first runs only when the flag is false.
                if (state.value) {
                    state.value = false
                    (third as MutableState<String>).value = ""
                } else {
                    (first as () -> Unit)()
                }
                return Unit
            }
        }
    }
}

/** The name the rules screen's compiled lambdas reach this class by. */
typealias `BinScreenKt$$ExternalSyntheticLambda4` = BinScreenKtExternalSyntheticLambda4
