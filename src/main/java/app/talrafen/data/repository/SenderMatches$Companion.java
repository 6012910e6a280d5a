/*
 * Empty class backing the SenderMatches.Companion instance; it declares no members.
 */
package app.talrafen.data.repository;

public final class SenderMatches$Companion {
}
