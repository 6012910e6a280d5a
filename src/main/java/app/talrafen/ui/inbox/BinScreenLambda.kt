/*
 * Draws one of a fixed set of small Compose pieces, chosen by the number given at construction.
 * Most are single button labels; a few are section headings or centered empty-state messages. Each
 * instance is built with a number and then called as a composable, and invoke reads only that
 * stored number. Several numbers draw the same text, for example cancel at 0 and 8 and skip at 14,
 * 15 and 19.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talrafen.R

// Shared content blocks for buttons and list items; classId selects which one is drawn.
// The receiver is the scope of the calling Button, TextButton, Column or lazy list item.
internal class BinScreenLambda(classId: Int) {
	/**
	 * Set once in the constructor and never changed, so a given instance always draws the same
	 * branch.
	 */
	private val classId: Int = classId

	/**
	 * The receiver is accepted but never read; only the stored number decides the output.
	 */
	@Composable
	operator fun invoke(receiver: Any) {
		// Any number outside 0 to 28 falls to the else branch and shows the search hint, so 29 or
		// -1 both draw that hint rather than nothing.
		when (classId) {
			0 -> {
				Text(text = stringResource(R.string.action_cancel))
			}
			1 -> {
				// Padded vertically only, so its horizontal placement is left to the calling
				// layout.
				Text(text = stringResource(R.string.finance_section_empty), modifier = Modifier.padding(vertical = 24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
			}
			2 -> {
				Text(text = stringResource(R.string.account_add_note))
			}
			3 -> {
				Text(text = stringResource(R.string.account_open_message))
			}
			4 -> {
				Text(text = stringResource(R.string.bin_restore))
			}
			5 -> {
				Text(text = stringResource(R.string.bin_delete_forever))
			}
			6 -> {
				Text(text = stringResource(R.string.bin_empty_bin))
			}
			7 -> {
				Text(text = stringResource(R.string.bin_delete_forever))
			}
			8 -> {
				Text(text = stringResource(R.string.action_cancel))
			}
			9 -> {
				Text(text = stringResource(R.string.onboarding_set_default))
			}
			10 -> {
				Text(text = stringResource(R.string.inbox_contacts_grant))
			}
			11 -> {
				// Fills the full width and centers the message within it.
				Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
					Text(text = stringResource(R.string.inbox_empty_filtered), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
				}
			}
			// Draws nothing, so the caller's column or item gets no children from this instance.
			12 -> {
				// Empty column content
			}
			13 -> {
				Text(text = stringResource(R.string.onboarding_set_default))
			}
			14 -> {
				Text(text = stringResource(R.string.onboarding_skip))
			}
			15 -> {
				Text(text = stringResource(R.string.onboarding_skip))
			}
			16 -> {
				Text(text = stringResource(R.string.onboarding_done))
			}
			17 -> {
				Text(text = stringResource(R.string.onboarding_get_started))
			}
			18 -> {
				Text(text = stringResource(R.string.onboarding_grant_permissions))
			}
			19 -> {
				Text(text = stringResource(R.string.onboarding_skip))
			}
			20 -> {
				Text(text = stringResource(R.string.rule_saved_show_me))
			}
			21 -> {
				Text(text = stringResource(R.string.action_not_now))
			}
			22 -> {
				Text(text = stringResource(R.string.rule_wizard_analyze))
			}
			23 -> {
				Text(text = stringResource(R.string.rule_wizard_advanced))
			}
			24 -> {
				Text(text = stringResource(R.string.rule_wizard_advanced_reset))
			}
			25 -> {
				// Branches 25 and 26 share the same padding, style and color and differ only in
				// their heading text.
				Text(text = stringResource(R.string.rules_user_section), modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
			}
			26 -> {
				Text(text = stringResource(R.string.rules_builtin_section), modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
			}
			27 -> {
				Text(text = stringResource(R.string.rule_detail_duplicate))
			}
			28 -> {
				Text(text = stringResource(R.string.ui_action_close))
			}
			else -> {
				Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
					// The argument 2 fills the format placeholder in the hint string; it is a
					// constant and does not depend on any input.
					Text(text = stringResource(R.string.search_min_length_hint, 2), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
				}
			}
		}
	}
}
