// Bridge: app functions R8 merged into coil's file facade _Calls; they hand on to the app (ui/finance).
package coil.util

object _Calls {
    /** A month's credits (+) or debits (−) in rupees: app.talrafen.ui.finance.signedRupees. */
    @JvmStatic
    fun signedRupees(amount: Double, credit: Boolean): String = app.talrafen.ui.finance.signedRupees(amount, credit)
}
