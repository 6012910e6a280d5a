package app.talrafen.ui.components

import android.util.Patterns
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import java.util.regex.Pattern

/** A link found in a message body: its kind, the text as written, what opening it opens, and where it stands. */
data class BodyLink(
    val kind: BodyLinkKind,
    val text: String,
    val url: String,
    val start: Int,
    val end: Int,
)

private val PAYMENT = Pattern.compile("upi://pay\\?\\S+", Pattern.CASE_INSENSITIVE)
private val PHONE = Pattern.compile("(?<![\\w+])\\+?\\d[\\d -]{8,13}\\d(?!\\w)")

/** The links of [text] in reading order; where two overlap, the one starting first (then the longer) is kept. */
fun bodyLinks(text: String): List<BodyLink> {
    val found = ArrayList<BodyLink>()
    fun scan(pattern: Pattern, kind: BodyLinkKind, url: (String) -> String) {
        val matcher = pattern.matcher(text)
        while (matcher.find()) found += BodyLink(kind, matcher.group(), url(matcher.group()), matcher.start(), matcher.end())
    }
    scan(PAYMENT, BodyLinkKind.PAYMENT) { it }
    scan(Patterns.EMAIL_ADDRESS, BodyLinkKind.EMAIL) { "mailto:$it" }
    scan(Patterns.WEB_URL, BodyLinkKind.WEB) { if (it.contains("://")) it else "https://$it" }
    scan(PHONE, BodyLinkKind.PHONE) { "tel:" + it.filter { c -> c.isDigit() || c == '+' } }
    found.sortWith(compareBy<BodyLink> { it.start }.thenBy { -(it.end - it.start) })
    val kept = ArrayList<BodyLink>()
    for (link in found) if (kept.none { link.start < it.end }) kept += link
    return kept
}

/** A message body with its links underlined; tapping one hands it to [onLinkClick]. */
@Composable
fun LinkifiedBodyText(
    text: String,
    onLinkClick: (BodyLink) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
) {
    val annotated = remember(text, onLinkClick) {
        buildAnnotatedString {
            append(text)
            for (link in bodyLinks(text)) {
                addLink(
                    LinkAnnotation.Clickable(link.url, TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)), BodyLinkClickListener(onLinkClick, link)),
                    link.start, link.end,
                )
            }
        }
    }
    Text(annotated, modifier, color = color, style = style)
}

/** The same, for callers that take only what a tapped link opens; a null [modifier] is the plain one. */
@Composable
fun LinkifiedBodyText(text: String, onLinkClick: (String) -> Unit, modifier: Modifier?, style: TextStyle, color: Color) {
    LinkifiedBodyText(text, remember<(BodyLink) -> Unit>(onLinkClick) { { link -> onLinkClick(link.url) } }, modifier ?: Modifier, style, color)
}
