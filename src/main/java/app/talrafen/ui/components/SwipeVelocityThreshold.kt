package app.talrafen.ui.components

import androidx.compose.ui.unit.dp

/** How fast a swipe must be flung to count without reaching the positional threshold. */
val SwipeVelocityThreshold = 125.dp
