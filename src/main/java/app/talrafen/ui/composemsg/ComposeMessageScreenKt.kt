package app.talrafen.ui.composemsg

/** The new-message screen's fixed composable lambdas under the names compiled callers use. */
object ComposeMessageScreenKt {
    /** The top bar's title. */
    @JvmField internal val `_lambda$_941849874` = `ComposableSingletons$ComposeMessageScreenKt`.lambda_1

    /** The recipient field's label. */
    @JvmField internal val recipientLabel = `ComposableSingletons$ComposeMessageScreenKt`.lambda_3
}
