package app.talrafen.ui.finance

import app.talrafen.data.db.AccountEntity

// Opens the source of the account.
internal fun accountSourceAction(
    onOpenSource: (AccountEntity) -> Unit,
    account: AccountEntity,
): () -> Unit = { onOpenSource(account) }
