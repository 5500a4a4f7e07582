/*
 * Forwards each list emitted by an observed LiveData of TelepedaggiPVCaselloModel items straight
 * into an autocomplete adapter, replacing the list it held before.
 */
package app.torledor.ui2;

import androidx.lifecycle.Observer;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel;
import it.nornevel.move.widget.AutocompleteAdapter;
import it.nornevel.move.widget.AutocompleteAddressAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the observed list of toll booths to the autocomplete adapter.
 */
public final class AddressListObserver<T> implements Observer {
    /**
     * Receives every emitted list; fixed in the constructor, so one observer always feeds the same
     * adapter.
     */
    public final AutocompleteAddressAdapter<TelepedaggiPVCaselloModel> adapter;

    public AddressListObserver(AutocompleteAddressAdapter<TelepedaggiPVCaselloModel> $address) {
        adapter = $address;
    }
    @Override
    public void onChanged(Object list) {
        AutocompleteAdapter<TelepedaggiPVCaselloModel> autocompleteAdapter = adapter;
        // A null emission throws here before setList, so the adapter never receives null; the
        // unchecked cast on the next line assumes the LiveData carries a List.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        autocompleteAdapter.setList((List<TelepedaggiPVCaselloModel>) list);
    }
}
