package app.talrafen.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

import app.talrafen.ui.inbox.BinScreenLambda

/**
 * The onboarding buttons' labels, held once (BinScreenLambda.kt draws each: 13 set as default,
 * 14 and 15 skip, 16 done, 17 get started, 18 grant permissions).
 */
object OnboardingScreenKt {
    private fun label(key: Int, id: Int): ComposableLambdaImpl =
        composableLambdaInstance(key, false, @Composable { scope: RowScope -> BinScreenLambda(id)(scope) }) as ComposableLambdaImpl

    /** The theme page's button, which finishes onboarding. */
    internal val themeButtonContent: ComposableLambdaImpl = label(-1866393720, 16)

    /** The default SMS page: ask for the role, or skip. */
    internal val requestButtonContent: ComposableLambdaImpl = label(1604127335, 13)
    internal val textButtonContent: ComposableLambdaImpl = label(-1212733474, 14)

    /** The permissions page: grant, or skip. */
    internal val `_lambda$_1458569241`: ComposableLambdaImpl = label(-1458569241, 18)
    internal val `_lambda$_1587102470`: ComposableLambdaImpl = label(-1587102470, 15)

    /** The welcome page's button. */
    internal val `_lambda$_942395319`: ComposableLambdaImpl = label(-942395319, 17)
}
