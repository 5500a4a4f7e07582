/*
 * Finishes a session check started by PagoPaViewModel.loadPagoPa: type 0 is attached as the
 * success callback and casts the emitted value to Boolean, and type 1 as the error callback. Both
 * paths hide the loading indicator, post a SingleEvent to the view model's userLoggedResponse and
 * then clear its loading flag so a later check can start.
 */
package beltano.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;

import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;

public final class LoadHandler implements Consumer {

    public final int type;

    public final ResourceManager manager;

    public final PagoPaViewModel viewModel;

    @Override
    public final void accept(final Object object) {
        // Only 0 is special; every other type, not just 1, takes the default branch.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                viewModel.userLoggedResponse.postValue(new SingleEvent<>((Boolean) object));
                // Cleared after posting, which reopens the guard at the top of loadPagoPa.
                viewModel.loading = false;
                return;
            default:
                // A failed check is published as "not logged in"
                Intrinsics.checkNotNullParameter(manager, "$resourceManager");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                viewModel.userLoggedResponse.postValue(new SingleEvent<>(Boolean.FALSE));
                viewModel.loading = false;
                return;
        }
    }

    public LoadHandler(ResourceManager resourceManager, PagoPaViewModel pagoPaViewModel, int n) {
        type = n;
        manager = resourceManager;
        viewModel = pagoPaViewModel;
    }
}
