/*
 * Immutable value for one menu entry: an action string, integer resource ids for title, subtitle
 * and icon, and an enabled flag. equals and hashCode cover all five fields, so two entries built
 * from the same values are interchangeable in lists and sets.
 */
package menu;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem2 {
    public final String action;

    public final int title;

    /**
     * -1 means no subtitle, and MenuAdapter then skips the subtitle view.
     */
    public final int subTitle;

    public final int icon;

    public final boolean isEnabled;

    public MenuItem2(
            String action, int title, int subTitle, int icon,
            boolean isEnabled
    ) {
        this.action = action;
        this.title = title;
        this.subTitle = subTitle;
        this.icon = icon;
        this.isEnabled = isEnabled;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuItem2)) return false;
        MenuItem2 item = (MenuItem2) o;
        if (!Intrinsics.areEqual(this.action, item.action)) return false;
        if (this.title != item.title) return false;
        if (this.subTitle != item.subTitle) return false;
        if (this.icon != item.icon) return false;
        return this.isEnabled == item.isEnabled;
    }

    /**
     * Combines the fields in declaration order with factor 31. action must be non-null here,
     * because its hashCode is called directly, while equals tolerates a null action.
     */
    @Override public int hashCode() {
        int result = this.action.hashCode();
        result = result * 31 + this.title;
        result = result * 31 + this.subTitle;
        result = result * 31 + this.icon;
        result = result * 31;
        // The flag adds 1 when enabled and 0 otherwise, so two items that differ only in isEnabled
        // hash one apart.
        int i = isEnabled ? 1 : 0;
        result += i;
        return result;
    }

    @Override public String toString() {
        return "MenuItem(action=" + this.action + ", title=" + this.title + ", subTitle=" +
                this.subTitle + ", icon=" + this.icon + ", isEnabled=" + this.isEnabled + ')';
    }
}
