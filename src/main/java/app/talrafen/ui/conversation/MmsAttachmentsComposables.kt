/*
 * Defines seventeen shared ComposableLambdaImpl instances, each wrapping an MmsAttachmentsLambda
 * whose classId picks one icon, caption or row, plus one RowScope lambda for a copy-code button.
 * Unlike the conversation captions, these take only a composer and a changed value. That is why
 * itemActionButtonContent calls copyOtpLabel without passing its RowScope receiver.
 */
package app.talrafen.ui.conversation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import r8.androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * classId 0 draws a share vector that is built and cached on first use, tinted white, with a
 * content description.
 */
internal val shareIcon: ComposableLambdaImpl = ComposableLambdaImpl(
    -994298939,
    MmsAttachmentsLambda(
        classId = 0,
    ),
    false,
)

/**
 * classId 16 has no branch of its own and lands in the else branch, which draws the close icon in
 * white with a description.
 */
internal val closeIcon: ComposableLambdaImpl = ComposableLambdaImpl(
    -782285842,
    MmsAttachmentsLambda(
        classId = 16,
    ),
    false,
)

internal val failedDialogTitle: ComposableLambdaImpl = ComposableLambdaImpl(
    -523776105,
    MmsAttachmentsLambda(
        classId = 13,
    ),
    false,
)

internal val mmsFailedDialogTitle: ComposableLambdaImpl = ComposableLambdaImpl(
    -968197554,
    MmsAttachmentsLambda(
        classId = 14,
    ),
    false,
)

internal val mmsFailedDialogMessage: ComposableLambdaImpl = ComposableLambdaImpl(
    1244218383,
    MmsAttachmentsLambda(
        classId = 15,
    ),
    false,
)

internal val scheduledDialogTitle: ComposableLambdaImpl = ComposableLambdaImpl(
    -1202168367,
    MmsAttachmentsLambda(
        classId = 1,
    ),
    false,
)

internal val scheduledDialogMessage: ComposableLambdaImpl = ComposableLambdaImpl(
    1010247570,
    MmsAttachmentsLambda(
        classId = 2,
    ),
    false,
)

internal val selectionDeleteTitle: ComposableLambdaImpl = ComposableLambdaImpl(
    1205644645,
    MmsAttachmentsLambda(
        classId = 3,
    ),
    false,
)

internal val shareMessageLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    -1587227600,
    MmsAttachmentsLambda(
        classId = 4,
    ),
    false,
)

/**
 * Differs from shareIcon: classId 5 takes its vector from ActionBar.getShare() and gives no
 * description.
 */
internal val shareIconAgain: ComposableLambdaImpl = ComposableLambdaImpl(
    -1074684685,
    MmsAttachmentsLambda(
        classId = 5,
    ),
    false,
)

internal val selectAllLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    2000953433,
    MmsAttachmentsLambda(
        classId = 6,
    ),
    false,
)

/**
 * classId 7 draws the vector from SizeKt.getSelectAll(), with no description.
 */
internal val selectAllIcon: ComposableLambdaImpl = ComposableLambdaImpl(
    633455708,
    MmsAttachmentsLambda(
        classId = 7,
    ),
    false,
)

internal val copyOtpLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    815878264,
    MmsAttachmentsLambda(
        classId = 8,
    ),
    false,
)

internal val passwordIcon: ComposableLambdaImpl = ComposableLambdaImpl(
    -551619461,
    MmsAttachmentsLambda(
        classId = 9,
    ),
    false,
)

internal val addRuleLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    -369196905,
    MmsAttachmentsLambda(
        classId = 10,
    ),
    false,
)

internal val addCircleIcon: ComposableLambdaImpl = ComposableLambdaImpl(
    -1736694630,
    MmsAttachmentsLambda(
        classId = 11,
    ),
    false,
)

/**
 * classId 12 emits a whole row (icon, spacer and text) rather than a single element.
 */
internal val notRepliableText: ComposableLambdaImpl = ComposableLambdaImpl(
    -371175207,
    MmsAttachmentsLambda(
        classId = 12,
    ),
    false,
)

/** The copy-code button of a message item (ConversationScreenLambda49): copyOtpLabel in the button's row. */
internal val itemActionButtonContent: @Composable RowScope.() -> Unit = { copyOtpLabel(currentComposer, 0) }
