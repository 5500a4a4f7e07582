/*
 * Serves as both callbacks of loadBeltano, with the kind chosen at construction picking the
 * branch. Each branch calls hideLoading on the captured ResourceManager, posts a SingleEvent to
 * the view model's loginResult and resets loading. A failure therefore ends the request the same
 * way a result does.
 */
package beltano.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;



import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;

/**
 * Handles both outcomes of loadBeltano: kind 0 receives the Boolean result and any other kind
 * receives the error.
 */
public final /* synthetic */ class ResultObserver implements Consumer {
    /**
     * 0 selects the doOnSuccess branch; BeltanoViewModel passes 1 for the error handler, and any
     * non-zero value takes the error branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ ResourceManager resourceManager;
    public final /* synthetic */ BeltanoViewModel viewModel;

    public /* synthetic */ ResultObserver(ResourceManager resourceManager, BeltanoViewModel beltanoViewModel, int i) {
        this.kind = i;
        this.resourceManager = resourceManager;
        this.viewModel = beltanoViewModel;
    }

    @Override // app.observer.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ResourceManager resourceManager = this.resourceManager;
                BeltanoViewModel beltanoViewModel = this.viewModel;
                // The cast assumes kind 0 is only wired to a stream emitting Boolean; any other
                // type fails with ClassCastException.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                Intrinsics.checkNotNullParameter(beltanoViewModel, "this$0");
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                beltanoViewModel.loginResult.postValue(new SingleEvent<>(bool));
                // Resetting loading lets the next loadBeltano call start a new request.
                beltanoViewModel.loading = false;
                return;
            default:
                ResourceManager resourceManager2 = this.resourceManager;
                BeltanoViewModel beltanoViewModel2 = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resourceManager2, "$resourceManager");
                Intrinsics.checkNotNullParameter(beltanoViewModel2, "this$0");
                ResourceManager.Companion.hideLoading(resourceManager2, false, 1, null);
                // Errors are reported as FALSE, so observers of loginResult cannot tell a failed
                // check from a negative one.
                beltanoViewModel2.loginResult.postValue(new SingleEvent<>(Boolean.FALSE));
                beltanoViewModel2.loading = false;
                return;
        }
    }
}
