/*
 * Holds the tab, route, icon and label resource id of one bottom navigation entry as an immutable
 * value, with toString, equals and hashCode built from all four fields, so two entries with the
 * same values compare equal.
 */
package app.talrafen.ui.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.talrafen.domain.model.StartDestination;

/** One destination of the bottom navigation. */
public final class BottomDestination {
    public final StartDestination tab;
    public final String route;
    public final ImageVector icon;
    public final int labelRes;

    public BottomDestination(StartDestination tab, String route, ImageVector icon, int labelRes) {
        this.tab = tab;
        this.route = route;
        this.icon = icon;
        this.labelRes = labelRes;
    }

    @Override
    public String toString() {
        return "BottomDestination(" +
                "tab=" + tab + ", " +
                "route=" + route + ", " +
                "icon=" + icon + ", " +
                "labelRes=" + labelRes +
                ")";
    }

    @Override
    public int hashCode() {
        // The hash multiplies by 31 over the fields in declaration order and calls hashCode on
        // tab, route and icon, so none of them may be null.
        int result = tab.hashCode();
        result = 31 * result + route.hashCode();
        result = 31 * result + icon.hashCode();
        result = 31 * result + labelRes;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BottomDestination)) return false;
        BottomDestination o = (BottomDestination) other;
        // tab is compared by reference, route and icon by equals, and labelRes numerically.
        return tab == o.tab &&
                route.equals(o.route) &&
                icon.equals(o.icon) &&
                labelRes == o.labelRes;
    }
}
