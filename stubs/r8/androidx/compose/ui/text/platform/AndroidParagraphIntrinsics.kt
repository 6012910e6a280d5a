// Bridge: AndroidParagraphIntrinsics' private resolvedTypefaces, for the library branch (1) of
// RulesScreenKt$$ExternalSyntheticLambda5; the tracker comes wrapped as R8's MenuHostHelper.
package r8.androidx.compose.ui.text.platform

import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import r8.androidx.core.view.MenuHostHelper

private val RESOLVED_TYPEFACES = r8.field(AndroidParagraphIntrinsics::class.java, "resolvedTypefaces")

internal var AndroidParagraphIntrinsics.resolvedTypefaces: MenuHostHelper?
    get() = RESOLVED_TYPEFACES.get(this)?.let { MenuHostHelper(it) }
    set(value) { RESOLVED_TYPEFACES.set(this, value?.tracker) }
