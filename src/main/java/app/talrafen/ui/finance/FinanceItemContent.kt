/*
 * Renders one conversation item as an animated-visibility content block: a column aligned to the
 * end for outgoing items and to the start otherwise, always holding the item's metadata line, with
 * a parsed detail card added beneath only when showDetails is set and the item actually has
 * details.
 */
package app.talrafen.ui.finance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.talrafen.R
import app.talrafen.ui.conversation.ConversationItem
import app.talrafen.ui.conversation.MessageMetadataLine
import app.talrafen.ui.conversation.ParsedDetailCard

internal class FinanceItemContent(
    private val item: ConversationItem,
    private val showDetails: Boolean
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        val alignment = if (item.outgoing) {
            Alignment.End
        } else {
            Alignment.Start
        }

        Column(
            modifier = Modifier,
            horizontalAlignment = alignment,
            verticalArrangement = Arrangement.Top
        ) {
            MessageMetadataLine(item)

            val details = item.details

            // Both conditions must hold, so an item with an empty details collection shows no card
            // even when showDetails is true.
            if (showDetails && details.isNotEmpty()) {
                ParsedDetailCard(details = details)
            }
        }
    }
}
