/*
 * Receives a loaded list from an Rx stream and posts it into one of two LiveData streams of an
 * AddressFormViewModel. Which stream it uses is fixed when the instance is built.
 */
package app.auth.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * Delivers a loaded list to AddressFormViewModel. Kind 0 fills the provinces and any other kind
 * the cities (municipalities).
 */
public final class ListUpdateConsumer implements Consumer {
    // selects which list this instance updates
    public final int kind;
    public final AddressFormViewModel listViewModel;

    public ListUpdateConsumer(AddressFormViewModel addressFormViewModel, int kind) {
        this.kind = kind;
        this.listViewModel = addressFormViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AddressFormViewModel addressFormViewModel = this.listViewModel;
                // The cast expects the stream to emit a List. Any other value throws
                // ClassCastException inside accept.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(addressFormViewModel, "this$0");
                // postValue may be called off the main thread. If several lists arrive before the
                // main thread runs, observers see only the last one.
                addressFormViewModel.getProvinces().postValue(list);
                return;
            default:
                AddressFormViewModel addressFormViewModel2 = this.listViewModel;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(addressFormViewModel2, "this$0");
                addressFormViewModel2.getCities().postValue(list2);
                return;
        }
    }
}
