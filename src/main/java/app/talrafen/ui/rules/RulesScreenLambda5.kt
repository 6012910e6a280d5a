/*
 * Draws single-string texts for the rules screens through a three-argument call: a scope first,
 * then a ComposerImpl, then change flags, with classId picking the string. classId 0 and 6 are
 * section headers in a lazy list, padded and styled with the theme's titleMedium and primary
 * colour. Every other classId is a plain Text inside a RowScope. The companion keeps one instance
 * per classId from 0 to 8, and the singleton wrapper objects hold those instances.
 */
package app.talrafen.ui.rules

import r8.androidx.appcompat.app.ActionBar
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import r8.androidx.compose.foundation.layout.padding_VpY3zN4
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import r8.androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.talrafen.R

// Each instance renders the composable content selected by classId.
class RulesScreenLambda5(
        val classId: Int
) : Function3<Any, Any, Any, Any> {
    /**
     * p1 must be a LazyItemScopeImpl for classId 0 and 6 and a RowScope for the rest, p2 a
     * ComposerImpl and p3 a Number, or the casts throw ClassCastException. The result is always
     * Unit.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // classId 8 and any value outside 0..7 reach the else branch and draw the ui_action_close
        // text.
        when (classId) {
            // Header for the user rules section, wrapped by rules screen lambda_5.
            0 -> {
                val itemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // Unlike RulesScreenLambda1, this check masks with 0b10001. For example,
                // changed=16 gives 16, so a skipping composer skips, while changed=17 gives 17 and
                // changed=0 gives 0, and both draw. Bits 1 to 3 are ignored, so changed=18 also
                // skips.
                if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                    val text = ActionBar.stringResource(R.string.rules_user_section, composer)
                    // Typography and colour are read from the composition locals each time the
                    // header is drawn, so the header takes them from the theme that encloses it.
                    val titleMedium: TextStyle = composer.consume(LocalTypography).titleMedium
                    val primary = composer.consume(LocalColorScheme).primary
                    // Pads a fresh Modifier by 16f and 12f and passes primary.value converted with
                    // toLong() where plain branches pass 0L; the trailing integers 48, 0 and 65528
                    // differ from the 0, 0 and 131070 used by plain-text branches.
                    TextKt.Text__4IGK_g(text, padding_VpY3zN4(Modifier, 16f, 12f), primary.value.toLong(), 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium,
                            composer, 48, 0, 65528)
                } else {
                    // On this path the locals are not read and the earlier output stays in place.
                    composer.skipToGroupEnd()
                }
            }
            // Text for rule_saved_show_me, wrapped by wizard lambda_1.
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_saved_show_me, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Text for rule_wizard_analyze, wrapped by wizard lambda_10.
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_analyze, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Text for rule_wizard_advanced, wrapped by wizard lambda_15; classId 4 draws
            // rule_wizard_advanced_reset, wrapped by lambda_17.
            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_advanced, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val scope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                    TextKt.Text__4IGK_g(
                            ActionBar.stringResource(R.string.rule_wizard_advanced_reset, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Text for action_not_now, wrapped by wizard lambda_2.
            5 -> {
                val scope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.action_not_now, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Built-in section header, wrapped by rules screen lambda_6; it matches classId 0
            // apart from the string id.
            6 -> {
                val itemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                    val text = ActionBar.stringResource(R.string.rules_builtin_section, composer)
                    val titleMedium: TextStyle = composer.consume(LocalTypography).titleMedium
                    val primary = composer.consume(LocalColorScheme).primary
                    TextKt.Text__4IGK_g(text, padding_VpY3zN4(Modifier, 16f, 12f), primary.value.toLong(), 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium,
                            composer, 48, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Text for rule_detail_duplicate, wrapped by rules screen lambda_8.
            7 -> {
                val scope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_detail_duplicate, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached by classId 8, wrapped by rules screen lambda_9; p1 is still cast to
                // RowScope, so the cast throws if a caller passes any other scope.
                val scope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.ui_action_close, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        // Unit is returned on both paths, satisfying the Any result of Function3.
        return Unit
    }


    /**
     * Builds one instance per classId, 0 to 8, when the class initialises; INSTANCE is classId 0
     * and INSTANCE_n is classId n.
     */
    public companion object {
        @JvmField
        public val INSTANCE: RulesScreenLambda5 = RulesScreenLambda5(0)

        @JvmField
        public val INSTANCE_1: RulesScreenLambda5 = RulesScreenLambda5(1)

        @JvmField
        public val INSTANCE_2: RulesScreenLambda5 = RulesScreenLambda5(2)

        @JvmField
        public val INSTANCE_3: RulesScreenLambda5 = RulesScreenLambda5(3)

        @JvmField
        public val INSTANCE_4: RulesScreenLambda5 = RulesScreenLambda5(4)

        @JvmField
        public val INSTANCE_5: RulesScreenLambda5 = RulesScreenLambda5(5)

        @JvmField
        public val INSTANCE_6: RulesScreenLambda5 = RulesScreenLambda5(6)

        @JvmField
        public val INSTANCE_7: RulesScreenLambda5 = RulesScreenLambda5(7)

        @JvmField
        public val INSTANCE_8: RulesScreenLambda5 = RulesScreenLambda5(8)
    }
}
