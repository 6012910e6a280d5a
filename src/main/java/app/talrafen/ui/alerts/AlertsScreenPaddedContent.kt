/*
 * Renders the padded body of several screens through one three-argument function that receives
 * padding values, a composer and changed flags, and picks a screen by `variant`: 0 alerts, 1
 * account detail, 2 archived items, 3 search results, and any other value settings. Each
 * constructor places its arguments into the six generic fields, and `invoke` casts them back
 * according to the variant. The list variants show an empty state with a cached vector icon when
 * their loaded state has nothing to show. Otherwise they remember a list-content lambda keyed on
 * its captured inputs and pass it to a lazy column. The settings branch emits its own column node,
 * filters rows by search terms, and inserts headers, a divider and a highlighted row.
 */
package app.talrafen.ui.alerts

import r8.androidx.appcompat.app.ActionBar
import r8.androidx.biometric.ErrorUtils
import r8.androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import r8.androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.ColumnKt
import r8.androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import r8.androidx.compose.foundation.layout.PaddingValuesImpl
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.ProgressIndicatorKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.ParcelableSnapshotMutableIntState
import r8.androidx.compose.runtime.Updater
import r8.androidx.compose.runtime.currentCompositionLocalScope
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import r8.androidx.core.app.NavUtils
import androidx.lifecycle.ViewModel
import androidx.paging.compose.LazyPagingItems

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.finance.AccountDetailUiState
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.finance.TxFilter
import app.talrafen.ui.inbox.ArchivedUiState
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.rules.RulesScreenStateSetter
import app.talrafen.ui.search.SearchViewModel
import app.talrafen.ui.settings.ExternalLinks
import app.talrafen.ui.settings.SettingsItem
import app.talrafen.ui.settings.SettingsRowEntry
import app.talrafen.ui.settings.SettingsScreenScrollEffect
import app.talrafen.ui.settings.SettingsUiState

import r8.kotlin.math.MathKt
import r8.kotlin.time.`InstantKt$$ExternalSyntheticLambda0`

import r8.okhttp3.Headers

/**
 * Holds one variant's inputs in generic slots. `screenState` always holds the UI state that is
 * read, `sideState` a second state, and `subject`, `source` and `extra` a view model or item, a
 * list or callback, and a further state or callback, depending on the variant.
 */
