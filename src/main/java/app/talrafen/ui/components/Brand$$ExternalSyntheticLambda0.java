package app.talrafen.ui.components;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

/** Lazy initialisers of the brand types, selected by id. */
public final /* synthetic */ class Brand$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int f$0;

    public /* synthetic */ Brand$$ExternalSyntheticLambda0(int i) {
        this.f$0 = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 28 (BrandCategory's serializer) has a caller.
        return EnumsKt.createSimpleEnumSerializer("app.talrafen.ui.components.BrandCategory", BrandCategory.values());
    }
}
