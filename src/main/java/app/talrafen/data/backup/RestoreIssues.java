/*
 * Holds two int counters that setFrom fills from a view holder's item view: the left position goes
 * into defaultedValues and the top position into skippedRows.
 */
package app.talrafen.data.backup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RestoreIssues {

    public int defaultedValues;

    public int skippedRows;

    public void setFrom(RecyclerView.ViewHolder vh) {
        View view = vh.itemView;
        defaultedValues = view.getLeft();
        skippedRows = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
