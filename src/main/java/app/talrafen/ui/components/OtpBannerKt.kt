/*
 * Bridges calls that pass a Composer, change flags and sometimes a defaults mask to this package's
 * ordinary composables. Most methods run the composable inside composer.compose, with a null
 * Modifier replaced by Modifier. TooltipIconButton_M8YrEPQ and SheetOption instead hand the
 * composer and flags on to overloads that take them. The label, text and icon factories build
 * fixed content lambdas, and the lambda fields hold button labels made by label.
 */
package app.talrafen.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import app.talrafen.R
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.TransactionType
import app.talrafen.mms.StagedAttachment
import app.talrafen.ui.common.AttachmentError
import app.talrafen.ui.conversation.ScheduleTimePick

/**
 * The components as compiled callers reach them: each takes the composer, its changed flags and
 * (where the composable has defaults) a defaults mask, and runs the composable of Components.kt.
 * A null argument, or a set defaults bit, takes the composable's default.
 */
object OtpBannerKt {
    /**
     * A null onClick becomes a lambda that does nothing. The composer, changed and defaults go on
     * unchanged to the TooltipIconButton overload that takes them.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TooltipIconButton_M8YrEPQ(
        label: String, onClick: Function0<*>?, icon: ImageVector, modifier: Modifier?, tint: Color?,
        composer: Composer, changed: Int, defaults: Int,
    ) { TooltipIconButton(label, (onClick ?: {}) as () -> Unit, icon, modifier, tint, composer, changed, defaults) }

    /**
     * Inside the lambda, EmptyState is called with four arguments. That call resolves to the
     * composable, not back to this seven-argument method.
     */
    @JvmStatic
    fun EmptyState(icon: ImageVector, title: String, subtitle: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { EmptyState(icon, title, subtitle, modifier ?: Modifier) }

    @JvmStatic
    fun SwipeDismissSnackbarHost(hostState: SnackbarHostState, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.compose { SwipeDismissSnackbarHost(hostState, modifier ?: Modifier) }

    @JvmStatic
    fun CategoryBadge(category: Category, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.compose { CategoryBadge(category, modifier ?: Modifier) }

    /**
     * This overload takes an AmountKind; the one below takes a TransactionType.
     */
    @JvmStatic
    fun AmountText(amount: Double, kind: AmountKind, modifier: Modifier?, style: TextStyle?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            // A null style calls the overload without a style, so the composable's own default
            // applies. For example, AmountText(12.5, kind, null, null, …) ends in AmountText(12.5,
            // kind, Modifier).
            if (style == null) AmountText(amount, kind, modifier ?: Modifier) else AmountText(amount, kind, modifier ?: Modifier, style)
        }

    /**
     * This overload has no defaults mask, and a null style again picks the overload without a
     * style.
     */
    @JvmStatic
    fun AmountText(amount: Double, type: TransactionType, modifier: Modifier?, style: TextStyle?, composer: Composer, changed: Int) =
        composer.compose {
            if (style == null) AmountText(amount, type, modifier ?: Modifier) else AmountText(amount, type, modifier ?: Modifier, style)
        }

    @JvmStatic
    fun MaskedAmountText(
        amount: Double, compact: Boolean, masked: Boolean, modifier: Modifier?, style: TextStyle?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        // The same null-style split as in AmountText; compact and masked are passed as given.
        if (style == null) MaskedAmountText(amount, compact, masked, modifier ?: Modifier)
        else MaskedAmountText(amount, compact, masked, modifier ?: Modifier, style)
    }

    /**
     * onRemove arrives with erased types and is cast unchecked to a StagedAttachment callback.
     * Under erasure, the cast itself does not check the parameter type.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun AttachmentChip(attachment: StagedAttachment, onRemove: Function1<*, *>, composer: Composer, changed: Int) =
        composer.compose { AttachmentChip(attachment, onRemove as (StagedAttachment) -> Unit) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun AttachmentPickerSheet(onDismiss: Function0<*>, actions: AttachmentPickerActions, composer: Composer, changed: Int) =
        composer.compose { AttachmentPickerSheet(onDismiss as () -> Unit, actions) }

    @JvmStatic
    fun AttachmentErrorText(error: AttachmentError, composer: Composer, changed: Int) =
        composer.compose { AttachmentErrorText(error) }

    /**
     * The fully qualified name reaches the package-level SheetOption that takes composer and
     * changed. An unqualified call with these five arguments would resolve to this member and call
     * itself.
     */
    @JvmStatic
    fun SheetOption(icon: ImageVector, label: String, onClick: Function0<Unit>, composer: Composer, changed: Int) =
        app.talrafen.ui.components.SheetOption(icon, label, onClick, composer, changed)

    /**
     * This call is qualified for the same reason as SheetOption: unqualified,
     * displayName(category) would resolve to this member.
     */
    @JvmStatic
    fun displayName(category: Category): String = app.talrafen.ui.components.displayName(category)

    /** Button labels. */
    @JvmField val `lambda$1921014514` = label(R.string.action_ok)
    /**
     * Each field calls label anew. Fields with the same string, such as the three OK labels,
     * therefore hold distinct lambda objects.
     */
    @JvmField val `lambda$250127239` = label(R.string.action_ok)
    @JvmField val `lambda$1131697784` = label(R.string.action_cancel)
    @JvmField val `lambda$208530358` = label(R.string.action_ok)
    @JvmField val `lambda$133144692` = label(R.string.action_not_now)
    @JvmField val `lambda$538946629` = label(R.string.action_retry)

    /**
     * Builds a button's row content. The RowScope receiver and the change flags are ignored, and
     * stringResource resolves the text each time the lambda composes.
     */
    internal fun label(res: Int): Function3<RowScope, Composer, Int, Unit> =
        { _: RowScope, composer: Composer, _: Int -> composer.compose { Text(stringResource(res)) } }

    /** A title's or a menu entry's content: the string [res] as text. */
    internal fun text(res: Int): Function2<Composer, Int, Unit> =
        { composer: Composer, _: Int -> composer.compose { Text(stringResource(res)) } }

    /** An icon button's content: [image] described by the string [res]. */
    internal fun icon(image: ImageVector, res: Int): Function2<Composer, Int, Unit> =
        { composer: Composer, _: Int -> composer.compose { Icon(image, stringResource(res)) } }

    /** The scheduled send's date and time pick; [onResult] gets the chosen time in epoch millis. */
    @JvmStatic
    fun ScheduleTimePicker(changed: Int, composer: Composer, onDismiss: () -> Unit, onResult: (Any?) -> Any?) =
        composer.compose { ScheduleTimePick(onDismiss) { at -> onResult(at) } }
}
