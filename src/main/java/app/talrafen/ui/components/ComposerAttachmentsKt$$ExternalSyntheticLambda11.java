/*
 * A Compose restart lambda that redraws OtpBannerKt.AttachmentErrorText with the captured error
 * and changed flags. Both switch branches make the same call, so $r8$classId never changes the
 * outcome.
 */
package app.talrafen.ui.components;

import androidx.compose.runtime.ComposerImpl;
import r8.androidx.compose.runtime.Updater;

import app.talrafen.ui.common.AttachmentError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerAttachmentsKt$$ExternalSyntheticLambda11 implements Function2 {
    public final /* synthetic */ AttachmentError f$0;
    public final /* synthetic */ int f$1;
    /**
     * This selects the switch branch in invoke, but both branches call AttachmentErrorText
     * identically, so any value gives the same result.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ComposerAttachmentsKt$$ExternalSyntheticLambda11(AttachmentError attachmentError, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = attachmentError;
        this.f$1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // f$1 | 1 sets the lowest bit before updateChangedFlags, so 2 becomes 3 and 3
                // stays 3.
                int updateChangedFlags = Updater.updateChangedFlags(this.f$1 | 1);
                OtpBannerKt.AttachmentErrorText(this.f$0, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = Updater.updateChangedFlags(this.f$1 | 1);
                OtpBannerKt.AttachmentErrorText(this.f$0, composerImpl, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
