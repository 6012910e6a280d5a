/*
 * Draws five different settings-screen blocks from one class. Each constructor fixes id and stores
 * its arguments in the shared fields, and invoke, called by Compose with a composer and change
 * flags, casts those fields back and draws the block for that id. Blocks 0 and 3 draw rows whose
 * outlined icons are built lazily and cached in shared fields, block 1 draws a confirm button that
 * builds a date-time action, block 2 draws an icon button, and the default block draws a setting
 * row with an optional error line and a description. Callbacks passed to child rows are remembered
 * in the composer and rebuilt only when their inputs change.
 */
package app.talrafen.ui.settings

import android.content.Context
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.DatePickerState as DatePickerStateImpl
import r8.androidx.compose.material3.ListItemKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.TimePickerState as TimePickerStateImpl
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import r8.androidx.core.app.NavUtils
import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.inbox.InboxScreenCallbacks as DateTimeConfirmAction
import app.talrafen.ui.inbox.IconContent
import r8.kotlin.math.MathKt
import r8.okhttp3.Headers.Builder as HeadersBuilder

/**
 * Composable content blocks of the settings screen; [id] selects which block is drawn.
 */
class SettingsScreenContent : (Any?, Any?) -> Any? {
    /**
     * Selects the branch invoke draws; only the constructors set it, to a value from 0 to 4, and 4
     * is handled by the else branch.
     */
    val id: Int
    /**
     * What state, subtitle, extra, title and action hold depends on id: block 2, for example,
     * keeps its click callback in state, its modifier in subtitle and its icon in action, so each
     * field must be read with the cast its own branch uses.
     */
    val state: Any?
    val subtitle: Any?
    val extra: Any?
    val title: String
    val action: Any?

    constructor(
        datePickerState: DatePickerStateImpl,
        timePickerState: TimePickerStateImpl,
        context: Context,
        title: String,
        onConfirm: Function1<*, *>
    ) {
        // Date-time confirm block: state is the date picker state, subtitle the time picker state,
        // extra the context and action the callback that receives the chosen Long.
        id = 1
        state = datePickerState
        subtitle = timePickerState
        extra = context
        this.title = title
        action = onConfirm
    }

    constructor(
        state: SettingsUiState,
        viewModel: SettingsViewModel,
        title: String,
        subtitle: String,
        onClick: Function0<*>
    ) {
        // Recycle bin block: extra is the view model whose setter becomes the toggle callback, and
        // action is the row's click callback.
        id = 3
        this.state = state
        extra = viewModel
        this.title = title
        this.subtitle = subtitle
        action = onClick
    }

    constructor(
        state: SettingsUiState,
        title: String,
        subtitle: String,
        onOpen: Function1<*, *>,
        viewModel: SettingsViewModel
    ) {
        // Refresh row block: the arguments come in a different order from the id 3 constructor,
        // and action here is a one-argument function that opens a SettingsDialog.
        id = 0
        this.state = state
        this.title = title
        this.subtitle = subtitle
        action = onOpen
        extra = viewModel
    }

    constructor(
        title: String,
        subtitle: String,
        onOpen: Function1<*, *>,
        state: SettingsUiState,
        description: String
    ) {
        // Default block: extra is the description text drawn under the row, and state supplies the
        // backup directory error flag.
        id = 4
        this.title = title
        this.subtitle = subtitle
        action = onOpen
        this.state = state
        extra = description
    }

    constructor(
        onClick: Function0<*>,
        modifier: Modifier,
        icon: androidx.compose.ui.graphics.vector.ImageVector,
        contentDescription: String,
        tint: Color
    ) {
        // Icon button block: title becomes the icon's content description and extra its tint.
        id = 2
        state = onClick
        subtitle = modifier
        action = icon
        title = contentDescription
        extra = tint
    }

