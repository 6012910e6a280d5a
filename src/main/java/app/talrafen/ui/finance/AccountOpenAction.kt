package app.talrafen.ui.finance

import app.talrafen.data.db.AccountEntity

// Opens the account by its number and bank name.
internal fun accountOpenAction(
    onOpenAccount: (String, String) -> Unit,
    account: AccountEntity,
): () -> Unit = { onOpenAccount(account.accountNumber, account.bankName) }
