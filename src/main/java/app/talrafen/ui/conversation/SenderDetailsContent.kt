/*
 * Composes a clickable row that shows the sender's avatar, a 12 dp spacer and the sender title,
 * all read from the conversation UI state. The click handler captures the context, snackbar host,
 * state, address, detail and scope, and it is kept in the composition's remembered slot. It is
 * rebuilt only when one of the keyed inputs changes. The row's layout node is emitted by hand: the
 * measure policy, composition locals, composite key hash and modifier are set on a reusable node
 * before the children run. The node is closed at the end.
 */
package app.talrafen.ui.conversation

import android.content.Context

import r8.androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.foundation.layout.RowKt
import r8.androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SnackbarHostState
import r8.androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import r8.androidx.compose.runtime.Updater
import r8.androidx.compose.runtime.currentCompositionLocalScope
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import r8.androidx.core.app.NavUtils

import app.talrafen.R
import app.talrafen.ui.components.SenderAvatarKt

import kotlinx.coroutines.CoroutineScope

class SenderDetailsContent(
    val context: Context,
    val snackbarHostState: SnackbarHostState,
    val messageState: MutableState<ConversationUiState>,
    val address: String,
    val detail: String,
    val scope: CoroutineScope,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        val flags = p2 as Int
        // Uses flags bit 0 and whether the low two bits equal 2 (no changes) to decide if the body
        // must run; when it need not run, the whole group is skipped.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val vertical = Alignment.CenterVertically
            val description = NavUtils.stringResource(R.string.conversation_sender_details, composer)
            val state = messageState
            // Each captured input is compared with its previous value. snackbarHostState is not
            // among the compared inputs, so a new host state on its own does not rebuild the
            // handler.
            var changed = composer.changed(state)
            changed = changed or composer.changedInstance(scope)
            changed = changed or composer.changed(address)
            changed = changed or composer.changedInstance(context)
            changed = changed or composer.changed(detail)
            var onClick = composer.rememberedValue()
            // Empty means nothing has been remembered in this slot yet, as on the first
            // composition.
            if (changed || onClick === Composer.Companion.Empty) {
                val lambda = `ConversationScreenKt$$ExternalSyntheticLambda34`(
                    context,
                    snackbarHostState,
                    state,
                    address,
                    detail,
                    scope
                )
                composer.updateRememberedValue(lambda)
                onClick = lambda
            }
            // The sender-details string becomes the click's accessibility label; the trailing 5
            // marks parameters left at their defaults.
            val clickableModifier = ImageKt.`clickable_XHw0xAI$default`(
                Modifier.Companion,
                false,
                description,
                onClick as Function0<*>,
                5
            )
            val measurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
            val currentCompositeKeyHash = Updater.getCurrentCompositeKeyHash(composer)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalScope()
            val materialized = Actual_jvmKt.materializeModifier(composer, clickableModifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Must pair with the end(true) at the bottom. While inserting, a new node is created
            // with the ComposeUiNode constructor; otherwise the existing node at this position is
            // reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is applied only on insertion or when it differs from the remembered
            // one, so an unchanged hash is not set again on recomposition.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
            // Every field comes from the same state; each read of state.value subscribes this
            // scope, so a new ConversationUiState recomposes the avatar and the title.
            SenderAvatarKt.SenderAvatar_egy_3UM(
                state.value.title,
                null,
                state.value.richAvatars,
                state.value.photoUri,
                state.value.isKnownSender,
                state.value.glyph,
                null,
                0.0f,
                composer,
                0,
                194
            )
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(12.0f))
            val title = state.value.title
            TextKt.Text__4IGK_g(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                composer, 0, 3120, 120830
            )
            // Closes the node opened by startReusableNode, after both children have been emitted
            // into it.
            composer.end(true)
        } else {
            // Nothing changed, so the previous output of the row is kept as it is.
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
