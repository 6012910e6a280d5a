package app.talrafen.di

import app.talrafen.domain.categorizer.ContactLookup

/** The contact check [OptionalContactLookup] wraps. */
typealias ContactResolver = ContactLookup