    /**
     * p1 is the composer and p2 the change flags that Compose passes to a composable lambda.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                // The block is drawn only when shouldExecute allows it. When the low two flag bits
                // equal 2, the caller reports no change, so the composer can skip and keep the
                // previous output through skipToGroupEnd.
                if (composer.shouldExecute(1 and flags, (flags and 3) != 2)) {
                    val sortProgress = (state as SettingsUiState).sortProgress
                    // While sortProgress is set, a list item shows the progress and a view-model
                    // action in place of the refresh row. Each layout opens its own replace group
                    // with a distinct key, so the two layouts' slots stay apart when sortProgress
                    // switches between null and non-null.
                    if (sortProgress != null) {
                        composer.startReplaceGroup(-1737710899)
                        ListItemKt.ListItem_HXNGIdc(
                            ExternalLinks.`lambda$1857874394`, null, null,
                            Thread_jvmKt.rememberComposableLambda(
                                -86674915,
                                `HintHandler$$ExternalSyntheticLambda0`(19, sortProgress), composer
                            ), null,
                            Thread_jvmKt.rememberComposableLambda(
                                -1383041121,
                                `HintHandler$$ExternalSyntheticLambda0`(20, extra as SettingsViewModel), composer
                            ), null,
                            0.0f, 0.0f, composer, 199686, 470
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1735915348)
                        // The outlined refresh icon is built once and cached.
                        var vector = NavUtils._refresh
                        // The vector is built only by the first composition that finds the shared
                        // field empty; every later call, from any instance, reuses the stored
                        // vector.
                        if (vector == null) {
                            val builder = ImageVector.Builder("Outlined.Refresh", 24.0f, 24.0f, false, 96)
                            val color = SolidColor(Color.Black)
                            val path = HeadersBuilder(2)
                            path.moveTo(17.65f, 6.35f)
                            path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                            path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                            path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
                            path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                            path.horizontalLineToRelative(-2.08f)
                            path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                            path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                            path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                            path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                            path.lineTo(13.0f, 11.0f)
                            path.horizontalLineToRelative(7.0f)
                            path.verticalLineTo(4.0f)
                            path.lineToRelative(-2.35f, 2.35f)
                            path.close()
                            // Adds the traced commands as one filled path in the black solid
                            // color.
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, path.namesAndValues, 0, color,
                                null, 1.0f, 0, 2, 1.0f
                            )
                            vector = builder.build()
                            NavUtils._refresh = vector
                        }
                        val onOpen = action as (SettingsDialog) -> Unit
                        // The click lambda wrapping onOpen is remembered. It is recreated only
                        // when onOpen changes or nothing has been stored yet (Composer.Empty), so
                        // ActionRow gets the same instance on each recomposition.
                        val changed = composer.changed(onOpen)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = SettingsDialogOpener(16, onOpen)
                            composer.updateRememberedValue(onClick)
                        }
                        ExternalLinks.ActionRow(vector, title, subtitle as String, onClick as () -> Unit, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val datePickerState = state as DatePickerStateImpl
                    val dateChanged = composer.changed(datePickerState)
                    val timePickerState = subtitle as TimePickerStateImpl
                    // The checks are joined with the non-short-circuit or, so every changed call
                    // runs on each composition. Each call compares against its own remembered slot
                    // and updates it, and skipping one would misalign the slots read after it.
                    val timeChanged = dateChanged or composer.changedInstance(timePickerState)
                    val context = extra as Context
                    val contextChanged = timeChanged or composer.changedInstance(context)
                    val titleChanged = contextChanged or composer.changed(title)
                    val onConfirm = action as (Long) -> Unit
                    // Example: if only title differs from the last composition, titleChanged and
                    // then invalid become true, and a new confirm action that captures all five
                    // values replaces the remembered one.
                    val invalid = titleChanged or composer.changed(onConfirm)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DateTimeConfirmAction(datePickerState, timePickerState, context, title, onConfirm)
                        composer.updateRememberedValue(onClick)
                    }
                    // Clicking the text button runs the remembered confirm action.
                    CardKt.TextButton(
                        onClick as Function0<*>, null, false, null, null, null, null, null, null,
                        OtpBannerKt.`lambda$250127239`, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The icon content is a remembered composable lambda that draws the icon from
                    // action, with title as its content description and extra as its tint.
                    val content = Thread_jvmKt.rememberComposableLambda(
                        1853978532,
                        IconContent(action as androidx.compose.ui.graphics.vector.ImageVector, title, extra as Color, 2), composer
                    )
                    CardKt.IconButton(state as Function0<*>, subtitle as Modifier, false, null, null, content, composer, 196608, 28)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The outlined recycling icon is built once and cached.
                    var vector = MathKt._recycling
                    // Uses the same lazy caching as the refresh icon but in its own shared field;
                    // the path is made of six closed sub-shapes.
                    if (vector == null) {
                        val builder = ImageVector.Builder("Outlined.Recycling", 24.0f, 24.0f, false, 96)
                        val color = SolidColor(Color.Black)
                        val path = HeadersBuilder(2)
                        path.moveTo(5.77f, 7.15f)
                        path.lineTo(7.2f, 4.78f)
                        path.lineToRelative(1.03f, -1.71f)
                        path.curveToRelative(0.39f, -0.65f, 1.33f, -0.65f, 1.72f, 0.0f)
                        path.lineToRelative(1.48f, 2.46f)
                        path.lineToRelative(-1.23f, 2.06f)
                        path.lineTo(9.2f, 9.21f)
                        path.lineTo(5.77f, 7.15f)
                        path.close()
                        path.moveTo(21.72f, 12.97f)
                        path.lineToRelative(-1.6f, -2.66f)
                        path.lineToRelative(-3.46f, 2.0f)
                        path.lineTo(18.87f, 16.0f)
                        path.horizontalLineTo(20.0f)
                        path.curveToRelative(0.76f, 0.0f, 1.45f, -0.43f, 1.79f, -1.11f)
                        path.curveTo(21.93f, 14.61f, 22.0f, 14.31f, 22.0f, 14.0f)
                        path.curveTo(22.0f, 13.64f, 21.9f, 13.29f, 21.72f, 12.97f)
                        path.close()
                        path.moveTo(16.0f, 21.0f)
                        path.horizontalLineToRelative(1.5f)
                        path.curveToRelative(0.76f, 0.0f, 1.45f, -0.43f, 1.79f, -1.11f)
                        path.lineTo(20.74f, 17.0f)
                        path.horizontalLineTo(16.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.lineToRelative(-4.0f, 4.0f)
                        path.lineToRelative(4.0f, 4.0f)
                        path.verticalLineTo(21.0f)
                        path.close()
                        path.moveTo(10.0f, 17.0f)
                        path.horizontalLineTo(5.7f)
                        path.lineToRelative(-0.84f, 1.41f)
                        path.curveToRelative(-0.3f, 0.5f, -0.32f, 1.12f, -0.06f, 1.65f)
                        path.lineToRelative(0.0f, 0.0f)
                        path.curveTo(5.08f, 20.63f, 5.67f, 21.0f, 6.32f, 21.0f)
                        path.horizontalLineTo(10.0f)
                        path.verticalLineTo(17.0f)
                        path.close()
                        path.moveTo(6.12f, 14.35f)
                        path.lineToRelative(1.73f, 1.04f)
                        path.lineTo(6.48f, 9.9f)
                        path.lineTo(1.0f, 11.27f)
                        path.lineToRelative(1.7f, 1.02f)
                        path.lineToRelative(-0.41f, 0.69f)
                        path.curveToRelative(-0.35f, 0.59f, -0.38f, 1.31f, -0.07f, 1.92f)
                        path.lineToRelative(1.63f, 3.26f)
                        path.lineTo(6.12f, 14.35f)
                        path.close()
                        path.moveTo(17.02f, 5.14f)
                        path.lineToRelative(-1.3f, -2.17f)
                        path.curveTo(15.35f, 2.37f, 14.7f, 2.0f, 14.0f, 2.0f)
                        path.horizontalLineToRelative(-3.53f)
                        path.lineToRelative(3.12f, 5.2f)
                        path.lineToRelative(-1.72f, 1.03f)
                        path.lineToRelative(5.49f, 1.37f)
                        path.lineToRelative(1.37f, -5.49f)
                        path.lineTo(17.02f, 5.14f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, path.namesAndValues, 0, color,
                            null, 1.0f, 0, 2, 1.0f
                        )
                        vector = builder.build()
                        MathKt._recycling = vector
                    }
                    val recycleBinEnabled = (state as SettingsUiState).recycleBinEnabled
                    val viewModel = extra as SettingsViewModel
                    // changedInstance compares the view model by identity, so the method reference
                    // is rebuilt only when a different view-model instance arrives; otherwise
                    // NavigableToggleRow keeps the same callback object.
                    val changedInstance = composer.changedInstance(viewModel)
                    var onToggle = composer.rememberedValue()
                    if (changedInstance || onToggle === Composer.Empty) {
                        onToggle = viewModel::setRecycleBinEnabled
                        composer.updateRememberedValue(onToggle)
                    }
                    // The switch shows recycleBinEnabled from the UI state, toggling it calls the
                    // view-model setter, and clicking the row runs action.
                    ExternalLinks.NavigableToggleRow(
                        title, subtitle as String, recycleBinEnabled, action as () -> Unit,
                        onToggle as (Boolean) -> Unit, vector, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Only the id 4 constructor leads here, since ids 0 to 3 have their own branches.
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(1 and flags, (flags and 3) != 2)) {
                    val onOpen = action as (SettingsDialog) -> Unit
                    val changed = composer.changed(onOpen)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = SettingsDialogOpener(18, onOpen)
                        composer.updateRememberedValue(onClick)
                    }
                    // The row opens a dialog through the remembered opener; the optional error
                    // line and then the description are drawn below it.
                    ExternalLinks.SettingRow(title, subtitle as String, onClick as () -> Unit, composer, 0)
                    val backupDirectoryError = (state as SettingsUiState).backupDirectoryError
                    // Both branches open a replace group with a distinct key, and the false
                    // branch's group is empty, so the slot layout after this point stays aligned
                    // whether or not the error line is shown.
                    if (backupDirectoryError) {
                        composer.startReplaceGroup(949440075)
                        // The error message uses the theme's small body style and error color,
                        // with 16 horizontal and 4 vertical padding.
                        val errorText = NavUtils.stringResource(R.string.settings_backup_dir_error, composer)
                        val bodySmall = (composer.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                        val error = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
                        TextKt.Text__4IGK_g(
                            errorText, OffsetKt.padding_VpY3zN4(Modifier, 16f, 4f), error.value.toLong(), 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 48, 0, 65528
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(949824320)
                        composer.end(false)
                    }
                    val bodySmall = (composer.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                    val onSurfaceVariant = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    val modifier = OffsetKt.padding_VpY3zN4(Modifier, 16f, 4f)
                    // The description stored in extra is drawn with the same style and padding but
                    // in the onSurfaceVariant color.
                    TextKt.Text__4IGK_g(
                        extra as String, modifier, onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, bodySmall, composer, 48, 0, 65528
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
