/*
 * Gathers the finance composables and their shared label lambdas under one object, in two shapes.
 * Composable members forward straight to the package's top-level composables. Composer-level
 * members wrap the same call in a composable lambda and hand it to composeWith, which runs it on
 * the caller's composer with the caller's changed flags. The label fields only re-expose lambdas
 * from ComposableSingletons, so they are the same instances the screens use.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.components.BrandGlyph

/**
 * CompactInr.kt's composables under the facade name R8 gave its file. Composable callers call
 * them as composables; composer-level callers hand their composer and changed flags, in the
 * argument order their call sites use.
 */
@Suppress("UNCHECKED_CAST")
object CompactInr {

    /** Placeholder item of a finance section without entries. */
    @JvmField
    val emptySectionContent: @Composable LazyItemScope.() -> Unit = ComposableSingletons.FinanceScreenKt.lambda_2

    /** The no-screen-lock dialog's confirm label. */
    @JvmField
    val `lambda$517289471`: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ComposableSingletons.BalanceRevealKt.lambda_1

    /** The balance-unavailable dialog's OK label. */
    @JvmField
    val confirmButtonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ComposableSingletons.BalanceRevealKt.lambda_5

    /** The finance top bar's title. */
    @JvmField
    val `_lambda$_877842116`: @Composable () -> Unit = ComposableSingletons.FinanceScreenKt.lambda_1

    /**
     * The call is fully qualified because, inside this object, an unqualified BankAccountCard
     * would resolve to this member itself and recurse.
     */
    @Composable
    fun BankAccountCard(acct: AccountEntity, compact: Boolean, revealed: Boolean, hasHiddenBalance: Boolean, onClick: () -> Unit, onEdit: () -> Unit) =
        app.talrafen.ui.finance.BankAccountCard(acct, compact, revealed, hasHiddenBalance, onClick, onEdit)

