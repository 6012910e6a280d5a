/*
 * Emits the padded content of the inbox: one Box that fills the space left by the given padding
 * and holds either an empty-state panel or a LazyColumn. The empty panel appears only after a
 * finished refresh with zero items under one specific filter value. Its outlined inbox icon is
 * built once and kept in the shared DpKt._inbox field. The list branch keeps its content lambda in
 * the composer's remembered slot and rebuilds it only when one of the inputs it checks changes, so
 * LazyColumn gets the same instance across recompositions.
 */
package app.talrafen.ui.inbox

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import r8.androidx.appcompat.app.ActionBar
import r8.androidx.compose.foundation.layout.BoxKt
import r8.androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import r8.androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.internal.`AnchoredDragScope$_CC`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.Updater
import r8.androidx.compose.runtime.currentCompositionLocalScope
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import r8.androidx.compose.ui.unit.DpKt
import r8.androidx.core.app.NavUtils
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.components.SelectionState

import com.google.accompanist.permissions.PermissionState

import kotlinx.coroutines.CoroutineScope

import r8.okhttp3.Headers

class InboxScreenKtExternalSyntheticLambda59(
    val items: LazyPagingItems<*>,
    val uiState: MutableState<*>,
    val viewModel: InboxViewModel,
    val scope: CoroutineScope,
    val text: String,
    val twoArgCallback: Function2<*, *, *>,
    val defaultSmsBannerState: DefaultSmsBannerState,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val context: Context,
    val permissionState: PermissionState,
    val extraState: MutableState<*>,
    val callback: Function1<*, *>,
    val snackbarHostState: SnackbarHostState
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as ComposerImpl
        var changedFlags = p3 as Int
        // When both bits selected by 6 are zero, nothing is known about padding yet, so the
        // composer compares it itself: 4 marks it changed, 2 marks it the same. Example: incoming
        // flags 16 with unchanged padding become 18.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (composer.changed(padding)) 4 else 2)
        }
        // Continuing the example, 18 masked with 0x13 stays 18, so the second argument is false
        // and, with bit 0 clear, the composer may skip to the group end below.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            // The same fill-max-size element sizes both the Box and, later, the LazyColumn inside
            // it.
            val fillElement = SizeKt.FillWholeMaxSize
            val paddedModifier = OffsetKt.padding(fillElement, padding)
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val compositeKeyHash = Updater.getCurrentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalScope()
            val materializedModifier = Actual_jvmKt.materializeModifier(composer, paddedModifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Node emission must keep this order: start the reusable node, create it on first
            // insertion or reuse it, then write the measure policy, locals, key hash and modifier;
            // end(true) further down closes it after the content.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written on first insertion or when it differs from the remembered
            // one, so an unchanged hash costs no update on recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                `AnchoredDragScope$_CC`.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
            // Counts as empty only after a refresh has finished as NotLoading with zero items;
            // while the refresh is Loading or has failed, this stays false even with no items.
            val isEmpty = (items.loadState as CombinedLoadStates).refresh is LoadState.NotLoading
                    && items.itemCount == 0
            // The empty state is shown only when nothing is loaded and the default filter is active
            if (isEmpty && (uiState.value as InboxUiState).filter == InboxFilterState(null, 3)) {
                // Each branch has its own replace group key, so switching between empty state and
                // list discards the other branch's remembered slots instead of mixing them.
                composer.startReplaceGroup(-10263995)
                // Outlined inbox icon, built once and cached
                var icon = DpKt._inbox
                // The icon is built only while the shared field is null; once it is set, every
                // later composition reuses the stored vector.
                if (icon == null) {
                    // Path coordinates below are in this 24 by 24 viewport and form three closed
                    // subpaths filled with solid black.
                    val builder = ImageVector.Builder("Outlined.Inbox", 24.0f, 24.0f, false, 96)
                    val fill = SolidColor(Color.Black)
                    val pathBuilder = Headers.Builder(2)
                    pathBuilder.moveTo(19.0f, 3.0f)
                    pathBuilder.lineTo(5.0f, 3.0f)
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    pathBuilder.verticalLineToRelative(14.0f)
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    pathBuilder.horizontalLineToRelative(14.0f)
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    pathBuilder.lineTo(21.0f, 5.0f)
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(19.0f, 19.0f)
                    pathBuilder.lineTo(5.0f, 19.0f)
                    pathBuilder.verticalLineToRelative(-3.0f)
                    pathBuilder.horizontalLineToRelative(3.56f)
                    pathBuilder.curveToRelative(0.69f, 1.19f, 1.97f, 2.0f, 3.45f, 2.0f)
                    pathBuilder.reflectiveCurveToRelative(2.75f, -0.81f, 3.45f, -2.0f)
                    pathBuilder.lineTo(19.0f, 16.0f)
                    pathBuilder.verticalLineToRelative(3.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(19.0f, 14.0f)
                    pathBuilder.horizontalLineToRelative(-4.99f)
                    pathBuilder.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                    pathBuilder.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f)
                    pathBuilder.lineTo(5.0f, 14.0f)
                    pathBuilder.lineTo(5.0f, 5.0f)
                    pathBuilder.horizontalLineToRelative(14.0f)
                    pathBuilder.verticalLineToRelative(9.0f)
                    pathBuilder.close()
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, fill, null, 1.0f,
                        0, 2, 1.0f)
                    // The field is assigned only after build returns, so it never holds a partly
                    // built icon.
                    icon = builder.build()
                    DpKt._inbox = icon
                }
                // Title and subtitle are read from string resources through the current composer.
                OtpBannerKt.EmptyState(icon, NavUtils.stringResource(R.string.inbox_empty_title, composer),
                    NavUtils.stringResource(R.string.inbox_empty_subtitle, composer), null, composer, 0, 8)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-9778783)
                // Any change among these inputs rebuilds the list content lambda; if none changed,
                // the remembered instance is reused.
                var invalid = composer.changed(uiState)
                invalid = invalid or composer.changedInstance(viewModel)
                invalid = invalid or composer.changedInstance(scope)
                invalid = invalid or composer.changed(text)
                invalid = invalid or composer.changed(twoArgCallback)
                invalid = invalid or composer.changedInstance(defaultSmsBannerState)
                invalid = invalid or composer.changedInstance(launcher)
                invalid = invalid or composer.changedInstance(context)
                // isEmpty is part of the check, so the lambda is rebuilt when the list switches
                // between empty and non-empty even if every other input is the same.
                invalid = invalid or composer.changed(permissionState) or composer.changed(isEmpty) or
                        composer.changedInstance(items)
                invalid = invalid or composer.changed(extraState)
                invalid = invalid or composer.changed(callback)
                var listContent = composer.rememberedValue()
                // Empty means nothing is remembered in this slot yet, which holds on the first
                // composition of this branch.
                if (invalid || listContent === Composer.Companion.Empty) {
                    // Fields held with star-projected types are cast here to the concrete item,
                    // state, launcher and callback types that the content lambda takes.
                    listContent = InboxScreenKtExternalSyntheticLambda4(defaultSmsBannerState, permissionState, isEmpty,
                        items as LazyPagingItems<InboxItem>, uiState as MutableState<InboxUiState>, viewModel, scope, text, twoArgCallback as (String, InboxItem?) -> Unit, snackbarHostState, launcher as ManagedActivityResultLauncher<String, Boolean>, context,
                        extraState as MutableState<SelectionState>, callback as (InboxItem) -> Unit)
                    composer.updateRememberedValue(listContent)
                }
                ActionBar.LazyColumn(fillElement, null, null, false, null, null, null, false,
                    listContent as Function1<*, *>, composer, 6, 254)
                composer.end(false)
            }
            // Closes the Box node opened by startReusableNode above.
            composer.end(true)
        } else {
            // When skipped, the Box and its content from the previous composition stay as they
            // are.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
