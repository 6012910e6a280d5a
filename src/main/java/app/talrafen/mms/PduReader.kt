package app.talrafen.mms

/**
 * Reads the binary encodings of WAP/MMS PDUs (WAP-230-WSP, OMA-MMS-ENC): octets, uintvars,
 * lengths, integers, strings, addresses and content types. A read past the end or a value of
 * the wrong form throws [MalformedPduException].
 */
internal class PduReader(private val pdu: ByteArray) {
    var position = 0

    val remaining: Int get() = pdu.size - position

    fun peek(): Int =
        if (position < pdu.size) pdu[position].toInt() and 0xFF else throw MalformedPduException("PDU ends at $position")

    fun octet(): Int = peek().also { position++ }

    fun bytes(count: Long): ByteArray {
        if (count < 0 || count > remaining) throw MalformedPduException("$count octets past the end at $position")
        return pdu.copyOfRange(position, position + count.toInt()).also { position += count.toInt() }
    }

    /** Seven bits an octet, the high bit set on all but the last; at most five octets. */
    fun uintvar(): Long {
        var value = 0L
        repeat(5) {
            val octet = octet()
            value = (value shl 7) or (octet and 0x7F).toLong()
            if (octet and 0x80 == 0) return value
        }
        throw MalformedPduException("uintvar over five octets at $position")
    }

    /** Value-length: a short length (0-30), or 31 and a uintvar; returns where the value ends. */
    fun valueEnd(): Int {
        val first = octet()
        val length = when {
            first < 31 -> first.toLong()
            first == 31 -> uintvar()
            else -> throw MalformedPduException("no value length at ${position - 1}")
        }
        if (length > remaining) throw MalformedPduException("value of $length octets past the end")
        return position + length.toInt()
    }

    /** Long-integer: a length (1-8) and that many octets, high first. */
    fun longInteger(): Long {
        val length = octet()
        if (length !in 1..8) throw MalformedPduException("long integer of $length octets")
        return bytes(length.toLong()).fold(0L) { value, octet -> (value shl 8) or (octet.toLong() and 0xFF) }
    }

    /** Integer-value: a short integer (high bit set) or a long integer. */
    fun integer(): Long = if (peek() >= 0x80) (octet() and 0x7F).toLong() else longInteger()

    /**
     * Text-string or quoted-string: a leading quote (127 or '"') is dropped, the octets run to the
     * terminating NUL.
     */
    fun textBytes(): ByteArray {
        if (peek() == 127 || peek() == '"'.code) position++
        var end = position
        while (end < pdu.size && pdu[end] != 0.toByte()) end++
        if (end == pdu.size) throw MalformedPduException("text without its NUL at $position")
        return bytes((end - position).toLong()).also { position++ }
    }

    fun text(): String = String(textBytes(), Charsets.UTF_8)

    /**
     * Encoded-string-value: a text string, or a value length, a charset (decoded as
     * [MmsRetrieveConfParser.charset]) and a text string.
     */
    fun encodedString(): String {
        if (peek() == 0 || peek() >= 32) return text()
        val end = valueEnd()
        val charset = MmsRetrieveConfParser.charset(integer())
        return String(textBytes(), charset).also { position = end }
    }

    /**
     * From-value: a value length, then the address-present token (128) and the address, or the
     * insert-address token (129), which gives null.
     */
    fun from(): String? {
        val end = valueEnd()
        val address = if (octet() == 128) address(encodedString()) else null
        position = end
        return address
    }

