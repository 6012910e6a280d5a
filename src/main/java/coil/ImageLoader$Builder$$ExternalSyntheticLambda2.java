package coil;

import app.talrafen.domain.model.LogoBackground;
import app.talrafen.ui.theme.SemanticAmountColors;

import kotlin.jvm.functions.Function0;

/**
 * Initial values, selected by id: 1 the logo backdrop where none is provided, 23 the light amount
 * colours where none are provided, 17 an empty query.
 */
public final /* synthetic */ class ImageLoader$Builder$$ExternalSyntheticLambda2 implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ImageLoader$Builder$$ExternalSyntheticLambda2(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 1:
                return LogoBackground.Companion.getNONE();
            case 23:
                return SemanticAmountColors.Light;
            default:
                return "";
        }
    }
}
