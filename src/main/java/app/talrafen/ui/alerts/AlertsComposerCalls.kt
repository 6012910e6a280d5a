package app.talrafen.ui.alerts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.talrafen.data.db.ReminderEntity
import app.talrafen.domain.model.ReminderType

// The alerts composables in the form composer-level callers use: the caller's composer and
// changed flags last, in their call sites' argument order.

fun TypeBadge(type: ReminderType, composer: Composer, changed: Int) = composeWith(composer, changed) { TypeBadge(type) }

fun PastRemindersHeader(count: Int, changed: Int, composer: Composer, onToggle: () -> Unit, expanded: Boolean) =
    composeWith(composer, changed) { PastRemindersHeader(count, expanded, onToggle) }

fun ReminderCard(
    reminder: ReminderEntity,
    showRichAvatars: Boolean,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    onRestore: (() -> Unit)?,
    onDelete: (() -> Unit)?,
    isPast: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeWith(composer, changed) { ReminderCard(reminder, showRichAvatars, onOpen, onDismiss, modifier ?: Modifier, onRestore, onDelete, isPast) }

fun AlertsScreen(onOpenMessage: (Long, Long) -> Unit, onSearch: () -> Unit, onSettings: () -> Unit, vm: AlertsViewModel, composer: Composer, changed: Int) =
    composeWith(composer, changed) { AlertsScreen(onOpenMessage, onSearch, onSettings, vm) }

/** Runs [content] on the caller's composer, as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
private fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
