package app.talrafen.ui.rules

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import app.talrafen.ui.components.compose

/** A user rule's row as the compiled rule list builds it (BinScreenLambda5's last branch): [FilterRow] of [kind]. */
class RulesScreenUserRuleItemContent(items: List<*>, onEditRule: Function1<Any?, Unit>, viewModel: RulesViewModel, kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val row = FilterRow(items, onEditRule, viewModel, kind)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose { row(scope, index) }
}

/** A built-in rule's row as the compiled rule list builds it: [AttachmentScan] of [kind]. */
class RulesScreenBuiltinRuleItemContent(items: List<*>, viewModel: RulesViewModel, kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val row = AttachmentScan(items, viewModel, kind)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose { row(scope, index) }
}
