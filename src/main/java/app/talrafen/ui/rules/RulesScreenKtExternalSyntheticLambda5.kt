/*
 * Runs one of several behaviours from a single Function3 object: the integer class id fixed at
 * construction picks a branch, and the two captured values supply that branch's inputs. Ids 0 and
 * 2 to 9 are composable bodies. They take the composer in the second argument and change flags in
 * the third, remember click handlers keyed on the captured objects, and emit toolbar buttons,
 * sheet options, menu items or whole screen bodies. Id 1 resolves a typeface and sets it as a span
 * on a Spannable range, id 10 hands an undelivered element to its handler, and every other id
 * resets a mutex owner and unlocks it. Several branches build vector icons on first use and keep
 * them in static fields, so later calls reuse the same ImageVector.
 */
package app.talrafen.ui.rules

import android.graphics.Typeface
import android.text.Spannable
import r8.androidx.activity.EdgeToEdgeBase
import androidx.activity.compose.ManagedActivityResultLauncher
import r8.androidx.biometric.ErrorUtils
import r8.androidx.compose.animation.CrossfadeKt
import r8.androidx.compose.foundation.ImageKt
import r8.androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.ColumnKt
import r8.androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.material3.AndroidMenu_androidKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.internal.`AnchoredDragScope$_CC`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import r8.androidx.compose.ui.text.font.resolve_DPcqOEQ
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import r8.androidx.compose.ui.text.platform.resolvedTypefaces
import r8.androidx.compose.ui.unit.DpKt
import r8.androidx.core.app.NavUtils
import r8.androidx.core.view.MenuHostHelper
import androidx.room.`RoomDatabase$closeBarrier$1`
import r8.androidx.sqlite.db.framework.`FrameworkSQLiteDatabase$$ExternalSyntheticLambda0`
import r8.androidx.sqlite.db.framework.`f$0`
import app.talrafen.R
import app.talrafen.domain.rules.`RuleSuggester$Fields`
import app.talrafen.ui.components.AttachmentPickerActions
import app.talrafen.ui.components.`ComposerAttachmentsKt$$ExternalSyntheticLambda8`
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.finance.FinanceUiState
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.BinScreenKt
import app.talrafen.ui.inbox.`BinScreenKt$$ExternalSyntheticLambda0`
import app.talrafen.ui.inbox.`BinScreenKt$$ExternalSyntheticLambda4`
import app.talrafen.ui.inbox.`InboxScreenKt$$ExternalSyntheticLambda33`
import app.talrafen.ui.inbox.`InboxScreenKt$InboxScreen$5$6$1`
import app.talrafen.ui.onboarding.OnboardingScreenKt
import app.talrafen.ui.onboarding.`OnboardingScreenKt$$ExternalSyntheticLambda2`
import app.talrafen.ui.onboarding.OnboardingUiState
import app.talrafen.ui.onboarding.OnboardingViewModel
import app.talrafen.ui.settings.`SettingsScreenKt$$ExternalSyntheticLambda24`
import coil.decode.`BitmapFactoryDecoder$$ExternalSyntheticLambda2`
import coil.util._FileSystems
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlin.coroutines.CoroutineContext
import r8.kotlinx.coroutines.internal.InlineList
import kotlinx.coroutines.sync.Mutex
import r8.kotlinx.coroutines.sync.MutexImpl
import r8.kotlinx.coroutines.sync.`MutexImpl$CancellableContinuationWithOwner`
import r8.kotlinx.coroutines.sync.owner
import r8.okhttp3.Headers

