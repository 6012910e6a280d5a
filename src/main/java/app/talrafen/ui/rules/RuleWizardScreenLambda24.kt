/*
 * Acts as a Function1 whose behaviour classId selects. Id 0 takes a field name and posts an id-2
 * update to the view model held as payload. Id 1 inserts payload into a list at index and returns
 * addAll's Boolean. Any other id returns a state copy with index mapped to the payload string.
 */
package app.talrafen.ui.rules

class RuleWizardScreenLambda24(private val index: Int, private val classId: Int, private val payload: Any?) :
    Function1<Any?, Any?> {

    constructor(model: RuleWizardViewModel, index: Int) : this(index, 0, model)

    override fun invoke(o: Any?): Any? {
        when (classId) {
            // Assigns the chosen field to the token at index
            0 -> {
                o as String
                (payload as RuleWizardViewModel).update(
                    RuleWizardScreenLambda24(index, 2, o) as (RuleWizardUiState) -> RuleWizardUiState,
                )
                return Unit
            }

            1 -> {
                return (o as MutableList<Any?>).addAll(index, payload as Collection<Any?>)
            }

            else -> {
                o as RuleWizardUiState
                val integer = index
                val pair = Pair(integer, payload as String)
                // Adding the pair replaces any entry already stored for index. For example,
                // {2=ignore} plus (2, merchant) gives {2=merchant}.
                return o.copy(tokenFields = o.tokenFields + pair)
            }
        }
    }
}
