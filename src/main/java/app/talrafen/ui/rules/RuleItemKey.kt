package app.talrafen.ui.rules

import app.talrafen.ui.search.SearchResultItem
import app.talrafen.ui.settings.SettingsRowEntry

/**
 * The rule list's item keys: [classId] 2 keys a user rule, 3 a built-in rule, apart from each other and the headers;
 * 7 keys a search result by its message id; 8 and 9 give a settings row's title and summary, which the settings search
 * matches.
 */
class RuleItemKey(val classId: Int) : (Any?) -> Any {
    override fun invoke(rule: Any?): Any = when (classId) {
        2 -> "user_" + (rule as RuleItem).id
        7 -> (rule as SearchResultItem).message.id
        8 -> (rule as SettingsRowEntry).title
        9 -> (rule as SettingsRowEntry).summary
        else -> "builtin_" + (rule as RuleItem).id
    }
}
