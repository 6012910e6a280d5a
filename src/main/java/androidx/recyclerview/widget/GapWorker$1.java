/*
 * One comparator class serves many unrelated sort orders, picked by the integer given to the
 * constructor and kept in $r8$classId. Each compare call switches on that value, casts both
 * arguments to the type its branch expects and returns a negative, zero or positive result.
 * Several branches pass their arguments to compareValues in swapped order to sort descending. A
 * caller must only compare elements of the type that matches its selector, or the casts throw
 * ClassCastException.
 */
package androidx.recyclerview.widget;

import android.view.View;

import androidx.constraintlayout.core.SolverVariable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewCompat$Api21Impl;
import androidx.room.util.TableInfo$Column;
import androidx.room.util.TableInfo$Index;

import app.talrafen.data.db.TalraFenDatabase$RebuildDerivedData$AccountRow;
import app.talrafen.data.rules.RuleDefinition;
import app.talrafen.domain.rules.CapturePick;
import app.talrafen.domain.rules.RuleSuggester$detectVendors$Candidate;
import app.talrafen.domain.rules.SuggestedToken;
import app.talrafen.sms.SimInfo;
import app.talrafen.ui.rules.RuleItem;

import coil.util._Calls;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.collections.IndexedValue;

import okio.internal.ZipEntry;

public final class GapWorker$1 implements Comparator {
    /**
     * Fixed at construction, so one instance always applies the same branch.
     */
    public final int $r8$classId;

    public GapWorker$1(int i) {
        this.$r8$classId = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.$r8$classId) {
            case 0:
                GapWorker$Task task = (GapWorker$Task) first;
                GapWorker$Task otherTask = (GapWorker$Task) second;
                // Tasks with a view come first, then immediate ones; ties fall through to velocity and distance
                int order = (task.view == null ? 1 : 0) != (otherTask.view == null ? 1 : 0) ? task.view == null ? 1 : -1 : task.immediate != otherTask.immediate ? task.immediate ? -1 : 1 : 0;
                if (order == 0) {
                    // Higher velocity sorts first: velocities 5 and 9 give 9 - 5 = 4, so the task
                    // with 5 goes after.
                    int velocityDiff = otherTask.viewVelocity - task.viewVelocity;
                    if (velocityDiff != 0) {
                        return velocityDiff;
                    }
                    // With equal velocity, the task with the smaller distance sorts first.
                    int distanceDiff = task.distanceToItem - otherTask.distanceToItem;
                    if (distanceDiff != 0) {
                        return distanceDiff;
                    }
                    return 0;
                }
                return order;
            case 1:
                // Ascending by id.
                return ((SolverVariable) first).id - ((SolverVariable) second).id;
            case 2:
                View view = (View) first;
                View otherView = (View) second;
                WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                float z = ViewCompat$Api21Impl.getZ(view);
                float otherZ = ViewCompat$Api21Impl.getZ(otherView);
                // Higher z sorts first: z of 4 against 2 returns -1, and equal z returns 0.
                if (z <= otherZ) {
                    return z < otherZ ? 1 : 0;
                }
                return -1;
            case 3:
                // Ascending by the entry's Integer key; case 4 sorts the same way.
                return _Calls.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            case 4:
                return _Calls.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            case 5:
                return _Calls.compareValues(((TableInfo$Column) first).name, ((TableInfo$Column) second).name);
            case 6:
                return _Calls.compareValues(((TableInfo$Index) first).name, ((TableInfo$Index) second).name);
            case 7:
                // Arguments are swapped, so the most recently updated row comes first.
                return _Calls.compareValues(((TalraFenDatabase$RebuildDerivedData$AccountRow) second).lastUpdated, ((TalraFenDatabase$RebuildDerivedData$AccountRow) first).lastUpdated);
            case 8:
                // Swapped arguments put higher priority first.
                return _Calls.compareValues(((RuleDefinition) second).priority, ((RuleDefinition) first).priority);
            case 9:
                // Longer first strings come first: a length of 7 sorts before a length of 3.
                return _Calls.compareValues(((String) ((Pair) second).first).length(), ((String) ((Pair) first).first).length());
            case 10:
                // Orders picks by where their token starts in the text.
                return _Calls.compareValues(((CapturePick) first).token.start, ((CapturePick) second).token.start);
            case 11:
                // Highest score first.
                return _Calls.compareValues(((RuleSuggester$detectVendors$Candidate) second).score, ((RuleSuggester$detectVendors$Candidate) first).score);
            case 12:
                return _Calls.compareValues(((SuggestedToken) first).start, ((SuggestedToken) second).start);
            case 13:
                return _Calls.compareValues(((SimInfo) first).slotIndex, ((SimInfo) second).slotIndex);
            case 14:
                // Orders by the start of the wrapped token and ignores the index.
                return _Calls.compareValues(((SuggestedToken) ((IndexedValue) first).value).start, ((SuggestedToken) ((IndexedValue) second).value).start);
            case 15:
                return _Calls.compareValues(((RuleItem) first).name, ((RuleItem) second).name);
            case 16:
                return _Calls.compareValues(((RuleItem) first).name, ((RuleItem) second).name);
            case 17:
                View firstView = (View) first;
                View secondView = (View) second;
                // Ascending by top edge, so views nearer the top sort first.
                return firstView.getTop() - secondView.getTop();
            default:
                // Any selector outside 0 to 17 lands here and sorts zip entries by canonical path.
                return _Calls.compareValues(((ZipEntry) first).canonicalPath, ((ZipEntry) second).canonicalPath);
        }
    }
}
