// Bridge: MenuHostHelper's private mOnInvalidateMenuCallback, for the library branch (1) of
// BinScreenKtExternalSyntheticLambda1.
package r8.androidx.core.view

import androidx.core.view.MenuHostHelper

val MenuHostHelper.mOnInvalidateMenuCallback: Runnable
    get() = MenuHostHelper::class.java.getDeclaredField("mOnInvalidateMenuCallback")
        .apply { isAccessible = true }.get(this) as Runnable
