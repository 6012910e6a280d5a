package app.talrafen.ui.finance

// Opens the card's underlying account by its number and bank name.
internal fun creditCardOpenAction(
    onOpenAccount: (String, String) -> Unit,
    card: CreditCardItem,
): () -> Unit = {
    val account = card.account
    onOpenAccount(account.accountNumber, account.bankName)
}
