package app.talrafen.ui.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import app.talrafen.ui.components.compose

/**
 * The settings list's rows and links as compiled callers reach them: each row takes the composer
 * and its changed flags and runs the composable below it.
 */
object ExternalLinks {
    /** Opens [url] in whatever app handles it; false when none does. */
    @JvmStatic
    fun open(context: Context, url: String): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    @JvmStatic
    fun SettingRow(title: String, summary: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { SettingsRowItem(title, summary, null, onClick) }

    @JvmStatic
    fun ActionRow(icon: ImageVector, title: String, summary: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { SettingsRowItem(title, summary, icon, onClick) }

    @JvmStatic
    fun ToggleRow(title: String, summary: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
        composer.compose { SettingsToggleItem(title, summary, checked, onCheckedChange) }

    @JvmStatic
    fun NavigableToggleRow(
        title: String, summary: String, checked: Boolean, onClick: () -> Unit, onCheckedChange: (Boolean) -> Unit,
        icon: ImageVector, composer: Composer, changed: Int,
    ) = composer.compose { SettingsNavigableToggleItem(title, summary, checked, onClick, onCheckedChange, icon) }
}

/** A row that opens something: its title, an optional summary and icon. */
@Composable
private fun SettingsRowItem(title: String, summary: String, icon: ImageVector?, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = if (summary.isEmpty()) null else { { Text(summary) } },
        leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** A row with a switch; tapping anywhere on it flips the switch. */
@Composable
private fun SettingsToggleItem(title: String, summary: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = if (summary.isEmpty()) null else { { Text(summary) } },
        trailingContent = { Switch(checked = checked, onCheckedChange = null) },
        modifier = Modifier.toggleable(value = checked, onValueChange = onCheckedChange),
    )
}

/** A row that opens its own page when tapped, with a switch of its own beside a divider. */
@Composable
private fun SettingsNavigableToggleItem(
    title: String, summary: String, checked: Boolean, onClick: () -> Unit, onCheckedChange: (Boolean) -> Unit, icon: ImageVector,
) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = if (summary.isEmpty()) null else { { Text(summary) } },
        leadingContent = { Icon(icon, contentDescription = null) },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                VerticalDivider(Modifier.height(32.dp).padding(end = 12.dp))
                Switch(checked = checked, onCheckedChange = onCheckedChange)
            }
        },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
