// Bridge: ui-text members that R8-merged MultiParagraph code reaches directly: ParagraphInfo's Int.toLocalIndex()
// (a member extension) and AndroidParagraph's private TextLayout. Each hands on to the real one.
package r8.androidx.compose.ui.text

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.android.TextLayout

internal fun ParagraphInfo.toLocalIndex(index: Int): Int = with(this) { index.toLocalIndex() }

/** The private layout field of the AndroidParagraph behind [this]. */
internal val Paragraph.layout: TextLayout
    get() = javaClass.getDeclaredField("layout").apply { isAccessible = true }.get(this) as TextLayout
