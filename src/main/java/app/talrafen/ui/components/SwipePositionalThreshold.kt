package app.talrafen.ui.components

import androidx.compose.ui.unit.dp

/** How far a swipe must travel to count when it is not flung past the velocity threshold. */
val SwipePositionalThreshold = 56.dp
