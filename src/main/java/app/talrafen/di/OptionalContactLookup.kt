/*
 * Answers contact checks through an optional resolver, reporting false for every address when none
 * is present.
 */
package app.talrafen.di

import app.talrafen.domain.categorizer.ContactLookup
import java.util.Optional

/** Adapts an optional [ContactResolver] to a [ContactLookup]. */
class OptionalContactLookup(
    private val optional: Optional<ContactResolver>,
) : ContactLookup {
    override fun isContact(address: String): Boolean =
        optional.map { resolver -> resolver.isContact(address) }.orElse(false)
}
