/*
 * Draws the swipe-dismissable snackbar host for one SnackbarHostState as a composable lambda. The
 * runtime calls invoke with a composer and change flags. When shouldExecute agrees, the host is
 * composed with null in the modifier position and the fixed flags 6; otherwise the group is
 * skipped. lambdaId picks among ten branches, but every branch, the else branch included, runs the
 * same code, so any id gives the same result.
 */
package app.talrafen.ui.inbox

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ComposerImpl

import app.talrafen.ui.components.OtpBannerKt
import r8.androidx.compose.runtime.shouldExecute

/**
 * snackbarHostState is the only value passed on, and lambdaId does nothing but select a branch.
 */
class BinScreenLambda23(
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val lambdaId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // These are declared once and assigned inside each branch, so every branch reads the
        // parameters itself.
        val composer: ComposerImpl
        val intValue: Int
        when (lambdaId) {
            0 -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                // shouldExecute gets the low bit and whether the two low bits differ from 2; flags
                // 2 give 0 and false, while flags 1 give 1 and true.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The constant 6 is sent as this call's flags instead of any bits taken from
                    // intValue.
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    // skipToGroupEnd leaves the host's earlier output in place.
                    composer.skipToGroupEnd()
                }
                // Unit is returned whether the host was drawn or skipped.
                return Unit
            }
            1 -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                composer = obj as ComposerImpl
                intValue = obj2 as Int
                // Ids above 8 or below 0 end here, with the same call as every numbered branch.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    OtpBannerKt.SwipeDismissSnackbarHost(snackbarHostState, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
