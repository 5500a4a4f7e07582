package app.assistance.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout using the parent's context; attachTo and attachToRoot pass straight to
 * LayoutInflater.
 */
public final class ViewInflater {
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup attachTo, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, attachTo, attachToRoot);
    }

    /** The same inflation, under the name the view holders call it by. */
    public static View inflate2(ViewGroup parent, int layoutRes, ViewGroup attachTo, boolean attachToRoot) {
        return inflate(parent, layoutRes, attachTo, attachToRoot);
    }
}
