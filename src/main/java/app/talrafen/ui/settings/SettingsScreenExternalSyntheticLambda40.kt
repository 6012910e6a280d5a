/*
 * Builds the blocked senders and blocked keywords settings content as a composable lambda, in a
 * vertically scrolling column. The senders section has a header, a note, a text field with an add
 * button, tappable contact suggestions and one row with a remove button per blocked sender. The
 * keywords section mirrors it and adds an error line under its input row. All state and callbacks
 * arrive through the constructor: invoke reads them and sends user events back only through
 * remembered change and click lambdas. Each startReusableNode is paired with end(true) and each
 * startReplaceGroup with end(false), and these pairs must stay balanced and nested exactly as they
 * are.
 */
package app.talrafen.ui.settings

import r8.androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.ColumnKt
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.foundation.layout.RowKt
import r8.androidx.compose.foundation.layout.RowScopeInstance
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.ListItemKt
import r8.androidx.compose.material3.OutlinedTextFieldKt
import r8.androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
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
import androidx.compose.ui.node.ComposeUiNode
import r8.androidx.core.app.NavUtils

import app.talrafen.R
import app.talrafen.data.prefs.BlockedKeywords
import app.talrafen.ui.composemsg.ContactSuggestion
import app.talrafen.ui.inbox.BinScreenKtExternalSyntheticLambda4 as BinScreenExternalSyntheticLambda4

import r8.coil.network.HttpException


/**
 * Holds what the content reads on every pass: three lists shown as rows, three MutableState
 * holders for the two text fields and the keyword error, and six callbacks that the change and
 * click lambdas forward to.
 */
