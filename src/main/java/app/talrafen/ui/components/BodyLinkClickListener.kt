/*
 * Turns Compose's link click into a call to onLinkClick with the one BodyLink fixed at
 * construction.
 */
package app.talrafen.ui.components

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** Hands the tapped link's [BodyLink] to [onLinkClick]. */
class BodyLinkClickListener(
    private val onLinkClick: (BodyLink) -> Unit,
    private val link: BodyLink,
) : LinkInteractionListener {
    /**
     * The LinkAnnotation argument is ignored, so every click reports the same link.
     */
    override fun onClick(it: LinkAnnotation) {
        onLinkClick(link)
    }
}
