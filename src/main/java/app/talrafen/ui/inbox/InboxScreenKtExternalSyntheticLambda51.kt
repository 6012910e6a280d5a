/*
 * Runs one of three composables as a (composer, int) function, chosen by classId: an inbox row, a
 * credit card card or a bank account card. Each gets the same item, three flags and two callbacks.
 * item is cast to the type that branch needs, so a classId paired with the wrong item type throws
 * ClassCastException.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import app.talrafen.data.db.AccountEntity
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.finance.CreditCardItem

/**
 * changed holds the caller's change flags and is reused on every invocation. classId is fixed at
 * construction and selects the branch.
 */
class InboxScreenKtExternalSyntheticLambda51(val item: Any?, val flag1: Boolean, val flag2: Boolean, val flag3: Boolean, val onFirst: () -> Unit, val onSecond: () -> Unit, val changed: Int, val classId: Int) :
    Function2<Any?, Any?, Unit> {
    public override fun invoke(p0: Any?, p1: Any?): Unit = when (classId) {
        0 -> {
            val c = p0 as ComposerImpl
            p1 as Int
            // The int argument is cast but not used. The flags come from changed with its lowest
            // bit forced on and then run through updateChangedFlags.
            InboxRow(item as InboxItem, flag1, flag2, flag3, onFirst, onSecond, c, Updater.updateChangedFlags(changed or 1))
            kotlin.Unit
        }

        1 -> {
            val c = p0 as ComposerImpl
            p1 as Int
            CompactInr.CreditCardCard(
                item as CreditCardItem,
                flag1,
                flag2,
                flag3,
                onFirst,
                onSecond,
                c,
                Updater.updateChangedFlags(changed or 1),
            )
            kotlin.Unit
        }

        else -> {
            val c = p0 as ComposerImpl
            p1 as Int
            CompactInr.BankAccountCard(
                item as AccountEntity,
                flag1,
                flag2,
                flag3,
                onFirst,
                onSecond,
                c,
                Updater.updateChangedFlags(changed or 1),
            )
            kotlin.Unit
        }
    }
}
