/*
 * Bridge, not library code: R8 merged app and library members into a class it named
 * coil.util._Bitmaps, which no real library has. Each member hands on to the real one.
 */
package coil.util;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import app.talrafen.sms.GsmAlphabet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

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

    /**
     * DataStore's edit of stored preferences (androidx.datastore.preferences.core.PreferencesKt);
     * the transform is a suspend (MutablePreferences) -> Unit.
     */
    @SuppressWarnings("unchecked")
    public static Object edit(DataStore<Preferences> dataStore, Object transform, Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(dataStore, (Function2<? super MutablePreferences, ? super Continuation<? super Unit>, ?>) transform, continuation);
    }
}
