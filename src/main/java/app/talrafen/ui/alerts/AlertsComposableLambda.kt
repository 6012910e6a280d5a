/*
 * Re-runs one of seven composables with a stored argument. classId picks the composable, and
 * payload is cast to that composable's parameter type. The stored changed flags are passed on with
 * the lowest bit ored in, through Updater.updateChangedFlags.
 */
package app.talrafen.ui.alerts

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import r8.androidx.navigation.compose.DialogHostKt.DialogHost
import androidx.navigation.compose.DialogNavigator

import app.talrafen.domain.model.ReminderType
import app.talrafen.ui.conversation.ConversationItem
import app.talrafen.ui.conversation.MessageMetadataLine
import app.talrafen.ui.conversation.ParsedDetailCard
import app.talrafen.ui.finance.MonthlyTotals
import app.talrafen.ui.finance.SelectionDetailsRow
import app.talrafen.ui.onboarding.OnboardingScreen
import app.talrafen.ui.onboarding.OnboardingViewModel
import app.talrafen.ui.settings.ExternalLinks

/**
 * classId must agree with payload's runtime type, because each branch casts without checking. For
 * example, 3 expects a Map<String, String> and 1 a DialogNavigator. A mismatched pair throws
 * ClassCastException only when invoke runs, not at construction.
 */
internal class AlertsComposableLambda(private val changed: Int, private val classId: Int, private val payload: Any) : Function2<ComposerImpl, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: ComposerImpl, flags: Int) {
        // Every branch does the same three steps: cast payload, or 1 into changed, and call its
        // composable with the invoking composer.
        when (classId) {
            0 -> {
                TypeBadge(payload as ReminderType, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }

            5 -> {
                OnboardingScreen(payload as OnboardingViewModel, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }

            4 -> {
                SelectionDetailsRow(payload as MonthlyTotals, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }

            3 -> {
                ParsedDetailCard(payload as Map<String, String>, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }

            2 -> {
                MessageMetadataLine(payload as ConversationItem, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }

            1 -> {
                DialogHost(payload as DialogNavigator, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }

            else -> {
                // Every classId outside 0 to 5, negatives included, lands here, so payload must
                // then be a String.
                ExternalLinks.SectionHeader(payload as String, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
        }
    }
}
