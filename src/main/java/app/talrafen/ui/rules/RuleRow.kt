package app.talrafen.ui.rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.talrafen.ui.components.compose

/**
 * A rule of the rules list: its name, a switch that turns it on or off and, for a user rule, a
 * delete button. A null [onTap] leaves the row untappable (a disabled rule, or one without detail).
 */
@Composable
fun RuleRow(rule: RuleItem, onTap: (() -> Unit)?, onToggle: (Boolean) -> Unit, onDelete: (() -> Unit)?) {
    ListItem(
        headlineContent = { Text(rule.name) },
        modifier = if (onTap != null) Modifier.clickable(onClick = onTap) else Modifier,
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (onDelete != null) {
                    // The delete icon, described with the delete label.
                    IconButton(onClick = onDelete) { ComposableSingletonsRulesScreenKt.lambda_7.invoke(currentComposer, 0) }
                }
                Switch(checked = rule.enabled, onCheckedChange = onToggle, modifier = Modifier.semantics { contentDescription = rule.name })
            }
        },
    )
}

/** The rule row in the composer-level form compiled callers use (InboxSectionCalls' kind 6). */
@JvmName("RuleRowComposer")
@Suppress("UNCHECKED_CAST")
fun RuleRow(rule: RuleItem, onTap: Function0<*>?, onToggle: Function1<*, *>, onDelete: Function0<*>?, composer: Composer, changed: Int) =
    composer.compose { RuleRow(rule, onTap as (() -> Unit)?, onToggle as (Boolean) -> Unit, onDelete as (() -> Unit)?) }
