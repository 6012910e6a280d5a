package app.talrafen.mms

import java.io.ByteArrayOutputStream

/**
 * Writes an m-send-req PDU (OMA-MMS-ENC): its headers, then a multipart/mixed body holding the
 * text as a UTF-8 text/plain part and each attachment under its name.
 */
internal object MmsSendReq {
    fun encode(recipients: List<String>, text: String, parts: List<MmsPart>, transactionId: String, dateSeconds: Long): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(0x8C); out.write(0x80) // X-Mms-Message-Type: m-send-req
        out.write(0x98); out.text(transactionId.toByteArray()) // X-Mms-Transaction-Id
        out.write(0x8D); out.write(0x92) // X-Mms-MMS-Version: 1.2
        out.write(0x85); out.longInteger(dateSeconds) // Date
        // From: the insert-address token, the MMS centre puts the sender's number in.
        out.write(0x89); out.write(1); out.write(0x81)
        recipients.forEach { out.write(0x97); out.text(plmn(it).toByteArray()) } // To
        out.write(0x84); out.write(0x80 or 0x23) // Content-Type: application/vnd.wap.multipart.mixed
        val entries = buildList {
            if (text.isNotEmpty()) {
                // text/plain (0x03) with charset (0x01) UTF-8 (106); named text.txt.
                add(entry(byteArrayOf(0x83.toByte(), 0x81.toByte(), 0xEA.toByte()), "text.txt", text.toByteArray()))
            }
            parts.forEachIndexed { index, part ->
                val name = part.fileName ?: "part$index"
                val type = ByteArrayOutputStream().apply { text(part.mimeType.toByteArray()); write(0x85); text(name.toByteArray()) }
                add(entry(type.toByteArray(), name, part.data))
            }
        }
        out.uintvar(entries.size.toLong())
        entries.forEach { out.write(it) }
        return out.toByteArray()
    }

    /** One multipart entry: header and data lengths, the content type (general form), Content-Location, data. */
    private fun entry(typeValue: ByteArray, name: String, data: ByteArray): ByteArray {
        val headers = ByteArrayOutputStream()
        headers.valueLength(typeValue.size)
        headers.write(typeValue)
        headers.write(0x8E); headers.text(name.toByteArray())
        return ByteArrayOutputStream().apply {
            uintvar(headers.size().toLong())
            uintvar(data.size.toLong())
            write(headers.toByteArray())
            write(data)
        }.toByteArray()
    }

    /** A phone number as an MMS address: its digits and '+' with "/TYPE=PLMN"; an e-mail address as it is. */
    private fun plmn(address: String): String =
        if (address.contains('@')) address else address.filter { it.isDigit() || it == '+' } + "/TYPE=PLMN"

    private fun ByteArrayOutputStream.text(value: ByteArray) {
        if (value.isNotEmpty() && value[0].toInt() and 0x80 != 0) write(127)
        write(value)
        write(0)
    }

    private fun ByteArrayOutputStream.uintvar(value: Long) {
        var shift = 28
        while (shift > 0 && value shr shift == 0L) shift -= 7
        while (shift > 0) {
            write(((value shr shift) and 0x7F).toInt() or 0x80)
            shift -= 7
        }
        write((value and 0x7F).toInt())
    }

    private fun ByteArrayOutputStream.valueLength(length: Int) {
        if (length < 31) write(length) else { write(31); uintvar(length.toLong()) }
    }

    private fun ByteArrayOutputStream.longInteger(value: Long) {
        val octets = generateSequence(value) { it ushr 8 }.takeWhile { it != 0L }.count().coerceAtLeast(1)
        write(octets)
        for (index in octets - 1 downTo 0) write(((value ushr (8 * index)) and 0xFF).toInt())
    }
}
