package app.talrafen.ui.navigation

import android.net.Uri
import app.talrafen.domain.model.StartDestination

/**
 * The app's navigation routes. Each screen issue adds the routes of its screen here and in the
 * table ([TalraFenAppLambda8]).
 */
object Routes {
    const val INBOX = "inbox"
    const val FINANCE = "finance"
    const val ALERTS = "alerts"

    /** A new message, optionally filled in from a send intent. */
    const val COMPOSE = "compose?recipient={recipient}&body={body}&imageUri={imageUri}"

    /** A thread, scrolled to [messageId] when one is given (-1: none). */
    const val CONVERSATION = "conversation/{threadId}?messageId={messageId}"

    /** The link a message notification opens. */
    const val CONVERSATION_DEEP_LINK = "talrafen://conversation/{threadId}?messageId={messageId}"

    /** Search, settings and the rule wizard; their screens' issues add their entries to the table. */
    const val SEARCH = "search"
    const val SETTINGS = "settings"
    const val RULE_WIZARD = "rule_wizard?sender={sender}&body={body}&ruleId={ruleId}&duplicate={duplicate}"

    /** Screens with a composer bar that pad for the keyboard themselves. */
    val imeSelfManaged: Set<String> = setOf(COMPOSE, CONVERSATION)

    fun compose(recipient: String?, body: String?, imageUri: String?): String =
        "compose?recipient=${Uri.encode(recipient.orEmpty())}&body=${Uri.encode(body.orEmpty())}&imageUri=${Uri.encode(imageUri.orEmpty())}"

    fun ruleWizard(sender: String, body: String): String =
        "rule_wizard?sender=${Uri.encode(sender)}&body=${Uri.encode(body)}"

    fun conversation(threadId: Long, messageId: Long?): String = "conversation/$threadId?messageId=${messageId ?: -1L}"

    /** Issues 17 and 21: the archived threads, the rules list, and a rule opened in the wizard (null: a new one). */
    const val ARCHIVED = "archived"
    const val RULES = "rules"

    /** The link a reminder notification opens, the alerts tab. */
    const val ALERTS_DEEP_LINK = "talrafen://alerts"

    /** One account's transactions. */
    const val ACCOUNT_DETAIL = "account?accountNumber={accountNumber}&bankName={bankName}"

    fun accountDetail(accountNumber: String, bankName: String): String =
        "account?accountNumber=${Uri.encode(accountNumber)}&bankName=${Uri.encode(bankName)}"

    /** The recycle bin and the About pages settings opens ([page] one of the ABOUT_ names). */
    const val BIN = "bin"
    const val ABOUT = "about/{page}"
    const val ABOUT_PRIVACY = "privacy"
    const val ABOUT_LICENSES = "licenses"
    const val ABOUT_PERMISSIONS = "permissions"

    fun about(page: String): String = "about/$page"

    fun editRule(ruleId: String?, duplicate: Boolean): String =
        if (ruleId == null) "rule_wizard" else "rule_wizard?ruleId=${Uri.encode(ruleId)}&duplicate=$duplicate"
}

/** The route of a bottom tab. */
fun toRoute(destination: StartDestination): String = when (destination) {
    StartDestination.INBOX -> Routes.INBOX
    StartDestination.FINANCE -> Routes.FINANCE
    StartDestination.ALERTS -> Routes.ALERTS
}
