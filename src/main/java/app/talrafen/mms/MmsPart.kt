/*
 * Holds one part's type, optional file name and bytes; equality and hashing compare the array
 * contents, not the array identity.
 */
package app.talrafen.mms

data class MmsPart(
    val mimeType: String,
    val fileName: String?,
    val data: ByteArray,
) {
    override fun equals(other: Any?): Boolean =
        other is MmsPart && other.mimeType == mimeType &&
            other.fileName == fileName && other.data.contentEquals(data)

    override fun hashCode(): Int =
        31 * (31 * mimeType.hashCode() + fileName.hashCode()) + data.contentHashCode()
}
