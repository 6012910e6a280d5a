/*
 * Pairs the user rule list with the built-in rule list in one value.
 */
package app.talrafen.data.repository

internal data class RulesSnapshot(
    val userRules: List<UserRuleEntity>,
    val builtinRules: List<BuiltinRuleEntity>,
)
