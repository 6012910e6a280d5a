package app.talrafen.domain.model

/** Spending category of a transaction's merchant; stored by constant name. */
enum class MerchantCategory {
    OTHER,
}
