/*
 * Twelve brand categories, each sharing one serializer that is created lazily on first request.
 */
package app.talrafen.ui.components;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

/** What kind of institution a [Brand] is. */
public enum BrandCategory {
    BANK,
    CARD,
    WALLET,
    TELECOM,
    ECOMMERCE,
    DELIVERY,
    GOVERNMENT,
    UTILITY,
    INVESTMENT,
    HEALTH,
    TRAVEL,
    OTHER;

    public static final BrandCategory$Companion Companion = new BrandCategory$Companion();
    /**
     * PUBLICATION mode lets several threads run the initializer at once without locking, but every
     * caller then receives the first value stored.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Brand$$ExternalSyntheticLambda0(28));
}
