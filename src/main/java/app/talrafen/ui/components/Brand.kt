/*
 * A serializable brand record with name, colour and monogram, plus sender and alias lists that
 * default to empty, and category OTHER by default.
 */
package app.talrafen.ui.components

import kotlinx.serialization.Serializable

@Serializable
data class Brand(
    val key: String,
    val name: String,
    val category: BrandCategory = BrandCategory.OTHER,
    val color: String,
    val monogram: String,
    val senders: List<String> = emptyList(),
    val aliases: List<String> = emptyList(),
)
