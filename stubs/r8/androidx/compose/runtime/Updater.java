// Bridge: R8 merged the runtime's updateChangedFlags into Updater; hands on to the real one.
package r8.androidx.compose.runtime;

public final class Updater {
    private Updater() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** R8 merged Updater."set-impl" here too; hands on to the real one. */
    public static void set_impl(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 block) {
        AnchoredGroupPath.set_impl(composer, value, block);
    }

    /** Real: ComposablesKt.getCurrentCompositeKeyHash(composer, changed), the changed flags R8 dropped put back as 0. */
    public static int getCurrentCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    /** The runtime's private removeData(slots, index, data): clears the slot the data stands in. */
    public static void removeData(androidx.compose.runtime.SlotWriter writer, int index, Object data) {
        writer.clear(index);
    }

    /** R8 merged the runtime's CompositionLocalProvider here too, one value or several; hands on to the real one. */
    public static void CompositionLocalProvider(androidx.compose.runtime.ProvidedValue<?> value, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void CompositionLocalProvider(androidx.compose.runtime.ProvidedValue<?>[] values, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** R8 merged LaunchedEffect (two keys) here; the changed flags it passed none of. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void LaunchedEffect(Object key1, Object key2, kotlin.jvm.functions.Function2 block, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** Real: EffectsKt.LaunchedEffect(key, block), the composer and changed flags last. */
    public static void LaunchedEffect(androidx.compose.runtime.Composer composer, Object key, Object block) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, (kotlin.jvm.functions.Function2) block, composer, 0);
    }

    /** Real: mutableStateOf(value) with its default structural-equality policy. */
    public static androidx.compose.runtime.MutableState mutableStateOf$default(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
