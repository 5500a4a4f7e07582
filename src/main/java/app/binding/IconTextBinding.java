/*
 * Holds a ConstraintLayout row with a title, a subtitle and an icon. The two constructors differ
 * only in parameter order and record which one was used in mode. getRoot() returns the same root
 * whatever mode holds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final int mode;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Picked by overload resolution when the icon argument sits between the two texts; sets mode
     * to 1.
     */
    public IconTextBinding(ConstraintLayout rootView, TextView title, ImageView icon, TextView subtitle) {
        this.mode = 1;
        this.rootLayout = rootView;
        this.titleText = title;
        this.iconImage = icon;
        this.subtitleText = subtitle;
    }

    /**
     * Picked when both texts come before the icon; sets mode to 0.
     */
    public IconTextBinding(ConstraintLayout rootView, TextView title, TextView subtitle, ImageView icon) {
        this.mode = 0;
        this.rootLayout = rootView;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.iconImage = icon;
    }

    /**
     * Every branch of both switches yields rootLayout, so mode 0, 1 or any other value gives the
     * same root.
     */
    @Override
    public View getRoot() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    ConstraintLayout root;
                    switch (mode) {
                        case 0:
                            root = this.rootLayout;
                            break;
                        default:
                            root = this.rootLayout;
                            break;
                    }
                    return root;
                }
            default:
                {
                    ConstraintLayout root;
                    switch (mode) {
                        case 0:
                            root = this.rootLayout;
                            break;
                        default:
                            root = this.rootLayout;
                            break;
                    }
                    return root;
                }
        }
    }
}