class SettingsScreenExternalSyntheticLambda40(
    val suggestions: List<ContactSuggestion>,
    val blockedSenders: List<String>,
    val blockedKeywords: List<String>,
    val senderInput: MutableState<String>,
    val onSenderInputChange: Function1<String, Unit>,
    val onAddSender: Function1<String, Unit>,
    val clearSuggestions: Function0<Unit>,
    val onRemoveSender: Function1<String, Unit>,
    val keywordInput: MutableState<String>,
    val keywordError: MutableState<BlockedKeywords.ValidationError?>,
    val onAddKeyword: Function1<String, Unit>,
    val onRemoveKeyword: Function1<String, Unit>
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be the ComposerImpl and p2 the Int change flags, or the casts below throw
     * ClassCastException; Unit is returned whether the content is drawn or skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        val changedFlags = p2 as Int
        // Bits 0 and 1 of the flags control skipping. Flags 2 give (2 and 3) == 2, so the
        // arguments are 0 and false; flags 3 give 1 and true. When shouldExecute returns false,
        // the else branch skips to the group end and keeps the earlier output.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
            val companion = Modifier.Companion
            // Scrollable column holding the blocked senders and blocked keywords sections
            val columnModifier = ImageKt.`verticalScroll$default`(companion, ImageKt.rememberScrollState(composer))
            // The column stacks its children from the top and aligns them to the start edge. The
            // scroll state comes from rememberScrollState, so the scroll offset survives
            // recomposition.
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            val columnKeyHash = Updater.getCurrentCompositeKeyHash(composer)
            val columnLocals = composer.currentCompositionLocalScope()
            val columnMaterialized = Actual_jvmKt.materializeModifier(composer, columnModifier)
            val nodeConstructor = ComposeUiNode.Companion.Constructor
            // Opens the column node, which stays open until the last end(true) in invoke, so every
            // text, row and list emitted in between becomes a child of this column.
            composer.startReusableNode()
            // On first composition a new layout node is created; on later passes the existing node
            // is reused and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            // Measure policy, composition locals, key hash and modifier are all applied to the
            // node before any child is emitted into it.
            Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set_impl(composer, columnLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is only written when inserting or when it changed
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                `AnchoredDragScope$_CC`.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set_impl(composer, columnMaterialized, setModifier)

            // The header and note are emitted before the input row, so they appear above it in the
            // column.
            val sendersHeader = NavUtils.stringResource(R.string.settings_blocked_senders_header, composer)
            val typographyLocal = TypographyKt.LocalTypography
            val headerStyle = (composer.consume(typographyLocal) as Typography).labelLarge
            val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
            // The theme color is passed as its packed Long value, and the label style comes from
            // the current Typography read through the composition local.
            TextKt.Text__4IGK_g(sendersHeader, null, (composer.consume(colorSchemeLocal) as ColorScheme).primary.value.toLong(), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530)
            val sendersNote = NavUtils.stringResource(R.string.settings_blocked_senders_note, composer)
            val noteStyle = (composer.consume(typographyLocal) as Typography).bodySmall
            TextKt.Text__4IGK_g(sendersNote, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong(),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65530)

            val centerVertically = Alignment.Companion.CenterVertically
            // The row centers the text field and add button vertically; its node opens here and
            // closes at the end(true) after the add button.
            val senderRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val senderRowKeyHash = Updater.getCurrentCompositeKeyHash(composer)
            val senderRowLocals = composer.currentCompositionLocalScope()
            val senderRowModifier = Actual_jvmKt.materializeModifier(composer, companion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, senderRowPolicy, setMeasurePolicy)
            Updater.set_impl(composer, senderRowLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != senderRowKeyHash) {
                `AnchoredDragScope$_CC`.m(senderRowKeyHash, composer, senderRowKeyHash, setCompositeKeyHash)
            }
            Updater.set_impl(composer, senderRowModifier, setModifier)
            val rowScope = RowScopeInstance.INSTANCE
            val senderText = senderInput.value
            // Uses or rather than || so every changed call runs on each pass and the composer
            // reads its slots in a fixed order. The change lambda is rebuilt only when the state
            // holder or callback differs; otherwise the remembered instance is reused.
            val senderInputChanged = composer.changed(senderInput) or composer.changed(onSenderInputChange)
            var onSenderValueChange = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            // Composer.Companion.Empty marks a slot that has never been written, as happens on
            // first composition, so a lambda is always created then.
            if (senderInputChanged || onSenderValueChange === empty) {
                onSenderValueChange = SettingsScreenKtExternalSyntheticLambda66(onSenderInputChange as Function1<Any?, Any?>, senderInput as MutableState<Any?>, 0)
                composer.updateRememberedValue(onSenderValueChange)
            }
            // weight(companion, true) gives the field all the width left after the add button is
            // measured.
            OutlinedTextFieldKt.OutlinedTextField(senderText, onSenderValueChange as Function1<String, Unit>,
                rowScope.weight(companion, true), false, false, null, ExternalLinks.`_lambda$_1102281824`, null, null,
                null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572864,
                12582912, 0, 8257464)
            // The add click captures the input holder, the add callback and clearSuggestions, so a
            // change to any of the three rebuilds it.
            val addSenderChanged = composer.changed(senderInput) or composer.changed(onAddSender) or
                composer.changed(clearSuggestions)
            var onAddSenderClick = composer.rememberedValue()
            if (addSenderChanged || onAddSenderClick === empty) {
                onAddSenderClick = BinScreenExternalSyntheticLambda4(onAddSender, clearSuggestions, senderInput, 15)
                composer.updateRememberedValue(onAddSenderClick)
            }
            CardKt.TextButton(onAddSenderClick as Function0<Unit>, null, false, null, null, null, null, null, null,
                ExternalLinks.`_lambda$_552790115`, composer, 805306368, 510)
            // Closes the sender input row opened above.
            composer.end(true)

            // Suggestions sit in a replace group with a fixed key, so the list length can change
            // between passes without moving the groups that follow. Items are not keyed:
            // remembered click lambdas are matched by position, and changed(suggestion) rebuilds
            // one when a different suggestion lands at that position.
            composer.startReplaceGroup(610783306)
            for (suggestion in suggestions) {
                val suggestionChanged = composer.changed(senderInput) or composer.changed(suggestion) or
                    composer.changed(clearSuggestions)
                var onSuggestionClick = composer.rememberedValue()
                if (suggestionChanged || onSuggestionClick === empty) {
                    onSuggestionClick = BinScreenExternalSyntheticLambda4(suggestion, clearSuggestions, senderInput, 16)
                    composer.updateRememberedValue(onSuggestionClick)
                }
                // Default mask 7 (1 + 2 + 4) leaves the first three optional clickable parameters
                // at their defaults and supplies only the click lambda, so the whole list item
                // responds to taps.
                val suggestionModifier = ImageKt.`clickable_XHw0xAI$default`(companion, false, null,
                    onSuggestionClick as Function0<Unit>, 7)
                // The three content slots of the item are remembered composable lambdas built from
                // the same suggestion, with variant numbers 0, 4 and 5.
                ListItemKt.ListItem_HXNGIdc(
                    Thread_jvmKt.rememberComposableLambda(1092836467,
                        SettingsScreenKtExternalSyntheticLambda69(suggestion, 0), composer),
                    suggestionModifier, null,
                    Thread_jvmKt.rememberComposableLambda(-1666497392,
                        SettingsScreenKtExternalSyntheticLambda69(suggestion, 4), composer),
                    Thread_jvmKt.rememberComposableLambda(1708691951,
                        SettingsScreenKtExternalSyntheticLambda69(suggestion, 5), composer),
                    null, null, 0.0f, 0.0f, composer, 27654, 484)
            }
            // Closes the suggestions group; an empty list still opens and closes it, so nothing
            // after it shifts.
            composer.end(false)

            composer.startReplaceGroup(610817727)
            // Emits one full-width row per blocked sender, each a reusable node closed by the
            // end(true) at the bottom of the loop; an empty list emits no rows.
            for (sender in blockedSenders) {
                // The second argument, 4, is the vertical padding; mask 1 leaves the first
                // argument, the horizontal padding, at its default.
                val senderItemModifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f,
                    4f, 1)
                val senderItemPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val senderItemKeyHash = Updater.getCurrentCompositeKeyHash(composer)
                val senderItemLocals = composer.currentCompositionLocalScope()
                val senderItemMaterialized = Actual_jvmKt.materializeModifier(composer, senderItemModifier)
                val senderItemConstructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(senderItemConstructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, senderItemPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(composer, senderItemLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val senderItemSetKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != senderItemKeyHash) {
                    `AnchoredDragScope$_CC`.m(senderItemKeyHash, composer, senderItemKeyHash, senderItemSetKeyHash)
                }
                Updater.set_impl(composer, senderItemMaterialized, ComposeUiNode.Companion.SetModifier)
                TextKt.Text__4IGK_g(sender, rowScope.weight(companion, true), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                // The remove lambda captures only the callback and this sender string, so it is
                // rebuilt when either differs at this position. A sender listed twice gets two
                // rows, each with its own handler.
                val removeSenderChanged = composer.changed(onRemoveSender) or composer.changed(sender)
                var onRemoveSenderClick = composer.rememberedValue()
                if (removeSenderChanged || onRemoveSenderClick === empty) {
                    onRemoveSenderClick = `SettingsScreenKt$$ExternalSyntheticLambda24`(5, sender, onRemoveSender)
                    composer.updateRememberedValue(onRemoveSenderClick)
                }
                CardKt.TextButton(onRemoveSenderClick as Function0<Unit>, null, false, null, null, null, null, null,
                    null, ExternalLinks.`_lambda$_1801435432`, composer, 805306368, 510)
                composer.end(true)
            }
            // Closes the blocked senders group.
            composer.end(false)

            val keywordsHeader = NavUtils.stringResource(R.string.settings_blocked_keywords_header, composer)
            val keywordTypographyLocal = TypographyKt.LocalTypography
            val keywordsHeaderStyle = (composer.consume(keywordTypographyLocal) as Typography).labelLarge
            val keywordColorSchemeLocal = ColorSchemeKt.LocalColorScheme
            val primary = (composer.consume(keywordColorSchemeLocal) as ColorScheme).primary
            // Mask 13 is 1 + 4 + 8, so start, end and bottom take their defaults and only the top
            // padding of 16 applies, setting the keywords header apart from the sender rows above.
            TextKt.Text__4IGK_g(keywordsHeader, OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 16f, 0.0f, 0.0f, 13),
                primary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, keywordsHeaderStyle, composer,
                48, 0, 65528)
            val keywordsNote = NavUtils.stringResource(R.string.settings_blocked_keywords_note, composer)
            val keywordsNoteStyle = (composer.consume(keywordTypographyLocal) as Typography).bodySmall
            TextKt.Text__4IGK_g(keywordsNote, null,
                (composer.consume(keywordColorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, keywordsNoteStyle, composer, 0, 0, 65530)

            // The keyword input row follows the sender row layout: the field takes the leftover
            // width and the add button sits at the end.
            val keywordRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val keywordRowKeyHash = Updater.getCurrentCompositeKeyHash(composer)
            val keywordRowLocals = composer.currentCompositionLocalScope()
            val keywordRowModifier = Actual_jvmKt.materializeModifier(composer, companion)
            val keywordRowConstructor = ComposeUiNode.Companion.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(keywordRowConstructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, keywordRowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, keywordRowLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val keywordRowSetKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keywordRowKeyHash) {
                `AnchoredDragScope$_CC`.m(keywordRowKeyHash, composer, keywordRowKeyHash, keywordRowSetKeyHash)
            }
            Updater.set_impl(composer, keywordRowModifier, ComposeUiNode.Companion.SetModifier)
            val keywordText = keywordInput.value
            val keywordFieldModifier = rowScope.weight(companion, true)
            // A non-null error switches the text field into its error state; the flag is
            // recomputed on each pass from the current state value.
            val hasKeywordError = keywordError.value != null
            // The change lambda captures both the input and the error holders, so it is rebuilt
            // when either holder object differs.
            val keywordInputChanged = composer.changed(keywordInput) or composer.changed(keywordError)
            var onKeywordValueChange = composer.rememberedValue()
            if (keywordInputChanged || onKeywordValueChange === empty) {
                onKeywordValueChange = `HandlerContext$$ExternalSyntheticLambda1`(keywordInput, 2, keywordError)
                composer.updateRememberedValue(onKeywordValueChange)
            }
            OutlinedTextFieldKt.OutlinedTextField(keywordText, onKeywordValueChange as Function1<String, Unit>,
                keywordFieldModifier, false, false, null, ExternalLinks.`lambda$1890464841`, null, null, null, null,
                null, null, hasKeywordError, null, null, null, true, 0, 0, null, null, null, composer, 1572864,
                12582912, 0, 8249272)
            // changedInstance compares blockedKeywords by reference, so a new list with the same
            // contents still rebuilds the add lambda. The lambda receives the list, the callback
            // and both state holders.
            val addKeywordChanged = composer.changed(keywordInput) or composer.changedInstance(blockedKeywords) or
                composer.changed(keywordError) or composer.changed(onAddKeyword)
            var onAddKeywordClick = composer.rememberedValue()
            if (addKeywordChanged || onAddKeywordClick === empty) {
                onAddKeywordClick = SettingsScreenKtExternalSyntheticLambda74(blockedKeywords, onAddKeyword, keywordInput,
                    keywordError, 0)
                composer.updateRememberedValue(onAddKeywordClick)
            }
            CardKt.TextButton(onAddKeywordClick as Function0<Unit>, null, false, null, null, null, null, null, null,
                ExternalLinks.`lambda$1671019782`, composer, 805306368, 510)
            composer.end(true)

            // Each branch uses its own group key, so switching between no error and an error
            // replaces the group instead of reusing the other branch's slots.
            val error = keywordError.value
            if (error == null) {
                composer.startReplaceGroup(1757712137)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1757712138)
                // Maps the error ordinal to a message: 0 too short, 1 duplicate, 2 limit. The
                // mapping follows the enum's declaration order, so reordering ValidationError
                // changes which text appears.
                val messageRes = when (error.ordinal) {
                    0 -> R.string.settings_block_keyword_too_short
                    1 -> R.string.settings_block_keyword_duplicate
                    2 -> R.string.settings_block_keyword_limit
                    else -> throw HttpException(0)
                }
                val message = NavUtils.stringResource(messageRes, composer)
                val errorStyle = (composer.consume(keywordTypographyLocal) as Typography).bodySmall
                // The message is drawn in the theme's error color, directly below the keyword
                // input row and above the keyword list.
                TextKt.Text__4IGK_g(message, null, (composer.consume(keywordColorSchemeLocal) as ColorScheme).error.value.toLong(), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0, 65530)
                composer.end(false)
            }

            composer.startReplaceGroup(610918901)
            // Keyword rows use the same layout and positional remember rules as the blocked sender
            // rows.
            for (keyword in blockedKeywords) {
                val keywordItemModifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f,
                    4f, 1)
                val keywordItemPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val keywordItemKeyHash = Updater.getCurrentCompositeKeyHash(composer)
                val keywordItemLocals = composer.currentCompositionLocalScope()
                val keywordItemMaterialized = Actual_jvmKt.materializeModifier(composer, keywordItemModifier)
                val keywordItemConstructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(keywordItemConstructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, keywordItemPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(composer, keywordItemLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val keywordItemSetKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keywordItemKeyHash) {
                    `AnchoredDragScope$_CC`.m(keywordItemKeyHash, composer, keywordItemKeyHash, keywordItemSetKeyHash)
                }
                Updater.set_impl(composer, keywordItemMaterialized, ComposeUiNode.Companion.SetModifier)
                TextKt.Text__4IGK_g(keyword, rowScope.weight(companion, true), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                // As with senders, the remove lambda is rebuilt when the callback or the keyword
                // at this position changes.
                val removeKeywordChanged = composer.changed(onRemoveKeyword) or composer.changed(keyword)
                var onRemoveKeywordClick = composer.rememberedValue()
                if (removeKeywordChanged || onRemoveKeywordClick === empty) {
                    onRemoveKeywordClick = `SettingsScreenKt$$ExternalSyntheticLambda24`(6, keyword, onRemoveKeyword)
                    composer.updateRememberedValue(onRemoveKeywordClick)
                }
                CardKt.TextButton(onRemoveKeywordClick as Function0<Unit>, null, false, null, null, null, null, null,
                    null, ExternalLinks.`_lambda$_455681225`, composer, 805306368, 510)
                composer.end(true)
            }
            // Closes the keywords group.
            composer.end(false)
            // Closes the scrolling column opened at the top; it must stay the last end so the
            // column encloses both sections.
            composer.end(true)
        } else {
            // Skipping keeps the earlier composition of the whole content and reads none of the
            // state values.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
