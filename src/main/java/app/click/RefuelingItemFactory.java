/*
 * Creates a RefuelingHolder for each parent ViewGroup passed to invoke, and all of them share the
 * one RefuelingListener stored in callback.
 */
package app.click;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefuelingItemFactory extends Lambda<RecyclerView.ViewHolder> implements Function1<ViewGroup, RecyclerView.ViewHolder> {

    public final RefuelingListener callback;

    public RefuelingItemFactory(RefuelingListener callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder invoke(ViewGroup viewGroup) {
        // A null parent throws here, before a holder is built.
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        return new RefuelingHolder(viewGroup, callback);
    }
}
