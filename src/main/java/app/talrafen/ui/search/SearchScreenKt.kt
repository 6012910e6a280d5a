package app.talrafen.ui.search

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/** The search screen's pieces as compiled callers reach them. */
object SearchScreenKt {
    /**
     * [text] with every occurrence of each word of [query] (any case) in bold on the theme's
     * highlight colour; the text as it is for a blank or null query.
     */
    @JvmStatic
    fun highlight(text: String, query: String?, composer: Composer): AnnotatedString {
        val words = query.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return AnnotatedString(text)
        val style = SpanStyle(fontWeight = FontWeight.Bold, background = composer.consume(LocalColorScheme).tertiaryContainer)
        val pattern = Regex(words.joinToString("|") { Regex.escape(it) }, RegexOption.IGNORE_CASE)
        return buildAnnotatedString {
            var cursor = 0
            for (match in pattern.findAll(text)) {
                append(text.substring(cursor, match.range.first))
                withStyle(style) { append(match.value) }
                cursor = match.range.last + 1
            }
            append(text.substring(cursor))
        }
    }
}
