/*
 * Feeds the vehicle plate list of the payments filter screen: type 0 publishes a loaded list, and
 * any other type receives a Throwable and clears the list.
 */
package payment.history;



import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import io.reactivex.functions.Consumer;


public final class ListResultConsumer implements Consumer {
    public final int type;
    public final PaymentsFilterViewModel viewModel;

    public ListResultConsumer(PaymentsFilterViewModel paymentsFilterViewModel, int type) {
        this.type = type;
        this.viewModel = paymentsFilterViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                {
                    PaymentsFilterViewModel viewModel = this.viewModel;
                    // The list is published as received.
                    List list = (List) obj;
                    Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
                    viewModel.vehiclePlatesLiveData.setValue(list);
                    return;
                }
            default:
                {
                    // On failure the plate list is emptied
                    PaymentsFilterViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
                    // Publishing an empty list, instead of nothing, lets observers clear earlier
                    // plates; setValue requires the main thread.
                    viewModel.vehiclePlatesLiveData.setValue(EmptyList.INSTANCE);
                    return;
                }
        }
    }
}
