/*
 * Runs one of nine Compose content bodies, or a channel clean-up step, depending on classId. The
 * three constructor values are the captured state, and the invoke arguments are the lambda's own
 * parameters. Content branches take the Composer in p2 and change flags in p3. Branches 1, 3, 4
 * and 8 also take PaddingValues or a RowScope in p1 and add its change state to the flags before
 * deciding whether to run. Each content branch either runs its body or calls skipToGroupEnd.
 * Callbacks are kept in remembered slots keyed on the captured inputs, so they are rebuilt only
 * when an input changes. The captured values are cast without checks, so each classId must be
 * built with values of the types its branch expects.
 */
package app.talrafen.ui.inbox

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import r8.androidx.appcompat.app.ActionBar
import r8.androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.BoxScopeInstance
import r8.androidx.compose.foundation.layout.ColumnKt
import r8.androidx.compose.foundation.layout.`FlowMeasurePolicy$maxMainAxisIntrinsicItemSize$1`
import r8.androidx.compose.foundation.layout.LimitInsets
import r8.androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import r8.androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.lazy.LazyListScope
import r8.androidx.compose.foundation.selection.SelectableKt
import r8.androidx.compose.foundation.shape.RoundedCornerShapeKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.ListItemKt
import r8.androidx.compose.material3.NavigationBarKt
import r8.androidx.compose.material3.OutlinedTextFieldKt
import r8.androidx.compose.material3.RadioButtonKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`AnchoredDragScope$_CC`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.currentCompositionLocalScope
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.runtime.saveable.SaverKt
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import r8.androidx.compose.ui.focus.FocusOwnerImplKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import r8.androidx.compose.ui.layout.`LayoutKt$materializerOf$1`
import androidx.compose.ui.node.ComposeUiNode
import r8.androidx.compose.ui.semantics.Role
import r8.androidx.core.app.NavUtils
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.talrafen.ui.settings.`HintHandler$$ExternalSyntheticLambda0`
import app.talrafen.R
import app.talrafen.data.db.`MessageDao$_CC` as MessageDaoHelpers
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.ThemeMode
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.composemsg.ComposeMessageScreenKt
import app.talrafen.ui.composemsg.ComposeMessageScreenLambda4
import app.talrafen.ui.composemsg.ComposeMessageViewModel
import app.talrafen.ui.composemsg.ComposeUiState
import app.talrafen.ui.composemsg.FocusRequestEffect
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.finance.FinanceUiState
import app.talrafen.ui.finance.FinanceViewModel
import app.talrafen.ui.navigation.BottomDestination
import app.talrafen.ui.navigation.TalraFenAppLambda12
import app.talrafen.ui.navigation.TalraFenAppLambda8
import app.talrafen.ui.navigation.Routes
import app.talrafen.ui.onboarding.OnboardingScreenKt
import app.talrafen.ui.rules.RulesScreenKt
import app.talrafen.ui.rules.RulesScreenKtLambda1 as RulesScreenLambda1
import app.talrafen.ui.rules.RulesUiState
import app.talrafen.ui.rules.RulesViewModel
import app.talrafen.ui.settings.SettingsScreenLambda69
import coil.`ImageLoader$Builder$$ExternalSyntheticLambda2`
import coil.util._Bitmaps
import kotlinx.coroutines.CoroutineScope
import r8.kotlinx.coroutines.channels.BufferedChannel
import r8.kotlinx.coroutines.channels.BufferedChannelSymbols as BufferedChannelKt
import r8.kotlinx.coroutines.channels.onUndeliveredElement
import r8.kotlinx.coroutines.internal.InlineList
import r8.kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance
import r8.okhttp3.Headers
import r8.okio.Okio

/**
 * Lambda bodies shared by several screens; [classId] selects which one runs with the three captured values.
 */
