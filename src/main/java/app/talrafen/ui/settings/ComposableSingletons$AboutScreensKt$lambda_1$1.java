/*
 * Supplies thirteen fixed pieces of UI content for the settings and about screens from one
 * Function2 class, choosing the piece by the $r8$classId given to the constructor. Id 0 draws an
 * Icon from EdgeToEdgeBase.getArrowBack() described by R.string.action_back. Ids 1 through 12 each
 * draw a single Text from one settings string resource. The static instances are built when the
 * class initializes and are shared: INSTANCE backs ComposableSingletons$AboutScreensKt.lambda_1,
 * and INSTANCE$1 through INSTANCE$12 back fields of ComposableSingletons$SettingsScreenKt.
 */
package app.talrafen.ui.settings;

import r8.androidx.activity.EdgeToEdgeBase;
import r8.androidx.appcompat.app.ActionBar;
import r8.androidx.compose.material3.IconKt;
import r8.androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import app.talrafen.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AboutScreensKt$lambda_1$1 implements Function2 {
    /**
     * The suffix of each INSTANCE name matches the id passed in, so INSTANCE$10 takes case 10 even
     * though the fields are declared in text order (1, 10, 11, 12, 2, ...). INSTANCE itself
     * carries id 0.
     */
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE = new ComposableSingletons$AboutScreensKt$lambda_1$1(0);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$1 = new ComposableSingletons$AboutScreensKt$lambda_1$1(1);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$10 = new ComposableSingletons$AboutScreensKt$lambda_1$1(10);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$11 = new ComposableSingletons$AboutScreensKt$lambda_1$1(11);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$12 = new ComposableSingletons$AboutScreensKt$lambda_1$1(12);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$2 = new ComposableSingletons$AboutScreensKt$lambda_1$1(2);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$3 = new ComposableSingletons$AboutScreensKt$lambda_1$1(3);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$4 = new ComposableSingletons$AboutScreensKt$lambda_1$1(4);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$5 = new ComposableSingletons$AboutScreensKt$lambda_1$1(5);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$6 = new ComposableSingletons$AboutScreensKt$lambda_1$1(6);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$7 = new ComposableSingletons$AboutScreensKt$lambda_1$1(7);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$8 = new ComposableSingletons$AboutScreensKt$lambda_1$1(8);
    public static final ComposableSingletons$AboutScreensKt$lambda_1$1 INSTANCE$9 = new ComposableSingletons$AboutScreensKt$lambda_1$1(9);
    /**
     * Branch selector for invoke, written only by the constructor. Any value other than 0 to 11
     * reaches the default branch, which draws the settings_sort_running text.
     */
    public final int $r8$classId;

    /**
     * Any int is accepted. A new instance with id 12 or id 40 behaves like INSTANCE$12, because
     * both fall into default.
     */
    public ComposableSingletons$AboutScreensKt$lambda_1$1(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * The first argument is cast to ComposerImpl and the second to Number, so other types throw
     * ClassCastException. Every path returns Unit.INSTANCE, whether the content was drawn or
     * skipped.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        // Each case skips recomposition when its inputs are unchanged.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) composerObject;
                // For changed = 2, 2 & 3 = 2, and a skipping composer jumps to the end of the
                // group, keeping the earlier Icon. For changed = 1, 1 & 3 = 1, and the Icon is
                // emitted again.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The vector from EdgeToEdgeBase.getArrowBack() is drawn with the resolved
                // action_back string as its content description. This is the only branch that
                // emits an Icon rather than Text.
                IconKt.Icon_ww6aTOc(EdgeToEdgeBase.getArrowBack(), ActionBar.stringResource(R.string.action_back, composer), null, 0L, composer, 0, 12);
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Reached through INSTANCE$1 by ComposableSingletons$SettingsScreenKt.lambda_1.
                // Cases 1 to 12 differ only in the string resource handed to TextKt.Text__4IGK_g,
                // and all other arguments are the same fixed zeros, nulls and ints. Any change to
                // those arguments has to be repeated in every case.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_search_hint, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Used by ComposableSingletons$SettingsScreenKt.lambda_10 through INSTANCE$2.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_clear_otp, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                return Unit.INSTANCE;
            case 3:
                ComposerImpl composer4 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wrapped as ComposableSingletons$SettingsScreenKt.lambda_14 through INSTANCE$3.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_notification_actions, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                return Unit.INSTANCE;
            case 4:
                ComposerImpl composer5 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wrapped as ComposableSingletons$SettingsScreenKt.lambda_16 through INSTANCE$4.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_otp_size, composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                return Unit.INSTANCE;
            case 5:
                ComposerImpl composer6 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wrapped as ComposableSingletons$SettingsScreenKt.lambda_19 through INSTANCE$5.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_signature, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                return Unit.INSTANCE;
            case 6:
                ComposerImpl composer7 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wrapped as ComposableSingletons$SettingsScreenKt.lambda_20 through INSTANCE$6.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_signature_hint, composer7), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                return Unit.INSTANCE;
            case 7:
                ComposerImpl composer8 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wrapped as ComposableSingletons$SettingsScreenKt.lambda_22 through INSTANCE$7.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_block_list, composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                return Unit.INSTANCE;
            case 8:
                ComposerImpl composer9 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wrapped as ComposableSingletons$SettingsScreenKt.lambda_23 through INSTANCE$8.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_block_add_hint, composer9), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                return Unit.INSTANCE;
            case 9:
                ComposerImpl composer10 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wrapped as ComposableSingletons$SettingsScreenKt.lambda_26 through INSTANCE$9.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_block_keyword_hint, composer10), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                return Unit.INSTANCE;
            case 10:
                ComposerImpl composer11 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wrapped as ComposableSingletons$SettingsScreenKt.lambda_4 through INSTANCE$10.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_sort_again, composer11), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                return Unit.INSTANCE;
            case 11:
                ComposerImpl composer12 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wrapped as ComposableSingletons$SettingsScreenKt.lambda_5 through INSTANCE$11.
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_sort_confirm, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                return Unit.INSTANCE;
            // Reached by INSTANCE$12 (id 12), which ComposableSingletons$SettingsScreenKt.lambda_6
            // wraps, and by any id above 12 or below 0.
            default:
                ComposerImpl composer13 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.settings_sort_running, composer13), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                return Unit.INSTANCE;
        }
    }
}
