package app.talrafen.ui.rules

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.talrafen.ui.components.compose

/**
 * The rules screens' pieces as compiled callers reach them: the label and icon lambdas under their
 * keys, the section headers, the rules filter and the detail dialog's field.
 */
object RulesScreenKt {
    @JvmField internal val `lambda$21615355` = ComposableSingletonsRulesScreenKt.lambda_2
    @JvmField internal val `_lambda$_423639648` = ComposableSingletonsRulesScreenKt.lambda_8
    @JvmField internal val `lambda$64407458` = ComposableSingletonsRulesScreenKt.lambda_9
    @JvmField internal val `lambda$976779808` = ComposableSingletonsRuleWizardScreenKt.lambda_5
    @JvmField internal val `lambda$1589624011` = ComposableSingletonsRuleWizardScreenKt.lambda_1
    @JvmField internal val `_lambda$_808363827` = ComposableSingletonsRuleWizardScreenKt.lambda_2

    /** The search field's placeholder and leading icon. */
    @JvmField internal val searchPlaceholder = ComposableSingletonsRulesScreenKt.lambda_3
    @JvmField internal val searchLeadingIcon = ComposableSingletonsRulesScreenKt.lambda_4

    @JvmField val userRulesHeader: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsRulesScreenKt.lambda_5.invoke(this, currentComposer, 0) }
    @JvmField val builtinRulesHeader: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsRulesScreenKt.lambda_6.invoke(this, currentComposer, 0) }

    /** The rules whose name holds [query], any case; all of them for a blank query. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun filterRules(query: String, rules: List<*>): List<RuleItem> =
        (rules as List<RuleItem>).filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }

    /** One labelled value of the rule detail dialog; the value in a fixed-width face, as stored. */
    @JvmStatic
    fun DetailField(label: String, value: String, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.padding(vertical = 4.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace))
        }
    }
}
