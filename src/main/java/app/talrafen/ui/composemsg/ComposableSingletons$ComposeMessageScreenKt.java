/*
 * Creates the compose-message screen's three reusable composable lambdas once, in the static
 * initializer. Each wraps one of INSTANCE, INSTANCE$1 and INSTANCE$2 of
 * ComposableSingletons$ComposeMessageScreenKt$lambda_1$1, with a fixed integer key and false as
 * the last argument. As a result, lambda_1 draws the compose_title text, lambda_2 the
 * change-recipient icon and lambda_3 the compose_recipient text.
 */
package app.talrafen.ui.composemsg;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import static r8.androidx.compose.runtime.internal.ComposableLambdaImplKt.ComposableLambdaImpl;

public abstract class ComposableSingletons$ComposeMessageScreenKt {

    public static final ComposableLambdaImpl lambda_1;

    public static final ComposableLambdaImpl lambda_2;

    public static final ComposableLambdaImpl lambda_3;

    static {
        // Reading INSTANCE first initializes the content class, so all three of its static
        // instances exist before they are wrapped here.
        ComposableSingletons$ComposeMessageScreenKt$lambda_1$1 composableSingletons$ComposeMessageScreenKt$lambda_1$1 = ComposableSingletons$ComposeMessageScreenKt$lambda_1$1.INSTANCE;
        lambda_1 = ComposableLambdaImpl(-941849874, composableSingletons$ComposeMessageScreenKt$lambda_1$1, false);
        ComposableSingletons$ComposeMessageScreenKt$lambda_1$1 composableSingletons$ComposeMessageScreenKt$lambda_1$12 = ComposableSingletons$ComposeMessageScreenKt$lambda_1$1.INSTANCE$1;
        lambda_2 = ComposableLambdaImpl(-1351830772, composableSingletons$ComposeMessageScreenKt$lambda_1$12, false);
        ComposableSingletons$ComposeMessageScreenKt$lambda_1$1 composableSingletons$ComposeMessageScreenKt$lambda_1$13 = ComposableSingletons$ComposeMessageScreenKt$lambda_1$1.INSTANCE$2;
        lambda_3 = ComposableLambdaImpl(602582729, composableSingletons$ComposeMessageScreenKt$lambda_1$13, false);
    }
}
