package app.talrafen.ui.finance;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Visibility of revealed balance and spend amounts. Starts false, so
 * amounts are masked until revealed.
 */
public final class BalanceVisibility {
    public final MutableStateFlow<Boolean> revealedFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * revealed is the same flow object as revealedFlow, not a separate copy.
     */
    public final MutableStateFlow<Boolean> revealed = revealedFlow;
}
