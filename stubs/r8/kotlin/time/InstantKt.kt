// Bridge: R8 put the rule list's key selectors under kotlin.time's InstantKt$$ExternalSyntheticLambda0; they are the app's RuleItemKey.
package r8.kotlin.time

typealias `InstantKt$$ExternalSyntheticLambda0` = app.talrafen.ui.rules.RuleItemKey
