package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a horizontal row that holds an icon and a text label.
 */
public final class IconTextRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView icon;
    public final TextView label;

    public IconTextRowBinding(LinearLayout root, AppCompatImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
