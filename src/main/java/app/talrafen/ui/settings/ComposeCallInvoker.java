/*
 * Captures the arguments of one composable call so the Compose runtime can invoke it again with a
 * composer and repeat the same call. The six loosely typed fields are cast differently in each
 * branch of invoke, so whoever constructs it must supply values whose runtime types match the
 * branch chosen by classId, or the casts throw ClassCastException.
 */
package app.talrafen.ui.settings;

import androidx.compose.runtime.ComposerImpl;
import r8.androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.talrafen.domain.model.SwipeAction;
import app.talrafen.domain.model.SwipeDeadZone;
import app.talrafen.ui.components.SwipeableMessageItemKt;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposes PillOrderDialog (classId 0) or SwipeableMessageItem (any other classId)
// with the captured arguments.
public final class ComposeCallInvoker implements Function2 {
    public final int classId;
    public final Object first;
    public final Serializable second;
    public final Object third;
    public final Function1 fourth;
    public final Object fifth;
    public final Function sixth;
    /**
     * Flags captured at construction; invoke sets the lowest bit before handing them to
     * Updater.updateChangedFlags, so a stored 6, for example, becomes 7.
     */
    public final int changedFlags;

    public ComposeCallInvoker(Object first, Serializable second, Object third, Function1 fourth, Object fifth, Function sixth, int changedFlags, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (classId) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                int updatedFlags = Updater.updateChangedFlags(this.changedFlags | 1);
                // The fields map to the parameters in order: a String, the ArrayList, a
                // three-argument function, the one-argument function, then two no-argument
                // functions.
                ExternalLinks.PillOrderDialog((String) this.first, (ArrayList) this.second, (Function3) this.third, this.fourth, (Function0) this.fifth, (Function0) this.sixth, composerImpl, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                int updatedFlags = Updater.updateChangedFlags(this.changedFlags | 1);
                // Here first and second carry SwipeAction values, third the SwipeDeadZone, fifth a
                // Modifier, and sixth a ComposableLambdaImpl passed as a two-argument function;
                // unlike the dialog branch, an extra 0 follows the flags.
                SwipeableMessageItemKt.SwipeableMessageItem((SwipeAction) this.first, (SwipeAction) this.second, (SwipeDeadZone) this.third, this.fourth, (Modifier) this.fifth, (Function2) (ComposableLambdaImpl) this.sixth, composerImpl, updatedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
