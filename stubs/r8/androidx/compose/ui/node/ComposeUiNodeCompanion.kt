// Bridge: the compiled name of ComposeUiNode's companion (ComposeUiNode$Companion), for its node setters.
package r8.androidx.compose.ui.node

import androidx.compose.ui.node.ComposeUiNode

internal typealias `ComposeUiNode$Companion` = ComposeUiNode.Companion
