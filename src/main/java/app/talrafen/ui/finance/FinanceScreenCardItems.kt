/*
 * Draws the high-usage alert that a finance list shows when cards go above their safe limit. The
 * classId field selects one of two roles. With 0, it is the lazy list item, which opens a Card
 * tinted with the theme's errorContainer color. Any other value makes it the card's content, which
 * emits a row holding a warning icon and a text. The item role creates the content role itself by
 * passing the same state with classId 1, so both read cardsAboveSafeLimit from one FinanceUiState.
 * Colors and text style come from LocalColorScheme and LocalTypography at composition time.
 */
package app.talrafen.ui.finance

import r8.androidx.biometric.ErrorUtils
import r8.androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.IconKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import r8.androidx.compose.runtime.currentCompositionLocalScope
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import r8.androidx.core.app.NavUtils
import r8.okhttp3.Headers

import app.talrafen.R

/**
 * state is read only by the content role, to fill in the alert count; classId decides which
 * receiver type p1 must have, either a lazy item scope or a column scope.
 */
class FinanceScreenCardItems(
    val state: FinanceUiState,
    val classId: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (classId) {
            0 -> {
                val lazyItemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The item is skipped when the changed flags show nothing to recompose; in that
                // case the card and its content are not emitted again.
                if (!composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    composer.skipToGroupEnd()
                } else {
                    Card(
                        composer,
                        CardKt.cardColors_ro_MJ88((composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).errorContainer.value.toLong(), composer)
                    )
                }
            }

            else -> {
                val columnScope = p1 as ColumnScopeInstance
                val composer3 = p2 as ComposerImpl
                val changed3 = p3 as Int
                if (!composer3.shouldExecute(changed3 and 1, (changed3 and 17) != 16)) {
                    composer3.skipToGroupEnd()
                } else {
                    // The row is padded by 16, its children are spaced 12 apart, and they are
                    // centered vertically within it.
                    val modifier = OffsetKt.padding_3ABfNKs(Modifier, 16f)
                    val vertical = Alignment.CenterVertically
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(12f), vertical, composer3, 54)
                    // The key hash, the composition locals and the materialized modifier are
                    // captured before the node starts, so that they can be written into it below.
                    val currentCompositeKeyHash = Updater.getCurrentCompositeKeyHash(composer3)
                    val currentCompositionLocalMap = composer3.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer3, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // On first composition a new layout node is created. On later passes the
                    // existing node is reused and only its properties are updated.
                    composer3.startReusableNode()
                    if (composer3.inserting) {
                        composer3.createNode(constructor)
                    } else {
                        composer3.useNode()
                    }
                    Updater.set_impl(
                        composer3,
                        rowMeasurePolicy,
                        ComposeUiNode.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer3,
                        currentCompositionLocalMap,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    val function2 = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so a recomposition with an unchanged hash applies nothing.
                    if (composer3.inserting || composer3.rememberedValue() != currentCompositeKeyHash) {
                        composer3.updateRememberedValue(currentCompositeKeyHash)
                        composer3.apply(currentCompositeKeyHash, function2)
                    }
                    Updater.set_impl(composer3, materialized, ComposeUiNode.SetModifier)
                    // The warning icon is built once and cached
                    var vector = ErrorUtils._warningAmber
                    if (vector == null) {
                        // Path geometry on a 24 by 24 viewport: an outer triangle from (12,2) to
                        // (1,21) and 22 units across to (23,21), a second triangle through
                        // (12,5.99), (19.53,19) and (4.47,19), then two bars 2 wide at x 11 to 13,
                        // one from y 16 to 18 and one from y 10 to 14.
                        val builder = ImageVector.Builder("Outlined.WarningAmber", 24.0f, 24.0f, false, 96)
                        val color = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder(2)
                        pathBuilder.moveTo(12.0f, 5.99f)
                        pathBuilder.lineTo(19.53f, 19.0f)
                        pathBuilder.lineTo(4.47f, 19.0f)
                        pathBuilder.lineTo(12.0f, 5.99f)
                        pathBuilder.moveTo(12.0f, 2.0f)
                        pathBuilder.lineTo(1.0f, 21.0f)
                        pathBuilder.horizontalLineToRelative(22.0f)
                        pathBuilder.lineTo(12.0f, 2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(13.0f, 16.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(13.0f, 10.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.verticalLineToRelative(4.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(-4.0f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, color, null, 1.0f, 0, 2, 1.0f)
                        vector = builder.build()
                        ErrorUtils._warningAmber = vector
                    }
                    val local = ColorSchemeKt.LocalColorScheme
                    // The icon has no content description and is tinted onErrorContainer, so it
                    // contrasts with the card's errorContainer background.
                    IconKt.Icon_ww6aTOc(vector, null, null, (composer3.consume(local) as ColorScheme).onErrorContainer.value.toLong(), composer3, 48, 4)
                    // finance_high_usage_alert is formatted with cardsAboveSafeLimit as its only
                    // argument; with 3 cards above the limit, 3 fills the resource's placeholder.
                    // The text uses the onErrorContainer color and the bodyMedium style.
                    TextKt.Text__4IGK_g(
                        NavUtils.stringResource(R.string.finance_high_usage_alert, arrayOf<Any>(Integer.valueOf(this.state.cardsAboveSafeLimit)), composer3),
                        null,
                        (composer3.consume(local) as ColorScheme).onErrorContainer.value.toLong(),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer3.consume(TypographyKt.LocalTypography) as Typography).bodyMedium,
                        composer3, 0, 0, 65530
                    )
                    // endNode closes the node opened by startReusableNode; the icon and text
                    // emitted in between become children of that row.
                    composer3.endNode()
                }
            }
        }
        return Unit
    }

    /**
     * Wraps the alert content in a material Card with the given colors. The content is a new
     * FinanceScreenCardItems with classId 1 that shares this state, registered through
     * rememberComposableLambda under a fixed key.
     */
    private fun Card(composer: ComposerImpl, colors: Any?) {
        CardKt.Card(
            null,
            null,
            colors,
            null,
            null,
            Thread_jvmKt.rememberComposableLambda(348969959, FinanceScreenCardItems(state, 1), composer),
            composer,
            196608,
            27
        )
    }
}

/** The name the finance list builder gives the high-usage alert item (classId 0). */
typealias CardsAlertContent = FinanceScreenCardItems
