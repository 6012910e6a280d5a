/*
 * Bridge, not library code: R8 merged app and library members into a class it named
 * coil.util._Bitmaps, which no real library has. Each member hands on to the real one.
 */
package coil.util;

import app.talrafen.sms.GsmAlphabet;

import dagger.internal.Preconditions;

public final class _Bitmaps {
    private _Bitmaps() {
    }

    /** SMS segments that a text needs (app.talrafen.sms.GsmAlphabet). */
    public static int count(String text) {
        return GsmAlphabet.INSTANCE.segmentCount(text);
    }

    /** Dagger's null check of a value a module provides (dagger.internal.Preconditions). */
    public static <T> T checkNotNullFromProvides(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** The inbox top bar's search and settings buttons ({@code app.talrafen.ui.inbox.SearchSettingsButtons}). */
    public static void SearchSettingsActions(kotlin.jvm.functions.Function0 onSearch, kotlin.jvm.functions.Function0 onSettings,
            androidx.compose.runtime.Composer composer, int changed) {
        app.talrafen.ui.inbox.InboxScreensKt.SearchSettingsButtons(onSearch, onSettings, composer, changed);
    }
}
