/*
 * Renders the icons, captions and one informational row used by the message and attachment
 * screens, picking the element by a classId fixed per instance. Each branch first applies the same
 * skip test on the changed value, then emits one of three things: a Text from a string resource,
 * an Icon, or, for id 12, a full Row node built by hand. Three branches build an ImageVector from
 * path commands on first use and store it in a static field on another class. Later calls then
 * reuse that stored vector instead of rebuilding it.
 */
package app.talrafen.ui.conversation

import r8.androidx.appcompat.app.ActionBar
import r8.androidx.biometric.ErrorUtils
import androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.IconKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`AnchoredDragScope$_CC`
import r8.androidx.compose.runtime.AnchoredGroupPath
import r8.androidx.compose.runtime.currentCompositionLocalScope
import r8.androidx.compose.runtime.end
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import r8.androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode

import app.talrafen.R

import r8.kotlin.math.MathKt

import r8.okhttp3.Headers

/**
 * A two-argument function of composer and changed, stored inside a ComposableLambdaImpl. Its only
 * state is classId, where 0 to 15 select their own branches and 16 or any other value goes to else
 * and draws the close icon.
 */
internal class MmsAttachmentsLambda(
    val classId: Int,
) : Function2<ComposerImpl, Int, Unit> {

    /**
     * Emits straight into composer and returns nothing; changed only decides whether a branch is
     * skipped.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Some outputs look alike under different ids: 0 and 5 both draw a share icon, but from
        // different vector sources and with different tint and description.
        when (this.classId) {
            0 -> {
                // Skip test, traced: changed 2 gives 2 and 3 = 2, so the branch is skipped if
                // composer.skipping is true. Changed 0 or 3 gives 0 or 3, and the element is
                // emitted again. Every branch below repeats this test.
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is built once and cached in a shared field
                    var vector = SizeKt._share
                    // The field is null only before the first build, so the path below runs once
                    // unless the field is reset. Every instance with id 0 reuses the one stored
                    // vector.
                    if (vector == null) {
                        // The vector is named Filled.Share. The commands below are recorded into
                        // path, a Headers.Builder, and handed to builder through its
                        // namesAndValues.
                        val builder = ImageVector.Builder("Filled.Share", false)
                        // This is the fill colour recorded in the path; the colour on screen comes
                        // from the tint passed to Icon below.
                        val color = SolidColor(Color.Black)
                        val path = Headers.Builder(3)
                        // Relative commands offset from the current point. moveTo sets it to (18,
                        // 16.08), and the next curveToRelative ends at (18 - 1.96, 16.08 + 0.77) =
                        // (16.04, 16.85). So moving, dropping or reordering a command shifts every
                        // point after it, up to the next absolute command.
                        path.moveTo(18.0f, 16.08f)
                        path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        // lineTo and curveTo take absolute coordinates, so they re-anchor the
                        // drawing whatever the earlier steps did.
                        path.lineTo(8.91f, 12.7f)
                        path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        // reflectiveCurveToRelative mirrors the previous curve's second control
                        // point to get its own first one, so it depends on the curve command just
                        // before it.
                        path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
                        path.lineToRelative(7.05f, -4.11f)
                        path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
                        path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        path.lineTo(8.04f, 9.81f)
                        path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                        path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        path.lineToRelative(7.12f, 4.16f)
                        path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        path.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                        path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
                        // Closes the single subpath back to its start at (18, 16.08).
                        path.close()
                        // Adds all recorded commands to builder as one path filled with color.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color)
                        vector = builder.build()
                        // Storing the vector here is what makes the null check above skip the
                        // build next time.
                        SizeKt._share = vector
                    }
                    // Draws the cached vector tinted white, with the mms_viewer_share string as
                    // its content description for accessibility services.
                    IconKt.Icon_ww6aTOc(
                        vector,
                        ActionBar.stringResource(R.string.mms_viewer_share, composer),
                        null,
                        Color.White.value.toLong(),
                        composer,
                        3072,
                        4,
                    )
                }
            }
            // Title of the scheduled-message dialog; branch 2 supplies its message.
            1 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Apart from the string, the Text arguments are identical across all caption
                    // branches, so a style change has to be repeated in each of them.
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.conversation_scheduled_dialog_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            2 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.conversation_scheduled_dialog_message, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Title for confirming deletion of the selected messages.
            3 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.selection_delete_messages_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Caption for sharing a message; branch 5 supplies a matching share icon.
            4 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.action_share_message, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Share icon taken from ActionBar.getShare() rather than from branch 0's cached
            // vector. It has no description and passes 0L as the tint where branch 0 passes white.
            5 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconKt.Icon_ww6aTOc(
                        ActionBar.getShare(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                }
            }
            // Select-all caption; branch 7 draws the matching icon.
            6 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.action_select_all, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // Select-all icon from SizeKt.getSelectAll(), again without a description.
            7 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconKt.Icon_ww6aTOc(
                        SizeKt.getSelectAll(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                }
            }
            // Caption for the copy-code button; itemActionButtonContent invokes this branch.
            8 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.action_copy_otp, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            9 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is built once and cached in a shared field
                    var vector = MathKt._password
                    if (vector == null) {
                        val builder = ImageVector.Builder("Outlined.Password", false)
                        val color = SolidColor(Color.Black)
                        val path = Headers.Builder(3)
                        // First of four subpaths, each opened by moveTo and ended by close.
                        // Traced: from (2, 17), +20 across gives (22, 17), +2 down gives (22, 19),
                        // back to x 2 gives (2, 19), and up to y 17 returns to the start, a 20 by
                        // 2 rectangle.
                        path.moveTo(2.0f, 17.0f)
                        path.horizontalLineToRelative(20.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineTo(2.0f)
                        path.verticalLineTo(17.0f)
                        path.close()
                        // The second subpath starts at an absolute point, so it does not depend on
                        // where the rectangle ended.
                        path.moveTo(3.15f, 12.95f)
                        path.lineTo(4.0f, 11.47f)
                        path.lineToRelative(0.85f, 1.48f)
                        path.lineToRelative(1.3f, -0.75f)
                        path.lineTo(5.3f, 10.72f)
                        path.horizontalLineTo(7.0f)
                        path.verticalLineToRelative(-1.5f)
                        path.horizontalLineTo(5.3f)
                        path.lineToRelative(0.85f, -1.47f)
                        path.lineTo(4.85f, 7.0f)
                        path.lineTo(4.0f, 8.47f)
                        path.lineTo(3.15f, 7.0f)
                        path.lineToRelative(-1.3f, 0.75f)
                        path.lineTo(2.7f, 9.22f)
                        path.horizontalLineTo(1.0f)
                        path.verticalLineToRelative(1.5f)
                        path.horizontalLineToRelative(1.7f)
                        path.lineTo(1.85f, 12.2f)
                        path.lineTo(3.15f, 12.95f)
                        path.close()
                        // Third subpath, built the same way from (9.85, 12.2) with mostly relative
                        // steps.
                        path.moveTo(9.85f, 12.2f)
                        path.lineToRelative(1.3f, 0.75f)
                        path.lineTo(12.0f, 11.47f)
                        path.lineToRelative(0.85f, 1.48f)
                        path.lineToRelative(1.3f, -0.75f)
                        path.lineToRelative(-0.85f, -1.48f)
                        path.horizontalLineTo(15.0f)
                        path.verticalLineToRelative(-1.5f)
                        path.horizontalLineToRelative(-1.7f)
                        path.lineToRelative(0.85f, -1.47f)
                        path.lineTo(12.85f, 7.0f)
                        path.lineTo(12.0f, 8.47f)
                        path.lineTo(11.15f, 7.0f)
                        path.lineToRelative(-1.3f, 0.75f)
                        path.lineToRelative(0.85f, 1.47f)
                        path.horizontalLineTo(9.0f)
                        path.verticalLineToRelative(1.5f)
                        path.horizontalLineToRelative(1.7f)
                        path.lineTo(9.85f, 12.2f)
                        path.close()
                        // Fourth subpath, from (23, 9.22); all four are passed together to addPath
                        // below as one path.
                        path.moveTo(23.0f, 9.22f)
                        path.horizontalLineToRelative(-1.7f)
                        path.lineToRelative(0.85f, -1.47f)
                        path.lineTo(20.85f, 7.0f)
                        path.lineTo(20.0f, 8.47f)
                        path.lineTo(19.15f, 7.0f)
                        path.lineToRelative(-1.3f, 0.75f)
                        path.lineToRelative(0.85f, 1.47f)
                        path.horizontalLineTo(17.0f)
                        path.verticalLineToRelative(1.5f)
                        path.horizontalLineToRelative(1.7f)
                        path.lineToRelative(-0.85f, 1.48f)
                        path.lineToRelative(1.3f, 0.75f)
                        path.lineTo(20.0f, 11.47f)
                        path.lineToRelative(0.85f, 1.48f)
                        path.lineToRelative(1.3f, -0.75f)
                        path.lineToRelative(-0.85f, -1.48f)
                        path.horizontalLineTo(23.0f)
                        path.verticalLineTo(9.22f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color)
                        vector = builder.build()
                        MathKt._password = vector
                    }
                    // Drawn with no content description and 0L for the tint, unlike branch 0.
                    IconKt.Icon_ww6aTOc(
                        vector,
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                }
            }
            // Caption for adding a rule; branch 11 draws the add-circle icon.
            10 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.action_add_rule, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            11 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is built once and cached in a shared field
                    var vector = ErrorUtils._addCircleOutline
                    if (vector == null) {
                        val builder = ImageVector.Builder("Outlined.AddCircleOutline", false)
                        val color = SolidColor(Color.Black)
                        val path = Headers.Builder(3)
                        // Cross shape traced from (13, 7): -2 across to (11, 7), then +4 down to
                        // (11, 11), then out to (7, 11). It continues through (7, 13), (11, 13),
                        // (11, 17), (13, 17), (13, 13), (17, 13), (17, 11) and (13, 11), then back
                        // to (13, 7), giving arms 2 units wide.
                        path.moveTo(13.0f, 7.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(4.0f)
                        path.lineTo(7.0f, 11.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.lineTo(13.0f, 7.0f)
                        path.close()
                        // Outer outline: starts at (12, 2), and each curve segment ends in turn at
                        // (2, 12), (12, 22), (22, 12) and back at (12, 2).
                        path.moveTo(12.0f, 2.0f)
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                        path.close()
                        // Inner outline: from (12, 20) the segments end at (4, 12), (12, 4), (20,
                        // 12) and (12, 20). The points are visited in the opposite order to the
                        // outer outline.
                        path.moveTo(12.0f, 20.0f)
                        path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                        path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                        path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color)
                        vector = builder.build()
                        ErrorUtils._addCircleOutline = vector
                    }
                    // Icon with no description and 0L tint, as in branches 5, 7 and 9.
                    IconKt.Icon_ww6aTOc(
                        vector,
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                }
            }
            12 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row with an info icon and the notice that the conversation can't be replied to
                    val modifier = OffsetKt.padding_VpY3zN4(
                        r8.androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth,
                        16f,
                        12f,
                    )
                    // The modifier above fills the full width and pads it by 16 horizontally and
                    // 12 vertically; this alignment centres the children vertically.
                    val alignment = Alignment.Companion.CenterVertically
                    // Measure policy for a Row with Arrangement.Center, so the icon, spacer and
                    // text cluster in the middle of the full-width row instead of at its start.
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Center, alignment, composer, 54)
                    // The key hash and composition locals are captured before startReusableNode
                    // and applied to the node below through the ComposeUiNode setters.
                    val compoundKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    // Resolves the modifier chain against composer; the result is set on the node
                    // last.
                    val materializeModifier = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens the node group that composer.end(true) at the bottom closes; every
                    // emission between the two becomes a child of this row node.
                    composer.startReusableNode()
                    // On first composition a new node is created from ComposeUiNode's constructor.
                    // On recomposition the existing node is reused, and only the setters below
                    // update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // set_impl applies each value through the given setter. The measure policy and
                    // locals go first, the key hash only when needed, and the modifier last.
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(
                        composer,
                        currentCompositionLocalScope,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals,
                    )
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written when the node is new or the remembered hash differs.
                    // So inserting always writes it, while an unchanged hash on recomposition
                    // skips the call to `AnchoredDragScope$_CC`.m.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `AnchoredDragScope$_CC`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // The info icon and the text both take onSurfaceVariant from LocalColorScheme,
                    // read through composer, so they follow the current theme and match each
                    // other.
                    val info = SizeKt.getInfo()
                    val localColorScheme = ColorSchemeKt.LocalColorScheme
                    IconKt.Icon_ww6aTOc(
                        info,
                        null,
                        null,
                        (composer.consume(localColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                        composer,
                        48,
                        4,
                    )
                    // An 8-wide spacer keeps the icon and the text apart.
                    OffsetKt.Spacer(
                        composer,
                        r8.androidx.compose.foundation.layout.SizeKt.width_3ABfNKs(8f),
                    )
                    val text = ActionBar.stringResource(R.string.conversation_not_repliable, composer)
                    val bodyMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    // Unlike the plain captions elsewhere in this class, this Text gets an
                    // explicit colour (onSurfaceVariant) and the bodyMedium style from
                    // LocalTypography.
                    TextKt.Text__4IGK_g(
                        text,
                        null,
                        (composer.consume(localColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyMedium,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    // Closes the node opened by startReusableNode; without it the composition's
                    // group structure would be left unbalanced.
                    composer.end(true)
                }
            }
            // Title of the generic failure dialog; branches 14 and 15 are the MMS-specific title
            // and message.
            13 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.conversation_failed_dialog_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            // MMS failure dialog title; branch 15 supplies its message.
            14 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.conversation_mms_failed_dialog_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            15 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        ActionBar.stringResource(R.string.conversation_mms_failed_dialog_message, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            else -> {
                // Reached by closeIcon's id 16 and by any id not listed above. It draws the close
                // vector from MathKt.getClose() in white, described by the mms_viewer_close
                // string.
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconKt.Icon_ww6aTOc(
                        MathKt.getClose(),
                        ActionBar.stringResource(R.string.mms_viewer_close, composer),
                        null,
                        Color.White.value.toLong(),
                        composer,
                        3072,
                        4,
                    )
                }
            }
        }
    }
}
