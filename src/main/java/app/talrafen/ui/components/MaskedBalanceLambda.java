/*
 * Captures the arguments of one MaskedAmountText call so that, when invoked with a composer, it
 * re-runs OtpBannerKt.MaskedAmountText with the same amount, flags, modifier, style and defaults
 * mask. The constructor only stores values. invoke casts its first argument to ComposerImpl,
 * ignores the second, and returns Unit.
 */
package app.talrafen.ui.components;

import androidx.compose.runtime.ComposerImpl;
import r8.androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class MaskedBalanceLambda implements Function2 {
    public final /* synthetic */ double $amount;
    public final /* synthetic */ boolean $currency;
    public final /* synthetic */ boolean $mask;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ TextStyle $style;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ int switching_field;

    public /* synthetic */ MaskedBalanceLambda(double amount, boolean currency, boolean mask, Modifier modifier, TextStyle textStyle, int changed, int defaults, int classId) {
        this.switching_field = classId;
        this.$amount = amount;
        this.$currency = currency;
        this.$mask = mask;
        this.$modifier = modifier;
        this.$style = textStyle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposerImpl composer = (ComposerImpl) object;
        // The default branch and case 0 make the identical call, so switching_field never changes
        // the outcome; case 0 just leaves the switch and reaches the call below.
        switch (this.switching_field) {
            default: {
                // The stored changed mask gets bit 0 set before it passes through
                // Updater.updateChangedFlags, while the defaults mask is passed on unchanged.
                OtpBannerKt.MaskedAmountText(this.$amount, this.$currency, this.$mask, this.$modifier, this.$style, composer, Updater.updateChangedFlags((int)(this.$$changed | 1)), this.$$default);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        OtpBannerKt.MaskedAmountText(this.$amount, this.$currency, this.$mask, this.$modifier, this.$style, composer, Updater.updateChangedFlags((int)(this.$$changed | 1)), this.$$default);
        return Unit.INSTANCE;
    }
}
