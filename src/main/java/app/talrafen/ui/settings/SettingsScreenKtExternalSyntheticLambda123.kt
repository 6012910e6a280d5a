/*
 * Implements one three-argument function object whose integer id, fixed at construction, picks
 * which body runs on each invoke. Ids 0, 21 and every id above 21 turn the first argument (a
 * Category, FinanceTab or AlertFilter) into a display name inside a replace group. Ids 1 to 20
 * ignore the first argument and treat the second as the composer and the third as the
 * changed-flags Int. They then emit UI: id 1 shows an empty search result with a lazily built,
 * shared SearchOff vector, and ids 2 to 20 each show one Text label. No instance state exists
 * beyond the id.
 */
package app.talrafen.ui.settings

import r8.androidx.appcompat.app.ActionBar
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import r8.androidx.core.app.NavUtils
import app.talrafen.R
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.alerts.AlertFilter
import app.talrafen.ui.alerts.AlertsScreenKt
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.finance.CompactInr
import r8.okhttp3.Headers

/**
 * Instances differ only by the id. Because invoke is untyped, each branch casts its arguments, and
 * an argument of the wrong type throws ClassCastException at the cast.
 */
class `SettingsScreenKt$$ExternalSyntheticLambda123`(@JvmField val `$r8$classId`: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Every branch needs the second argument to be a ComposerImpl. Branches 0, 21 and else return
     * the name value; all the other branches return Unit.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val category = o as Category
                val composer = o1 as ComposerImpl
                // Wraps the lookup in its own replace group, which the end(false) below must close
                // before returning; leaving it open would unbalance the composer's group
                // structure.
                composer.startReplaceGroup(-295658385)
                val name = OtpBannerKt.displayName(category)
                composer.end(false)
                return name
            }
            1 -> {
                val composer = o1 as ComposerImpl
                // The third argument holds the changed flags. For example, changed = 16 gives bit
                // 0 = 0 and (16 and 0x11) = 16, so the second argument to shouldExecute is false;
                // changed = 17 gives 1 and true.
                val changed = o2 as Int
                // Skips the content when the changed flags report nothing new
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Outlined SearchOff icon, built once and cached
                    var vector = ActionBar._searchOff
                    // The vector is built only by the first call that finds the shared field null.
                    // Afterwards every composition, from any instance with id 1, reuses the same
                    // ImageVector instead of rebuilding both paths.
                    if (vector == null) {
                        // All coordinates in the two paths below stay inside this 24 by 24 box.
                        val builder = ImageVector.Builder("Outlined.SearchOff", 24.0f, 24.0f, false, 96)
                        val black = Color.Black
                        val fill = SolidColor(black)
                        // First path: a magnifier ring around (9.5, 9.5) with outer radius 6.5
                        // (the curve reaches (9.5, 3.0)) and inner radius 4.5 (it reaches (9.5,
                        // 5.0)). The ring is left open at the lower left, between the horizontal
                        // step at y 9.0 and the vertical step near x 9.0, where the cross sits.
                        val path = Headers.Builder(2)
                        path.moveTo(15.5f, 14.0f)
                        path.horizontalLineToRelative(-0.79f)
                        path.lineToRelative(-0.28f, -0.27f)
                        path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        path.curveTo(6.08f, 3.0f, 3.28f, 5.64f, 3.03f, 9.0f)
                        path.horizontalLineToRelative(2.02f)
                        path.curveTo(5.3f, 6.75f, 7.18f, 5.0f, 9.5f, 5.0f)
                        path.curveTo(11.99f, 5.0f, 14.0f, 7.01f, 14.0f, 9.5f)
                        // reflectiveCurveTo mirrors the previous control point, so the inner edge
                        // continues smoothly from (14.0, 9.5) down to (9.5, 14.0).
                        path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                        path.curveToRelative(-0.17f, 0.0f, -0.33f, -0.03f, -0.5f, -0.05f)
                        path.verticalLineToRelative(2.02f)
                        path.curveTo(9.17f, 15.99f, 9.33f, 16.0f, 9.5f, 16.0f)
                        path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        path.lineTo(14.0f, 14.71f)
                        path.verticalLineToRelative(0.79f)
                        // Handle: from (14.0, 15.5) a 5 by 4.99 step reaches (19.0, 20.49). The
                        // line to (20.49, 19.0) and back to (15.5, 14.0) gives the handle its
                        // width before the path closes.
                        path.lineToRelative(5.0f, 4.99f)
                        path.lineTo(20.49f, 19.0f)
                        path.lineTo(15.5f, 14.0f)
                        path.close()
                        // Both addPath calls pass the same argument pattern and differ only in the
                        // path data and in their separate black SolidColor fills.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill,
                                null, 1.0f, 0, 2, 1.0f)
                        val crossFill = SolidColor(black)
                        val crossPath = Headers.Builder(2)
                        // Cross: eleven relative segments plus close trace an X. Its arms meet at
                        // (4.0, 13.29), which is 6.47 − 2.47 and 10.82 + 2.47, and the 0.71 steps
                        // form the flat ends of the arms.
                        crossPath.moveTo(6.47f, 10.82f)
                        crossPath.lineToRelative(-2.47f, 2.47f)
                        crossPath.lineToRelative(-2.47f, -2.47f)
                        crossPath.lineToRelative(-0.71f, 0.71f)
                        crossPath.lineToRelative(2.47f, 2.47f)
                        crossPath.lineToRelative(-2.47f, 2.47f)
                        crossPath.lineToRelative(0.71f, 0.71f)
                        crossPath.lineToRelative(2.47f, -2.47f)
                        crossPath.lineToRelative(2.47f, 2.47f)
                        crossPath.lineToRelative(0.71f, -0.71f)
                        crossPath.lineToRelative(-2.47f, -2.47f)
                        crossPath.lineToRelative(2.47f, -2.47f)
                        crossPath.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, crossPath.namesAndValues, 0, crossFill,
                                null, 1.0f, 0, 2, 1.0f)
                        vector = builder.build()
                        // Storing the vector in the shared field lets every later call skip the
                        // build; nothing here ever resets it to null.
                        ActionBar._searchOff = vector
                    }
                    // Empty state built from the cached icon, a title and a subtitle resolved
                    // through the composer, and a full-width modifier with 48 in the top padding
                    // slot.
                    OtpBannerKt.EmptyState(vector, NavUtils.stringResource(R.string.search_no_results_title, composer),
                            NavUtils.stringResource(R.string.search_no_results_subtitle, composer),
                            OffsetKt.`padding_qDBjuR0$default`(SizeKt.fillMaxWidth(Modifier, 1.0f), 0.0f, 48f, 0.0f,
                                    0.0f, 13), composer, 3072, 0)
                } else {
                    // With shouldExecute false, skipToGroupEnd keeps what the previous composition
                    // emitted for this group instead of drawing nothing.
                    composer.skipToGroupEnd()
                }
                // Unit is returned whether the content ran or was skipped.
                return Unit
            }
            // Ids 2 to 20 repeat the same skip check. They differ only in the string resource
            // passed to Text; every other Text argument is identical across them.
            2 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 2, 15 and 18 all show the action_save label.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_save, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Only id 3 uses pill_order_reset.
            3 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.pill_order_reset, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only id 4 shows settings_sort_go.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.settings_sort_go, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 5 and 20 both show action_done.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_done, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 6 and 8 resolve the same settings_block_add label.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.settings_block_add, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only id 7 shows settings_unblock.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.settings_unblock, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.settings_block_add, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only id 9 shows settings_block_keyword_remove.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.settings_block_keyword_remove, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // action_cancel is the label for ids 10, 11, 12, 14, 16, 17 and 19, which
                    // makes it the most shared label in this function.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Id 13 is the only one that shows action_continue.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_continue, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_save, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_save, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_done, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Follows the same group pattern as id 0, except that CompactInr.displayName also
            // receives the composer.
            21 -> {
                val tab = o as FinanceTab
                val composer = o1 as ComposerImpl
                composer.startReplaceGroup(-2095771725)
                val name = CompactInr.displayName(tab, composer)
                composer.end(false)
                return name
            }
            else -> {
                // Any id other than 0 to 21 lands here, so the first argument must be an
                // AlertFilter or the cast throws ClassCastException.
                val filter = o as AlertFilter
                val composer = o1 as ComposerImpl
                // Uses a distinct group key from ids 0 and 21; end(false) again closes the group
                // before the name is returned.
                composer.startReplaceGroup(-1540735663)
                val name = AlertsScreenKt.displayName(filter, composer)
                composer.end(false)
                return name
            }
        }
    }
}
