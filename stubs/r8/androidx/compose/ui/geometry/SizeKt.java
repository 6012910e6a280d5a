// Bridge: R8 merged material-icons getters and an icon cache into ui.geometry.SizeKt; hands on to the real icons.
package r8.androidx.compose.ui.geometry;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SizeKt {
    private SizeKt() {}

    /** Cache of the R8-inlined Icons.Filled.Share body (its private _share field). */
    public static ImageVector _share;

    public static ImageVector getSelectAll() {
        return androidx.compose.material.icons.filled.SelectAllKt.getSelectAll(Icons.Filled.INSTANCE);
    }

    public static ImageVector getInfo() {
        return androidx.compose.material.icons.filled.InfoKt.getInfo(Icons.Filled.INSTANCE);
    }
}
