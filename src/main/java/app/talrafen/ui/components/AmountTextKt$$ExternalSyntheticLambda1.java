/*
 * A Function2 that reruns the TransactionType overload of OtpBannerKt.AmountText with values
 * captured at construction. It takes only the composer from its caller.
 */
package app.talrafen.ui.components;

import androidx.compose.runtime.ComposerImpl;
import r8.androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.talrafen.domain.model.TransactionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountTextKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ double f$0;
    public final /* synthetic */ TransactionType f$1;
    public final /* synthetic */ Modifier f$2;
    public final /* synthetic */ TextStyle f$3;
    public final /* synthetic */ int f$4;

    public /* synthetic */ AmountTextKt$$ExternalSyntheticLambda1(double d, TransactionType transactionType, Modifier modifier, TextStyle textStyle, int i) {
        this.f$0 = d;
        this.f$1 = transactionType;
        this.f$2 = modifier;
        this.f$3 = textStyle;
        this.f$4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // f$4 | 1 turns the lowest bit on before updateChangedFlags, for example 8 becomes 9, and
        // this overload takes no second int flag. A null second argument makes the preceding
        // getClass throw NullPointerException.
        OtpBannerKt.AmountText(this.f$0, this.f$1, this.f$2, this.f$3, composerImpl, Updater.updateChangedFlags(this.f$4 | 1));
        return Unit.INSTANCE;
    }
}
