/*
 * Holds one composable lambda, built once in the static initializer around
 * ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE, so it draws the getArrowBack icon
 * labelled by action_back.
 */
package app.talrafen.ui.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$AboutScreensKt {

    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$AboutScreensKt$lambda_1$1 composableSingletons$AboutScreensKt$lambda_1$1 = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(116127703, false, composableSingletons$AboutScreensKt$lambda_1$1);
    }
}
