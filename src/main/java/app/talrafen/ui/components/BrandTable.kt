/*
 * Serializable brand table holding a version string and a list of brands.
 */
package app.talrafen.ui.components

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so decoding input that omits either one still succeeds.
 */
@Serializable
data class BrandTable(
    val version: String = "1.0",
    val brands: List<Brand> = emptyList(),
)
