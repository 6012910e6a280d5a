// Bridge: R8 merged SnapshotStateList's internal readable record getter into SnapshotId_jvmKt;
// hands on to the real one (SnapshotStateListKt.getReadable).
package r8.androidx.compose.runtime.snapshots;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateListKt;
import androidx.compose.runtime.snapshots.StateListStateRecord;

public final class SnapshotId_jvmKt {
    private SnapshotId_jvmKt() {}

    public static <T> StateListStateRecord<T> getReadable(SnapshotStateList<T> list) {
        return SnapshotStateListKt.getReadable(list);
    }
}
