package app.talrafen.ui.composemsg

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.talrafen.ui.rules.AttachmentScan
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The contact suggestions list of the new-message screen: one row per suggestion in [suggestions]. */
class ComposeMessageScreenLambda4(private val suggestions: MutableState<*>, private val vm: ComposeMessageViewModel) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = suggestions.value as List<*>
        scope.items(list.size) { AttachmentScan(list, vm, 2)(this, it) }
    }
}

/** Gives the recipient field the focus each time it shows (and after "change recipient"). */
class FocusRequestEffect(private val requester: FocusRequester, @Suppress("unused") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.requestFocus()
    }
}
