/*
 * Draws the small fixed pieces of the rules screens, each either a Text showing a looked-up string
 * resource or an Icon, with the classId given at construction choosing which one. The companion
 * builds one instance for each classId from 0 to 19, and the singleton wrapper objects hold those
 * instances so callers reuse one object per classId. Each call receives a ComposerImpl and an
 * integer of change flags. When the flags report no change and the composer is skipping, the
 * branch jumps to the group end instead of drawing. The class holds no state besides classId.
 */
package app.talrafen.ui.rules

import r8.androidx.activity.EdgeToEdgeBase
import r8.androidx.appcompat.app.ActionBar
import r8.androidx.biometric.ErrorUtils
import r8.androidx.compose.material3.IconKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import app.talrafen.R
import r8.kotlin.math.MathKt

// Each instance renders the composable content selected by classId.
class RulesScreenLambda1(
        val classId: Int
) : Function2<Any, Any, Any> {
    /**
     * Called with a ComposerImpl as p1 and a Number of change flags as p2; any other argument
     * types make the casts throw ClassCastException. It draws at most one element and always
     * returns Unit.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // classId 0 to 18 each have their own branch; 19 and any value outside 0..18, such as -1
        // or 25, fall to the else branch that draws the delete icon.
        when (classId) {
            // Title text from R.string.rules_title, wrapped by lambda_1 of the rules screen
            // singletons.
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // Skips only when the two low bits of changed equal 0b10 and the composer reports
                // skipping. For example, changed=2 gives 2 and 3 = 2, so a skipping composer
                // skips; changed=3 gives 3 and changed=0 gives 0, and both draw.
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    // Passes only the looked-up string and the composer; every other argument is a
                    // null, 0L, 0 or false placeholder, and the trailing integers are the same in
                    // all plain-text branches of this class.
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rules_title, composer), null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070)
                } else {
                    // Tells the composer to leave this group as already emitted, so nothing is
                    // drawn again for it on this pass.
                    composer.skipToGroupEnd()
                }
            }
            // Expand-more icon with a null second argument, wrapped by lambda_11 of the rule
            // wizard singletons.
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    // Passes 48 and 12 as trailing integers, whereas the icons that pass a string
                    // as their second argument use 0 and 12.
                    IconKt.Icon_ww6aTOc(ActionBar.getExpandMore(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Text for R.string.rule_wizard_must_not, wrapped by wizard lambda_12.
            2 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_must_not,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Text for rule_wizard_test_sender, wrapped by wizard lambda_13; classId 4 next draws
            // rule_wizard_test_body.
            3 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_test_sender,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Wrapped by wizard lambda_14; it differs from classId 3 only in the string id.
            4 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_test_body,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Body-pattern label, wrapped by wizard lambda_16.
            5 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_body_pattern,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Rule-name label, wrapped by wizard lambda_18; classId 7 and 8 follow with the
            // priority label and its hint, wrapped by lambda_19 and lambda_20.
            6 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_name, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_priority,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Priority hint text, wrapped by wizard lambda_20.
            8 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_priority_hint,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Title of the saved-rule resort notice, wrapped by wizard lambda_3; classId 10 draws
            // its body, wrapped by lambda_4.
            9 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_saved_needs_resort_title,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_saved_needs_resort_body,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Back-arrow icon from EdgeToEdgeBase.getArrowBack with the action_back string as its
            // second argument, wrapped by wizard lambda_5.
            11 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    // The string lookup sits inside the skip check, so when this branch is skipped
                    // no lookup runs.
                    IconKt.Icon_ww6aTOc(EdgeToEdgeBase.getArrowBack(),
                            ActionBar.stringResource(R.string.action_back, composer), null, 0L,
                            composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Save action text, wrapped by wizard lambda_6.
            12 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.action_save, composer), null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Check-circle icon from MathKt.getCheckCircle with a null second argument, wrapped by
            // wizard lambda_7.
            13 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    IconKt.Icon_ww6aTOc(MathKt.getCheckCircle(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Sample sender text, wrapped by wizard lambda_8; classId 15 draws the sample body,
            // wrapped by lambda_9.
            14 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_sample_sender,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rule_wizard_sample_body,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Add icon from EdgeToEdgeBase.getAdd, given the rules_new_rule string, wrapped by
            // rules screen lambda_2.
            16 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    IconKt.Icon_ww6aTOc(EdgeToEdgeBase.getAdd(),
                            ActionBar.stringResource(R.string.rules_new_rule, composer), null, 0L,
                            composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Search hint text, wrapped by rules screen lambda_3.
            17 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.rules_search_hint, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Search icon from ErrorUtils.getSearch with a null second argument, wrapped by rules
            // screen lambda_4.
            18 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    IconKt.Icon_ww6aTOc(ErrorUtils.getSearch(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached by classId 19, wrapped by rules screen lambda_7: a delete icon from
                // ErrorUtils.getDelete, labelled with ui_action_delete. Because this is the
                // fallback, any classId without its own branch draws this icon too.
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
                    IconKt.Icon_ww6aTOc(ErrorUtils.getDelete(),
                            ActionBar.stringResource(R.string.ui_action_delete, composer), null, 0L,
                            composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        // Unit is returned on both the drawing and the skipping path, matching the Any result of
        // Function2.
        return Unit
    }


    /**
     * Creates one instance per classId, 0 to 19, when the class initialises; INSTANCE holds
     * classId 0 and INSTANCE_n holds classId n.
     */
    public companion object {
        @JvmField
        public val INSTANCE: RulesScreenLambda1 = RulesScreenLambda1(0)

        @JvmField
        public val INSTANCE_1: RulesScreenLambda1 = RulesScreenLambda1(1)

        @JvmField
        public val INSTANCE_2: RulesScreenLambda1 = RulesScreenLambda1(2)

        @JvmField
        public val INSTANCE_3: RulesScreenLambda1 = RulesScreenLambda1(3)

        @JvmField
        public val INSTANCE_4: RulesScreenLambda1 = RulesScreenLambda1(4)

        @JvmField
        public val INSTANCE_5: RulesScreenLambda1 = RulesScreenLambda1(5)

        @JvmField
        public val INSTANCE_6: RulesScreenLambda1 = RulesScreenLambda1(6)

        @JvmField
        public val INSTANCE_7: RulesScreenLambda1 = RulesScreenLambda1(7)

        @JvmField
        public val INSTANCE_8: RulesScreenLambda1 = RulesScreenLambda1(8)

        @JvmField
        public val INSTANCE_9: RulesScreenLambda1 = RulesScreenLambda1(9)

        @JvmField
        public val INSTANCE_10: RulesScreenLambda1 = RulesScreenLambda1(10)

        @JvmField
        public val INSTANCE_11: RulesScreenLambda1 = RulesScreenLambda1(11)

        @JvmField
        public val INSTANCE_12: RulesScreenLambda1 = RulesScreenLambda1(12)

        @JvmField
        public val INSTANCE_13: RulesScreenLambda1 = RulesScreenLambda1(13)

        @JvmField
        public val INSTANCE_14: RulesScreenLambda1 = RulesScreenLambda1(14)

        @JvmField
        public val INSTANCE_15: RulesScreenLambda1 = RulesScreenLambda1(15)

        @JvmField
        public val INSTANCE_16: RulesScreenLambda1 = RulesScreenLambda1(16)

        @JvmField
        public val INSTANCE_17: RulesScreenLambda1 = RulesScreenLambda1(17)

        @JvmField
        public val INSTANCE_18: RulesScreenLambda1 = RulesScreenLambda1(18)

        /**
         * classId 19 has no branch of its own and is handled by the else branch.
         */
        @JvmField
        public val INSTANCE_19: RulesScreenLambda1 = RulesScreenLambda1(19)
    }
}
