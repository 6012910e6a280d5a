/*
 * Captures every argument of one ExternalLinks.PercentSlider call so the Compose runtime can
 * replay it with a new composer. Nothing is recomputed: invoke passes the stored label, value,
 * range, enabled state and both callbacks unchanged, and only the flags are adjusted.
 */
package app.talrafen.ui.settings;

import androidx.compose.runtime.ComposerImpl;
import r8.androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

// Recomposes PercentSlider with the captured arguments.
public final class PercentSliderInvoker implements Function2 {
    public final String label;
    /**
     * Stored as given, without being checked against range.
     */
    public final int value;
    public final IntRange range;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onFinished;
    public final int changedFlags;

    public PercentSliderInvoker(String label, int value, IntRange range, boolean enabled, Function1 onValueChange, Function0 onFinished, int changedFlags) {
        this.label = label;
        this.value = value;
        this.range = range;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onFinished = onFinished;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changed).intValue();
        // ORing 1 into the captured flags means a stored 0, for example, becomes 1 before
        // updateChangedFlags processes it.
        int updatedFlags = Updater.updateChangedFlags(this.changedFlags | 1);
        ExternalLinks.PercentSlider(this.label, this.value, this.range, this.enabled, this.onValueChange, this.onFinished, composerImpl, updatedFlags);
        return Unit.INSTANCE;
    }
}
