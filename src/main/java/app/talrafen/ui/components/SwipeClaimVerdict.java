package app.talrafen.ui.components;

/**
 * The 3-way verdict on whether a row's own drag claims an in-flight
 * gesture or yields it.
 */
public enum SwipeClaimVerdict { CLAIM, YIELD, UNDECIDED }
