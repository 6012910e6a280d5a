package app.talrafen.ui.components;

/** The three RowSwipe drag anchors. */
public enum RowSwipeAnchor { SETTLED, START_TO_END, END_TO_START }
