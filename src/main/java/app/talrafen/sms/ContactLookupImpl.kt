/*
 * Treats an address as a known contact whenever ContactsSource resolves it to a ContactInfo.
 */
package app.talrafen.sms

import app.talrafen.domain.categorizer.ContactLookup

class ContactLookupImpl(
    val contactsSource: ContactsSource,
) : ContactLookup {

    override fun isContact(address: String): Boolean {
        return contactsSource.lookup(address) != null
    }

    companion object
}
