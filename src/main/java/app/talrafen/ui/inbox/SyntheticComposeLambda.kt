/*
 * Renders one of several small composable bodies, selected by classId from 0 to 28, with any other
 * id falling through to a final text button. Every body is wired to the same onClick handler. A
 * caller builds an instance with an id and a handler and hands it to Compose as content. The
 * composer then calls invoke with its change flags. Each branch first asks the composer whether it
 * must run and otherwise skips its group. Case 5 nests a second instance with id 6 as its
 * navigation icon. Case 14 lays out a row by hand and builds its contacts icon only once, caching
 * it in a static field that later calls reuse.
 */
package app.talrafen.ui.inbox

import r8.androidx.appcompat.app.ActionBar
import r8.androidx.biometric.ErrorUtils
import androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.foundation.layout.RowKt
import r8.androidx.compose.foundation.layout.RowScopeInstance
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.material3.AppBarKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.IconKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`AnchoredDragScope$_CC`
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import r8.androidx.compose.runtime.currentCompositionLocalScope
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import r8.androidx.compose.ui.unit.DpKt
import r8.androidx.core.app.NavUtils

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.composemsg.ComposeMessageScreenKt
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.rules.RulesScreenKt
import app.talrafen.ui.settings.ExternalLinks

import r8.okhttp3.Headers

