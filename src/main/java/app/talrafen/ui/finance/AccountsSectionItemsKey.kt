package app.talrafen.ui.finance

/**
 * A lazy list's key of item index: [key] of the item at that index of [items], as compiled
 * `items(list, key)` calls build it. [classId] tells the lists apart; each runs the same body.
 */
class AccountsSectionItemsKey(private val key: Function1<Any?, Any?>, private val items: List<*>, val classId: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}

/**
 * A lazy list's content type of item index for `items(list)` calls that give none: null for every
 * item of [items], so all rows of the list share one type. [classId] tells the lists apart.
 */
@Suppress("UNUSED_PARAMETER")
class AccountsSectionItemsContentType(val classId: Int, items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The names compiled list builders outside the finance screen give these (key, then content type). */
typealias FinanceScreenAccountsItems2 = AccountsSectionItemsKey
typealias FinanceScreenAccountsItems3 = AccountsSectionItemsContentType
