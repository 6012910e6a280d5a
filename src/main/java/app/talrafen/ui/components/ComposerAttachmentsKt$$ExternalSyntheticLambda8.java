package app.talrafen.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs f$0 first, then one of f$1's actions. $r8$classId chooses it: 0 the photo, 1 the file, any
 * other value the camera.
 */
public final class ComposerAttachmentsKt$$ExternalSyntheticLambda8 implements Function0 {
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AttachmentPickerActions f$1;

    public /* synthetic */ ComposerAttachmentsKt$$ExternalSyntheticLambda8(Function0 function0, AttachmentPickerActions attachmentPickerActions, int i) {
        this.$r8$classId = i;
        this.f$0 = function0;
        this.f$1 = attachmentPickerActions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // If f$0 throws, the second callback is skipped.
                this.f$0.invoke();
                this.f$1.getOnPhoto().invoke();
                return Unit.INSTANCE;
            case 1:
                this.f$0.invoke();
                this.f$1.getOnFile().invoke();
                return Unit.INSTANCE;
            default:
                this.f$0.invoke();
                this.f$1.getOnCamera().invoke();
                return Unit.INSTANCE;
        }
    }
}