    /** Content-type-value: a well-known media code, a media text, or the general form with parameters. */
    fun contentType(): MmsRetrieveConfParser.ContentType {
        if (peek() >= 0x80) return MmsRetrieveConfParser.ContentType(media(integer()), null, null)
        if (peek() >= 32) return MmsRetrieveConfParser.ContentType(text(), null, null)
        val end = valueEnd()
        val mimeType = if (peek() in 32..127) text() else media(integer())
        var charset: Long? = null
        var name: String? = null
        while (position < end) {
            if (peek() in 32..127) {
                // An untyped parameter: token text, then an integer or text value.
                textBytes()
                skipValue()
                continue
            }
            when (integer()) {
                PARAM_CHARSET -> charset = integer()
                PARAM_NAME, PARAM_FILENAME, PARAM_NAME_V14, PARAM_FILENAME_V14 -> name = text()
                else -> skipValue()
            }
        }
        if (position > end) throw MalformedPduException("content type runs past its length")
        return MmsRetrieveConfParser.ContentType(mimeType, charset, name)
    }

    /** Skips one value by its first octet: a short length, 31 and a uintvar length, a text, or one octet. */
    fun skipValue() {
        val first = peek()
        when {
            first < 31 -> { position++; bytes(first.toLong()) }
            first == 31 -> { position++; bytes(uintvar()) }
            first < 128 -> textBytes()
            else -> position++
        }
    }

    /** Skips a header field: a well-known one by its value, an application one by its two texts. */
    fun skipHeader(field: Int) {
        if (field >= 0x80) return skipValue()
        position--
        textBytes()
        textBytes()
    }

    companion object {
        const val PARAM_CHARSET = 0x01L
        const val PARAM_NAME = 0x05L
        const val PARAM_FILENAME = 0x06L
        const val PARAM_NAME_V14 = 0x17L
        const val PARAM_FILENAME_V14 = 0x18L

        /** The well-known media types of WSP's content-type table, by code. */
        val WELL_KNOWN_MEDIA = listOf(
            "*/*", "text/*", "text/html", "text/plain", "text/x-hdml", "text/x-ttml", "text/x-vCalendar",
            "text/x-vCard", "text/vnd.wap.wml", "text/vnd.wap.wmlscript", "text/vnd.wap.wta-event", "multipart/*",
            "multipart/mixed", "multipart/form-data", "multipart/byteranges", "multipart/alternative",
            "application/*", "application/java-vm", "application/x-www-form-urlencoded", "application/x-hdmlc",
            "application/vnd.wap.wmlc", "application/vnd.wap.wmlscriptc", "application/vnd.wap.wta-eventc",
            "application/vnd.wap.uaprof", "application/vnd.wap.wtls-ca-certificate",
            "application/vnd.wap.wtls-user-certificate", "application/x-x509-ca-cert", "application/x-x509-user-cert",
            "image/*", "image/gif", "image/jpeg", "image/tiff", "image/png", "image/vnd.wap.wbmp",
            "application/vnd.wap.multipart.*", "application/vnd.wap.multipart.mixed",
            "application/vnd.wap.multipart.form-data", "application/vnd.wap.multipart.byteranges",
            "application/vnd.wap.multipart.alternative", "application/xml", "text/xml", "application/vnd.wap.wbxml",
            "application/x-x968-cross-cert", "application/x-x968-ca-cert", "application/x-x968-user-cert",
            "text/vnd.wap.si", "application/vnd.wap.sic", "text/vnd.wap.sl", "application/vnd.wap.slc",
            "text/vnd.wap.co", "application/vnd.wap.coc", "application/vnd.wap.multipart.related",
            "application/vnd.wap.sia", "text/vnd.wap.connectivity-xml", "application/vnd.wap.connectivity-wbxml",
            "application/pkcs7-mime", "application/vnd.wap.hashed-certificate", "application/vnd.wap.signed-certificate",
            "application/vnd.wap.cert-response", "application/xhtml+xml", "application/wml+xml", "text/css",
            "application/vnd.wap.mms-message",
        )

        fun media(code: Long): String =
            WELL_KNOWN_MEDIA.getOrNull(code.toInt()) ?: throw MalformedPduException("unknown media code $code")

        /** An MMS address without its "/TYPE=PLMN" (or other type) suffix. */
        fun address(value: String): String = value.substringBefore("/TYPE=")
    }
}
