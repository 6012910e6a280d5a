package app.talrafen.ui.finance

import java.text.NumberFormat
import java.util.Locale

/** An amount in rupees with Indian digit grouping and two decimals: 123456.5 → "₹1,23,456.50". */
fun rupees(amount: Double): String = NumberFormat.getCurrencyInstance(Locale("en", "IN")).format(amount)

/** A credit (+) or debit (−) amount in rupees, as the month rows show them: "+₹1,200.00", "−₹80.00". */
fun signedRupees(amount: Double, credit: Boolean): String = (if (credit) "+" else "−") + rupees(amount)
