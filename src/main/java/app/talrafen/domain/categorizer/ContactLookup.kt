package app.talrafen.domain.categorizer

/** Tells whether an address belongs to a saved contact. */
interface ContactLookup {
    fun isContact(address: String): Boolean
}
