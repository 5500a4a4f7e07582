/*
 * Creates a ParkingStrutturaHolder for each parent ViewGroup passed to invoke; because callback is
 * a ParkingStrutturaListener, the mode 0 constructor is chosen.
 */
package app.click;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParkingStrutturaItemFactory extends Lambda<RecyclerView.ViewHolder> implements Function1<ViewGroup, RecyclerView.ViewHolder> {

    public final ParkingStrutturaListener callback;

    public ParkingStrutturaItemFactory(ParkingStrutturaListener callback) {
        super(1);
        // The same listener goes to every holder this factory makes.
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder invoke(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        return new ParkingStrutturaHolder(viewGroup, callback);
    }
}
