/*
 * Returns BrandCategory's serializer from its Lazy delegate, so the first getValue creates it and
 * later calls get the stored value.
 */
package app.talrafen.ui.components;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class BrandCategory$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) BrandCategory.$cachedSerializer$delegate).getValue();
    }
}
