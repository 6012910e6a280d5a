package app.talrafen.ui.conversation

object ConversationViewModelCompanion
