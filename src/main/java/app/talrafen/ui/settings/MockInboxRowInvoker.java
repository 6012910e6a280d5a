/*
 * Stores a row index and flags so the Compose runtime can rerun ExternalLinks.MockInboxRow for
 * that row; invoke casts the composer to ComposerImpl, sets the lowest flag bit through
 * Updater.updateChangedFlags and returns Unit.
 */
package app.talrafen.ui.settings;

import androidx.compose.runtime.ComposerImpl;
import r8.androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes MockInboxRow with the captured arguments.
public final class MockInboxRowInvoker implements Function2 {
    public final int index;
    public final int changedFlags;

    public MockInboxRowInvoker(int index, int changedFlags) {
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changed).intValue();
        int updatedFlags = Updater.updateChangedFlags(this.changedFlags | 1);
        ExternalLinks.MockInboxRow(this.index, composerImpl, updatedFlags);
        return Unit.INSTANCE;
    }
}
