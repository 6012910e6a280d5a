package app.talrafen

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat

/**
 * Recipient, body and image may each be absent; rejectedAttachment is always given.
 */
data class SendIntent(
    val recipient: String?,
    val body: String?,
    val imageUri: String?,
    val rejectedAttachment: Boolean,
)

/** The schemes of a send-to address: `smsto:123`, `sms:123?body=hi`, `mms:…`, `mmsto:…`. */
private val SEND_SCHEMES = setOf("sms", "smsto", "mms", "mmsto")

/**
 * What a SENDTO or SEND intent asks to send, or null for any other intent. The recipient comes from
 * the address (several numbers stay comma-joined), the body from EXTRA_TEXT, "sms_body" or the
 * address's `body` query; a shared image becomes [SendIntent.imageUri], any other shared stream is
 * rejected.
 */
fun sendIntentOf(intent: Intent?): SendIntent? {
    if (intent == null || (intent.action != Intent.ACTION_SENDTO && intent.action != Intent.ACTION_SEND)) return null
    val data = intent.data?.takeIf { it.scheme?.lowercase() in SEND_SCHEMES }
    // An opaque address keeps its query in the scheme-specific part: "123?body=hi".
    val address = data?.schemeSpecificPart?.substringBefore('?')?.removePrefix("//")
    val query = data?.encodedSchemeSpecificPart?.substringAfter('?', "")
        ?.split('&')?.mapNotNull { part -> part.split('=', limit = 2).takeIf { it.size == 2 } }
        ?.associate { (key, value) -> key to Uri.decode(value) }.orEmpty()
    val body = intent.getStringExtra(Intent.EXTRA_TEXT) ?: intent.getStringExtra("sms_body") ?: query["body"]
    val stream = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
    val isImage = intent.type?.startsWith("image/") == true
    return SendIntent(
        recipient = address?.takeIf { it.isNotBlank() } ?: intent.getStringExtra("address"),
        body = body,
        imageUri = stream?.takeIf { isImage }?.toString(),
        rejectedAttachment = stream != null && !isImage,
    )
}