// Composable content lambdas sharing one class; classId selects which body runs.
@Suppress("UNCHECKED_CAST")
internal class SyntheticComposeLambda(val classId: Int, onClick: Function0<*>?) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The unchecked cast targets a non-null function type, so a null handler fails when the
     * instance is constructed rather than on the first click. Every branch passes this one handler
     * to the control it draws.
     */
    val onClick = onClick as () -> Unit
    /**
     * Gets its result by emitting UI into composer and returns nothing. Bit 0 of changed and the
     * low two bits together decide whether the selected branch runs or is skipped.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Ids are matched exactly. An id outside 0 to 28, for example 29 or -1, reaches the else
        // branch rather than failing.
        when(classId) {
            0 -> {
            // The second argument is false only when the low two bits equal exactly 2. For
            // example, changed = 2 gives (2 and 3) = 2, so false, while changed = 0 or 3 give
            // true. The first argument is just the lowest bit, 0 or 1.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // An icon button whose content lambda comes from BinScreenKt. Ids 10, 13, 16 and
                // 23 follow the same pattern with content from other files.
                CardKt.IconButton(onClick, null, false, null, null, BinScreenKt.`_lambda$_502025263`, composer, 196608, 30)
            } else {
                // When the composer says not to run, skipping to the group end keeps whatever this
                // group emitted last time, so the button stays on screen unchanged.
                composer.skipToGroupEnd()
            }
           }
            1 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Ids 1 to 4 differ only in the content lambda taken from OtpBannerKt. The
                // handler, the null defaults and the trailing integer arguments are identical.
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, OtpBannerKt.`lambda$1131697784`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            2 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, OtpBannerKt.`lambda$208530358`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            3 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, OtpBannerKt.`lambda$133144692`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            4 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, OtpBannerKt.`lambda$538946629`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            5 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // A top app bar whose title content comes from ComposeMessageScreenKt. Its third
                // argument is the navigation slot, built below from this same handler.
                AppBarKt.TopAppBar_GHTll3U(
                    ComposeMessageScreenKt.`_lambda$_941849874`,
                    null,
                    Thread_jvmKt.rememberComposableLambda(-454776148, SyntheticComposeLambda(6, onClick), composer),
                    null,
                    0.0f,
                    null,
                    null,
                    null,
                    composer,
                    390,
                    250
                )
            } else {
                // Skipping also skips the nested id 6 lambda, because it is created only inside
                // the executed branch.
                composer.skipToGroupEnd()
            }
           }
            6 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // A tooltip icon button with the back arrow, labelled by the action_back string
                // resolved in the current composition. Ids 7, 19 and 22 repeat this body exactly.
                OtpBannerKt.TooltipIconButton_M8YrEPQ(NavUtils.stringResource(R.string.action_back, composer), onClick, DpKt.getArrowBack(), null, null, composer, 0, 24)
            } else {
                composer.skipToGroupEnd()
            }
           }
            7 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                OtpBannerKt.TooltipIconButton_M8YrEPQ(NavUtils.stringResource(R.string.action_back, composer), onClick, DpKt.getArrowBack(), null, null, composer, 0, 24)
            } else {
                composer.skipToGroupEnd()
            }
           }
            8 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Same tooltip button shape, but with the close icon and the action_exit_selection
                // label. Id 15 repeats it.
                OtpBannerKt.TooltipIconButton_M8YrEPQ(NavUtils.stringResource(R.string.action_exit_selection, composer), onClick, ErrorUtils.getClose(), null, null, composer, 0, 24)
            } else {
                composer.skipToGroupEnd()
            }
           }
            9 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Ids 9, 11 and 12 draw text buttons with content from CompactInr, and id 10 draws
                // an icon button from the same source.
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, CompactInr.`lambda$117808949`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            10 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.IconButton(onClick, null, false, null, null, CompactInr.`_lambda$_980638806`, composer, 196608, 30)
            } else {
                composer.skipToGroupEnd()
            }
           }
            11 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, CompactInr.`_lambda$_105992131`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            12 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, CompactInr.`_lambda$_992622891`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            13 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.IconButton(onClick, null, false, null, null, BinScreenKt.`_lambda$_561334925`, composer, 196608, 30)
            } else {
                composer.skipToGroupEnd()
            }
           }
            14 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Contacts permission row: icon, explanation text and an action button
                val companion = Modifier.Companion
                // Padding of 16 and 8 is applied to the row's own modifier before it is
                // materialized below, so it surrounds all three children.
                val modifier = OffsetKt.padding_VpY3zN4(companion, 16f, 8f)
                val vertical = Alignment.Companion.CenterVertically
                // Children are packed from the start and centred vertically. The measure policy is
                // computed once per composition pass and stored on the node below.
                val policy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
                // The key hash is read before the node starts so it can be compared with the
                // remembered value further down.
                val currentCompositeKeyHash = Updater.getCurrentCompositeKeyHash(composer)
                val map = composer.currentCompositionLocalScope()
                val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Companion.Constructor
                // Opens the row's node group. The matching end call after the text button closes
                // it, and everything emitted in between becomes the row's children.
                composer.startReusableNode()
                // While inserting, a new layout node is created. On recomposition the existing
                // node is reused, so only the setters below update it.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The key hash is written only on first insertion or when it differs from the
                // remembered value, which avoids a redundant update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    `AnchoredDragScope$_CC`.m(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                // The modifier is set last, after the measure policy, the composition locals and
                // the key hash are in place.
                Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                val instance = RowScopeInstance.INSTANCE
                // The cache is a static field, so every instance and every recomposition shares
                // the same built vector after the first one.
                var vector = ActionBar._contacts
                // Build the Outlined.Contacts icon once and cache it
                if (vector == null) {
                    // A 24 by 24 viewport, matching the coordinate range the path commands below
                    // use.
                    val builder = ImageVector.Builder("Outlined.Contacts", 24.0f, 24.0f, false, 96)
                    val color = SolidColor(Color.Black)
                    val path = Headers.Builder(2)
                    // The outer rounded card runs from x 2 to 22 and y 4 to 20. Its corners use
                    // relative curves of 2 units.
                    path.moveTo(20.0f, 4.0f)
                    path.lineTo(4.0f, 4.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(12.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(22.0f, 6.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // The inner cut-out spans x 4 to 20 and y 6 to 18, leaving a 2-unit frame
                    // around it.
                    path.moveTo(20.0f, 18.0f)
                    path.lineTo(4.0f, 18.0f)
                    path.lineTo(4.0f, 6.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.verticalLineToRelative(12.0f)
                    path.close()
                    // Two 16-unit bars follow, one at y 0 to 2 above the card and one at y 22 to
                    // 24 below it.
                    path.moveTo(4.0f, 0.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.verticalLineToRelative(2.0f)
                    path.lineTo(4.0f, 2.0f)
                    path.close()
                    path.moveTo(4.0f, 22.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.verticalLineToRelative(2.0f)
                    path.lineTo(4.0f, 24.0f)
                    path.close()
                    // The head is a circle of radius 2.5 centred at (12, 9.5), traced as one curve
                    // plus three reflected curves.
                    path.moveTo(12.0f, 12.0f)
                    path.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f)
                    path.reflectiveCurveTo(13.38f, 7.0f, 12.0f, 7.0f)
                    path.reflectiveCurveTo(9.5f, 8.12f, 9.5f, 9.5f)
                    path.reflectiveCurveTo(10.62f, 12.0f, 12.0f, 12.0f)
                    path.close()
                    // A smaller ring of radius 1 around the same centre, starting at (12, 8.5).
                    path.moveTo(12.0f, 8.5f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
                    path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
                    path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
                    path.close()
                    // The shoulders span x 7 to 17, with the body's base at y 17.
                    path.moveTo(17.0f, 15.99f)
                    path.curveTo(17.0f, 13.9f, 13.69f, 13.0f, 12.0f, 13.0f)
                    path.reflectiveCurveToRelative(-5.0f, 0.9f, -5.0f, 2.99f)
                    path.lineTo(7.0f, 17.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.verticalLineToRelative(-1.01f)
                    path.close()
                    path.moveTo(8.81f, 15.5f)
                    path.curveToRelative(0.61f, -0.52f, 2.03f, -1.0f, 3.19f, -1.0f)
                    path.curveToRelative(1.17f, 0.0f, 2.59f, 0.48f, 3.2f, 1.0f)
                    path.lineTo(8.81f, 15.5f)
                    path.close()
                    // Adds all the accumulated path commands as a single path filled with solid
                    // black.
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color, null, 1.0f, 0, 2, 1.0f)
                    // Stored before being read back, so the next call finds a non-null cache and
                    // skips the whole build.
                    ActionBar._contacts = builder.build()
                    vector = ActionBar._contacts
                }
                val local = ColorSchemeKt.LocalColorScheme
                // The icon is tinted with onSecondaryContainer from the current color scheme, so
                // it follows theme changes on recomposition.
                IconKt.Icon_ww6aTOc(vector, null, null, (composer.consume(local) as ColorScheme).onSecondaryContainer.value.toLong(), composer, 48, 4)
                // A 12-unit horizontal gap separates the icon from the explanation text.
                OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(12f))
                val text = NavUtils.stringResource(R.string.inbox_contacts_permission, composer)
                val bodyMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                val onSecondaryContainer = (composer.consume(local) as ColorScheme).onSecondaryContainer.value.toLong()
                // Giving the text a weight with fill set to true lets it take all the width left
                // over after the icon, spacer and button. The button therefore stays at the row's
                // end however long the string is.
                TextKt.Text__4IGK_g(text, instance.weight(companion, true), onSecondaryContainer, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65528)
                // The action button shares onClick with every other branch, and its label comes
                // from BinScreenKt.
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, BinScreenKt.`_lambda$_604339436`, composer, 805306368, 510)
                // Must stay paired with startReusableNode above. Dropping or moving it would leave
                // the row's node open during composition.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
           }
            15 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                OtpBannerKt.TooltipIconButton_M8YrEPQ(NavUtils.stringResource(R.string.action_exit_selection, composer), onClick, ErrorUtils.getClose(), null, null, composer, 0, 24)
            } else {
                composer.skipToGroupEnd()
            }
           }
            16 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Ids 16 to 18, 20 and 21 draw buttons whose content comes from RulesScreenKt. Id
                // 16 is an icon button and the rest are text buttons.
                CardKt.IconButton(onClick, null, false, null, null, RulesScreenKt.`lambda$976779808`, composer, 196608, 30)
            } else {
                composer.skipToGroupEnd()
            }
           }
            17 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, RulesScreenKt.`lambda$1589624011`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            18 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, RulesScreenKt.`_lambda$_808363827`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            19 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                OtpBannerKt.TooltipIconButton_M8YrEPQ(NavUtils.stringResource(R.string.action_back, composer), onClick, DpKt.getArrowBack(), null, null, composer, 0, 24)
            } else {
                composer.skipToGroupEnd()
            }
           }
            20 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, RulesScreenKt.`_lambda$_423639648`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            21 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, RulesScreenKt.`lambda$64407458`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            22 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                OtpBannerKt.TooltipIconButton_M8YrEPQ(NavUtils.stringResource(R.string.action_back, composer), onClick, DpKt.getArrowBack(), null, null, composer, 0, 24)
            } else {
                composer.skipToGroupEnd()
            }
           }
            23 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Ids 23 to 28 and the else branch draw buttons whose content comes from
                // ExternalLinks. Only id 23 is an icon button.
                CardKt.IconButton(onClick, null, false, null, null, ExternalLinks.`lambda$116127703`, composer, 196608, 30)
            } else {
                composer.skipToGroupEnd()
            }
           }
            24 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, ExternalLinks.`_lambda$_1522995707`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            25 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, ExternalLinks.`lambda$774461468`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            26 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, ExternalLinks.`lambda$2127629443`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            27 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, ExternalLinks.`lambda$1744110617`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            28 -> {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, ExternalLinks.`lambda$1006258307`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
            else -> {
            // Reached for any id not matched above, so an unexpected id still renders this text
            // button instead of throwing.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                CardKt.TextButton(onClick, null, false, null, null, null, null, null, null, ExternalLinks.`lambda$374261940`, composer, 805306368, 510)
            } else {
                composer.skipToGroupEnd()
            }
           }
        }
    }
}

/** The name compiled callers use for this class. */
internal typealias `BinScreenKt$$ExternalSyntheticLambda2` = SyntheticComposeLambda
/**
 * A second alias for the same class, so values typed with either name are interchangeable.
 */
internal typealias BinScreenLambda2 = SyntheticComposeLambda
