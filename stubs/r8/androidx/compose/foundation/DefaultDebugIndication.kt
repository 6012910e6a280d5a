// Bridge: foundation's private DefaultDebugIndication.DefaultDebugIndicationInstance, whose press,
// hover and focus flags a merged body in the app sets (ui/inbox/InboxUndoCollector, id 1). The node
// is seen as the DrawModifierNode it is; its flags go through the class's own access$ methods.
package r8.androidx.compose.foundation

import androidx.compose.ui.node.DrawModifierNode
import java.lang.reflect.Method

typealias DefaultDebugIndicationInstance = DrawModifierNode

private val OWNER = Class.forName("androidx.compose.foundation.DefaultDebugIndication\$DefaultDebugIndicationInstance")

private fun getter(name: String): Method = OWNER.getDeclaredMethod("access\$is$name\$p", OWNER).apply { isAccessible = true }

private fun setter(name: String): Method =
    OWNER.getDeclaredMethod("access\$set$name\$p", OWNER, Boolean::class.javaPrimitiveType).apply { isAccessible = true }

var DrawModifierNode.isPressed: Boolean
    get() = getter("Pressed").invoke(null, this) as Boolean
    set(value) { setter("Pressed").invoke(null, this, value) }

var DrawModifierNode.isHovered: Boolean
    get() = getter("Hovered").invoke(null, this) as Boolean
    set(value) { setter("Hovered").invoke(null, this, value) }

var DrawModifierNode.isFocused: Boolean
    get() = getter("Focused").invoke(null, this) as Boolean
    set(value) { setter("Focused").invoke(null, this, value) }
