package app.talrafen.mms

import app.talrafen.di.DataModuleMapper
import java.nio.charset.Charset

/**
 * Reads a downloaded m-retrieve-conf PDU (OMA-MMS-ENC): its sender, recipients and subject, the
 * text parts in their charsets and the media parts. A PDU of another type or a broken encoding
 * throws [MalformedPduException].
 */
object MmsRetrieveConfParser {
    /**
     * Holds one part's type and raw bytes. The constructor stores the given array reference without
     * copying it.
     */
    class RawPart(val type: ContentType, val data: ByteArray)

    /** A Content-Type: the media type with its charset (a MIBenum) and name parameters. */
    class ContentType(val mimeType: String, val charset: Long?, val name: String?)

    /** The message a retrieve-conf carries; [text] joins its text parts, [parts] holds the media. */
    class RetrieveConf(
        val sender: String?,
        val recipients: List<String>,
        val subject: String?,
        val text: String,
        val parts: List<MmsPart>,
    )

    fun parse(pdu: ByteArray): RetrieveConf {
        val reader = PduReader(pdu)
        if (reader.octet() != MESSAGE_TYPE || reader.octet() != M_RETRIEVE_CONF) {
            throw MalformedPduException("not an m-retrieve-conf")
        }
        var sender: String? = null
        val recipients = mutableListOf<String>()
        var subject: String? = null
        var type: ContentType? = null
        // Content-Type is the last header; the body follows it.
        while (type == null && reader.remaining > 0) {
            when (val field = reader.octet()) {
                FROM -> sender = reader.from()
                TO, CC -> recipients += PduReader.address(reader.encodedString())
                SUBJECT -> subject = reader.encodedString()
                CONTENT_TYPE -> type = reader.contentType()
                else -> reader.skipHeader(field)
            }
        }
        val bodyType = type ?: throw MalformedPduException("no content type")
        val raw = if (bodyType.mimeType.contains("multipart")) multipart(reader)
        else listOf(RawPart(bodyType, reader.bytes(reader.remaining.toLong())))
        val text = raw.filter { it.type.mimeType == TEXT_PLAIN }.joinToString("\n") { decode(it) }
        val media = raw.filter { it.type.mimeType != TEXT_PLAIN && it.type.mimeType != SMIL }
            .map { MmsPart(it.type.mimeType, it.type.name, it.data) }
        return RetrieveConf(sender, recipients, subject, text, media)
    }

    /**
     * A multipart body (WSP 8.5): the part count, then per part its header and data lengths, its
     * content type, its other headers (Content-Location names an unnamed part) and its data.
     */
    private fun multipart(reader: PduReader): List<RawPart> {
        val count = reader.uintvar()
        val parts = mutableListOf<RawPart>()
        for (index in 0L until count) {
            val headersLength = reader.uintvar()
            val dataLength = reader.uintvar()
            if (headersLength > reader.remaining) throw MalformedPduException("part headers past the end")
            val headersEnd = reader.position + headersLength.toInt()
            val type = reader.contentType()
            var location: String? = null
            while (reader.position < headersEnd) {
                val field = reader.octet()
                if (field == CONTENT_LOCATION) location = reader.text() else reader.skipHeader(field)
            }
            if (reader.position != headersEnd) throw MalformedPduException("part headers run past their length")
            parts += RawPart(ContentType(type.mimeType, type.charset, type.name ?: location), reader.bytes(dataLength))
        }
        return parts
    }

    /** A text part as a string in its charset. */
    fun decode(part: RawPart): String = DataModuleMapper(14)(part) as String

    /**
     * Code 3 maps to US-ASCII and code 4 to ISO-8859-1. Null or any other code falls back to
     * UTF-8, as DataModuleMapper id 14 decodes a part's text.
     */
    fun charset(code: Long?): Charset = when (code) {
        3L -> Charsets.US_ASCII
        4L -> Charsets.ISO_8859_1
        else -> Charsets.UTF_8
    }

    private const val MESSAGE_TYPE = 0x8C
    private const val M_RETRIEVE_CONF = 0x84
    private const val CC = 0x82
    private const val CONTENT_TYPE = 0x84
    private const val FROM = 0x89
    private const val SUBJECT = 0x96
    private const val TO = 0x97
    /** The WSP Content-Location header of a part. */
    private const val CONTENT_LOCATION = 0x8E
    private const val TEXT_PLAIN = "text/plain"
    private const val SMIL = "application/smil"
}
