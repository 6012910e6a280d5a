package app.talrafen.mms;

import androidx.core.view.MenuHostHelper;

/**
 * Holds one part's type and raw bytes. The constructor stores the given array reference without
 * copying it.
 */
public final class MmsRetrieveConfParser$RawPart {
    public final MenuHostHelper type;
    public final byte[] data;

    public MmsRetrieveConfParser$RawPart(MenuHostHelper type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
