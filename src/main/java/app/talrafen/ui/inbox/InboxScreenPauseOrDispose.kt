/*
 * Declares an internal class with no members or behavior.
 */
package app.talrafen.ui.inbox

internal class InboxScreenPauseOrDispose
