// Bridge: R8 merged the runtime's updateChangedFlags into Updater; hands on to the real one.
package r8.androidx.compose.runtime;

public final class Updater {
    private Updater() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
