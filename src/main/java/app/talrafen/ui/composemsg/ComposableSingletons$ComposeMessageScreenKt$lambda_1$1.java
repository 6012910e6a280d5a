/*
 * Supplies three fixed pieces of UI content for the compose-message screen from one Function2
 * class, choosing the piece by the $r8$classId set at construction. Id 0 draws text from
 * R.string.compose_title, and id 1 draws an Icon whose content description comes from
 * R.string.compose_change_recipient. Any other id draws text from R.string.compose_recipient. The
 * three shared INSTANCE fields are wrapped once each by
 * ComposableSingletons$ComposeMessageScreenKt, and invoke receives the composer and the change
 * flags.
 */
package app.talrafen.ui.composemsg;

import r8.androidx.appcompat.app.ActionBar;
import r8.androidx.biometric.ErrorUtils;
import r8.androidx.compose.material3.IconKt;
import r8.androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import app.talrafen.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ComposeMessageScreenKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$ComposeMessageScreenKt$lambda_1$1 INSTANCE = new ComposableSingletons$ComposeMessageScreenKt$lambda_1$1(0);
    public static final ComposableSingletons$ComposeMessageScreenKt$lambda_1$1 INSTANCE$1 = new ComposableSingletons$ComposeMessageScreenKt$lambda_1$1(1);
    public static final ComposableSingletons$ComposeMessageScreenKt$lambda_1$1 INSTANCE$2 = new ComposableSingletons$ComposeMessageScreenKt$lambda_1$1(2);
    /**
     * Selects the branch of invoke. It is final and only set in the constructor, so an instance
     * always takes the same branch.
     */
    public final int $r8$classId;

    public ComposableSingletons$ComposeMessageScreenKt$lambda_1$1(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        // Each case skips recomposition when its inputs are unchanged.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) composerObject;
                // Worked case: changed = 6 gives 6 & 3 = 2, so if the composer is also skipping,
                // skipToGroupEnd keeps the earlier output and no Text call is made. For changed =
                // 0 the result is 0, and the text is drawn again.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.compose_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                IconKt.Icon_ww6aTOc(ErrorUtils.getClose(), ActionBar.stringResource(R.string.compose_change_recipient, composer2), null, 0L, composer2, 0, 12);
                return Unit.INSTANCE;
            default:
                ComposerImpl composer3 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text__4IGK_g(ActionBar.stringResource(R.string.compose_recipient, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                return Unit.INSTANCE;
        }
    }
}
