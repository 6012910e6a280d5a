package app.talrafen.ui.finance;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Visibility of revealed balance and spend amounts. Starts false, so
 * amounts are masked until revealed.
 */
public final class BalanceVisibility {
    public final StateFlowImpl revealedFlow = FlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * revealed is the same flow object as revealedFlow, not a separate copy.
     */
    public final StateFlowImpl revealed = revealedFlow;
}