    // Same JVM signature as the composable form; Kotlin callers tell them apart by their arguments.
    @JvmName("BankAccountCardOn")
    fun BankAccountCard(acct: AccountEntity, compact: Boolean, revealed: Boolean, hasHiddenBalance: Boolean, onClick: () -> Unit, onEdit: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { app.talrafen.ui.finance.BankAccountCard(acct, compact, revealed, hasHiddenBalance, onClick, onEdit) }

    /**
     * This uses the same qualified delegation as BankAccountCard, so the call does not resolve
     * back to this member.
     */
    @Composable
    fun CreditCardCard(item: CreditCardItem, compact: Boolean, revealed: Boolean, hasHiddenBalance: Boolean, onClick: () -> Unit, onEdit: () -> Unit) =
        app.talrafen.ui.finance.CreditCardCard(item, compact, revealed, hasHiddenBalance, onClick, onEdit)

    /**
     * Like BankAccountCardOn, this is renamed so the two overloads do not collide on the JVM. The
     * trailing composer and changed flags go to composeWith, not to the card.
     */
    @JvmName("CreditCardCardOn")
    fun CreditCardCard(item: CreditCardItem, compact: Boolean, revealed: Boolean, hasHiddenBalance: Boolean, onClick: () -> Unit, onEdit: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { app.talrafen.ui.finance.CreditCardCard(item, compact, revealed, hasHiddenBalance, onClick, onEdit) }

    @Composable
    fun SummaryBreakdownRow(label: String, value: String, color: Color) = app.talrafen.ui.finance.SummaryBreakdownRow(label, value, color)

    @Composable
    fun SectionHeader(title: String, showAll: Boolean, onToggleShowAll: () -> Unit) = app.talrafen.ui.finance.SectionHeader(title, showAll, onToggleShowAll)

    /**
     * loadSms is passed on as a suspend function, and onOpenMessage receives a Long.
     */
    @Composable
    fun TransactionRow(tx: TransactionEntity, selected: Boolean, expanded: Boolean, onClick: () -> Unit, loadSms: suspend () -> String?, compact: Boolean, revealed: Boolean, onOpenMessage: (Long) -> Unit) =
        app.talrafen.ui.finance.TransactionRow(tx, selected, expanded, onClick, loadSms, compact, revealed, onOpenMessage)

    /**
     * This may return null. The transaction's supporting line drops a null label through
     * listOfNotNull.
     */
    @Composable
    fun maskedAccountLabel(accountNumber: String): String? = app.talrafen.ui.finance.maskedAccountLabel(accountNumber)

    /** The same label read on an explicit composer, as composer-level code calls it. */
    fun maskedAccountLabel(accountNumber: String, composer: Composer): String? {
        val read: @Composable () -> String? = { app.talrafen.ui.finance.maskedAccountLabel(accountNumber) }
        // The lambda is invoked with changed flags 0, and its String? result is returned as the
        // label.
        return (read as (Composer, Int) -> String?).invoke(composer, 0)
    }

    /** The account note field's label. */
    val `_lambda$_99503339`: @Composable () -> Unit = ComposableSingletons.AccountDetailScreenKt.lambda_7

    /**
     * This member is not composable, so it picks the glyph from the account type alone and can run
     * outside composition.
     */
    fun accountGlyph(type: AccountType): BrandGlyph = app.talrafen.ui.finance.accountGlyph(type)

    /**
     * It takes its arguments in the order its callers pass them, then reorders them for
     * ShowOlderRow(hiddenCount, expanded, onClick).
     */
    fun ShowOlderRow(hiddenCount: Int, changed: Int, composer: Composer, onClick: () -> Unit, expanded: Boolean) =
        composeWith(composer, changed) { app.talrafen.ui.finance.ShowOlderRow(hiddenCount, expanded, onClick) }

    /**
     * A null modifier becomes the empty Modifier.
     */
    fun LoadMoreRow(visible: Boolean, isLoading: Boolean, onLoadMore: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        composeWith(composer, changed) { app.talrafen.ui.finance.LoadMoreRow(visible, isLoading, onLoadMore, modifier ?: Modifier) }

    /**
     * changed goes to composeWith, and the thirteen values reach MonthSummaryCard in the same
     * order.
     */
    fun MonthSummaryCard(
        income: Double, spent: Double, balance: Double, txCount: Int, creditCount: Int, rechargeCount: Int, statementCount: Int,
        creditDue: Double, expanded: Boolean, onToggle: Function0<*>, compact: Boolean, revealed: Boolean, onRevealOrConceal: Function0<*>,
        composer: Composer, changed: Int, changed1: Int,
    ) = composeWith(composer, changed) {
        // The two callbacks are retyped from Function0<*> to () -> Unit. The cast is unchecked, so
        // any Function0 passes and is invoked as given.
        app.talrafen.ui.finance.MonthSummaryCard(
            income, spent, balance, txCount, creditCount, rechargeCount, statementCount, creditDue, expanded,
            onToggle as () -> Unit, compact, revealed, onRevealOrConceal as () -> Unit)
    }

    fun FinancePillRow(selected: FinanceTab, counts: Map<FinanceTab, Int>, tabs: List<FinanceTab>, onSelect: (FinanceTab) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { app.talrafen.ui.finance.FinancePillRow(selected, counts, tabs, onSelect) }

    fun NoScreenLockDialog(onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { app.talrafen.ui.finance.NoScreenLockDialog(onDismiss) }

    fun AuthUnavailableDialog(onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { app.talrafen.ui.finance.AuthUnavailableDialog(onDismiss) }

    /**
     * Reads the tab's display name, which is a composable read, on the caller's composer with
     * changed flags 0.
     */
    fun displayName(tab: FinanceTab, composer: Composer): String {
        val name: @Composable () -> String = { tab.displayName() }
        return (name as Function2<Composer, Int, String>).invoke(composer, 0)
    }

    /** The expanded transaction's details, for composer-level callers that hand [loadSms] as a plain function. */
    fun TransactionExpansionDetails(tx: TransactionEntity, loadSms: (Any?) -> Unit, compact: Boolean, revealed: Boolean, onOpenMessage: () -> Unit, onSetRecharge: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) =
        app.talrafen.ui.finance.TransactionExpansionDetails(tx, loadSms as suspend () -> String?, compact, revealed, onOpenMessage, onSetRecharge, composer, changed, defaults)

    /** Runs [content] on the caller's composer, as compiled code calls a composable. */
    private fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    /** The account detail's add-note, back, save and cancel button contents. */
    @JvmField val `lambda$117808949` = ComposableSingletons.AccountDetailScreenKt.lambda_2 as ComposableLambda
    /**
     * These casts run when CompactInr is first initialised, together with every other field. A
     * singleton of another lambda type would fail there with ClassCastException.
     */
    @JvmField val `_lambda$_980638806` = ComposableSingletons.AccountDetailScreenKt.lambda_1 as ComposableLambda
    @JvmField val `_lambda$_105992131` = ComposableSingletons.AccountDetailScreenKt.lambda_4 as ComposableLambda
    @JvmField val `_lambda$_992622891` = ComposableSingletons.AccountDetailScreenKt.lambda_5 as ComposableLambda
}

/** TransactionExpansionDetails in the form composer-level callers use (their composer, flags and defaults last). */
@Suppress("UNCHECKED_CAST")
fun TransactionExpansionDetails(tx: TransactionEntity, loadSms: suspend () -> String?, compact: Boolean, revealed: Boolean, onOpenMessage: () -> Unit, onSetRecharge: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
    // The six-argument call resolves to the six-parameter composable TransactionExpansionDetails,
    // not to this form. The lambda then runs on the caller's composer with the caller's changed
    // flags.
    val content: @Composable () -> Unit = { TransactionExpansionDetails(tx, loadSms, compact, revealed, onOpenMessage, onSetRecharge) }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
