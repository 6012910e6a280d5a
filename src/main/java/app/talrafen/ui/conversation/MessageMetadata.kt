package app.talrafen.ui.conversation

/** What tapping a message bubble does, as [MessageTapAction] decides it. */
object MessageMetadata {
    enum class TapAction {
        TOGGLE_SELECTION,
        OFFER_RETRY,
        OFFER_SCHEDULE_ACTIONS,
        OFFER_MMS_RETRY,
        TOGGLE_DETAILS,
    }
}
