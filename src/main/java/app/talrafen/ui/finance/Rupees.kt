package app.talrafen.ui.finance

import java.text.NumberFormat
import java.util.Locale

/** An amount in rupees with Indian digit grouping and two decimals: 123456.5 → "₹1,23,456.50". */
fun rupees(amount: Double): String = NumberFormat.getCurrencyInstance(Locale("en", "IN")).format(amount)
