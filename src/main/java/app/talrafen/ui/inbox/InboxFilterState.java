package app.talrafen.ui.inbox;

import app.talrafen.domain.model.Category;

/**
 * Inbox filter selections:
 *  • [category]: null = All, otherwise a single category.
 *  • [unreadOnly]: false = show all, true = show only unread.
 */
public final /* data */ class InboxFilterState {
    public final Category category;
    public final boolean unreadOnly;

    public final int hashCode() {
        // A null category, meaning All, contributes 0 to the hash.
        Category category = this.category;
        return ((category == null ? 0 : category.hashCode()) * 31) + Boolean.hashCode(this.unreadOnly);
    }

    /* Bit 0 of defaults set means the category falls back to null. */
    public /* synthetic */ InboxFilterState(Category category, int defaults) {
        // unreadOnly is always false through this path. With defaults = 1 the category becomes
        // null, while with defaults = 2 the given category is kept.
        this((defaults & 1) != 0 ? null : category, false);
    }

    public InboxFilterState(Category category, boolean unreadOnly) {
        this.category = category;
        this.unreadOnly = unreadOnly;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxFilterState)) {
            return false;
        }
        InboxFilterState inboxFilterState = (InboxFilterState) obj;
        // Category is compared with == by reference, and unreadOnly must match too.
        return this.category == inboxFilterState.category && this.unreadOnly == inboxFilterState.unreadOnly;
    }

    public final String toString() {
        return "InboxFilterState(category=" + this.category + ", unreadOnly=" + this.unreadOnly + ')';
    }
}
