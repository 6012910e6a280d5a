package app.talrafen.ui.components;

/**
 * Swipe direction: START_TO_END is pointer LEFT→RIGHT,
 * END_TO_START is pointer RIGHT→LEFT.
 */
public enum SwipeDirection { START_TO_END, END_TO_START }