// Shared body for several lambdas; the class id selects which one runs with the two captured values.
class `RulesScreenKt$$ExternalSyntheticLambda5`(captured0: Any?, classId: Int, captured1: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once in the constructor and never changed, so a given instance always runs the same
     * branch of invoke. Values 0 to 10 pick a numbered branch; every other value, negative ones
     * included, falls into the mutex branch at the end.
     */
    @JvmField val `$r8$classId`: Int = classId
    /**
     * First captured value; its type depends on the branch, such as a result launcher for id 0, a
     * Spannable for id 1 or a Mutex for the final branch. Each branch casts it, so pairing an id
     * with the wrong capture throws ClassCastException when that branch first runs.
     */
    @JvmField val `f$0`: Any? = captured0
    /**
     * Second captured value, also cast per branch: a RulesViewModel for id 0, the object wrapping
     * the paragraph intrinsics for id 1, a MutableState for ids 5, 8 and 9, and a continuation for
     * the final branch.
     */
    @JvmField val `f$1`: Any? = captured1

    /**
     * The parameters are untyped. Composable branches read p2 as the ComposerImpl and p3 as an Int
     * of change flags, ids 6 and 9 also read PaddingValues from p1, and id 1 reads a SpanStyle and
     * two offsets.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Composer.Empty is the marker that rememberedValue returns for a slot that was never
        // written. Each remember block compares against it by identity to decide whether it must
        // build and store a new handler.
        val empty = Composer.Empty
        when (`$r8$classId`) {
            // Rules toolbar: emits three TooltipIconButtons in a fixed order, import, export and
            // share, each with a resource label, a remembered click handler and an icon.
            0 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                // Worked flags: for 16, (16 and 0x11) is 16, so the boolean is false and the low
                // bit is 0; for 17 the low bit is 1 and the boolean is true. When shouldExecute
                // returns false, skipToGroupEnd reuses what this group emitted last time.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val importLabel = NavUtils.stringResource(R.string.rules_import, composer)
                    val launcher = `f$0` as ManagedActivityResultLauncher<*, *>
                    // changedInstance compares by identity, so a new launcher object replaces the
                    // remembered import handler even if it would compare equal. Otherwise the
                    // stored handler survives recomposition unchanged.
                    val launcherChanged = composer.changedInstance(launcher)
                    var rememberedImport = composer.rememberedValue()
                    if (launcherChanged || rememberedImport === empty) {
                        // The handler captures the launcher with variant 0. Remembering it keeps
                        // the same lambda instance between frames, so the button does not receive
                        // a new onClick on every recomposition.
                        rememberedImport = `RulesScreenKt$$ExternalSyntheticLambda15`(launcher, 0)
                        composer.updateRememberedValue(rememberedImport)
                    }
                    val onImport = rememberedImport as Function0<Unit>
                    // Icons are built once and cached in their static holders.
                    var downloadIcon = DpKt._fileDownload
                    // The static field is shared across the process, so the first composition
                    // anywhere builds the path and every later read returns the same ImageVector.
                    // Nothing locks it, so two concurrent first calls could each build one, and
                    // the last write is kept.
                    if (downloadIcon == null) {
                        val builder = ImageVector.Builder("Outlined.FileDownload", 24.0f, 24.0f, false, 96)
                        val fill = SolidColor(Color.Black)
                        // A Headers.Builder records the path commands that follow. Its
                        // namesAndValues is what gets handed to addPath as the path data.
                        val path = Headers.Builder(2)
                        path.moveTo(18.0f, 15.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineTo(6.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineToRelative(3.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.horizontalLineTo(18.0f)
                        // close ends the first subpath before the next moveTo starts a second one.
                        // Both subpaths go into a single addPath call.
                        path.close()
                        path.moveTo(17.0f, 11.0f)
                        path.lineToRelative(-1.41f, -1.41f)
                        path.lineTo(13.0f, 12.17f)
                        path.verticalLineTo(4.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(8.17f)
                        path.lineTo(8.41f, 9.59f)
                        path.lineTo(7.0f, 11.0f)
                        path.lineToRelative(5.0f, 5.0f)
                        path.lineTo(17.0f, 11.0f)
                        path.close()
                        // The whole path is added with the solid black fill created above. build()
                        // turns the builder into the ImageVector that is cached just below.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill, null, 1.0f, 0, 2, 1.0f)
                        downloadIcon = builder.build()
                        DpKt._fileDownload = downloadIcon
                    }
                    OtpBannerKt.TooltipIconButton_M8YrEPQ(importLabel, onImport, downloadIcon, null, null, composer, 0, 24)
                    val exportLabel = NavUtils.stringResource(R.string.rules_export, composer)
                    // The same RulesViewModel instance feeds both the export and share handlers.
                    // Each handler still needs its own remembered slot, because slots are matched
                    // by call order within the group.
                    val rulesViewModel = `f$1` as RulesViewModel
                    val modelChanged = composer.changedInstance(rulesViewModel)
                    var rememberedExport = composer.rememberedValue()
                    if (modelChanged || rememberedExport === empty) {
                        // Wraps rulesViewModel together with the method name "export" and its
                        // descriptor "export()V". The wrapper is rebuilt only when the view model
                        // instance changes.
                        rememberedExport = `InboxScreenKt$InboxScreen$5$6$1`(0, rulesViewModel, RulesViewModel::class.java, "export", "export()V", 0, 12)
                        composer.updateRememberedValue(rememberedExport)
                    }
                    val onExport = rememberedExport as Function0<Unit>
                    // The upload icon is cached in a separate static field from the download icon,
                    // so the two never overwrite each other even though their first subpaths
                    // match.
                    var uploadIcon = EdgeToEdgeBase._fileUpload
                    if (uploadIcon == null) {
                        val builder = ImageVector.Builder("Outlined.FileUpload", 24.0f, 24.0f, false, 96)
                        val fill = SolidColor(Color.Black)
                        val path = Headers.Builder(2)
                        path.moveTo(18.0f, 15.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineTo(6.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineToRelative(3.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.horizontalLineTo(18.0f)
                        path.close()
                        path.moveTo(7.0f, 9.0f)
                        path.lineToRelative(1.41f, 1.41f)
                        path.lineTo(11.0f, 7.83f)
                        path.verticalLineTo(16.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(7.83f)
                        path.lineToRelative(2.59f, 2.58f)
                        path.lineTo(17.0f, 9.0f)
                        path.lineToRelative(-5.0f, -5.0f)
                        path.lineTo(7.0f, 9.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill, null, 1.0f, 0, 2, 1.0f)
                        uploadIcon = builder.build()
                        EdgeToEdgeBase._fileUpload = uploadIcon
                    }
                    OtpBannerKt.TooltipIconButton_M8YrEPQ(exportLabel, onExport, uploadIcon, null, null, composer, 0, 24)
                    val shareLabel = NavUtils.stringResource(R.string.rules_share, composer)
                    // changedInstance runs again here rather than reusing modelChanged, because
                    // each changed call reads its own slot. Skipping it would shift the slots that
                    // the remembered share handler depends on.
                    val modelChangedForShare = composer.changedInstance(rulesViewModel)
                    var rememberedShare = composer.rememberedValue()
                    if (modelChangedForShare || rememberedShare === empty) {
                        rememberedShare = `InboxScreenKt$InboxScreen$5$6$1`(0, rulesViewModel, RulesViewModel::class.java, "shareWithDeveloper", "shareWithDeveloper()V", 0, 13)
                        composer.updateRememberedValue(rememberedShare)
                    }
                    // The share icon comes from DpKt.getShare() and is not built in this method.
                    // The handler wraps the view model with the name "shareWithDeveloper".
                    OtpBannerKt.TooltipIconButton_M8YrEPQ(shareLabel, rememberedShare as Function0<Unit>, DpKt.getShare(), null, null, composer, 0, 24)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Span branch: p1 is the SpanStyle and p2 and p3 are the start and end offsets into
            // the Spannable in f$0. No composer is involved.
            1 -> {
                val spanStyle = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.fontFamily
                // Each missing attribute gets a fixed fallback: weight becomes FontWeight.Normal,
                // style becomes 0 and synthesis becomes 65535, so resolve always receives concrete
                // values. Worked: a SpanStyle with only a font family resolves as (family, Normal,
                // 0, 65535).
                val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
                val fontStyle = spanStyle.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val fontSynthesis = spanStyle.fontSynthesis
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.value else 65535
                // Double cast: f$1 must be that lambda object and its own f$0 must be
                // AndroidParagraphIntrinsics. Otherwise ClassCastException is thrown before any
                // span is set.
                val intrinsics = (`f$1` as `FrameworkSQLiteDatabase$$ExternalSyntheticLambda0`).`f$0` as AndroidParagraphIntrinsics
                val resolved = (intrinsics.fontFamilyResolver as FontFamilyResolverImpl)
                    .resolve_DPcqOEQ(fontFamily, fontWeight, styleValue, synthesisValue)
                val typeface: Typeface
                // An immutable result exposes its Typeface directly. Any other result is wrapped
                // in a MenuHostHelper together with the previous resolvedTypefaces value, the
                // holder replaces that field, and the Typeface is read back from the holder.
                if (resolved !is TypefaceResult.Immutable) {
                    // Keep the non-immutable result alive alongside the previously resolved typefaces.
                    val previous = intrinsics.resolvedTypefaces
                    val holder = MenuHostHelper(resolved, previous)
                    intrinsics.resolvedTypefaces = holder
                    typeface = holder.mProviderToLifecycleContainers as Typeface
                } else {
                    // Both branches end in setSpan on the captured Spannable with flag 33,
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Text inserted at either edge of start..end
                    // therefore does not take the typeface.
                    typeface = resolved.value as Typeface
                }
                (`f$0` as Spannable).setSpan(TypefaceSpan(typeface), start, end, 33)
            }
            // Attachment sheet: emits three SheetOptions in a fixed order, photo, camera and file,
            // each with an icon, a resource label and a remembered handler.
            2 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // The image icon is cached in NavUtils._image on first use, in the same way as
                    // the toolbar icons.
                    var imageIcon = NavUtils._image
                    if (imageIcon == null) {
                        val builder = ImageVector.Builder("Outlined.Image", 24.0f, 24.0f, false, 96)
                        val fill = SolidColor(Color.Black)
                        val path = Headers.Builder(2)
                        path.moveTo(19.0f, 5.0f)
                        path.verticalLineToRelative(14.0f)
                        path.lineTo(5.0f, 19.0f)
                        path.lineTo(5.0f, 5.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.moveToRelative(0.0f, -2.0f)
                        path.lineTo(5.0f, 3.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(21.0f, 5.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(14.14f, 11.86f)
                        path.lineToRelative(-3.0f, 3.87f)
                        path.lineTo(9.0f, 13.14f)
                        path.lineTo(6.0f, 17.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.lineToRelative(-3.86f, -5.14f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill, null, 1.0f, 0, 2, 1.0f)
                        imageIcon = builder.build()
                        NavUtils._image = imageIcon
                    }
                    val photoLabel = NavUtils.stringResource(R.string.compose_attach_photo, composer)
                    // The dismiss callback and the picker actions are compared with changed, which
                    // tests equality, unlike the identity checks used for view models. A change in
                    // either one rebuilds the photo handler.
                    val onDismiss = `f$0` as Function0<Unit>
                    val functionChanged = composer.changed(onDismiss)
                    val launcherHelper = `f$1` as AttachmentPickerActions
                    // `or` is used rather than `||`, so both changed calls always run.
                    // Short-circuiting would skip a slot read and misalign every remembered value
                    // after it.
                    val photoChanged = functionChanged or composer.changed(launcherHelper)
                    var rememberedPhoto = composer.rememberedValue()
                    if (photoChanged || rememberedPhoto === empty) {
                        // All three options use the same lambda class, with variant 0 for photo, 2
                        // for camera and 1 for file. The variant numbers do not follow display
                        // order, so keep them as they are when reordering options.
                        rememberedPhoto = `ComposerAttachmentsKt$$ExternalSyntheticLambda8`(onDismiss, launcherHelper, 0)
                        composer.updateRememberedValue(rememberedPhoto)
                    }
                    OtpBannerKt.SheetOption(imageIcon, photoLabel, rememberedPhoto as Function0<Unit>, composer, 0)
                    // The camera icon has its own static cache in ErrorUtils._photoCamera.
                    var cameraIcon = ErrorUtils._photoCamera
                    if (cameraIcon == null) {
                        val builder = ImageVector.Builder("Outlined.PhotoCamera", 24.0f, 24.0f, false, 96)
                        val fill = SolidColor(Color.Black)
                        val path = Headers.Builder(2)
                        path.moveTo(14.12f, 4.0f)
                        path.lineToRelative(1.83f, 2.0f)
                        path.lineTo(20.0f, 6.0f)
                        path.verticalLineToRelative(12.0f)
                        path.lineTo(4.0f, 18.0f)
                        path.lineTo(4.0f, 6.0f)
                        path.horizontalLineToRelative(4.05f)
                        path.lineToRelative(1.83f, -2.0f)
                        path.horizontalLineToRelative(4.24f)
                        path.moveTo(15.0f, 2.0f)
                        path.lineTo(9.0f, 2.0f)
                        path.lineTo(7.17f, 4.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.horizontalLineToRelative(-3.17f)
                        path.lineTo(15.0f, 2.0f)
                        path.close()
                        path.moveTo(12.0f, 9.0f)
                        path.curveToRelative(1.65f, 0.0f, 3.0f, 1.35f, 3.0f, 3.0f)
                        path.reflectiveCurveToRelative(-1.35f, 3.0f, -3.0f, 3.0f)
                        path.reflectiveCurveToRelative(-3.0f, -1.35f, -3.0f, -3.0f)
                        path.reflectiveCurveToRelative(1.35f, -3.0f, 3.0f, -3.0f)
                        path.moveToRelative(0.0f, -2.0f)
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                        path.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                        path.reflectiveCurveToRelative(5.0f, -2.24f, 5.0f, -5.0f)
                        path.reflectiveCurveToRelative(-2.24f, -5.0f, -5.0f, -5.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill, null, 1.0f, 0, 2, 1.0f)
                        cameraIcon = builder.build()
                        ErrorUtils._photoCamera = cameraIcon
                    }
                    val cameraLabel = NavUtils.stringResource(R.string.compose_attach_camera, composer)
                    // Recomputed for this option because every changed call reads a fresh slot.
                    // Reusing photoChanged would desynchronise the slots.
                    val cameraChanged = composer.changed(onDismiss) or composer.changed(launcherHelper)
                    var rememberedCamera = composer.rememberedValue()
                    if (cameraChanged || rememberedCamera === empty) {
                        rememberedCamera = `ComposerAttachmentsKt$$ExternalSyntheticLambda8`(onDismiss, launcherHelper, 2)
                        composer.updateRememberedValue(rememberedCamera)
                    }
                    OtpBannerKt.SheetOption(cameraIcon, cameraLabel, rememberedCamera as Function0<Unit>, composer, 0)
                    // The file icon comes from a getter and is not built here.
                    val attachFileIcon = NavUtils.getAttachFile()
                    val fileLabel = NavUtils.stringResource(R.string.compose_attach_file, composer)
                    // Same pattern as the other two options: both changed calls always run, and
                    // the handler is rebuilt when either captured value changes.
                    val fileChanged = composer.changed(onDismiss) or composer.changed(launcherHelper)
                    var rememberedFile = composer.rememberedValue()
                    if (fileChanged || rememberedFile === empty) {
                        rememberedFile = `ComposerAttachmentsKt$$ExternalSyntheticLambda8`(onDismiss, launcherHelper, 1)
                        composer.updateRememberedValue(rememberedFile)
                    }
                    OtpBannerKt.SheetOption(attachFileIcon, fileLabel, rememberedFile as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Call action: a TooltipIconButton is emitted only when a phone number string is
            // captured.
            3 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val number = `f$0` as String?
                    if (number != null) {
                        // The two branches open replace groups with different keys. Switching
                        // between having a number and having none therefore replaces the group,
                        // and the remembered call handler is dropped instead of being matched
                        // against the empty branch.
                        composer.startReplaceGroup(-530619420)
                        val callLabel = NavUtils.stringResource(R.string.conversation_call, composer)
                        val onCall = `f$1` as Function1<String, Any?>
                        // The handler is rebuilt when the callback or the number changes. Because
                        // changed compares by equality, replacing the number with an equal String
                        // keeps the old handler.
                        val callChanged = composer.changed(onCall) or composer.changed(number)
                        var rememberedCall = composer.rememberedValue()
                        if (callChanged || rememberedCall === empty) {
                            // The handler captures the number and the onCall function with variant
                            // 1.
                            rememberedCall = `SettingsScreenKt$$ExternalSyntheticLambda24`(1, number, onCall)
                            composer.updateRememberedValue(rememberedCall)
                        }
                        val callAction = rememberedCall as Function0<Unit>
                        var callIcon = ErrorUtils._call
                        if (callIcon == null) {
                            val builder = ImageVector.Builder("Outlined.Call", 24.0f, 24.0f, false, 96)
                            val fill = SolidColor(Color.Black)
                            val path = Headers.Builder(2)
                            path.moveTo(6.54f, 5.0f)
                            path.curveToRelative(0.06f, 0.89f, 0.21f, 1.76f, 0.45f, 2.59f)
                            path.lineToRelative(-1.2f, 1.2f)
                            path.curveToRelative(-0.41f, -1.2f, -0.67f, -2.47f, -0.76f, -3.79f)
                            path.horizontalLineToRelative(1.51f)
                            path.moveToRelative(9.86f, 12.02f)
                            path.curveToRelative(0.85f, 0.24f, 1.72f, 0.39f, 2.6f, 0.45f)
                            path.verticalLineToRelative(1.49f)
                            path.curveToRelative(-1.32f, -0.09f, -2.59f, -0.35f, -3.8f, -0.75f)
                            path.lineToRelative(1.2f, -1.19f)
                            path.moveTo(7.5f, 3.0f)
                            path.horizontalLineTo(4.0f)
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                            path.curveToRelative(0.0f, 9.39f, 7.61f, 17.0f, 17.0f, 17.0f)
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                            path.verticalLineToRelative(-3.49f)
                            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                            path.curveToRelative(-1.24f, 0.0f, -2.45f, -0.2f, -3.57f, -0.57f)
                            path.curveToRelative(-0.1f, -0.04f, -0.21f, -0.05f, -0.31f, -0.05f)
                            path.curveToRelative(-0.26f, 0.0f, -0.51f, 0.1f, -0.71f, 0.29f)
                            path.lineToRelative(-2.2f, 2.2f)
                            path.curveToRelative(-2.83f, -1.45f, -5.15f, -3.76f, -6.59f, -6.59f)
                            path.lineToRelative(2.2f, -2.2f)
                            path.curveToRelative(0.28f, -0.28f, 0.36f, -0.67f, 0.25f, -1.02f)
                            path.curveTo(8.7f, 6.45f, 8.5f, 5.25f, 8.5f, 4.0f)
                            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                            path.close()
                            ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill, null, 1.0f, 0, 2, 1.0f)
                            callIcon = builder.build()
                            ErrorUtils._call = callIcon
                        }
                        OtpBannerKt.TooltipIconButton_M8YrEPQ(callLabel, callAction, callIcon, null, null, composer, 0, 24)
                        // Closes the replace group opened above. Both branches pair one start with
                        // one end, which keeps the group structure balanced.
                        composer.end(false)
                    } else {
                        // An empty group under its own key still gives the composer a matching
                        // start and end when there is no number.
                        composer.startReplaceGroup(-530089909)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Load-more row: passes hasMoreTransactions, isLoadingMore and the captured callback
            // straight to LoadMoreRow. Nothing is remembered, so a new callback instance takes
            // effect on the next recomposition.
            4 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val financeUiState = `f$0` as FinanceUiState
                    val onLoadMore = `f$1` as Function0<Unit>
                    CompactInr.LoadMoreRow(financeUiState.hasMoreTransactions, financeUiState.isLoadingMore, onLoadMore, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Archived-list toolbar: three IconButtons in a fixed order, unarchive selected, a
            // toggle on the captured state, and select all.
            5 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val archivedViewModel = `f$0` as ArchivedViewModel
                    val modelChanged = composer.changedInstance(archivedViewModel)
                    var rememberedUnarchive = composer.rememberedValue()
                    if (modelChanged || rememberedUnarchive === empty) {
                        // Wraps archivedViewModel with the name "unarchiveSelected" and is rebuilt
                        // only when the view model instance changes.
                        rememberedUnarchive = `RoomDatabase$closeBarrier$1`(0, archivedViewModel, ArchivedViewModel::class.java, "unarchiveSelected", "unarchiveSelected()V", 0, 25)
                        composer.updateRememberedValue(rememberedUnarchive)
                    }
                    CardKt.IconButton(rememberedUnarchive as Function0<Unit>, null, false, null, null, BinScreenKt.`_lambda$_389150741`, composer, 196608, 30)
                    // Remembered with no changed check, so the toggle handler is built once for
                    // this slot's lifetime. If a different MutableState were captured later, the
                    // handler would keep the first one.
                    var rememberedToggle = composer.rememberedValue()
                    if (rememberedToggle === empty) {
                        val dialogState = `f$1` as MutableState<Any?>
                        rememberedToggle = `BinScreenKt$$ExternalSyntheticLambda0`(dialogState, 3)
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    CardKt.IconButton(rememberedToggle as Function0<Unit>, null, false, null, null, BinScreenKt.`lambda$554145236`, composer, 196614, 30)
                    // A separate changedInstance call is needed for select all because each call
                    // consumes its own slot, as in branch 0.
                    val modelChangedForSelect = composer.changedInstance(archivedViewModel)
                    var rememberedSelectAll = composer.rememberedValue()
                    if (modelChangedForSelect || rememberedSelectAll === empty) {
                        rememberedSelectAll = `RoomDatabase$closeBarrier$1`(0, archivedViewModel, ArchivedViewModel::class.java, "selectAll", "selectAll()V", 0, 26)
                        composer.updateRememberedValue(rememberedSelectAll)
                    }
                    CardKt.IconButton(rememberedSelectAll as Function0<Unit>, null, false, null, null, BinScreenKt.`_lambda$_1621771085`, composer, 196608, 30)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Onboarding body: p1 carries the scaffold padding, which is applied around the
            // animated step content.
            6 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changedFlags = p3 as Int
                // When the bits in mask 6 are zero, the caller has not said whether the padding
                // changed, so it is checked here: 4 if changed, 2 if not. Worked: flags 16 with
                // unchanged padding become 18, and 18 and 0x13 is 18, so the boolean is false; if
                // the padding changed the flags become 20, 20 and 0x13 is 16, and the boolean is
                // true.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val uiState = `f$0` as MutableState<*>
                    // Reading uiState.value here ties this scope to the state. The step is the
                    // AnimatedContent target, so a new step animates the content under the label
                    // "onboarding_step".
                    val step = (uiState.value as OnboardingUiState).step
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, padding)
                    val onboardingViewModel = `f$1` as OnboardingViewModel
                    // rememberComposableLambda with a fixed key keeps one content lambda for this
                    // group; it captures the view model and uiState.
                    CrossfadeKt.AnimatedContent(step, modifier, null, null, "onboarding_step", null, Thread_jvmKt.rememberComposableLambda(110780516, `OnboardingScreenKt$$ExternalSyntheticLambda2`(onboardingViewModel, uiState), composer), composer, 1597440, 44)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Permission step: a full-width button that starts the permission request, followed by
            // a text button that calls the function in f$1.
            7 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val permissionsState = `f$0` as MultiplePermissionsState
                    // The request handler is rebuilt only when permissionsState is not equal to
                    // the value seen last time.
                    val stateChanged = composer.changed(permissionsState)
                    var rememberedRequest = composer.rememberedValue()
                    if (stateChanged || rememberedRequest === empty) {
                        rememberedRequest = `BitmapFactoryDecoder$$ExternalSyntheticLambda2`(1, permissionsState)
                        composer.updateRememberedValue(rememberedRequest)
                    }
                    CardKt.Button(rememberedRequest as Function0<Unit>, SizeKt.fillMaxWidth(Modifier, 1.0f), false, null, null, null, null, null, null, OnboardingScreenKt.`_lambda$_1458569241`, composer, 805306416, 508)
                    val skipContent = OnboardingScreenKt.`_lambda$_1587102470`
                    CardKt.TextButton(`f$1` as Function0<Unit>, null, false, null, null, null, null, null, null, skipContent, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // The entries are "ignore" first, then each value in RuleSuggester$Fields.ALL;
                    // for example, three fields in ALL give four menu items. Every iteration reads
                    // slots in the same order, so remembered handlers line up only while the list
                    // keeps its order and length.
                    for (field in _FileSystems.listOf("ignore") + `RuleSuggester$Fields`.ALL) {
                        // The same key is used on every iteration, and the text lambda captures
                        // the current field with variant 10.
                        val itemText = Thread_jvmKt.rememberComposableLambda(-2062290263, `InboxScreenKt$$ExternalSyntheticLambda33`(field, 10), composer)
                        val onFieldSelected = `f$0` as Function1<*, *>
                        val fieldChanged = composer.changed(onFieldSelected) or composer.changed(field)
                        var rememberedSelect = composer.rememberedValue()
                        if (fieldChanged || rememberedSelect === empty) {
                            // The expanded state is cast only when the handler is rebuilt. The
                            // handler captures the selection callback, the field and that state
                            // with variant 13.
                            val expandedState = `f$1` as MutableState<*>
                            rememberedSelect = `BinScreenKt$$ExternalSyntheticLambda4`(onFieldSelected, field, expandedState, 13)
                            composer.updateRememberedValue(rememberedSelect)
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(itemText, rememberedSelect as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Rule wizard body: lays out a scrolling Column inline and fills it with wizard steps
            // chosen from the current RuleWizardUiState.
            9 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // Modifiers apply in order: fill the whole size, add the scaffold padding,
                    // scroll vertically with a remembered scroll state, then add 16 of inner
                    // padding. The inner padding sits inside the scroll area and scrolls with the
                    // content.
                    val columnModifier = OffsetKt.padding_3ABfNKs(ImageKt.`verticalScroll$default`(OffsetKt.padding(SizeKt.FillWholeMaxSize, padding), ImageKt.rememberScrollState(composer)), 16f)
                    val arrangementStart = Arrangement.Start
                    // Children are spaced 12 apart and aligned to the start edge.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(12f), Alignment.Start, composer, 6)
                    val compositeKeyHash = Updater.getCurrentCompositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = Actual_jvmKt.materializeModifier(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    // A new node is created from the ComposeUiNode constructor when inserting;
                    // otherwise the existing node is reused. The setters that follow must run
                    // before any child is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The composite key hash is written only for a new node or when it differs
                    // from the stored value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        `AnchoredDragScope$_CC`.m(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val wizardState = `f$1` as MutableState<*>
                    // Before analysis only the sample-message step is shown. After analysis the
                    // steps appear in a fixed order: source (optional), category, extraction,
                    // conditions, test and save.
                    val analyzed = (wizardState.value as RuleWizardUiState).analyzed
                    val ruleWizardViewModel = `f$0` as RuleWizardViewModel
                    if (!analyzed) {
                        composer.startReplaceGroup(1941771767)
                        RuleWizardScreenKt.SampleMessageStep(wizardState.value as RuleWizardUiState, ruleWizardViewModel, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1941854754)
                        // SourceMessageStep appears only when sourceBody has non-whitespace text.
                        // An empty or blank body opens an empty group under a different key, so
                        // both cases close with the same end call.
                        if (!(wizardState.value as RuleWizardUiState).sourceBody.isBlank()) {
                            composer.startReplaceGroup(201191531)
                            RuleWizardScreenKt.SourceMessageStep(wizardState.value as RuleWizardUiState, ruleWizardViewModel, composer, 0)
                        } else {
                            composer.startReplaceGroup(1942003802)
                        }
                        composer.end(false)
                        RuleWizardScreenKt.CategoryStep(wizardState.value as RuleWizardUiState, ruleWizardViewModel, composer, 0)
                        RuleWizardScreenKt.ExtractionStep(wizardState.value as RuleWizardUiState, ruleWizardViewModel, composer, 0)
                        RuleWizardScreenKt.ConditionsStep(wizardState.value as RuleWizardUiState, ruleWizardViewModel, composer, 0)
                        RuleWizardScreenKt.TestStep(wizardState.value as RuleWizardUiState, ruleWizardViewModel, composer, 0)
                        RuleWizardScreenKt.SaveStep(wizardState.value as RuleWizardUiState, ruleWizardViewModel, composer, 0)
                        composer.end(false)
                    }
                    // end(true) closes the node started by startReusableNode, after all the
                    // children have been emitted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards the captured handler and element together with the CoroutineContext from
            // p3; p1 and p2 are not used.
            10 -> {
                val context = p3 as CoroutineContext
                InlineList.callUndeliveredElement(`f$0` as Function1<Any?, Unit>, `f$1`, context)
            }
            else -> {
                // Runs for every class id outside 0 to 10, and reads the continuation and mutex
                // from the two captures.
                val continuation = `f$1` as `MutexImpl$CancellableContinuationWithOwner`
                val mutex = `f$0` as Mutex
                // Restore the owner before releasing the lock on cancellation.
                MutexImpl.`owner$volatile$FU`.set(mutex, continuation.owner)
                // Unlocks with the same owner that was just written back, so the owner passed to
                // unlock matches the mutex's recorded owner.
                mutex.unlock(continuation.owner)
            }
        }
        // Every branch returns Unit, including the composable ones.
        return Unit
    }
}
