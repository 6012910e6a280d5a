// Bridge: R8 merged a material-icons getter into DpKt; hands on to the real icon.
package r8.androidx.compose.ui.unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DpKt {
    private DpKt() {}

    public static ImageVector getArrowBack() {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static ImageVector getMarkEmailRead() {
        return androidx.compose.material.icons.filled.MarkEmailReadKt.getMarkEmailRead(Icons.Filled.INSTANCE);
    }

    public static ImageVector getRestoreFromTrash() {
        return androidx.compose.material.icons.filled.RestoreFromTrashKt.getRestoreFromTrash(Icons.Filled.INSTANCE);
    }

    /** The empty inbox's Outlined.Inbox icon, built once by its first caller. */
    public static ImageVector _inbox;

    /** Cache of the R8-inlined Icons.Outlined.FileDownload body (its private _fileDownload field). */
    public static ImageVector _fileDownload;

    public static ImageVector getShare() {
        return androidx.compose.material.icons.filled.ShareKt.getShare(Icons.Filled.INSTANCE);
    }
}