class InboxScreenLambda10(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always returns Unit. Captured values and arguments are cast with as, so building an instance
     * with the wrong value types for its classId fails with ClassCastException at the first cast
     * the branch reaches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every modifier chain below starts from the bare Modifier companion, so none of them
        // carries padding or size from the caller unless a branch adds it.
        val modifier: Modifier = Modifier
        // Marks a remembered slot that has never been written. It is compared by identity, so a
        // stored null or any real value is never mistaken for it.
        val empty = Composer.Empty
        // Ids 0 through 8 are composable bodies. Any other id, including a negative one, falls
        // through to the else branch.
        when (classId) {
            0 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                // Worked number: with flags 16 the masked value is 16, so the second argument is
                // false; with flags 17 the masked value is 17, so it is true. When shouldExecute
                // returns false, the else branch calls skipToGroupEnd and the content from the
                // previous composition stays in place.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val launcher = first as ManagedActivityResultLauncher<*, *>
                    val context = second as Context
                    // Uses or rather than ||, so both changedInstance calls always run. Each call
                    // records its value in a composer slot, and short-circuiting would shift the
                    // slots that later reads expect.
                    val inputsChanged = composer.changedInstance(launcher) or composer.changedInstance(context)
                    // The callback is rebuilt only when the launcher or context instance changed
                    // or the slot is still empty. Otherwise the same instance is reused, so the
                    // banner does not see a new lambda on every recomposition.
                    var onEnable = composer.rememberedValue()
                    if (inputsChanged || onEnable === empty) {
                        // Same lambda class as in branch 6; id 0 here selects a different action
                        // than id 1 there.
                        onEnable = InboxScreenLambda29(launcher, context, 0)
                        composer.updateRememberedValue(onEnable)
                    }
                    val bannerState = third as DefaultSmsBannerState
                    val stateChanged = composer.changedInstance(bannerState)
                    var onDismiss = composer.rememberedValue()
                    if (stateChanged || onDismiss === empty) {
                        // Bound reference to dismiss on this particular state instance. It is
                        // rebuilt when a different banner state is captured.
                        onDismiss = bannerState::dismiss
                        composer.updateRememberedValue(onDismiss)
                    }
                    BinScreenKt.DefaultSmsBanner(
                        onEnable as Function0<Unit>, onDismiss as Function0<Unit>,
                        OffsetKt.padding_VpY3zN4(modifier, 16f, 8f), composer, 384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                // Bits 1 and 2 of flags hold padding's change state. When both are zero the state
                // is unknown, so it is checked here and recorded as 4 (changed) or 2 (same).
                // Example: flags 16 with unchanged padding becomes 18.
                if ((6 and flags) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                // Mask 0x13 keeps bit 0, the padding bits and bit 4. Continuing the example, 18
                // stays 18, so the second argument is false. A changed padding would give 20 and
                // make it true.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The column fills the whole size inside the scaffold padding. The spacing
                    // value of 16 is applied here on one axis and is reused below as the recipient
                    // field's top padding.
                    val paddedModifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, padding)
                    val spacing = 16f
                    val columnModifier = OffsetKt.`padding_VpY3zN4$default`(paddedModifier, spacing, 0f, 2)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = Updater.getCurrentCompositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Layout-node emission: start a reusable node, create it on first insertion or
                    // reuse the existing one, then set the measure policy, composition locals, key
                    // hash and modifier. The matching end(true) after the children closes the
                    // node, so children must be emitted between these points.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when the node is new or its remembered hash
                    // differs, so an unchanged node gets no redundant update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `AnchoredDragScope$_CC`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // uiState.value is read during composition, so a new state value schedules a
                    // recomposition of this body.
                    val uiState = third as MutableState<*>
                    val picked = (uiState.value as ComposeUiState).picked
                    val viewModel = first as ComposeMessageViewModel
                    // When a contact is picked it is shown as a list item; otherwise the recipient
                    // field is shown. Each outcome opens its own replace-group key, so the
                    // composer discards the old content cleanly when the choice flips.
                    if (picked != null) {
                        composer.startReplaceGroup(-1815933545)
                        // Cannot be null here because picked was checked just above in the same
                        // pass.
                        val contact = (uiState.value as ComposeUiState).picked!!
                        val itemModifier = SizeKt.fillMaxWidth(modifier, 1f)
                        ListItemKt.ListItem_HXNGIdc(
                            Thread_jvmKt.rememberComposableLambda(888929006, SettingsScreenLambda69(contact, 1), composer),
                            itemModifier, null,
                            Thread_jvmKt.rememberComposableLambda(-684544437, SettingsScreenLambda69(contact, 2), composer),
                            Thread_jvmKt.rememberComposableLambda(1654275946, SettingsScreenLambda69(contact, 3), composer),
                            Thread_jvmKt.rememberComposableLambda(
                                -301870967, `HintHandler$$ExternalSyntheticLambda0`(11, viewModel), composer
                            ),
                            null, 0f, 0f, composer, 224310, 452
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1814604947)
                        // Remembered without keys, so one FocusRequester lives as long as this
                        // branch stays in composition. The field modifier and the focus effect
                        // share that same instance.
                        var rememberedRequester = composer.rememberedValue()
                        if (rememberedRequester === empty) {
                            rememberedRequester = FocusRequester()
                            composer.updateRememberedValue(rememberedRequester)
                        }
                        val focusRequester = rememberedRequester as FocusRequester
                        val recipient = (uiState.value as ComposeUiState).recipient
                        val modelChanged = composer.changedInstance(viewModel)
                        var onRecipientChange = composer.rememberedValue()
                        if (modelChanged || onRecipientChange === empty) {
                            // Edits go straight to the view model's onRecipientChange. The field
                            // shows whatever recipient the state holds, so typing only appears
                            // once uiState carries the new text.
                            onRecipientChange = viewModel::onRecipientChange
                            composer.updateRememberedValue(onRecipientChange)
                        }
                        OutlinedTextFieldKt.OutlinedTextField(
                            recipient, onRecipientChange as Function1<String, Unit>,
                            FocusOwnerImplKt.focusRequester(
                                OffsetKt.`padding_qDBjuR0$default`(
                                    SizeKt.fillMaxWidth(modifier, 1f), 0f, spacing, 0f, 0f, 13
                                ),
                                focusRequester
                            ),
                            false, false, null, ComposeMessageScreenKt.recipientLabel, null, null, null, null, null,
                            null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912,
                            0, 8257464
                        )
                        // The effect object is created once, and LaunchedEffect is keyed on Unit,
                        // so it starts when this branch enters composition and is not restarted by
                        // recomposition. It is cancelled when the branch leaves.
                        var focusEffect = composer.rememberedValue()
                        if (focusEffect === empty) {
                            focusEffect = FocusRequestEffect(focusRequester, null)
                            composer.updateRememberedValue(focusEffect)
                        }
                        Updater.LaunchedEffect(composer, Unit, focusEffect as suspend CoroutineScope.() -> Unit)
                        composer.end(false)
                    }
                    // Suggestions render only while no contact is picked and the list in second is
                    // non-empty. The empty else group keeps the group structure matched between
                    // the two outcomes.
                    val suggestions = second as MutableState<*>
                    if ((uiState.value as ComposeUiState).picked == null
                        && !(suggestions.value as List<*>).isEmpty()
                    ) {
                        composer.startReplaceGroup(-1813658052)
                        val listModifier = OffsetKt.`padding_VpY3zN4$default`(
                            SizeKt.fillMaxWidth(modifier, 1f), 0f, 4f, 1
                        )
                        // Suggestions are compared by equality and the view model by instance.
                        // Either difference rebuilds the list content lambda.
                        val listChanged = composer.changed(suggestions) or composer.changedInstance(viewModel)
                        var listContent = composer.rememberedValue()
                        if (listChanged || listContent === empty) {
                            listContent = ComposeMessageScreenLambda4(suggestions, viewModel)
                            composer.updateRememberedValue(listContent)
                        }
                        ActionBar.LazyColumn(
                            listModifier, null, null, false, null, null, null, false,
                            listContent as Function1<LazyListScope, Unit>, composer, 6, 254
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1812521189)
                        composer.end(false)
                    }
                    // Closes the column node opened above, after the field or item and the
                    // optional suggestion list.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Both state reads subscribe this body, so a new selected tab in second or a
                    // new finance state in third recomposes the pill row.
                    val selectedTab = (second as MutableState<*>).value as FinanceTab
                    val uiState = third as MutableState<*>
                    val pillCounts = (uiState.value as FinanceUiState).pillCounts
                    val pillOrder = (uiState.value as FinanceUiState).pillOrder
                    val viewModel = first as FinanceViewModel
                    val modelChanged = composer.changedInstance(viewModel)
                    var onTabSelected = composer.rememberedValue()
                    if (modelChanged || onTabSelected === empty) {
                        // Bound to setTab on this view model instance. A different instance yields
                        // a new callback, and the pill row sees the change.
                        onTabSelected = viewModel::setTab
                        composer.updateRememberedValue(onTabSelected)
                    }
                    CompactInr.FinancePillRow(
                        selectedTab, pillCounts, pillOrder, onTabSelected as Function1<FinanceTab, Unit>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((6 and flags) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Emits one item per destination, in list order. Each iteration uses its own
                    // remembered slots in that order.
                    for (destination in first as ArrayList<BottomDestination>) {
                        val route = destination.route
                        // Route comparison uses ==, so a null current route selects only a
                        // destination whose route is also null.
                        val selected = (second as String?) == route
                        val navController = third as NavHostController
                        val inputsChanged = composer.changedInstance(navController) or composer.changed(destination)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            // Click handler for this destination, rebuilt when the controller
                            // instance or the destination changes. Id 23 selects its action within
                            // the shared lambda class.
                            onClick = BinScreenLambda1(navController, 23, destination)
                            composer.updateRememberedValue(onClick)
                        }
                        // (flags and 0xe) forwards the RowScope change bits worked out above to
                        // each item.
                        NavigationBarKt.NavigationBarItem(
                            scope, selected, onClick as Function0<Unit>,
                            Thread_jvmKt.rememberComposableLambda(142160820, TalraFenAppLambda12(destination, 0), composer),
                            null, false,
                            Thread_jvmKt.rememberComposableLambda(212495863, TalraFenAppLambda12(destination, 1), composer),
                            false, null, null, composer, (flags and 0xe) or 0x180c00
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((6 and flags) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The NavHost start route is derived from the StartDestination captured in
                    // second.
                    val startRoute = Okio.toRoute(second as StartDestination)
                    // Scaffold padding is applied first, then the safe-drawing insets passed
                    // through LimitInsets, then the IME step chosen below.
                    val paddedModifier = OffsetKt.padding(modifier, padding)
                    val consumedModifier = Actual_jvmKt.composed(paddedModifier, `LayoutKt$materializerOf$1`(2, padding))
                    val insetsHolder = BoxScopeInstance.current(composer)
                    // Screens that handle the keyboard themselves get no IME padding here.
                    val hostModifier = WindowInsetsPaddingKt.windowInsetsPadding(
                        consumedModifier, LimitInsets(insetsHolder.safeDrawing, 15)
                    ).then(
                        if (!Routes.imeSelfManaged.contains(third as String?)) {
                            Actual_jvmKt.composed(modifier, `FlowMeasurePolicy$maxMainAxisIntrinsicItemSize$1`(3, 3))
                        } else {
                            modifier
                        }
                    )
                    // The graph builder is remembered per controller instance, so NavHost keeps
                    // receiving the same builder until a different controller is captured.
                    val navController = first as NavHostController
                    val controllerChanged = composer.changedInstance(navController)
                    var graphBuilder = composer.rememberedValue()
                    if (controllerChanged || graphBuilder === empty) {
                        graphBuilder = TalraFenAppLambda8(navController, 0)
                        composer.updateRememberedValue(graphBuilder)
                    }
                    _Bitmaps.NavHost(
                        navController, startRoute, hostModifier, null, null, null, null, null, null, null,
                        graphBuilder as Function1<NavGraphBuilder, Unit>, composer, 0, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // One replace group wraps the whole loop; the end(false) after the loop closes
                    // it.
                    composer.startReplaceGroup(290390452)
                    // One selectable row per ThemeMode entry, in declaration order. Each row opens
                    // its own layout node, which is closed by end(true) at the bottom of the loop.
                    for (mode in ThemeMode.entries) {
                        val rowModifier = SizeKt.fillMaxWidth(modifier, 1f)
                        val currentMode = second as ThemeMode?
                        val selected = currentMode == mode
                        val role = Role(3)
                        val onSelect = third as Function1<ThemeMode, Unit>
                        // Keyed on the callback and the mode's ordinal, so each row's handler
                        // calls onSelect with that row's own mode. Id 24 selects the action inside
                        // the shared lambda class.
                        val selectChanged = composer.changed(onSelect) or composer.changed(mode.ordinal)
                        var onClick = composer.rememberedValue()
                        if (selectChanged || onClick === empty) {
                            onClick = BinScreenLambda1(onSelect, 24, mode)
                            composer.updateRememberedValue(onClick)
                        }
                        // selectable comes before the 12 of vertical padding, so the clickable
                        // area includes that padding.
                        val selectableModifier = OffsetKt.`padding_VpY3zN4$default`(
                            SelectableKt.`selectable_XHw0xAI$default`(
                                rowModifier, selected, role, onClick as Function0<Unit>
                            ),
                            0f, 12f, 1
                        )
                        val measurePolicy = RowKt.rowMeasurePolicy(
                            Arrangement.Start, Alignment.CenterVertically, composer, 48
                        )
                        val keyHash = Updater.getCurrentCompositeKeyHash(composer)
                        val localMap = composer.currentCompositionLocalScope()
                        val materialized = Actual_jvmKt.materializeModifier(composer, selectableModifier)
                        val constructor = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            `AnchoredDragScope$_CC`.m(keyHash, composer, keyHash, setKeyHash)
                        }
                        Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                        // The whole row carries the selection click, so the RadioButton gets a
                        // null onClick and only shows whether this mode equals the current one.
                        RadioButtonKt.RadioButton(currentMode == mode, null, false, null, null, composer, 48)
                        OffsetKt.Spacer(composer, OffsetKt.`padding_VpY3zN4$default`(modifier, 6f, 0f, 2))
                        val ordinal = mode.ordinal
                        val groupKey: Int
                        val labelRes: Int
                        // Labels follow the ordinal: 0 is system, 1 is light and 2 is dark. Any
                        // other ordinal ends the group with an error and throws, so a new
                        // ThemeMode entry needs its own case here. Example: ordinal 1 picks group
                        // key -2082795376 and theme_light.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw MessageDaoHelpers.endGroupWithError(composer, -2082799825, false)
                                }
                                groupKey = -2082792721
                                labelRes = R.string.theme_dark
                            } else {
                                groupKey = -2082795376
                                labelRes = R.string.theme_light
                            }
                        } else {
                            groupKey = -2082798095
                            labelRes = R.string.theme_system
                        }
                        // The label string is read inside the group key chosen above, so each
                        // mode's label stays in its own group.
                        TextKt.Text__4IGK_g(
                            MessageDaoHelpers.groupedStringResource(composer, groupKey, labelRes, composer, false),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            0, 0, 131070
                        )
                        // Closes this row's node before the next mode is emitted.
                        composer.end(true)
                    }
                    composer.end(false)
                    // After the rows come a 16-high spacer and a full-width button whose click
                    // runs the callback captured in first.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(modifier, 16f))
                    val buttonModifier = SizeKt.fillMaxWidth(modifier, 1f)
                    val buttonContent = OnboardingScreenKt.themeButtonContent
                    CardKt.Button(
                        first as Function0<Unit>, buttonModifier, false, null, null, null, null, null, null,
                        buttonContent, composer, 805306416, 508
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val launcher = first as ManagedActivityResultLauncher<*, *>
                    val context = second as Context
                    // Same remember pattern as branch 0. Lambda id 1 selects the request action
                    // instead of branch 0's enable action.
                    val inputsChanged = composer.changedInstance(launcher) or composer.changedInstance(context)
                    var onRequest = composer.rememberedValue()
                    if (inputsChanged || onRequest === empty) {
                        onRequest = InboxScreenLambda29(launcher, context, 1)
                        composer.updateRememberedValue(onRequest)
                    }
                    CardKt.Button(
                        onRequest as Function0<Unit>, SizeKt.fillMaxWidth(modifier, 1f), false, null, null, null,
                        null, null, null, OnboardingScreenKt.requestButtonContent, composer, 805306416, 508
                    )
                    val textButtonContent = OnboardingScreenKt.textButtonContent
                    // The secondary text button runs the callback captured in third directly,
                    // without remembering it.
                    CardKt.TextButton(
                        third as Function0<Unit>, null, false, null, null, null, null, null, null,
                        textButtonContent, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Column padded by 16 on all sides, with 8 between children.
                    val cardModifier = OffsetKt.padding_3ABfNKs(modifier, 16f)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(8f), Alignment.Start, composer, 6
                    )
                    val keyHash = Updater.getCurrentCompositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, cardModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `AnchoredDragScope$_CC`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    val typography = TypographyKt.LocalTypography
                    // Typography comes from LocalTypography, so the title style follows the
                    // current theme.
                    val titleSmall = (composer.consume(typography) as Typography).titleSmall
                    TextKt.Text__4IGK_g(
                        first as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleSmall, composer, 0, 0, 65534
                    )
                    // The subtitle is optional. When it is null, an empty replace group is emitted
                    // instead of the text, so both cases keep matching groups.
                    val subtitle = second as String?
                    if (subtitle != null) {
                        composer.startReplaceGroup(-767088090)
                        val bodySmall = (composer.consume(typography) as Typography).bodySmall
                        // The subtitle uses bodySmall and the theme's onSurfaceVariant colour,
                        // passed as the colour's raw value.
                        TextKt.Text__4IGK_g(
                            subtitle, null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0,
                            65530
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-766885846)
                        composer.end(false)
                    }
                    (third as ComposableLambdaImpl).invoke(composer, 0)
                    // Closes the column after the slot content from third has been invoked with
                    // change flags 0.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The initial-value factory is remembered once. rememberSaveable has no
                    // inputs, so it restores a saved query after recreation and calls the factory
                    // only when nothing was saved.
                    var initialQuery = composer.rememberedValue()
                    if (initialQuery === empty) {
                        initialQuery = `ImageLoader$Builder$$ExternalSyntheticLambda2`(17)
                        composer.updateRememberedValue(initialQuery)
                    }
                    val query = SaverKt.rememberSaveable(
                        arrayOf<Any>(), initialQuery as Function0<Any>, composer, 48
                    ) as MutableState<*>
                    val uiState = first as MutableState<*>
                    val userRules = (uiState.value as RulesUiState).userRules
                    // Both rule lists are filtered by the current query on every composition of
                    // this body.
                    val filteredUserRules = RulesScreenKt.filterRules(query.value as String, userRules)
                    val builtinRules = (uiState.value as RulesUiState).builtinRules
                    val filteredBuiltinRules = RulesScreenKt.filterRules(query.value as String, builtinRules)
                    // The empty state appears only after loading and when both unfiltered lists
                    // are empty. While not loaded, or when only the filter hides every rule, the
                    // search field and list are shown instead.
                    if ((uiState.value as RulesUiState).loaded
                        && (uiState.value as RulesUiState).builtinRules.isEmpty()
                        && (uiState.value as RulesUiState).userRules.isEmpty()
                    ) {
                        composer.startReplaceGroup(-1601757710)
                        // The 24 by 24 vector is built on first use and cached in a static field,
                        // so later compositions skip the path building.
                        var icon = ActionBar._rule
                        if (icon == null) {
                            val builder = ImageVector.Builder("AutoMirrored.Outlined.Rule", 24f, 24f, true, 96)
                            val fill = SolidColor(Color.Black)
                            val path = Headers.Builder(2)
                            path.moveTo(16.54f, 11.0f)
                            path.lineTo(13.0f, 7.46f)
                            path.lineToRelative(1.41f, -1.41f)
                            path.lineToRelative(2.12f, 2.12f)
                            path.lineToRelative(4.24f, -4.24f)
                            path.lineToRelative(1.41f, 1.41f)
                            path.lineTo(16.54f, 11.0f)
                            path.close()
                            path.moveTo(11.0f, 7.0f)
                            path.horizontalLineTo(2.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(9.0f)
                            path.verticalLineTo(7.0f)
                            path.close()
                            path.moveTo(21.0f, 13.41f)
                            path.lineTo(19.59f, 12.0f)
                            path.lineTo(17.0f, 14.59f)
                            path.lineTo(14.41f, 12.0f)
                            path.lineTo(13.0f, 13.41f)
                            path.lineTo(15.59f, 16.0f)
                            path.lineTo(13.0f, 18.59f)
                            path.lineTo(14.41f, 20.0f)
                            path.lineTo(17.0f, 17.41f)
                            path.lineTo(19.59f, 20.0f)
                            path.lineTo(21.0f, 18.59f)
                            path.lineTo(18.41f, 16.0f)
                            path.lineTo(21.0f, 13.41f)
                            path.close()
                            path.moveTo(11.0f, 15.0f)
                            path.horizontalLineTo(2.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(9.0f)
                            path.verticalLineTo(15.0f)
                            path.close()
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, path.namesAndValues, 0, fill, null, 1f, 0, 2, 1f
                            )
                            icon = builder.build()
                            ActionBar._rule = icon
                        }
                        // Empty-state view with title and subtitle strings, placed inside the
                        // scaffold padding.
                        OtpBannerKt.EmptyState(
                            icon, NavUtils.stringResource(R.string.rules_empty_title, composer),
                            NavUtils.stringResource(R.string.rules_empty_subtitle, composer),
                            OffsetKt.padding(modifier, padding), composer, 0, 0
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1601440580)
                        // This replace group is closed at once, so the column below sits outside
                        // it.
                        composer.end(false)
                        val fillMaxSize = SizeKt.FillWholeMaxSize
                        // The column fills the whole size inside the scaffold padding.
                        val columnModifier = OffsetKt.padding(fillMaxSize, padding)
                        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val keyHash = Updater.getCurrentCompositeKeyHash(composer)
                        val localMap = composer.currentCompositionLocalScope()
                        val materialized = Actual_jvmKt.materializeModifier(composer, columnModifier)
                        val constructor = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            `AnchoredDragScope$_CC`.m(keyHash, composer, keyHash, setKeyHash)
                        }
                        Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                        val queryText = query.value as String
                        // Search field with corner radius 28, full width, padded by 16 and 8.
                        val fieldShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
                        val fieldModifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(modifier, 1f), 16f, 8f)
                        // Keyed on the query state object that rememberSaveable returns, so the
                        // handler is rebuilt only if that object changes.
                        val queryChanged = composer.changed(query)
                        var onQueryChange = composer.rememberedValue()
                        if (queryChanged || onQueryChange === empty) {
                            onQueryChange = RulesScreenLambda1(query, 0)
                            composer.updateRememberedValue(onQueryChange)
                        }
                        OutlinedTextFieldKt.OutlinedTextField(
                            queryText, onQueryChange as Function1<String, Unit>, fieldModifier, false, false, null,
                            null, RulesScreenKt.searchPlaceholder, RulesScreenKt.searchLeadingIcon,
                            Thread_jvmKt.rememberComposableLambda(593452057, BinScreenLambda20(query, 11), composer),
                            null, null, null, false, null, null, null, true, 0, 0, null, fieldShape, null, composer,
                            918552960, 12582912, 0, 6159480
                        )
                        // The no-results message shows only when the query has non-whitespace text
                        // and both filtered lists are empty. The query text is inserted into the
                        // formatted string.
                        if (!(query.value as String).isBlank()
                            && filteredUserRules.isEmpty() && filteredBuiltinRules.isEmpty()
                        ) {
                            composer.startReplaceGroup(470530507)
                            val emptyText = NavUtils.stringResource(
                                R.string.rules_search_empty, arrayOf<Any>(query.value as String), composer
                            )
                            val bodyMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                            val onSurfaceVariant =
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                            TextKt.Text__4IGK_g(
                                emptyText, OffsetKt.padding_3ABfNKs(modifier, 24f), onSurfaceVariant.value.toLong(), 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer,
                                48, 0, 65528
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(470827890)
                            composer.end(false)
                        }
                        // Content padding for the list with 88 as its only non-zero side.
                        val listPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0f, 0f, 0f, 88f, 7)
                        // The content lambda is rebuilt when either filtered list instance, the
                        // rule callback or the view model changes. or is used so every check runs
                        // and the slot order stays stable.
                        val userChanged = composer.changedInstance(filteredUserRules)
                        val ruleCallback = second as Function1<*, *>
                        val callbackChanged = userChanged or composer.changed(ruleCallback)
                        val viewModel = third as RulesViewModel
                        val contentChanged = callbackChanged or composer.changedInstance(viewModel) or
                            composer.changedInstance(filteredBuiltinRules)
                        var listContent = composer.rememberedValue()
                        if (contentChanged || listContent === empty) {
                            listContent = BinScreenLambda5(
                                filteredUserRules, filteredBuiltinRules, ruleCallback, viewModel, 6
                            )
                            composer.updateRememberedValue(listContent)
                        }
                        ActionBar.LazyColumn(
                            fillMaxSize, null, listPadding, false, null, null, null, false,
                            listContent as Function1<LazyListScope, Unit>, composer, 390, 250
                        )
                        // Closes the column node holding the search field, the optional message
                        // and the list.
                        composer.end(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Hands an element that was never delivered back to the channel's undelivered-element handler.
                val element = first
                // CHANNEL_CLOSED is a marker rather than a real element, so it is compared by
                // identity and nothing is handed on for it. This branch ignores p1, p2 and p3.
                if (element !== BufferedChannelKt.CHANNEL_CLOSED) {
                    InlineList.callUndeliveredElement(
                        (second as BufferedChannel<*>).onUndeliveredElement, element,
                        ((third as SelectInstance<*>) as SelectImplementation<*>).context
                    )
                }
            }
        }
        // Every path returns Unit, including skipped groups and the channel branch.
        return Unit
    }
}