@Suppress("UNCHECKED_CAST")
class AlertsScreenPaddedContent private constructor(
    val variant: Int,
    val screenState: MutableState<*>,
    val subject: Any?,
    val source: Any?,
    val extra: Any?,
    val sideState: MutableState<*>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 2. The argument order differs from the field order: `model` goes to
     * `subject`, `onOpen` to `source`, `otherState` to `extra` and `selectionState` to
     * `sideState`.
     */
    constructor(
        uiState: MutableState<*>,
        selectionState: MutableState<*>,
        model: ArchivedViewModel,
        onOpen: Function1<*, *>,
        otherState: MutableState<*>
    ) : this(2, uiState, model, onOpen, otherState, selectionState)

    /**
     * Generic constructor and the only way to reach variants 0 and 3. For variant 0 `first` must
     * be a `Function1` and `second` a `ParcelableSnapshotMutableIntState`. For variant 3 they must
     * be `LazyPagingItems` and a `Function2`. `invoke` casts them without checks.
     */
    constructor(
        uiState: MutableState<*>,
        model: ViewModel,
        first: Any?,
        second: Any?,
        otherState: MutableState<*>,
        variant: Int
    ) : this(variant, uiState, model, first, second, otherState)

    /**
     * Builds variant 1. As with the archived constructor, `selectionState` ends up in `sideState`,
     * and `otherState` in `extra`.
     */
    constructor(
        uiState: MutableState<*>,
        model: AccountDetailViewModel,
        selectionState: MutableState<*>,
        onOpen: Function1<*, *>,
        otherState: MutableState<*>
    ) : this(1, uiState, model, onOpen, otherState, selectionState)

    /**
     * Builds variant 4, the settings body. `item` is the row to highlight, `rows` the unfiltered
     * settings rows, `queryState` the search text and `searchActiveState` the flag that decides
     * whether the text filters at all.
     */
    constructor(
        item: SettingsItem?,
        rows: ArrayList<*>,
        uiState: MutableState<*>,
        searchActiveState: MutableState<*>,
        queryState: MutableState<*>
    ) : this(4, uiState, item, rows, queryState, searchActiveState)

    /**
     * Called by the enclosing layout with its content padding. `flags` carries Compose's changed
     * bits for `padding`. Every branch either renders or calls `skipToGroupEnd`, and the function
     * always returns `Unit`.
     */
    override fun invoke(padding: Any?, composer: Any?, flags: Any?): Any? {
        // Compose's marker for an unset remembered slot. Each remember block below compares
        // against it with `===` to know when to build the value for the first time.
        val empty = Composer.Empty
        // Each branch repeats the same flag check so it can be skipped on its own. Values of
        // `variant` other than 0 to 3 all fall into the settings branch.
        when (variant) {
            0 -> {
                val paddingValues = padding as PaddingValues
                val composerImpl = composer as ComposerImpl
                var changedFlags = flags as Int
                // When neither bit in mask 6 is set, the caller did not say whether `padding`
                // changed, so the composer is asked. It ORs in 4 if the padding changed and 2 if
                // it is unchanged.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composerImpl.changed(paddingValues)) 4 else 2
                }
                // Worked case: incoming flags 16 with unchanged padding become 18, and 18 and 0x13
                // equals 18, so false is passed and the composer may skip. If padding changed, the
                // flags become 20, which gives 16, and the branch runs.
                if (composerImpl.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val state = screenState
                    // Shows the empty state only when loading has finished, both lists are empty
                    // and no filter narrows them. A non-ALL filter with no results still shows the
                    // empty list, so the filter controls stay reachable.
                    if ((state.value as AlertsUiState).loaded
                        && (state.value as AlertsUiState).upcoming.isEmpty()
                        && (state.value as AlertsUiState).past.isEmpty()
                        && (state.value as AlertsUiState).filter == AlertFilter.ALL
                    ) {
                        // Both branches open a replace group with their own key. The list branch
                        // opens and closes an empty one, so switching between empty and non-empty
                        // replaces content rather than mismatching slots.
                        composerImpl.startReplaceGroup(-1592366064)
                        // The icon is built once and kept in a static field. Later compositions
                        // reuse it, and only the first caller pays for building the path.
                        var vector: androidx.compose.ui.graphics.vector.ImageVector? = MathKt._notificationsNone
                        if (vector == null) {
                            // A 24 by 24 viewport with auto-mirroring off. The icon's geometry
                            // follows as three closed subpaths drawn in solid black.
                            val builder = ImageVector.Builder("Outlined.NotificationsNone", 24.0f, 24.0f, false, 96)
                            val color = SolidColor(Color.Black)
                            val pathBuilder = Headers.Builder(2)
                            pathBuilder.moveTo(12.0f, 22.0f)
                            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            pathBuilder.horizontalLineToRelative(-4.0f)
                            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(18.0f, 16.0f)
                            pathBuilder.verticalLineToRelative(-5.0f)
                            pathBuilder.curveToRelative(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
                            pathBuilder.lineTo(13.5f, 4.0f)
                            pathBuilder.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                            pathBuilder.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
                            pathBuilder.verticalLineToRelative(0.68f)
                            pathBuilder.curveTo(7.64f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                            pathBuilder.verticalLineToRelative(5.0f)
                            pathBuilder.lineToRelative(-2.0f, 2.0f)
                            pathBuilder.verticalLineToRelative(1.0f)
                            pathBuilder.horizontalLineToRelative(16.0f)
                            pathBuilder.verticalLineToRelative(-1.0f)
                            pathBuilder.lineToRelative(-2.0f, -2.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(16.0f, 17.0f)
                            pathBuilder.lineTo(8.0f, 17.0f)
                            pathBuilder.verticalLineToRelative(-6.0f)
                            pathBuilder.curveToRelative(0.0f, -2.48f, 1.51f, -4.5f, 4.0f, -4.5f)
                            pathBuilder.reflectiveCurveToRelative(4.0f, 2.02f, 4.0f, 4.5f)
                            pathBuilder.verticalLineToRelative(6.0f)
                            pathBuilder.close()
                            // Adds the accumulated path nodes as one filled path with alpha 1.0.
                            // The same call shape is used for every subpath of both icons.
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, pathBuilder.namesAndValues, 0, color, null, 1.0f, 0, 2, 1.0f
                            )
                            vector = builder.build()
                            // Stores the built icon before use, so the null check above is false
                            // from now on.
                            MathKt._notificationsNone = vector
                        }
                        // The padding is applied to the empty state itself, so it sits below any
                        // bars the enclosing layout reserved.
                        OtpBannerKt.EmptyState(
                            vector,
                            NavUtils.stringResource(R.string.alerts_empty_title, composerImpl),
                            NavUtils.stringResource(R.string.alerts_empty_subtitle, composerImpl),
                            OffsetKt.padding(Modifier, paddingValues), composerImpl, 0, 0
                        )
                        composerImpl.end(false)
                    } else {
                        // The empty group matches the structure of the other branch. Removing it
                        // would change which group keys each branch leaves behind.
                        composerImpl.startReplaceGroup(-1592047012)
                        composerImpl.end(false)
                        val modifierPadding = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                        // Only the fourth argument, 16, is non-zero, so the list gets extra space
                        // after its last item and none on the other sides.
                        val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0.0f, 0.0f, 0.0f, 16f, 7)
                        val alertsViewModel = subject as AlertsViewModel
                        val function1 = source as Function1<*, *>
                        val intState = extra as ParcelableSnapshotMutableIntState
                        // Uses `or` rather than `||`, so every `changed` call runs on each pass.
                        // Short-circuiting would skip slot reads and shift the slots the later
                        // calls compare against.
                        val changed = composerImpl.changed(state) or
                            composerImpl.changedInstance(alertsViewModel) or
                            composerImpl.changed(function1) or
                            composerImpl.changed(intState) or
                            composerImpl.changed(sideState)
                        var listContent = composerImpl.rememberedValue()
                        // The lambda is rebuilt when any captured input changed or on first
                        // composition. Otherwise the same instance is reused, so the lazy column
                        // sees a stable content function.
                        if (changed || listContent === empty) {
                            listContent = AlertsScreenListContent(state, alertsViewModel, function1, intState, sideState)
                            composerImpl.updateRememberedValue(listContent)
                        }
                        // The remembered lambda is cast to the `Function1` shape the lazy column
                        // expects. Its item content is defined by `AlertsScreenListContent`, not
                        // here.
                        ActionBar.LazyColumn(
                            modifierPadding, null, contentPadding, false, null, null, null, false,
                            listContent as Function1<Any?, Unit>, composerImpl, 384, 250
                        )
                    }
                } else {
                    // Reached when the flags show the padding unchanged and the composer allows
                    // skipping. The previous output is kept as is.
                    composerImpl.skipToGroupEnd()
                }
            }
            // Same structure as variant 0, for account detail: an empty state keyed on `groups`
            // and the transaction filter, or a spaced lazy column.
            1 -> {
                val paddingValues = padding as PaddingValues
                val composerImpl = composer as ComposerImpl
                var changedFlags = flags as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composerImpl.changed(paddingValues)) 4 else 2
                }
                if (composerImpl.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val state = screenState
                    // Empty state only when the account has loaded, has no transaction groups and
                    // the filter is ALL. A narrower filter with no match keeps the list branch.
                    if ((state.value as AccountDetailUiState).loaded
                        && (state.value as AccountDetailUiState).groups.isEmpty()
                        && (state.value as AccountDetailUiState).filter == TxFilter.ALL
                    ) {
                        composerImpl.startReplaceGroup(-1693480843)
                        var vector: androidx.compose.ui.graphics.vector.ImageVector? = ErrorUtils._receiptLong
                        if (vector == null) {
                            // The fourth argument is true, so this icon is auto-mirrored in
                            // right-to-left layouts, unlike the notifications icon.
                            val builder = ImageVector.Builder("AutoMirrored.Outlined.ReceiptLong", 24.0f, 24.0f, true, 96)
                            val black = Color.Black
                            val color = SolidColor(black)
                            val pathBuilder = Headers.Builder(2)
                            pathBuilder.moveTo(19.5f, 3.5f)
                            pathBuilder.lineTo(18.0f, 2.0f)
                            pathBuilder.lineToRelative(-1.5f, 1.5f)
                            pathBuilder.lineTo(15.0f, 2.0f)
                            pathBuilder.lineToRelative(-1.5f, 1.5f)
                            pathBuilder.lineTo(12.0f, 2.0f)
                            pathBuilder.lineToRelative(-1.5f, 1.5f)
                            pathBuilder.lineTo(9.0f, 2.0f)
                            pathBuilder.lineTo(7.5f, 3.5f)
                            pathBuilder.lineTo(6.0f, 2.0f)
                            pathBuilder.verticalLineToRelative(14.0f)
                            pathBuilder.horizontalLineTo(3.0f)
                            pathBuilder.verticalLineToRelative(3.0f)
                            pathBuilder.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                            pathBuilder.horizontalLineToRelative(12.0f)
                            pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                            pathBuilder.verticalLineTo(2.0f)
                            pathBuilder.lineTo(19.5f, 3.5f)
                            pathBuilder.close()
                            pathBuilder.moveTo(15.0f, 20.0f)
                            pathBuilder.horizontalLineTo(6.0f)
                            pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                            pathBuilder.verticalLineToRelative(-1.0f)
                            pathBuilder.horizontalLineToRelative(10.0f)
                            pathBuilder.verticalLineTo(20.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(19.0f, 19.0f)
                            pathBuilder.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                            pathBuilder.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
                            pathBuilder.verticalLineToRelative(-3.0f)
                            pathBuilder.horizontalLineTo(8.0f)
                            pathBuilder.verticalLineTo(5.0f)
                            pathBuilder.horizontalLineToRelative(11.0f)
                            pathBuilder.verticalLineTo(19.0f)
                            pathBuilder.close()
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, pathBuilder.namesAndValues, 0, color, null, 1.0f, 0, 2, 1.0f
                            )
                            // The four small filled rectangles are added as separate paths. Worked
                            // from the nodes: (9,7) is 6 wide and 2 high, (16,7) is 2 by 2, (9,10)
                            // is 6 by 2 and (16,10) is 2 by 2. The shared `PathNode.Close`
                            // instance ends each one.
                            val color1 = SolidColor(black)
                            val upperLeft = ArrayList<PathNode>(32)
                            upperLeft.add(PathNode.MoveTo(9.0f, 7.0f))
                            upperLeft.add(PathNode.RelativeHorizontalTo(6.0f))
                            upperLeft.add(PathNode.RelativeVerticalTo(2.0f))
                            upperLeft.add(PathNode.RelativeHorizontalTo(-6.0f))
                            val close = PathNode.Close
                            upperLeft.add(close)
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, upperLeft, 0, color1, null, 1.0f, 0, 2, 1.0f
                            )
                            val color2 = SolidColor(black)
                            val upperRight = ArrayList<PathNode>(32)
                            upperRight.add(PathNode.MoveTo(16.0f, 7.0f))
                            upperRight.add(PathNode.RelativeHorizontalTo(2.0f))
                            upperRight.add(PathNode.RelativeVerticalTo(2.0f))
                            upperRight.add(PathNode.RelativeHorizontalTo(-2.0f))
                            upperRight.add(close)
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, upperRight, 0, color2, null, 1.0f, 0, 2, 1.0f
                            )
                            val color3 = SolidColor(black)
                            val lowerLeft = ArrayList<PathNode>(32)
                            lowerLeft.add(PathNode.MoveTo(9.0f, 10.0f))
                            lowerLeft.add(PathNode.RelativeHorizontalTo(6.0f))
                            lowerLeft.add(PathNode.RelativeVerticalTo(2.0f))
                            lowerLeft.add(PathNode.RelativeHorizontalTo(-6.0f))
                            lowerLeft.add(close)
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, lowerLeft, 0, color3, null, 1.0f, 0, 2, 1.0f
                            )
                            val color4 = SolidColor(black)
                            val lowerRight = ArrayList<PathNode>(32)
                            lowerRight.add(PathNode.MoveTo(16.0f, 10.0f))
                            lowerRight.add(PathNode.RelativeHorizontalTo(2.0f))
                            lowerRight.add(PathNode.RelativeVerticalTo(2.0f))
                            lowerRight.add(PathNode.RelativeHorizontalTo(-2.0f))
                            lowerRight.add(close)
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, lowerRight, 0, color4, null, 1.0f, 0, 2, 1.0f
                            )
                            vector = builder.build()
                            ErrorUtils._receiptLong = vector
                        }
                        // Same call as the alerts empty state, with the account strings and the
                        // receipt icon.
                        OtpBannerKt.EmptyState(
                            vector,
                            NavUtils.stringResource(R.string.account_empty_title, composerImpl),
                            NavUtils.stringResource(R.string.account_empty_subtitle, composerImpl),
                            OffsetKt.padding(Modifier, paddingValues), composerImpl, 0, 0
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-1693153142)
                        composerImpl.end(false)
                        val modifierPadding = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                        val edge = 16f
                        // Padding of 16 on all four sides, unlike the bottom-only padding of
                        // variants 0 and 3.
                        val contentPadding = PaddingValuesImpl(edge, edge, edge, edge)
                        // Places a gap of 8 between consecutive list items.
                        val spacing = Arrangement.SpacedAligned(8f)
                        val accountDetailViewModel = subject as AccountDetailViewModel
                        val function1 = source as Function1<*, *>
                        // The rebuild key covers state, view model, `sideState` and the callback.
                        // `extra` is passed into the lambda below but is not part of this check.
                        val changed = composerImpl.changed(state) or
                            composerImpl.changedInstance(accountDetailViewModel) or
                            composerImpl.changed(sideState) or
                            composerImpl.changed(function1)
                        var listContent = composerImpl.rememberedValue()
                        if (changed || listContent === empty) {
                            // The trailing 4 selects which list builder `AlertsScreenListContent`
                            // runs. Here the argument order is state, model, side state, callback,
                            // then `extra`.
                            listContent = AlertsScreenListContent(
                                state, accountDetailViewModel, sideState, function1, extra as MutableState<*>, 4
                            )
                            composerImpl.updateRememberedValue(listContent)
                        }
                        ActionBar.LazyColumn(
                            modifierPadding, null, contentPadding, false, spacing, null, null, false,
                            listContent as Function1<Any?, Unit>, composerImpl, 24960, 234
                        )
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Archived items: an empty state when nothing is archived, or a lazy column with no
            // content padding or spacing.
            2 -> {
                val paddingValues = padding as PaddingValues
                val composerImpl = composer as ComposerImpl
                var changedFlags = flags as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composerImpl.changed(paddingValues)) 4 else 2
                }
                if (composerImpl.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val state = screenState
                    // The empty check has no filter condition; any loaded, empty list shows the
                    // empty state.
                    if ((state.value as ArchivedUiState).loaded
                        && (state.value as ArchivedUiState).items.isEmpty()
                    ) {
                        composerImpl.startReplaceGroup(-1350086893)
                        // Uses a shared archive icon from `MathKt.getArchive()` instead of
                        // building a path inline.
                        OtpBannerKt.EmptyState(
                            MathKt.getArchive(),
                            NavUtils.stringResource(R.string.archived_empty_title, composerImpl),
                            NavUtils.stringResource(R.string.archived_empty_subtitle, composerImpl),
                            OffsetKt.padding(Modifier, paddingValues), composerImpl, 0, 0
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-1349773607)
                        composerImpl.end(false)
                        val modifierPadding = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                        val archivedViewModel = subject as ArchivedViewModel
                        val function1 = source as Function1<*, *>
                        val changed = composerImpl.changed(state) or
                            composerImpl.changed(sideState) or
                            composerImpl.changedInstance(archivedViewModel) or
                            composerImpl.changed(function1)
                        var listContent = composerImpl.rememberedValue()
                        if (changed || listContent === empty) {
                            listContent = AlertsScreenListContent(
                                state, sideState, archivedViewModel, function1, extra as MutableState<*>, 5
                            )
                            composerImpl.updateRememberedValue(listContent)
                        }
                        // Only the padded modifier and the content lambda are passed, so the
                        // column keeps its other defaults.
                        ActionBar.LazyColumn(
                            modifierPadding, null, null, false, null, null, null, false,
                            listContent as Function1<Any?, Unit>, composerImpl, 0, 254
                        )
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Search results. There is no empty-state branch here, so the lambda built over the
            // paged items decides what an empty result looks like.
            3 -> {
                val paddingValues = padding as PaddingValues
                val composerImpl = composer as ComposerImpl
                var changedFlags = flags as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composerImpl.changed(paddingValues)) 4 else 2
                }
                if (composerImpl.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val modifierPadding = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                    val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0.0f, 0.0f, 0.0f, 16f, 7)
                    val state = screenState
                    val searchViewModel = subject as SearchViewModel
                    val lazyPagingItems = source as LazyPagingItems<*>
                    val function2 = extra as Function2<*, *, *>
                    // `changedInstance` is used for the view model and paged items, and plain
                    // `changed` for the callback and states. All five calls run unconditionally,
                    // as in the other variants.
                    val changed = composerImpl.changed(state) or
                        composerImpl.changedInstance(searchViewModel) or
                        composerImpl.changedInstance(lazyPagingItems) or
                        composerImpl.changed(function2) or
                        composerImpl.changed(sideState)
                    var listContent = composerImpl.rememberedValue()
                    if (changed || listContent === empty) {
                        // This variant of `AlertsScreenListContent` takes the paged items first
                        // and the callback as a `Function2`. The argument order must match that
                        // overload.
                        listContent = AlertsScreenListContent(lazyPagingItems, state, searchViewModel, function2, sideState)
                        composerImpl.updateRememberedValue(listContent)
                    }
                    ActionBar.LazyColumn(
                        modifierPadding, null, contentPadding, false, null, null, null, false,
                        listContent as Function1<Any?, Unit>, composerImpl, 384, 250
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Settings body. It builds a scrollable column by hand, shows a progress bar while
                // busy, filters rows by the active query and renders each row with section headers
                // and an optional highlight.
                val paddingValues = padding as PaddingValues
                val composerImpl = composer as ComposerImpl
                var changedFlags = flags as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composerImpl.changed(paddingValues)) 4 else 2
                }
                if (composerImpl.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // The scroll state is shared by the column modifier and the scroll effect.
                    // Both must use the same instance for the effect to move the visible column.
                    val scrollState: ScrollState = ImageKt.rememberScrollState(composerImpl)
                    val item = subject as SettingsItem?
                    val itemChanged = composerImpl.changed(if (item == null) -1 else item.ordinal)
                    // Holds the item to highlight, keyed on the item's ordinal with -1 for null. A
                    // new target item resets this state to that item. The same item keeps any
                    // later change made through the state.
                    var highlightedValue = composerImpl.rememberedValue()
                    if (itemChanged || highlightedValue === empty) {
                        highlightedValue = Updater.`mutableStateOf$default`(item)
                        composerImpl.updateRememberedValue(highlightedValue)
                    }
                    val highlightedItem = highlightedValue as MutableState<*>
                    // Uses the same ordinal key, so the measured offset is reset to null whenever
                    // the target item changes. A stale position from the previous item is then
                    // never used.
                    val offsetChanged = composerImpl.changed(if (item == null) -1 else item.ordinal)
                    var offsetValue = composerImpl.rememberedValue()
                    if (offsetChanged || offsetValue === empty) {
                        offsetValue = Updater.`mutableStateOf$default`(null)
                        composerImpl.updateRememberedValue(offsetValue)
                    }
                    val highlightOffset = offsetValue as MutableState<*>
                    val offset = highlightOffset.value as Int?
                    val effectChanged = composerImpl.changed(highlightOffset) or
                        composerImpl.changed(scrollState) or
                        composerImpl.changed(highlightedItem)
                    // Rebuilt whenever the offset state, scroll state or highlight state object
                    // changes. The effect then works on the current holders.
                    var scrollEffect = composerImpl.rememberedValue()
                    if (effectChanged || scrollEffect === empty) {
                        scrollEffect = SettingsScreenScrollEffect(scrollState, highlightOffset, highlightedItem, null)
                        composerImpl.updateRememberedValue(scrollEffect)
                    }
                    // Keyed on the item and the current offset value. When a row reports its
                    // position, the offset changes and the effect restarts with it.
                    Updater.LaunchedEffect(item, offset, scrollEffect as Function2<Any?, Any?, Any?>, composerImpl)
                    // Padding is applied before the vertical scroll, so the scrollable area sits
                    // inside the padded bounds.
                    val modifierVerticalScroll = ImageKt.`verticalScroll$default`(
                        OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues), scrollState
                    )
                    // Top arrangement and start alignment: rows stack from the top with no
                    // spacing, and each row handles its own spacing.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val currentCompositeKeyHash = Updater.getCurrentCompositeKeyHash(composerImpl)
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalScope()
                    val modifierMaterialized = Actual_jvmKt.materializeModifier(composerImpl, modifierVerticalScroll)
                    val constructor = ComposeUiNode.Constructor
                    // Emits the Column layout node that holds the settings rows
                    composerImpl.startReusableNode()
                    // On first insertion a new layout node is created. On later passes the
                    // existing node is reused, so its children keep their slots.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composerImpl, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered one. This avoids a node update on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                        composerImpl.updateRememberedValue(currentCompositeKeyHash)
                        composerImpl.apply(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is set after the measure policy, composition locals and key
                    // hash. All node properties are then in place before the children below are
                    // emitted.
                    Updater.set_impl(composerImpl, modifierMaterialized, ComposeUiNode.SetModifier)
                    // Shows a full-width progress bar above the rows while busy. The empty group
                    // in the other branch keeps child group positions stable.
                    if ((screenState.value as SettingsUiState).busy) {
                        composerImpl.startReplaceGroup(147781743)
                        ProgressIndicatorKt.LinearProgressIndicator_rIrjwxo(
                            SizeKt.fillMaxWidth(Modifier, 1.0f), 0L, 0L, 0, 0.0f, composerImpl, 6
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(147869194)
                        composerImpl.end(false)
                    }
                    val searchActive = sideState.value as Boolean
                    val queryState = extra as MutableState<*>
                    // When search is not active the query is empty. The term list then ends up
                    // empty and no rows are filtered out.
                    val query: String = if (searchActive) {
                        queryState.value as String
                    } else {
                        ""
                    }
                    // Remembered with no keys. These extractor lambdas are created on first
                    // composition only and reused after that.
                    var titleValue = composerImpl.rememberedValue()
                    if (titleValue === empty) {
                        titleValue = `InstantKt$$ExternalSyntheticLambda0`(8)
                        composerImpl.updateRememberedValue(titleValue)
                    }
                    val title = titleValue as Function1<Any?, Any?>
                    // Second extractor, for the row summary. Its text is joined with the title for
                    // matching below.
                    var summaryValue = composerImpl.rememberedValue()
                    if (summaryValue === empty) {
                        summaryValue = `InstantKt$$ExternalSyntheticLambda0`(9)
                        composerImpl.updateRememberedValue(summaryValue)
                    }
                    val summary = summaryValue as Function1<Any?, Any?>
                    // Starts as the full row list and is replaced by the matches only if at least
                    // one term exists.
                    var rows: ArrayList<*> = source as ArrayList<*>
                    val trimmed = query.trim()
                    // Worked case: the query "  dark   mode " trims to "dark   mode" and splits
                    // into "dark" and "mode". An empty query splits into a single empty string,
                    // which the blank check drops.
                    val words = Regex("\\s+").split(trimmed, 0)
                    val terms = ArrayList<String>()
                    for (word in words) {
                        if (!word.isBlank()) {
                            terms.add(word)
                        }
                    }
                    // Keep only rows whose title and summary contain every search term
                    if (!terms.isEmpty()) {
                        val matches = ArrayList<Any?>()
                        for (row in rows) {
                            // The title and summary are joined with a space. A term can match
                            // inside either part, or across the join if it contains no spaces.
                            val text = "${title.invoke(row)} ${summary.invoke(row)}"
                            var matchesAll = true
                            for (term in terms) {
                                // The match ignores case, and the row is dropped at the first
                                // missing term. For example, with terms "dark" and "mode", the
                                // text "Dark theme" fails on "mode".
                                if (!text.contains(term, true)) {
                                    matchesAll = false
                                    break
                                }
                            }
                            if (matchesAll) {
                                matches.add(row)
                            }
                        }
                        rows = matches
                    }
                    // Covers both a query with no matches and an empty input list. The message is
                    // formatted with the raw `queryState` value, not the trimmed query.
                    if (rows.isEmpty()) {
                        composerImpl.startReplaceGroup(148092704)
                        // The query text is passed as the single format argument of the string
                        // resource.
                        val message = NavUtils.stringResource(
                            R.string.settings_search_empty, arrayOf<Any?>(queryState.value as String), composerImpl
                        )
                        // Style and colour are read from the current Material theme, so the
                        // message follows light and dark schemes.
                        val bodyMedium: TextStyle = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                        val onSurfaceVariant = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                        TextKt.Text__4IGK_g(
                            message, OffsetKt.padding_3ABfNKs(Modifier, 24f), onSurfaceVariant.value.toLong(), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composerImpl, 48, 0,
                            65528
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(148439036)
                        // One pass over the filtered rows. `dividerShown` and `currentSection`
                        // carry state between entries to decide which separators to emit.
                        val iterator = rows.iterator()
                        var dividerShown = false
                        var currentSection: String? = null
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as SettingsRowEntry
                            val section = entry.section
                            // A row without a section gets a divider only before the first such
                            // row. Its top padding of 16 separates it from the sectioned rows
                            // above.
                            if (section == null) {
                                composerImpl.startReplaceGroup(171936763)
                                if (!dividerShown) {
                                    composerImpl.startReplaceGroup(171988936)
                                    CardKt.HorizontalDivider_9IZ8Weo(
                                        OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 16f, 0.0f, 0.0f, 13),
                                        0.0f, 0L, composerImpl, 6, 6
                                    )
                                    composerImpl.end(false)
                                    dividerShown = true
                                } else {
                                    composerImpl.startReplaceGroup(172155189)
                                    composerImpl.end(false)
                                }
                                composerImpl.end(false)
                            } else if (section != currentSection) {
                                // A header is emitted only when the section differs from the last
                                // header shown. Worked case: sections A, A, null, A give one
                                // header for A and one divider. Section-less rows do not reset
                                // `currentSection`, so the last A gets no new header.
                                composerImpl.startReplaceGroup(172218553)
                                currentSection = section
                                ExternalLinks.SectionHeader(section, composerImpl, 0)
                                composerImpl.end(false)
                            } else {
                                composerImpl.startReplaceGroup(172337717)
                                composerImpl.end(false)
                            }
                            val content = entry.content
                            val rowItem = entry.item
                            // Only the row whose item equals the requested `item` is wrapped. With
                            // a null `item`, no row is highlighted.
                            if (rowItem != null && rowItem == item) {
                                composerImpl.startReplaceGroup(172414597)
                                // The highlight flag comes from the remembered state rather than
                                // from `item`. The highlight can therefore change without a new
                                // `item`.
                                val highlighted = highlightedItem.value as SettingsItem? == rowItem
                                val rowOffsetChanged = composerImpl.changed(highlightOffset)
                                var onPositioned = composerImpl.rememberedValue()
                                if (rowOffsetChanged || onPositioned === empty) {
                                    // The positioning callback is built over `highlightOffset` and
                                    // rebuilt only when that state object changes. Its reported
                                    // value feeds the offset key of the launched effect.
                                    onPositioned = RulesScreenStateSetter(highlightOffset, 7)
                                    composerImpl.updateRememberedValue(onPositioned)
                                }
                                ExternalLinks.HighlightedRow(
                                    highlighted, onPositioned as Function1<Any?, Unit>, content, composerImpl, 0
                                )
                                composerImpl.end(false)
                                // Skips the plain rendering below, so the highlighted row is drawn
                                // once, inside its wrapper.
                                continue
                            }
                            // Rows that are not highlighted call their composable content
                            // directly, inside their own replace group.
                            composerImpl.startReplaceGroup(172714584)
                            (content as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
                            composerImpl.end(false)
                        }
                        composerImpl.end(false)
                    }
                    // Closes the node opened by `startReusableNode`. It must come after all
                    // children are emitted, or the composer's group structure no longer matches.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every variant, including skipped ones, returns `Unit`, as the `Function3` contract
        // requires a value.
        return Unit
    }
}
