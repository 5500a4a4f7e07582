/*
 * RxJava consumer that reports the outcome of a customer-info request to Step1ViewModel, with kind
 * choosing its role: 0 handles the InfoClienteResponse on success, and any other value handles the
 * Throwable on failure. Both roles hide the loading through ResourceManager before touching the
 * view model.
 */
package app.auth.viewmodel;

import kotlin.Unit;
import it.nornevel.move.network.model.CustomerInfo;
import it.nornevel.move.network.model.InfoClienteResponse;
import app.resource.ResourceManager;
import app.core2.SingleEvent;
import io.reactivex.functions.Consumer;

public final class CustomerInfoConsumer implements Consumer {
    public final int kind;
    public final ResourceManager manager;
    public final Step1ViewModel viewModel;

    @Override
    public final void accept(Object o) {
        // The cast of o depends on kind matching where the consumer is attached; a success
        // consumer built with kind 1 would throw ClassCastException.
        switch (this.kind) {
            case 0: {
                InfoClienteResponse response = (InfoClienteResponse) o;
                ResourceManager.DefaultImpls.hideLoading$default(this.manager, false, 1, null);
                CustomerInfo customerInfo = response.getCustomerInfo();
                // A response without customer info sets the company name to null rather than
                // keeping an earlier one.
                this.viewModel.setRagioneSociale(customerInfo != null ? customerInfo.getRagioneSociale() : null);
                // The one-shot read event fires only on success; the error branch clears the name
                // but posts no event.
                this.viewModel.customerReadEvent.postValue(new SingleEvent<>(Unit.INSTANCE));
                return;
            }
            default: {
                Throwable error = (Throwable) o;
                ResourceManager.DefaultImpls.hideLoading$default(this.manager, false, 1, null);
                this.manager.showError(error);
                this.viewModel.setRagioneSociale(null);
                return;
            }
        }
    }

    public CustomerInfoConsumer(ResourceManager manager, Step1ViewModel viewModel, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.viewModel = viewModel;
    }
}
