/*
 * Base for the live list's row holders: each subclass inflates its layout here and fills its views
 * in `bind`.
 */
package app.click;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;

public abstract class LiveViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_BASE = 0;

    public abstract void bind(Object item, Object payload);

    public LiveViewHolder(ViewGroup viewGroup, int layoutId) {
        super(ViewInflater.inflate2(viewGroup, layoutId, viewGroup, false));
    }
}
