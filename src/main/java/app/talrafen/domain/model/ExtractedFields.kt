package app.talrafen.domain.model

/** Field name to the text a rule extracted for it. */
typealias ExtractedFields = Map<String, String>

/** Field name to the value read from the extracted text. */
typealias TypedFields = Map<String, ExtractedValue>
