/*
 * Adapts one of eight screen or dialog composables to a (Composer, Int) function, chosen by
 * classId and handed the same action callback. The changed argument passed to invoke is ignored.
 * Instead, each branch passes the stored changedFlags with its lowest bit set, run through
 * Updater.updateChangedFlags.
 */
package app.talrafen.ui.finance

import androidx.compose.runtime.Composer
import r8.androidx.compose.runtime.Updater

import app.talrafen.ui.onboarding.DefaultSmsStep
import app.talrafen.ui.onboarding.PermissionsStep
import app.talrafen.ui.onboarding.WelcomeStep
import app.talrafen.ui.settings.ExternalLinks

class BalanceRevealComposable(
    private val changedFlags: Int,
    private val classId: Int,
    private val action: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Values 0 to 6 each select their own screen. Any other value, including a negative one,
        // falls through to the permissions info screen.
        when (classId) {
            0 -> CompactInr.NoScreenLockDialog(action, composer, Updater.updateChangedFlags(changedFlags or 1))
            1 -> CompactInr.AuthUnavailableDialog(action, composer, Updater.updateChangedFlags(changedFlags or 1))
            2 -> DefaultSmsStep(action, composer, Updater.updateChangedFlags(changedFlags or 1))
            3 -> PermissionsStep(action, composer, Updater.updateChangedFlags(changedFlags or 1))
            4 -> WelcomeStep(action, composer, Updater.updateChangedFlags(changedFlags or 1))
            5 -> ExternalLinks.PrivacyPolicyScreen(action, composer, Updater.updateChangedFlags(changedFlags or 1))
            6 -> ExternalLinks.LicensesScreen(action, composer, Updater.updateChangedFlags(changedFlags or 1))
            else -> ExternalLinks.PermissionsInfoScreen(action, composer, Updater.updateChangedFlags(changedFlags or 1))
        }
    }
}
