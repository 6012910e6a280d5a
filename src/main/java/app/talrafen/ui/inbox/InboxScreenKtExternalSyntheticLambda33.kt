/*
 * Holds the content bodies for many small composable slots in one class; the variant number given
 * at construction picks which body runs with the captured text. Most variants draw the text as-is
 * with default styling, while variants 16, 18, 21 and every unlisted number draw it with the
 * theme's bodyMedium style and onSurfaceVariant color. Variant 5 joins the text with a failure
 * message, variants 9 and 10 replace the literal "ignore" with a localized label, and variants 13
 * and 14 draw up and down arrow icons whose descriptions include the text. Each branch checks the
 * composer's flags first and skips its group when nothing needs to run.
 */
package app.talrafen.ui.inbox

import r8.androidx.appcompat.app.ActionBar
import r8.androidx.biometric.ErrorUtils
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.IconKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import r8.androidx.core.app.NavUtils
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute

import app.talrafen.R

// The variant selects which of the shared composable bodies runs for the captured text.
class InboxScreenKtExternalSyntheticLambda33(val text: String?, val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * Receives the composer and change flags from the enclosing slot; each branch does its own
     * casts, so a wrong argument type throws only inside the chosen branch.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        // Copied into a local var because variants 9 and 10 may replace it with a localized label
        // before drawing.
        var title = text
        // Any number outside 0 to 22, negatives included, falls through to the else branch and
        // draws styled text.
        when (variant) {
            0 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                // Same gate as in every branch: when shouldExecute reports nothing to redo,
                // skipToGroupEnd keeps the earlier output.
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Only the text is set and every other argument stays at the Text defaults.
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                // Variant 1 has the same body as variant 0.
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Error detail (if any) followed by the generic failure message.
                    val joined = arrayOf(title, NavUtils.stringResource(R.string.conversation_failed_dialog_message, composerImpl)).filterNotNull().joinToString("\n\n")
                    // filterNotNull drops a null title, so a missing detail leaves only the
                    // message; with title "Timeout", the shown text is "Timeout", a blank line,
                    // then the failure message.
                    TextKt.Text__4IGK_g(joined, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Variants 6, 7 and 8 draw plain text exactly as variant 0 does.
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The match is exact and case-sensitive: "ignore" becomes the
                    // rule_wizard_field_ignore string, while "Ignore" or any other value is shown
                    // unchanged.
                    if (title == "ignore") {
                        // Each branch opens a replace group with its own key, so the
                        // stringResource call's slots live only in the matching branch and
                        // switching branches does not misalign them.
                        composerImpl.startReplaceGroup(474348956)
                        title = NavUtils.stringResource(R.string.rule_wizard_field_ignore, composerImpl)
                        composerImpl.end(false)
                    } else {
                        // This empty group mirrors the other branch, so the same number of groups
                        // is opened either way.
                        composerImpl.startReplaceGroup(474350672)
                        composerImpl.end(false)
                    }
                    // Draws the possibly replaced title rather than the captured text, so the
                    // localized label is what appears.
                    TextKt.Text__4IGK_g(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            10 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Same replacement as variant 9, with its own group keys so the two call sites
                    // keep separate slots.
                    if (title == "ignore") {
                        composerImpl.startReplaceGroup(-1881017478)
                        title = NavUtils.stringResource(R.string.rule_wizard_field_ignore, composerImpl)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-1881015761)
                        composerImpl.end(false)
                    }
                    // As in variant 9, the local title is drawn, not the captured text.
                    TextKt.Text__4IGK_g(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            11 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Variants 11 and 12 draw plain text like variant 0.
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            12 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            13 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Lazily built and cached icon vector.
                    var imageVector = ActionBar._keyboardArrowUp
                    // The vector lives in a static field on ActionBar, so only the first run of
                    // this branch builds it and later runs reuse that instance.
                    if (imageVector == null) {
                        // Names the vector Outlined.KeyboardArrowUp with a 24 by 24 size.
                        val builder = ImageVector.Builder("Outlined.KeyboardArrowUp", 24.0f, 24.0f, false, 96)
                        val solidColor = SolidColor(Color.Black)
                        val arrayList = ArrayList<PathNode>(32)
                        // Traces an upward chevron: from (7.41, 15.41) to the inner corner (12,
                        // 10.83), relatively to (16.59, 15.41), to (18, 14), up-left by 6 to the
                        // apex (12, 8), down-left to (6, 14), then by 1.41 each way back to the
                        // start.
                        arrayList.add(PathNode.MoveTo(7.41f, 15.41f))
                        arrayList.add(PathNode.LineTo(12.0f, 10.83f))
                        arrayList.add(PathNode.RelativeLineTo(4.59f, 4.58f))
                        arrayList.add(PathNode.LineTo(18.0f, 14.0f))
                        arrayList.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
                        arrayList.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
                        arrayList.add(PathNode.RelativeLineTo(1.41f, 1.41f))
                        arrayList.add(PathNode.Close)
                        // Adds the node list as one path filled with the black brush, at an alpha
                        // of 1.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, arrayList, 0, solidColor, null, 1.0f, 0, 2, 1.0f)
                        imageVector = builder.build()
                        ActionBar._keyboardArrowUp = imageVector
                    }
                    // The content description is the pill_order_move_up string formatted with the
                    // title, so accessibility services hear which entry moves.
                    IconKt.Icon_ww6aTOc(imageVector, NavUtils.stringResource(R.string.pill_order_move_up, arrayOf<Any?>(title), composerImpl), null, 0L, composerImpl, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            14 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Mirrors variant 13 but keeps its own static cache on ErrorUtils, so the up
                    // and down icons are built and kept separately.
                    var imageVector2 = ErrorUtils._keyboardArrowDown
                    if (imageVector2 == null) {
                        val builder2 = ImageVector.Builder("Outlined.KeyboardArrowDown", 24.0f, 24.0f, false, 96)
                        val solidColor2 = SolidColor(Color.Black)
                        val arrayList2 = ArrayList<PathNode>(32)
                        // The same chevron flipped vertically: start (7.41, 8.59), inner corner
                        // (12, 13.17), out to (16.59, 8.59) and (18, 10), down to the apex (12,
                        // 16), up to (6, 10), then back to the start.
                        arrayList2.add(PathNode.MoveTo(7.41f, 8.59f))
                        arrayList2.add(PathNode.LineTo(12.0f, 13.17f))
                        arrayList2.add(PathNode.RelativeLineTo(4.59f, -4.58f))
                        arrayList2.add(PathNode.LineTo(18.0f, 10.0f))
                        arrayList2.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
                        arrayList2.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
                        arrayList2.add(PathNode.RelativeLineTo(1.41f, -1.41f))
                        arrayList2.add(PathNode.Close)
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder2, arrayList2, 0, solidColor2, null, 1.0f, 0, 2, 1.0f)
                        imageVector2 = builder2.build()
                        ErrorUtils._keyboardArrowDown = imageVector2
                    }
                    // The description uses pill_order_move_down with the same title argument.
                    IconKt.Icon_ww6aTOc(imageVector2, NavUtils.stringResource(R.string.pill_order_move_down, arrayOf<Any?>(title), composerImpl), null, 0L, composerImpl, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            15 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Variants 15, 17, 19, 20 and 22 all draw plain text like variant 0.
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            16 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Reads the typography and color scheme from composition locals, so the text
                    // follows whatever Material theme encloses this slot.
                    val bodyMedium: TextStyle = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    val onSurfaceVariant = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    // Passes the color in its packed long form together with the bodyMedium style;
                    // the other arguments stay at the Text defaults.
                    TextKt.Text__4IGK_g(text, null, onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composerImpl, 0, 0, 65530)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            17 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            18 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Same secondary styling as variant 16.
                    val bodyMedium: TextStyle = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    val onSurfaceVariant = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    TextKt.Text__4IGK_g(text, null, onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composerImpl, 0, 0, 65530)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            19 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            20 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            21 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Same secondary styling as variants 16 and 18.
                    val bodyMedium: TextStyle = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    val onSurfaceVariant = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    TextKt.Text__4IGK_g(text, null, onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composerImpl, 0, 0, 65530)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            22 -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composerImpl = composerArg as ComposerImpl
                val intValue = flagsArg as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Any unmatched variant also gets the secondary styling, so a number with no
                    // branch draws muted bodyMedium text instead of failing.
                    val bodyMedium: TextStyle = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    val onSurfaceVariant = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    TextKt.Text__4IGK_g(text, null, onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composerImpl, 0, 0, 65530)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Unit is returned whether the branch drew its content or skipped.
        return Unit
    }
}

/** The name compiled callers use for this class. */
typealias `InboxScreenKt$$ExternalSyntheticLambda33` = InboxScreenKtExternalSyntheticLambda33
