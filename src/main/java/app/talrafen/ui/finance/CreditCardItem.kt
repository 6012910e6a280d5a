package app.talrafen.ui.finance

import app.talrafen.data.db.AccountEntity

/** A card account and its [figures]. */
data class CreditCardItem(
    val account: AccountEntity,
    val figures: CardFigures,
)
