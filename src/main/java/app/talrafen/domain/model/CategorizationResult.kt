/*
 * Bundles a category with an optional subcategory, extracted and typed fields, and the id of the
 * rule that matched; the subcategory and rule id default to null and both field maps default to
 * empty.
 */
package app.talrafen.domain.model

data class CategorizationResult(
    val category: Category,
    val subCategory: SubCategory? = null,
    val extracted: ExtractedFields = emptyMap(),
    val typed: TypedFields = emptyMap(),
    val matchedRuleId: String? = null,
)
