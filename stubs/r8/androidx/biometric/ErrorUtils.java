// Bridge: R8 merged material-icons getters and caches into ErrorUtils; hands on to the real icons.
package r8.androidx.biometric;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ErrorUtils {
    private ErrorUtils() {}

    /** Cache of the R8-inlined Icons.Outlined.KeyboardArrowDown body (its private _keyboardArrowDown field). */
    public static ImageVector _keyboardArrowDown;

    /** Cache of the R8-inlined Icons.Outlined.AddCircleOutline body (its private _addCircleOutline field). */
    public static ImageVector _addCircleOutline;

    public static ImageVector getSearch() {
        return androidx.compose.material.icons.filled.SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    public static ImageVector getDelete() {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }

    public static ImageVector getClose() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** Cache of the R8-inlined Icons.Outlined.WarningAmber body (its private _warningAmber field). */
    public static ImageVector _warningAmber;

    public static ImageVector getMoreVert() {
        return androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
    }

    /** Cache of the R8-inlined Icons.Outlined.PhotoCamera body (its private _photoCamera field). */
    public static ImageVector _photoCamera;

    /** Cache of the R8-inlined Icons.Outlined.Call body (its private _call field). */
    public static ImageVector _call;

    /** The cached AutoMirrored.Outlined.ReceiptLong vector, built on first use by the account detail's empty state. */
    public static ImageVector _receiptLong;
}
