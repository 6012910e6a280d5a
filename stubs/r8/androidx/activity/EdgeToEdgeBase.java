// Bridge: R8 merged material-icons getters into EdgeToEdgeBase; hands on to the real icons.
package r8.androidx.activity;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class EdgeToEdgeBase {
    private EdgeToEdgeBase() {}

    /** The app's own Kotlin uses Icons.AutoMirrored.Filled.ArrowBack. */
    public static ImageVector getArrowBack() {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static ImageVector getAdd() {
        return androidx.compose.material.icons.filled.AddKt.getAdd(Icons.Filled.INSTANCE);
    }

    public static ImageVector getInfo() {
        return androidx.compose.material.icons.filled.InfoKt.getInfo(Icons.Filled.INSTANCE);
    }

    public static ImageVector getDelete() {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }

    /** Cache of the R8-inlined Icons.AutoMirrored.Outlined.Forward body (its private _forward field). */
    public static ImageVector _forward;

    /** Cache of the R8-inlined Icons.Outlined.Wallet body (its private _wallet field). */
    public static ImageVector _wallet;

    /** Cache of the R8-inlined Icons.Outlined.FileUpload body (its private _fileUpload field). */
    public static ImageVector _fileUpload;
}
