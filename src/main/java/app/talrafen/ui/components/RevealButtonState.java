package app.talrafen.ui.components;

/** State of the reveal/hide affordance. */
public enum RevealButtonState { SHOW_REVEAL, SHOW_HIDE, NONE }
