// Bridge: foundation's RowScopeInstance as Java reads it (INSTANCE), with R8's weight(modifier, fill) whose weight 1f
// it folded away; hands on to the real RowScopeInstance.
package r8.androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    private RowScopeInstance() {}

    public Modifier weight(Modifier modifier, boolean fill) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, 1f, fill);
    }
}
