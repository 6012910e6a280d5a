/*
 * Draws one of three icons inside a composable callback, picked by classId and shaped by the
 * expanded flag. invoke receives the composer and the change bitmask, skips the body when the
 * composer says nothing needs redrawing, and otherwise emits an Icon. Vectors built here from path
 * commands are stored in shared MathKt fields on first use, so later calls reuse them instead of
 * rebuilding the path. Where the two expanded states need different values, the send tint and the
 * last branch's label are read inside keyed replace groups, one key per state.
 */
package app.talrafen.ui.inbox

import r8.androidx.appcompat.app.ActionBar
import r8.androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import r8.androidx.core.app.NavUtils
import app.talrafen.R
import app.talrafen.data.db.`MessageDao$_CC`
import r8.kotlin.math.MathKt
import r8.okhttp3.Headers

/**
 * expanded decides the pin variant, the send tint, or the expand/collapse icon and label,
 * depending on classId.
 */
class `InboxScreenKt$$ExternalSyntheticLambda35`(
    val classId: Int,
    val expanded: Boolean,
) : (Any?, Any?) -> kotlin.Unit {
  override fun invoke(p1: Any?, p2: Any?) {
    when (classId) {
      0 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // The second argument is true unless the low two bits of changed equal 2: changed = 2
        // gives shouldExecute(0, false), while changed = 3 gives shouldExecute(1, true).
        if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
          var icon: androidx.compose.ui.graphics.vector.ImageVector?
          if (expanded) {
            // Filled pin icon, built on first use and cached
            icon = MathKt._pushPin
            // A null field means the filled pin has not been built yet; once it is stored, later
            // expanded calls skip the build while the field stays non-null.
            if (icon == null) {
              val builder = ImageVector.Builder("Filled.PushPin", 24.0f, 24.0f, false, 96)
              val fill = SolidColor(Color.Black)
              val pathBuilder = Headers.Builder(2)
              pathBuilder.moveTo(16.0f, 9.0f)
              pathBuilder.verticalLineTo(4.0f)
              pathBuilder.lineToRelative(1.0f, 0.0f)
              pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
              pathBuilder.verticalLineToRelative(0.0f)
              pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
              pathBuilder.horizontalLineTo(7.0f)
              pathBuilder.curveTo(6.45f, 2.0f, 6.0f, 2.45f, 6.0f, 3.0f)
              pathBuilder.verticalLineToRelative(0.0f)
              pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
              pathBuilder.lineToRelative(1.0f, 0.0f)
              pathBuilder.verticalLineToRelative(5.0f)
              pathBuilder.curveToRelative(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f)
              pathBuilder.horizontalLineToRelative(0.0f)
              pathBuilder.verticalLineToRelative(2.0f)
              pathBuilder.horizontalLineToRelative(5.97f)
              pathBuilder.verticalLineToRelative(7.0f)
              pathBuilder.lineToRelative(1.0f, 1.0f)
              pathBuilder.lineToRelative(1.0f, -1.0f)
              pathBuilder.verticalLineToRelative(-7.0f)
              pathBuilder.horizontalLineTo(19.0f)
              pathBuilder.verticalLineToRelative(-2.0f)
              pathBuilder.horizontalLineToRelative(0.0f)
              pathBuilder.curveTo(17.34f, 12.0f, 16.0f, 10.66f, 16.0f, 9.0f)
              pathBuilder.close()
              ImageVector.Builder.`addPath_oIyEayM$default`(
                  builder, pathBuilder.namesAndValues, 1, fill, null, 1.0f, 0, 2, 1.0f)
              icon = builder.build()
              MathKt._pushPin = icon
            }
          } else {
            // The collapsed state uses the pin vector from ActionBar.getPushPin instead of the
            // cached filled one.
            icon = ActionBar.getPushPin()
          }
          // A null content description leaves the pin without a spoken label.
          IconKt.Icon_ww6aTOc(icon, null, null, 0L, composer, 48, 12)
        } else {
          // Skipping keeps the previously emitted icon in place without running the body again.
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
          // Send icon, built on first use and cached
          var icon = MathKt._send
          // Same build-once scheme as the pin: the send path is assembled only while MathKt._send
          // is null.
          if (icon == null) {
            val builder = ImageVector.Builder("AutoMirrored.Outlined.Send", 24.0f, 24.0f, true, 96)
            val fill = SolidColor(Color.Black)
            val pathBuilder = Headers.Builder(2)
            pathBuilder.moveTo(4.01f, 6.03f)
            pathBuilder.lineToRelative(7.51f, 3.22f)
            pathBuilder.lineToRelative(-7.52f, -1.0f)
            pathBuilder.lineToRelative(0.01f, -2.22f)
            pathBuilder.moveToRelative(7.5f, 8.72f)
            pathBuilder.lineTo(4.0f, 17.97f)
            pathBuilder.verticalLineToRelative(-2.22f)
            pathBuilder.lineToRelative(7.51f, -1.0f)
            pathBuilder.moveTo(2.01f, 3.0f)
            pathBuilder.lineTo(2.0f, 10.0f)
            pathBuilder.lineToRelative(15.0f, 2.0f)
            pathBuilder.lineToRelative(-15.0f, 2.0f)
            pathBuilder.lineToRelative(0.01f, 7.0f)
            pathBuilder.lineTo(23.0f, 12.0f)
            pathBuilder.lineTo(2.01f, 3.0f)
            pathBuilder.close()
            ImageVector.Builder.`addPath_oIyEayM$default`(
                builder, pathBuilder.namesAndValues, 0, fill, null, 1.0f, 0, 2, 1.0f)
            icon = builder.build()
            MathKt._send = icon
          }
          // The label comes from a string resource, so the send icon's description follows the
          // current locale.
          val label = NavUtils.stringResource(R.string.action_send, composer)
          // Each tint branch reads the color scheme inside its own replace group with a distinct
          // key, so switching expanded swaps groups instead of reusing the other branch's slot.
          val tint = if (expanded) {
            composer.startReplaceGroup(729718334)
            val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
            composer.end(false)
            color
          } else {
            composer.startReplaceGroup(729830647)
            val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
            composer.end(false)
            color
          }
          // The tint is passed as the raw packed Color value, and padding of 10 surrounds the
          // icon.
          IconKt.Icon_ww6aTOc(
              icon,
              label,
              OffsetKt.padding_3ABfNKs(Modifier, 10f),
              tint.value.toLong(),
              composer,
              384,
              0,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // When expanded is true, the expand-more vector pairs with finance_expand_section;
          // otherwise expand-less pairs with finance_collapse_section.
          val icon = if (expanded) NavUtils.getExpandMore() else MathKt.getExpandLess()
          val groupKey: Int
          val labelRes: Int
          if (expanded) {
            groupKey = -1754709862
            labelRes = R.string.finance_expand_section
          } else {
            groupKey = -1754609608
            labelRes = R.string.finance_collapse_section
          }
          // stringResourceInGroup resolves the label under the branch's group key, so the two
          // string lookups occupy separate groups.
          IconKt.Icon_ww6aTOc(
              icon,
              `MessageDao$_CC`.stringResourceInGroup(composer, groupKey, labelRes, composer, false),
              null,
              0L,
              composer,
              0,
              12,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}

/** The name compiled callers use for this class. */
typealias InboxScreenKtExternalSyntheticLambda35 = `InboxScreenKt$$ExternalSyntheticLambda35`
