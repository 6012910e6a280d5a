/*
 * Each instance is one function from Any? to Any?, and the caller must pass exactly the type its
 * classId casts to, or the cast throws ClassCastException. Ids 0 to 14 read a key, sort value or
 * Boolean out of an item and return it. Ids 15 to 27 and the else branch change the builder they
 * receive and return Unit. Id 28 calls a new instance with id 15 inside popUpTo.
 */
package app.talrafen.ui.inbox

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.finance.CreditCardItem

/**
 * List keys, sort keys, filters and navigation builders shared by several screens.
 * [classId] selects which of them this instance runs.
 */
class BinScreenKtLambda10(val classId: Int) : (Any?) -> Any? {
    /**
     * Any classId outside 0 to 28, negatives included, falls to else, which expects a
     * PopUpToBuilder.
     */
    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> (value as InboxItem).message.id
        // The card_, rc_, acc_ and tx_ prefixes keep keys of different kinds apart, so a card and
        // an account that share id 7 give card_7 and acc_7.
        1 -> "card_" + (value as CreditCardItem).account.id
        2 -> "card_" + (value as CreditCardItem).account.id
        3 -> "rc_" + (value as TransactionEntity).id
        4 -> "acc_" + (value as AccountEntity).id
        5 -> "acc_" + (value as AccountEntity).id
        6 -> "tx_" + (value as TransactionEntity).id
        7 -> (value as FinanceTab).name
        // Ids 8 and 9 return the same lastUpdated field, one from a bare account and one from a
        // card's account.
        8 -> (value as AccountEntity).lastUpdated
        9 -> (value as CreditCardItem).account.lastUpdated
        // A blank or whitespace-only account number gives false.
        10 -> (value as AccountEntity).accountNumber.isNotBlank()
        11 -> (value as InboxItem).message.id
        12 -> (value as InboxItem).message.id
        13 -> (value as Category).name
        // Only a null extractedOtp counts as having no OTP.
        14 -> (value as MessageEntity).extractedOtp != null
        // Setting inclusive also removes the popUpTo target itself, not only the entries above it.
        15 -> with(value as PopUpToBuilder) {
            inclusive = true
        }
        16 -> with(value as NavArgumentBuilder) {
            defaultValue = ""
        }
        17 -> with(value as NavArgumentBuilder) {
            defaultValue = ""
        }
        18 -> with(value as NavArgumentBuilder) {
            // Sets only the type and gives no default value.
            type = NavType.StringType
        }
        19 -> with(value as NavArgumentBuilder) {
            defaultValue = ""
        }
        20 -> with(value as NavArgumentBuilder) {
            type = NavType.StringType
            defaultValue = ""
        }
        21 -> with(value as NavArgumentBuilder) {
            defaultValue = ""
        }
        22 -> with(value as NavArgumentBuilder) {
            defaultValue = ""
        }
        23 -> with(value as NavArgumentBuilder) {
            defaultValue = ""
        }
        24 -> with(value as NavArgumentBuilder) {
            // A missing flag arrives as false.
            type = NavType.BoolType
            defaultValue = false
        }
        25 -> with(value as NavArgumentBuilder) {
            type = NavType.LongType
        }
        26 -> with(value as NavArgumentBuilder) {
            type = NavType.LongType
            // A missing id arrives as -1 rather than having no value.
            defaultValue = -1L
        }
        27 -> with(value as NavArgumentBuilder) {
            defaultValue = ""
        }
        // Leaves the compose screen off the back stack.
        28 -> with(value as NavOptionsBuilder) {
            // This route is matched as written, with its placeholders, against the routes on the
            // back stack.
            popUpTo("compose?recipient={recipient}&body={body}&imageUri={imageUri}") {
                // Id 15 makes the pop inclusive, so the compose destination itself leaves the
                // stack.
                BinScreenKtLambda10(15)(this)
            }
        }
        else -> with(value as PopUpToBuilder) {
            // Unlike id 15, this branch also turns saveState off.
            inclusive = true
            saveState = false
        }
    }
}

/** The name compiled list builders use for these keys. */
typealias BinScreenLambda10 = BinScreenKtLambda10
