package app.talrafen.ui.components;

import androidx.core.view.MenuHostHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs f$0 first, then a Function0 held in a field of f$1. $r8$classId chooses the field: 0, 1, or
 * any other value.
 */
public final class ComposerAttachmentsKt$$ExternalSyntheticLambda8 implements Function0 {
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MenuHostHelper f$1;

    public /* synthetic */ ComposerAttachmentsKt$$ExternalSyntheticLambda8(Function0 function0, MenuHostHelper menuHostHelper, int i) {
        this.$r8$classId = i;
        this.f$0 = function0;
        this.f$1 = menuHostHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // If f$0 throws, the second callback is skipped.
                this.f$0.invoke();
                ((Function0) this.f$1.mOnInvalidateMenuCallback).invoke();
                return Unit.INSTANCE;
            case 1:
                this.f$0.invoke();
                ((Function0) this.f$1.mProviderToLifecycleContainers).invoke();
                return Unit.INSTANCE;
            default:
                this.f$0.invoke();
                ((Function0) this.f$1.mMenuProviders).invoke();
                return Unit.INSTANCE;
        }
    }
}
