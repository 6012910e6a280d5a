/*
 * Defines ten shared ComposableLambdaImpl instances, each wrapping a ConversationScreenLambda
 * whose classId fixes the one caption it draws, plus two RowScope lambdas that call two of them as
 * button content. The instances are created once, when the file's top-level values initialise, and
 * every composition that uses them reuses the same objects. Some captions repeat under different
 * ids: 0 and 6 draw the retry string, 3, 5 and 7 the delete string, and 4 and 8 the cancel string.
 */
package app.talrafen.ui.conversation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import r8.androidx.compose.runtime.internal.ComposableLambdaImpl

internal val retryLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    1373337872,
    ConversationScreenLambda(
        classId = 0,
    ),
    false,
)

internal val deleteLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    59507986,
    ConversationScreenLambda(
        classId = 5,
    ),
    false,
)

/**
 * Draws the same retry text as retryLabel, but under its own integer key.
 */
internal val retryLabelAgain: ComposableLambdaImpl = ComposableLambdaImpl(
    1092200839,
    ConversationScreenLambda(
        classId = 6,
    ),
    false,
)

internal val deleteLabelAgain: ComposableLambdaImpl = ComposableLambdaImpl(
    1222065417,
    ConversationScreenLambda(
        classId = 7,
    ),
    false,
)

internal val cancelLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    2080151754,
    ConversationScreenLambda(
        classId = 8,
    ),
    false,
)

/**
 * classId 9 has no branch of its own, so it reaches the else branch of ConversationScreenLambda,
 * which draws the send-now string.
 */
internal val sendNowLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    858230026,
    ConversationScreenLambda(
        classId = 9,
    ),
    false,
)

internal val editTimeLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    -69899216,
    ConversationScreenLambda(
        classId = 1,
    ),
    false,
)

internal val scheduleCancelLabel: ComposableLambdaImpl = ComposableLambdaImpl(
    -995092505,
    ConversationScreenLambda(
        classId = 2,
    ),
    false,
)

internal val deleteLabelThird: ComposableLambdaImpl = ComposableLambdaImpl(
    1771709964,
    ConversationScreenLambda(
        classId = 3,
    ),
    false,
)

internal val cancelLabelAgain: ComposableLambdaImpl = ComposableLambdaImpl(
    268611658,
    ConversationScreenLambda(
        classId = 4,
    ),
    false,
)

/** The scheduled message's edit-time button (ConversationScreenLambda48's row): editTimeLabel in the button's row. */
internal val firstRowButtonContent: @Composable RowScope.() -> Unit = { editTimeLabel(this, currentComposer, 0) }

/** The scheduled message's cancel button beside it: scheduleCancelLabel. */
internal val secondRowButtonContent: @Composable RowScope.() -> Unit = { scheduleCancelLabel(this, currentComposer, 0) }
