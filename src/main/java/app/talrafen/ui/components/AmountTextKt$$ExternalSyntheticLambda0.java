/*
 * A Function2 that reruns OtpBannerKt.AmountText with the amount, kind, modifier, style and two
 * int flags captured at construction. It takes only a fresh composer from its caller.
 */
package app.talrafen.ui.components;

import androidx.compose.runtime.ComposerImpl;
import r8.androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountTextKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ double f$0;
    public final /* synthetic */ AmountKind f$1;
    public final /* synthetic */ Modifier f$2;
    public final /* synthetic */ TextStyle f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ int f$5;

    public /* synthetic */ AmountTextKt$$ExternalSyntheticLambda0(double d, AmountKind amountKind, Modifier modifier, TextStyle textStyle, int i, int i2) {
        this.f$0 = d;
        this.f$1 = amountKind;
        this.f$2 = modifier;
        this.f$3 = textStyle;
        this.f$4 = i;
        this.f$5 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // f$4 | 1 forces the lowest bit on before updateChangedFlags, so 4 becomes 5 and 5 stays
        // 5, while f$5 passes through as captured. The earlier getClass call throws
        // NullPointerException if the second argument is null.
        OtpBannerKt.AmountText(this.f$0, this.f$1, this.f$2, this.f$3, composerImpl, Updater.updateChangedFlags(this.f$4 | 1), this.f$5);
        return Unit.INSTANCE;
    }
}
