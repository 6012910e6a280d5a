package app.talrafen.ui.navigation

import androidx.compose.runtime.Composer

import r8.androidx.compose.material3.IconKt
import r8.androidx.compose.material3.TextKt
import r8.androidx.core.app.NavUtils

/**
 * A bottom tab's icon (classId 0) or label (any other id), the two slots of its NavigationBarItem.
 */
class TalraFenAppLambda12(
    private val destination: BottomDestination,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two flag bits equal exactly 2.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (classId == 0) {
                // The label below names the tab, so the icon needs no description of its own.
                IconKt.Icon_ww6aTOc(destination.icon, null, null, 0L, composer, 48, 12)
            } else {
                TextKt.Text__4IGK_g(NavUtils.stringResource(destination.labelRes, composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
