package app.talrafen.ui.finance

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * The account's daily money flow as bars: per day a credit bar and a debit bar side by side, all
 * scaled to the largest amount; no bars for an empty chart.
 */
@Composable
fun MonthlyBarChart(flows: List<FinanceFormat.DayFlow>, modifier: Modifier?) {
    val credit = MaterialTheme.colorScheme.primary
    val debit = MaterialTheme.colorScheme.error
    val summary = flows.joinToString { "${it.day}: +${rupees(it.credits)} −${rupees(it.debits)}" }
    Canvas((modifier ?: Modifier).fillMaxWidth().height(120.dp).padding(horizontal = 16.dp).semantics { contentDescription = summary }) {
        val max = flows.maxOfOrNull { maxOf(it.credits, it.debits) }?.takeIf { it > 0.0 } ?: return@Canvas
        val slot = size.width / flows.size
        val bar = slot / 3
        flows.forEachIndexed { i, flow ->
            val x = i * slot
            val up = (flow.credits / max * size.height).toFloat()
            val down = (flow.debits / max * size.height).toFloat()
            drawRect(credit, Offset(x, size.height - up), Size(bar, up))
            drawRect(debit, Offset(x + bar, size.height - down), Size(bar, down))
        }
    }
}

/** The bar chart's file facade as R8 named it, for composer-level callers. */
@Suppress("UNCHECKED_CAST")
object MonthlyBarChartKt {
    fun MonthlyBarChart(flows: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.talrafen.ui.finance.MonthlyBarChart(flows as List<FinanceFormat.DayFlow>, modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/**
 * A row's move in an ordered list (the pill order dialog): kind 1 moves the entry at [index] one
 * up, kind 2 one down; a move past either end does nothing.
 */
class `MonthlyBarChartKt$$ExternalSyntheticLambda7`(
    private val list: SnapshotStateList<*>,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = if (kind == 1) index - 1 else index + 1
        if (target !in list.indices || index !in list.indices) return
        val rows = list as SnapshotStateList<Any?>
        rows.add(target, rows.removeAt(index))
    }
}
