package app.talrafen.ui.inbox

/** A finance list's item key: [BinScreenLambda10]'s key [classId] ("acc_", "card_", "rc_", "tx_" ids). */
class ItemKeyLambda(private val classId: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = BinScreenLambda10(classId)(value)!!
}
