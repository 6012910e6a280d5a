package app.talrafen.ui.alerts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.time.format.DateTimeFormatter

/** The alerts screen's file facade as R8 named it, for composer-level callers. */
@Suppress("UNCHECKED_CAST")
object AlertsScreenKt {
    /** Due dates on reminder cards, e.g. "28 Dec 2026". */
    @JvmField
    val DUE_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy")

    fun displayName(filter: AlertFilter, composer: Composer): String {
        val name: @Composable () -> String = { filter.displayName() }
        return (name as Function2<Composer, Int, String>).invoke(composer, 0)
    }
}
