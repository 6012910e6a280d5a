package app.talrafen.ui.finance

import app.talrafen.data.db.AccountEntity

// Opens the source of the card's underlying account.
internal fun creditCardSourceAction(
    onOpenSource: (AccountEntity) -> Unit,
    card: CreditCardItem,
): () -> Unit = { onOpenSource(card.account) }
