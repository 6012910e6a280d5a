/*
 * Implements one two-argument function object whose behaviour is chosen by classId, so a single
 * class serves as the app root, the theme wrapper, several text and floating action buttons,
 * banner and list rows, and a slot-table cleanup callback. Most branches take a ComposerImpl and a
 * changed-flags Int, skip when the composer allows it, and otherwise emit layout nodes and
 * Material widgets built from the two captured values. Callbacks handed to buttons are cached in
 * the composer's remembered slots and rebuilt only when a captured input changes. Because of that,
 * each branch must read and write those slots in the same order on every pass. Branch 1 instead
 * receives a slot index and the value stored there, and branch 8 receives two strings.
 */
package app.talrafen

import android.content.Context
import r8.androidx.activity.EdgeToEdgeBase
import r8.androidx.biometric.ErrorUtils
import r8.androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.ColumnKt
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.foundation.layout.RowKt
import r8.androidx.compose.foundation.layout.RowScopeInstance
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.foundation.selection.SelectableKt
import r8.androidx.compose.material3.AppBarKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.DatePickerState as DatePickerStateImpl
import r8.androidx.compose.material3.FloatingActionButtonKt
import r8.androidx.compose.material3.IconKt
import r8.androidx.compose.material3.MaterialThemeKt
import r8.androidx.compose.material3.RadioButtonKt
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`AnchoredDragScope$_CC`
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.SlotWriter
import r8.androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.RememberEventDispatcher
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import r8.androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import r8.androidx.compose.ui.text.font.SystemFontFamily
import r8.androidx.core.app.NavUtils
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda8`
import app.talrafen.data.db.MessageEntity
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.ui.alerts.AlertsViewModel
import app.talrafen.ui.alerts.`ComposableSingletons$AlertsScreenKt`
import app.talrafen.ui.components.OtpBannerKt
import app.talrafen.ui.conversation.`ConversationScreenKt$$ExternalSyntheticLambda13`
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.conversation.MmsAttachmentsKt
import app.talrafen.ui.finance.`BalanceRevealKt$$ExternalSyntheticLambda9`
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.finance.`MonthlyBarChartKt$$ExternalSyntheticLambda7`
import app.talrafen.ui.inbox.BinScreenKt
import app.talrafen.ui.inbox.`BinScreenKt$$ExternalSyntheticLambda1`
import app.talrafen.ui.inbox.`BinScreenKt$$ExternalSyntheticLambda2`
import app.talrafen.ui.inbox.BinViewModel
import app.talrafen.ui.inbox.`InboxScreenKt$$ExternalSyntheticLambda33`
import app.talrafen.ui.inbox.`InboxScreenKt$InboxScreen$5$6$1`
import app.talrafen.ui.inbox.InboxViewModel
import app.talrafen.ui.rules.RuleWizardUiState
import app.talrafen.ui.rules.RuleWizardViewModel
import app.talrafen.ui.rules.RulesScreenKt
import app.talrafen.ui.search.SearchResultItem
import app.talrafen.ui.search.SearchScreenKt
import app.talrafen.ui.search.SearchViewModel
import app.talrafen.ui.settings.ExternalLinks
import app.talrafen.ui.settings.`SettingsScreenKt$$ExternalSyntheticLambda0`
import app.talrafen.ui.settings.SettingsViewModel
import app.talrafen.ui.theme.ShapesKt
import app.talrafen.ui.theme.TypeKt
import coil.decode.`BitmapFactoryDecoder$$ExternalSyntheticLambda2`
import r8.coil.network.HttpException
import coil.util._FileSystems
import r8.kotlin.math.MathKt
import r8.okio.Okio
import r8.androidx.compose.runtime.currentCompositionLocalScope
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.runtime.internal.leaving
import r8.androidx.compose.material3.`currentSnackbarData$delegate`

/**
 * Shared two-argument body for several composable and callback lambdas; [classId] selects which one runs
 * and [firstCapture] / [secondCapture] hold its captured values.
 */
class `MainActivity$$ExternalSyntheticLambda0`(
    val firstCapture: Any?,
    val classId: Int,
    val secondCapture: Any?,
) : Function2<Any?, Any?, Any?> {

    /** One selectable row per [OtpDisplaySize], each with a label and a monospace preview at that size. */
    private fun otpSizeOptions(composer: Any?, changed: Any?): Any {
        // Branch 19 hands over the same composer and changed mask as the other composable
        // branches, so both casts hold only for that call shape and throw ClassCastException
        // otherwise.
        val impl = composer as ComposerImpl
        val changedFlags = changed as Int
        // The body runs unless the changed mask allows skipping. With changedFlags = 2 the second
        // argument is false, so shouldExecute may return false and skipToGroupEnd keeps the
        // previous output; with changedFlags = 0 or 1 it is true and the column is emitted again.
        if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
            val companion = Modifier.Companion
            val verticalArrangement = Arrangement.Top
            val horizontal = Alignment.Companion.Start
            // The outer column stacks one row per size from the top, aligned to the start edge.
            val columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontal, impl, 0)
            val keyHash = Updater.getCurrentCompositeKeyHash(impl)
            val localMap = impl.currentCompositionLocalScope()
            val columnModifier = Actual_jvmKt.materializeModifier(impl, companion)
            val constructor = ComposeUiNode.Companion.Constructor
            // Opens the column's layout node: createNode builds it on first composition and
            // useNode reuses the existing one afterwards; the final impl.end(true) in this method
            // closes it.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            // Measure policy, composition locals, key hash and modifier are written into the node
            // in this order on every pass, each through the setter passed to Updater.set_impl.
            Updater.set_impl(impl, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is pushed only on first insert or when the stored value differs from
            // the current one, so an unchanged hash costs no node update on recomposition.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                `AnchoredDragScope$_CC`.m(keyHash, impl, keyHash, setKeyHash)
            }
            Updater.set_impl(impl, columnModifier, ComposeUiNode.Companion.SetModifier)
            // The replace group wraps the loop so the rows, one per enum entry, sit in their own
            // group; end(false) after the loop closes it.
            impl.startReplaceGroup(-199947105)
            for (size in OtpDisplaySize.entries) {
                val fullWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                // firstCapture is the current selection and may be null, in which case no row
                // compares equal and nothing is marked selected.
                val selectedSize = firstCapture as OtpDisplaySize?
                val selected = selectedSize == size
                val role = Role(3)
                val onSelect = secondCapture as Function1<*, *>?
                val invalid = impl.changed(onSelect) or impl.changed(size.ordinal)
                var remembered = impl.rememberedValue()
                if (invalid || remembered === Composer.Companion.Empty) {
                    // The new callback captures onSelect and this row's size.
                    remembered = `BinScreenKt$$ExternalSyntheticLambda1`(onSelect, 27, size)
                    impl.updateRememberedValue(remembered)
                }
                // The whole row carries the selectable modifier with the selected flag and the
                // remembered callback, then gets 8 dp of vertical padding.
                val rowBase = OffsetKt.`padding_VpY3zN4$default`(
                    SelectableKt.`selectable_XHw0xAI$default`(fullWidth, selected, role, remembered as Function0<*>),
                    0.0f, 8f, 1
                )
                val vertical = Alignment.Companion.CenterVertically
                // Row children are vertically centred: the radio button, a spacer, then a column
                // holding the label and the preview.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl, 48)
                val rowKeyHash = Updater.getCurrentCompositeKeyHash(impl)
                val rowLocalMap = impl.currentCompositionLocalScope()
                val rowModifier = Actual_jvmKt.materializeModifier(impl, rowBase)
                val rowConstructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(rowConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                Updater.set_impl(impl, rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                Updater.set_impl(impl, rowLocalMap, setLocals)
                val setRowKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    `AnchoredDragScope$_CC`.m(rowKeyHash, impl, rowKeyHash, setRowKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                Updater.set_impl(impl, rowModifier, setModifier)
                // The radio button gets a null click handler, so taps reach only the selectable
                // modifier on the surrounding row.
                RadioButtonKt.RadioButton(selectedSize == size, null, false, null, null, impl, 48)
                // The spacer, padded horizontally by 6 dp, separates the radio button from the
                // text column.
                OffsetKt.Spacer(impl, OffsetKt.`padding_VpY3zN4$default`(companion, 6f, 0.0f, 2))
                // The nested column reuses the constructor and the setter objects fetched for the
                // row; only its policy, locals, hash and modifier are computed afresh.
                val labelPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, impl, 0)
                val labelKeyHash = Updater.getCurrentCompositeKeyHash(impl)
                val labelLocalMap = impl.currentCompositionLocalScope()
                val labelModifier = Actual_jvmKt.materializeModifier(impl, companion)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(rowConstructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, labelPolicy, setMeasurePolicy)
                Updater.set_impl(impl, labelLocalMap, setLocals)
                if (impl.inserting || impl.rememberedValue() != labelKeyHash) {
                    `AnchoredDragScope$_CC`.m(labelKeyHash, impl, labelKeyHash, setRowKeyHash)
                }
                Updater.set_impl(impl, labelModifier, setModifier)
                // The label string comes from ExternalLinks.otpSizeLabel for this size.
                TextKt.Text__4IGK_g(ExternalLinks.otpSizeLabel(size, impl), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                val family = SystemFontFamily.Monospace
                // Preview text size in sp for each display size.
                val textSize = when (size.ordinal) {
                    // Ordinals 0 to 4 map to 16, 20, 24, 30 and 36 sp; for example the third
                    // entry, ordinal 2, previews at 24 sp.
                    0 -> 16
                    1 -> 20
                    2 -> 24
                    3 -> 30
                    4 -> 36
                    else -> throw HttpException(0)
                }
                // A fixed six-digit sample in the system monospace family shows how a code looks
                // at this row's size.
                TextKt.Text__4IGK_g("123456", null, 0L, MathKt.getSp(textSize), null, null, family, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, impl, 6, 0, 130998)
                // The first end closes the label column node and the second closes the row node;
                // dropping either would leave the groups opened for this row unbalanced.
                impl.end(true)
                impl.end(true)
                // A divider is emitted after every row, including the last one.
                CardKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, impl, 0, 7)
            }
            // Closes the replace group around the loop first, then the outer column node, in
            // reverse order of opening.
            impl.end(false)
            impl.end(true)
        } else {
            // On the skip path the previously emitted column and all rows stay as they were.
            impl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on classId, and each branch casts p1 and p2 to the types it expects, so a classId
     * paired with the wrong argument types throws ClassCastException. Values 0 to 19 have their
     * own branches; every other value falls through to the theme branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared by the branches: the bare Modifier used as a layout base, and the composer's
        // sentinel for a remembered slot that has never been written.
        val companion = Modifier.Companion
        val empty = Composer.Companion.Empty
        when (classId) {
            0 -> {
                // App root: composes the whole app from the captured activity and the SendIntent
                // data.
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val activity = firstCapture as MainActivity
                    val laterIntents = activity.laterIntents
                    val intent = activity.intent
                    val sendIntent = secondCapture as SendIntent
                    // The handled callback is rebuilt only when a different activity instance is
                    // captured; the same activity reuses the stored callback.
                    val activityChanged = impl.changedInstance(activity)
                    var remembered = impl.rememberedValue()
                    if (activityChanged || remembered === empty) {
                        remembered = `MainActivity$$ExternalSyntheticLambda1`(0, activity)
                        impl.updateRememberedValue(remembered)
                    }
                    val onHandled = remembered as Function0<*>
                    val imageUri = sendIntent.imageUri
                    // Passes the SendIntent's recipient, body and image URI, the handled callback,
                    // the activity's laterIntents and its current intent into TalraFenApp.
                    Okio.TalraFenApp(sendIntent.recipient, sendIntent.body, imageUri, onHandled, laterIntents, intent,
                            null, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Slot cleanup callback: p1 is a slot index and p2 the value stored there, and
                // each value type gets its own handling.
                val slot = p1 as Int
                val dispatcher = firstCapture as RememberEventDispatcher
                // Node lifecycle callbacks are only queued on the dispatcher's leaving list and
                // are not removed from the writer here.
                if (p2 is ComposeNodeLifecycleCallback) {
                    dispatcher.leaving.add(p2)
                } else if (p2 !is ReusableRememberObserverHolder) {
                    val writer = secondCapture as SlotWriter?
                    if (p2 is RememberObserverHolder) {
                        // The holder is first removed from the writer at this slot, and only then
                        // is the dispatcher told it is being forgotten.
                        Updater.removeData(writer, slot, p2)
                        dispatcher.forgetting(p2)
                    } else if (p2 is RecomposeScopeImpl) {
                        // A recompose scope is removed from the writer at this slot the same way
                        // and then released; values of any other type fall through with nothing
                        // done.
                        Updater.removeData(writer, slot, p2)
                        p2.release()
                    }
                }
                return Unit
            }
            2 -> {
                // Text button whose click callback captures the alerts model and the captured
                // MutableState.
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val state = firstCapture as MutableState<*>?
                    val stateChanged = impl.changed(state)
                    val model = secondCapture as AlertsViewModel?
                    val invalid = stateChanged or impl.changedInstance(model)
                    var remembered = impl.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = `BinScreenKt$$ExternalSyntheticLambda1`(model, 7, state)
                        impl.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<*>, null, false, null, null, null, null, null, null,
                            `ComposableSingletons$AlertsScreenKt`.`_lambda$_97716339`, impl, 805306368, 510)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Shows the snackbar's message text with the captured style, which may be
                    // null.
                    TextKt.Text__4IGK_g((firstCapture as SnackbarData).visuals.message, null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            secondCapture as TextStyle?, impl, 0, 0, 65534)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The button's enabled flag is true only once the date picker holds a selected
                    // date; while selectedDateMillis is null the button stays disabled.
                    val hasSelection = (firstCapture as DatePickerStateImpl).selectedDateMillis != null
                    val state = secondCapture as MutableState<*>?
                    val stateChanged = impl.changed(state)
                    var remembered = impl.rememberedValue()
                    if (stateChanged || remembered === empty) {
                        // The callback is keyed only on the MutableState, while the picker state
                        // is read afresh on each pass for the enabled flag.
                        remembered = `NavHostKt$$ExternalSyntheticLambda8`(state, 7)
                        impl.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<*>, null, hasSelection, null, null, null, null, null,
                            null, OtpBannerKt.`lambda$1921014514`, impl, 805306368, 506)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Text button for the conversation screen whose callback captures the model
                    // and the MutableState.
                    val model = firstCapture as ConversationViewModel?
                    val modelChanged = impl.changedInstance(model)
                    var remembered = impl.rememberedValue()
                    if (modelChanged || remembered === empty) {
                        // model!! throws NullPointerException if firstCapture is null at the
                        // moment the callback is first built or rebuilt.
                        remembered = `ConversationScreenKt$$ExternalSyntheticLambda13`(model!!,
                                secondCapture as MutableState<Any?>, 0)
                        impl.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<*>, null, false, null, null, null, null, null, null,
                            MmsAttachmentsKt.`lambda$1771709964`, impl, 805306368, 510)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Rebuilt when either the context instance or the onConfirm callback changes,
                    // and both are captured in the new callback.
                    val context = firstCapture as Context?
                    val contextChanged = impl.changedInstance(context)
                    val onConfirm = secondCapture as Function0<*>?
                    val invalid = contextChanged or impl.changed(onConfirm)
                    var remembered = impl.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = `BalanceRevealKt$$ExternalSyntheticLambda9`(onConfirm, context, 0)
                        impl.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<*>, null, false, null, null, null, null, null, null,
                            CompactInr.`lambda$517289471`, impl, 805306368, 510)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Text button whose callback captures the bin model and the MutableState; it
                    // is keyed only on the model instance.
                    val model = firstCapture as BinViewModel?
                    val modelChanged = impl.changedInstance(model)
                    var remembered = impl.rememberedValue()
                    if (modelChanged || remembered === empty) {
                        remembered = `BinScreenKt$$ExternalSyntheticLambda1`(model, 0, secondCapture as MutableState<*>?)
                        impl.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<*>, null, false, null, null, null, null, null, null,
                            BinScreenKt.`lambda$1392827014`, impl, 805306368, 510)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Plain callback, not composable: p1 and p2 are the sender and body strings, and
                // selection mode on the inbox model is left before the captured two-argument
                // callback receives them.
                val sender = p1 as String
                val body = p2 as String
                (firstCapture as InboxViewModel).exitSelection()
                (secondCapture as Function2<Any?, Any?, Any?>).invoke(sender, body)
                return Unit
            }
            9 -> {
                // Banner row: an info icon, a weighted column with the message and an action
                // button, then a dismiss icon button.
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val verticalPadding = 8f
                    // Padding is 16 dp at the start, 8 dp top, 4 dp at the end and 8 dp bottom.
                    val padded = OffsetKt.padding_qDBjuR0(companion, 16f, verticalPadding, 4f, verticalPadding)
                    val vertical = Alignment.Companion.CenterVertically
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl, 48)
                    val keyHash = Updater.getCurrentCompositeKeyHash(impl)
                    val localMap = impl.currentCompositionLocalScope()
                    val rowModifier = Actual_jvmKt.materializeModifier(impl, padded)
                    val constructor = ComposeUiNode.Companion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(impl, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(impl, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        `AnchoredDragScope$_CC`.m(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(impl, rowModifier, setModifier)
                    val rowScope = RowScopeInstance.INSTANCE
                    val infoIcon = EdgeToEdgeBase.getInfo()
                    val localColorScheme = ColorSchemeKt.LocalColorScheme
                    // The info icon is tinted with the theme's onErrorContainer colour, read from
                    // LocalColorScheme.
                    IconKt.Icon_ww6aTOc(infoIcon, null, null,
                            (impl.consume(localColorScheme) as ColorScheme).onErrorContainer.value.toLong(), impl, 48, 4)
                    OffsetKt.Spacer(impl, SizeKt.width_3ABfNKs(12f))
                    // The weighted column takes the width left after the icon, spacer and dismiss
                    // button, so long banner text wraps rather than pushing the dismiss button out
                    // of the row.
                    val weighted = rowScope.weight(companion, true)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, impl, 0)
                    val columnKeyHash = Updater.getCurrentCompositeKeyHash(impl)
                    val columnLocalMap = impl.currentCompositionLocalScope()
                    val columnModifier = Actual_jvmKt.materializeModifier(impl, weighted)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set_impl(impl, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(impl, columnLocalMap, setLocals)
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        `AnchoredDragScope$_CC`.m(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    Updater.set_impl(impl, columnModifier, setModifier)
                    // The message comes from the inbox_default_sms_banner string resource and is
                    // drawn in bodyMedium with onErrorContainer colour.
                    val bannerText = NavUtils.stringResource(R.string.inbox_default_sms_banner, impl)
                    val bodyMedium = (impl.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    TextKt.Text__4IGK_g(bannerText, null,
                            (impl.consume(localColorScheme) as ColorScheme).onErrorContainer.value.toLong(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, bodyMedium, impl, 0, 0, 65530)
                    val buttonContent = BinScreenKt.`lambda$2070832876`
                    // secondCapture is the click handler of the action button placed under the
                    // message.
                    CardKt.TextButton(secondCapture as Function0<*>?, null, false, null, null, null, null, null, null,
                            buttonContent, impl, 805306368, 510)
                    // Closes the inner column node before the dismiss button is emitted, so that
                    // button becomes a child of the row and not of the column.
                    impl.end(true)
                    val dismissText = NavUtils.stringResource(R.string.inbox_default_sms_dismiss, impl)
                    val closeIcon = ErrorUtils.getClose()
                    val onErrorContainer = (impl.consume(localColorScheme) as ColorScheme).onErrorContainer
                    val tint = Color(onErrorContainer.value)
                    // firstCapture is the dismiss handler; the tooltip text comes from the
                    // inbox_default_sms_dismiss resource and the close icon uses the same
                    // onErrorContainer tint.
                    OtpBannerKt.TooltipIconButton_M8YrEPQ(dismissText, firstCapture as Function0<*>?, closeIcon, null,
                            tint, impl, 0, 8)
                    // Closes the row node opened at the start of this branch.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The save button appears only after the wizard state reports analyzed. Each
                    // branch opens a replace group with its own key, so the composer can tell the
                    // two layouts apart when the flag flips.
                    if (((secondCapture as MutableState<*>).value as RuleWizardUiState).analyzed) {
                        impl.startReplaceGroup(1145066563)
                        val model = firstCapture as RuleWizardViewModel?
                        val modelChanged = impl.changedInstance(model)
                        var remembered = impl.rememberedValue()
                        if (modelChanged || remembered === empty) {
                            // The remembered callback is built from the model, the
                            // RuleWizardViewModel class and the name save, and is rebuilt only
                            // when the model instance changes.
                            remembered = `InboxScreenKt$InboxScreen$5$6$1`(0, model, RuleWizardViewModel::class.java,
                                    "save", "save()V", 0, 9)
                            impl.updateRememberedValue(remembered)
                        }
                        FloatingActionButtonKt.ExtendedFloatingActionButton_ElI5_7k(remembered as Function0<*>, null,
                                false, null, 0L, 0L, null, null, impl, 54)
                        impl.end(false)
                    } else {
                        // The empty group keeps the group structure balanced when no button is
                        // shown.
                        impl.startReplaceGroup(1145331272)
                        impl.end(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The floating action button is hidden while the snackbar host holds current
                    // snackbar data and shown again once that data is null.
                    if ((firstCapture as SnackbarHostState).`currentSnackbarData$delegate`.value == null) {
                        impl.startReplaceGroup(-204794183)
                        val fabContent = RulesScreenKt.`lambda$21615355`
                        // secondCapture is the click handler, and the button's content is a fixed
                        // composable taken from RulesScreenKt.
                        FloatingActionButtonKt.FloatingActionButton_X_z6DiA(secondCapture as Function0<*>?, null, null,
                                0L, 0L, null, null, fabContent, impl, 12582912, 126)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-204599100)
                        impl.end(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val vertical = Alignment.Companion.CenterVertically
                    // Children are spaced 8 dp apart and vertically centred in the row.
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(8f), vertical, impl, 54)
                    val keyHash = Updater.getCurrentCompositeKeyHash(impl)
                    val localMap = impl.currentCompositionLocalScope()
                    val rowModifier = Actual_jvmKt.materializeModifier(impl, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set_impl(impl, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        `AnchoredDragScope$_CC`.m(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set_impl(impl, rowModifier, ComposeUiNode.Companion.SetModifier)
                    val entity = firstCapture as MessageEntity
                    // A category badge for the message always comes first in the row.
                    OtpBannerKt.CategoryBadge(entity.category, null, impl, 0)
                    // A result that matched only on the sender adds a small tertiary-coloured line
                    // built from search_sender_match with the sender inserted; any other result
                    // takes the empty-group branch.
                    if ((secondCapture as SearchResultItem).matchedOnSenderOnly) {
                        impl.startReplaceGroup(1534600490)
                        val senderText = NavUtils.stringResource(R.string.search_sender_match,
                                arrayOf<Any?>(entity.sender), impl)
                        val labelSmall = (impl.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                        TextKt.Text__4IGK_g(senderText, null,
                                (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).tertiary.value.toLong(), 0L, null, null,
                                null, 0L, null, null, 0L, 2, false, 1, 0, null, labelSmall, impl, 0, 3120, 55290)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1535038675)
                        impl.end(false)
                    }
                    // Closes the row node after either branch has closed its own group.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The message body is highlighted against the current query held in the
                    // MutableState, which may be null.
                    val highlighted = SearchScreenKt.highlight((firstCapture as MessageEntity).body,
                            (secondCapture as MutableState<*>).value as String?, impl)
                    val bodyMedium = (impl.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    TextKt.Text_IbK3jfQ(highlighted, null,
                            (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null,
                            null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, bodyMedium, impl, 0, 3120,
                            120826)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The clear button shows only for a non-empty query; an empty string takes the
                    // empty-group branch, so nothing appears in that slot.
                    if (((secondCapture as MutableState<*>).value as String).length > 0) {
                        impl.startReplaceGroup(702680897)
                        val clearText = NavUtils.stringResource(R.string.search_clear, impl)
                        val model = firstCapture as SearchViewModel?
                        val modelChanged = impl.changedInstance(model)
                        var remembered = impl.rememberedValue()
                        if (modelChanged || remembered === empty) {
                            // The clear callback captures the search model and is rebuilt only
                            // when the model instance changes.
                            remembered = `BitmapFactoryDecoder$$ExternalSyntheticLambda2`(2, model)
                            impl.updateRememberedValue(remembered)
                        }
                        OtpBannerKt.TooltipIconButton_M8YrEPQ(clearText, remembered as Function0<*>,
                                ErrorUtils.getClose(), null, null, impl, 0, 24)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(703010520)
                        impl.end(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Top app bar whose title and navigation-icon slots are composable lambdas
                    // remembered under fixed keys; firstCapture feeds the title lambda and
                    // secondCapture the navigation one.
                    AppBarKt.TopAppBar_GHTll3U(Thread_jvmKt.rememberComposableLambda(-217173674,
                            `InboxScreenKt$$ExternalSyntheticLambda33`(firstCapture as String?, 11), impl), null,
                            Thread_jvmKt.rememberComposableLambda(763781140,
                            `BinScreenKt$$ExternalSyntheticLambda2`(23, secondCapture as Function0<*>?), impl), null,
                            0.0f, null, null, null, impl, 390, 250)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Text button whose callback captures the onSave function and the snapshot
                    // list.
                    val onSave = firstCapture as Function1<*, *>?
                    val callbackChanged = impl.changed(onSave)
                    val list = secondCapture as SnapshotStateList<*>?
                    val invalid = callbackChanged or impl.changed(list)
                    var remembered = impl.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = `BinScreenKt$$ExternalSyntheticLambda1`(onSave, 26, list)
                        impl.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<*>, null, false, null, null, null, null, null, null,
                            ExternalLinks.`lambda$672233159`, impl, 805306368, 510)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Column listing the captured snapshot list in order, one full-width row per
                    // entry.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, impl, 0)
                    val keyHash = Updater.getCurrentCompositeKeyHash(impl)
                    val localMap = impl.currentCompositionLocalScope()
                    val columnModifier = Actual_jvmKt.materializeModifier(impl, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set_impl(impl, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        `AnchoredDragScope$_CC`.m(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set_impl(impl, columnModifier, ComposeUiNode.Companion.SetModifier)
                    impl.startReplaceGroup(126425566)
                    val list = firstCapture as SnapshotStateList<*>
                    // One row per entry, with buttons that move it one place up or down.
                    list.forEachIndexed { index, item ->
                        val label = (secondCapture as Function3<Any?, Any?, Any?, Any?>).invoke(item, impl, 0) as String
                        // The label used below comes from calling secondCapture with the item, the
                        // composer and a zero changed mask; the result must be a String or the
                        // cast fails.
                        val fullWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                        val vertical = Alignment.Companion.CenterVertically
                        // SpaceBetween pushes the label and the button pair to opposite edges of
                        // the full-width row.
                        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, vertical, impl, 54)
                        val rowKeyHash = Updater.getCurrentCompositeKeyHash(impl)
                        val rowLocalMap = impl.currentCompositionLocalScope()
                        val rowModifier = Actual_jvmKt.materializeModifier(impl, fullWidth)
                        val rowConstructor = ComposeUiNode.Companion.Constructor
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(rowConstructor)
                        } else {
                            impl.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                        Updater.set_impl(impl, rowPolicy, setMeasurePolicy)
                        val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                        Updater.set_impl(impl, rowLocalMap, setLocals)
                        val setRowKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                            `AnchoredDragScope$_CC`.m(rowKeyHash, impl, rowKeyHash, setRowKeyHash)
                        }
                        val setModifier = ComposeUiNode.Companion.SetModifier
                        Updater.set_impl(impl, rowModifier, setModifier)
                        TextKt.Text__4IGK_g(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, (impl.consume(TypographyKt.LocalTypography) as Typography).bodyLarge, impl, 0, 0,
                                65534)
                        // The inner row holds the two icon buttons side by side.
                        val buttonsPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, impl, 0)
                        val buttonsKeyHash = Updater.getCurrentCompositeKeyHash(impl)
                        val buttonsLocalMap = impl.currentCompositionLocalScope()
                        val buttonsModifier = Actual_jvmKt.materializeModifier(impl, companion)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(rowConstructor)
                        } else {
                            impl.useNode()
                        }
                        Updater.set_impl(impl, buttonsPolicy, setMeasurePolicy)
                        Updater.set_impl(impl, buttonsLocalMap, setLocals)
                        if (impl.inserting || impl.rememberedValue() != buttonsKeyHash) {
                            `AnchoredDragScope$_CC`.m(buttonsKeyHash, impl, buttonsKeyHash, setRowKeyHash)
                        }
                        Updater.set_impl(impl, buttonsModifier, setModifier)
                        // Keyed on both the list and the index, so a row at a new position gets
                        // callbacks for that position. Each row consumes two remembered slots,
                        // first up and then down, in this fixed order.
                        val upInvalid = impl.changed(list) or impl.changed(index)
                        var onMoveUp = impl.rememberedValue()
                        if (upInvalid || onMoveUp === empty) {
                            onMoveUp = `MonthlyBarChartKt$$ExternalSyntheticLambda7`(list, index, 1)
                            impl.updateRememberedValue(onMoveUp)
                        }
                        // The up button is enabled only when index > 0, so in a three-item list
                        // the row at index 0 has it disabled; the row's label is captured by the
                        // icon content lambda.
                        CardKt.IconButton(onMoveUp as Function0<*>, null, index > 0, null, null,
                                Thread_jvmKt.rememberComposableLambda(748055163,
                                `InboxScreenKt$$ExternalSyntheticLambda33`(label, 13), impl), impl, 196608, 26)
                        val downInvalid = impl.changed(list) or impl.changed(index)
                        var onMoveDown = impl.rememberedValue()
                        if (downInvalid || onMoveDown === empty) {
                            onMoveDown = `MonthlyBarChartKt$$ExternalSyntheticLambda7`(list, index, 2)
                            impl.updateRememberedValue(onMoveDown)
                        }
                        // The down button is enabled while index is below the value getLastIndex
                        // returns for the list, so in a three-item list only the row at index 2
                        // has it disabled. An empty list emits no rows at all.
                        CardKt.IconButton(onMoveDown as Function0<*>, null, index < _FileSystems.getLastIndex(list),
                                null, null, Thread_jvmKt.rememberComposableLambda(-1382938510,
                                `InboxScreenKt$$ExternalSyntheticLambda33`(label, 14), impl), impl, 196608, 26)
                        // Closes the button row and then the label row, in reverse order of
                        // opening.
                        impl.end(true)
                        impl.end(true)
                    }
                    // Closes the replace group around the loop, then the outer column node.
                    impl.end(false)
                    impl.end(true)
                    // The early return keeps skipToGroupEnd below for the skip path only.
                    return Unit
                }
                impl.skipToGroupEnd()
                return Unit
            }
            18 -> {
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val model = firstCapture as SettingsViewModel?
                    val modelChanged = impl.changedInstance(model)
                    var remembered = impl.rememberedValue()
                    if (modelChanged || remembered === empty) {
                        // model!! throws NullPointerException if the settings model is null when
                        // the callback is built; otherwise the callback captures it together with
                        // the MutableState.
                        remembered = `SettingsScreenKt$$ExternalSyntheticLambda0`(model!!, secondCapture as MutableState<Any?>, 0)
                        impl.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<*>, null, false, null, null, null, null, null, null,
                            ExternalLinks.`lambda$910404689`, impl, 805306368, 510)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            19 -> return otpSizeOptions(p1, p2)
            else -> {
                // Theme wrapper: applies the captured colour scheme, which may be null, with the
                // app's typography and shapes around the captured content lambda.
                val impl = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val typography = TypeKt.TalraFenTypography
                    val shapes = ShapesKt.TalraFenShapes
                    val content = secondCapture as ComposableLambdaImpl?
                    MaterialThemeKt.MaterialTheme(firstCapture as ColorScheme?, shapes, typography, content, impl, 432)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/** The name compiled callers use. */
typealias MainActivityExternalSyntheticLambda0 = `MainActivity$$ExternalSyntheticLambda0`
