package app.talrafen.ui.finance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** AccountDetailScreen in the form composer-level callers use (their composer and flags last). */
@Suppress("UNCHECKED_CAST")
fun AccountDetailScreen(onBack: () -> Unit, onOpenMessage: Function2<Any?, Any?, Unit>, vm: AccountDetailViewModel, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { AccountDetailScreen(onBack, { t: Long, m: Long -> onOpenMessage(t, m) }, vm) }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
