/*
 * Bridge, not library code: R8 merged navigation-compose's internal PopulateVisibleList (DialogHost.kt)
 * into kotlin.text.RegexKt; it hands on to the real one.
 */
package r8.kotlin.text;

public final class RegexKt {
    private RegexKt() {
    }

    /** The dialog host's visible entries, kept in step with the back stack's entries in transition. */
    public static void PopulateVisibleList(java.util.List list, java.util.Collection transitionsInProgress,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.navigation.compose.DialogHostKt.PopulateVisibleList(list, transitionsInProgress, composer, changed);
    }
}
