/*
 * Enum of three states; ordinals follow declaration order, with PENDING at 0.
 */
package app.talrafen.data.db;

public enum MmsStatus {

    PENDING,
    DOWNLOADED,
    FAILED
}
