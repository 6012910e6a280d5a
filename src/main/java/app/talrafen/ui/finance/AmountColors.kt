package app.talrafen.ui.finance

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.talrafen.ui.theme.SemanticAmountColors
import app.talrafen.ui.theme.SemanticAmountColorsKt

// SemanticAmountColors holds each colour packed in a long (Color's compiled form); these read them
// as the Colors the finance composables draw with.

/** The theme's amount colours. */
@Composable
fun amountColors(): SemanticAmountColors = SemanticAmountColorsKt.LocalSemanticAmountColors.current as SemanticAmountColors

val SemanticAmountColors.creditColor: Color get() = Color(credit.toULong())

val SemanticAmountColors.debitColor: Color get() = Color(debit.toULong())

val SemanticAmountColors.balanceColor: Color get() = Color(balance.toULong())
