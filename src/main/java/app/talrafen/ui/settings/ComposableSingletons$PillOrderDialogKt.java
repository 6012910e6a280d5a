/*
 * Holds two composable lambdas, created once in the static initializer by wrapping INSTANCE$1 and
 * INSTANCE$2 of SettingsScreenKt$SettingsScreen$10 with fixed integer keys. What they draw is
 * whatever that class's invoke does for those two instances.
 */
package app.talrafen.ui.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PillOrderDialogKt {

    public static final ComposableLambdaImpl lambda_1;

    public static final ComposableLambdaImpl lambda_2;

    static {
        SettingsScreenKt$SettingsScreen$10 settingsScreenKt$SettingsScreen$10 = SettingsScreenKt$SettingsScreen$10.INSTANCE$1;
        lambda_1 = new ComposableLambdaImpl(672233159, settingsScreenKt$SettingsScreen$10, false);
        SettingsScreenKt$SettingsScreen$10 settingsScreenKt$SettingsScreen$102 = SettingsScreenKt$SettingsScreen$10.INSTANCE$2;
        lambda_2 = new ComposableLambdaImpl(-1522995707, settingsScreenKt$SettingsScreen$102, false);
    }
}
