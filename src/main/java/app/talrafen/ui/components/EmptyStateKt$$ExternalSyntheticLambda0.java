/*
 * A Function2 that reruns OtpBannerKt.EmptyState with the icon, two strings, modifier and two int
 * flags captured at construction. It takes only the composer from its caller.
 */
package app.talrafen.ui.components;

import androidx.compose.runtime.ComposerImpl;
import r8.androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ ImageVector f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ Modifier f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ int f$5;

    public /* synthetic */ EmptyStateKt$$ExternalSyntheticLambda0(ImageVector imageVector, String str, String str2, Modifier modifier, int i, int i2) {
        this.f$0 = imageVector;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = modifier;
        this.f$4 = i;
        this.f$5 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // f$4 | 1 switches the lowest bit on before updateChangedFlags, so 6 becomes 7, while f$5
        // is passed on as captured. The getClass call above throws NullPointerException on a null
        // second argument.
        OtpBannerKt.EmptyState(this.f$0, this.f$1, this.f$2, this.f$3, composerImpl, Updater.updateChangedFlags(this.f$4 | 1), this.f$5);
        return Unit.INSTANCE;
    }
}
