package app.talrafen.ui.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.talrafen.data.db.DeliveryStatus
import app.talrafen.ui.components.compose

/** The message's time, SIM and delivery status in one line; a failed send in the error colour. */
@Composable
fun MessageMetadataLine(item: ConversationItem) {
    val colors = MaterialTheme.colorScheme
    Text(
        listOfNotNull(item.timeLabel, item.simTag, deliveryLabel(item)).joinToString(" · "),
        style = MaterialTheme.typography.labelSmall,
        color = if (item.deliveryStatus == DeliveryStatus.FAILED) colors.error else colors.onSurfaceVariant,
    )
}

/** [MessageMetadataLine] as composer-level callers reach it. */
@JvmName("MessageMetadataLineComposer")
fun MessageMetadataLine(item: ConversationItem, composer: Composer, changed: Int) = composer.compose { MessageMetadataLine(item) }

/** The fields extracted from a message, one "field: value" line each, in a card. */
@Composable
fun ParsedDetailCard(details: Map<String, String>) {
    Card(Modifier.padding(top = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            for ((field, value) in details) {
                Text("$field: $value", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** [ParsedDetailCard] as composer-level callers reach it. */
@JvmName("ParsedDetailCardComposer")
fun ParsedDetailCard(details: Map<String, String>, composer: Composer, changed: Int) = composer.compose { ParsedDetailCard(details) }
