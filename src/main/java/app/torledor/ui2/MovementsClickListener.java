/*
 * Handles clicks from several views of the charged-balance screen, with the type given at
 * construction picking the action. Types 0 and 1 select every movement, 2 clears the selection, 3
 * sends the current movements in an invoice request and watches its outcome, 4 opens the movement
 * history of the active contract, 5 hides the info tooltip, and any other value toggles that
 * tooltip. All the work goes through the fragment and its view models, and the listener keeps no
 * state besides its two final fields.
 */
package app.torledor.ui2;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.nav.event.ContractIdNavEventData;
import app.nav.event.NavigationEvent;
import app.network.NetworkException;
import app.parking3.CompletionRunnable;
import app.repository.ContractRepository;
import transition.Tooltip;
import di.providers.ProviderHolders;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import kotlin.collections.EmptyList;
import torledor.offers.MovimentFilterViewModel;
import torledor.offers.TaskCallback;
import torledor.postvendita.TelepedaggiPVContractApi;

import java.util.List;
import java.util.UUID;

public final class MovementsClickListener implements View.OnClickListener {
    public final ChargedBalanceFragment fragment;
    /**
     * Selects the action; any value outside 0 to 5 takes the tooltip toggle branch.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ChargedBalanceFragment balanceFragment = this.fragment;
                int initialPosition = ChargedBalanceFragment.INITIAL_POSITION;
                balanceFragment.selectAll();
                break;
            }
            case 1: {
                ChargedBalanceFragment balanceFragment = this.fragment;
                int initialPosition = ChargedBalanceFragment.INITIAL_POSITION;
                balanceFragment.selectAll();
                break;
            }
            case 2: {
                ChargedBalanceFragment balanceFragment = this.fragment;
                int initialPosition = ChargedBalanceFragment.INITIAL_POSITION;
                balanceFragment.clearSelection();
                break;
            }
            case 3: {
                ChargedBalanceFragment balanceFragment = this.fragment;
                int initialPosition = ChargedBalanceFragment.INITIAL_POSITION;
                // sends the current movements of the contract and observes the outcome
                MovimentFilterViewModel viewModel = balanceFragment.getChargeBalanceViewModel();
                // Failure events go to the main view model's invoiceLiveData, not to the per-click
                // result LiveData.
                MutableLiveData<SingleEvent<NetworkException>> errorLiveData = balanceFragment.getMainViewModel().invoiceLiveData;
                // A fresh LiveData is made for each click, so each request's outcome is observed
                // on its own and no earlier click's result is handed to this observer.
                MutableLiveData resultLiveData = new MutableLiveData<>();
                // Loading is shown before the request is built, and this method does not hide it
                // itself.
                ResourceManager.DefaultImpls.showLoading$default(balanceFragment, false, 1, null);
                CompositeDisposable disposables = viewModel.disposables;
                ProviderHolders holders = ProviderHolders.INSTANCE;
                List<TelepedaggiPVMovimentModel> movements = viewModel.movements.getValue();
                // When the view model has no movement list yet, an empty list is sent instead of
                // failing.
                List movementList = movements == null ? EmptyList.INSTANCE : movements;
                ContractRepository repository = ProviderHolders.contractRepository;
                String contractId = ProviderHolders.contractId;
                List responses = LanroTorModelMappersKt.mapListTelepedaggiPVMovimentModelToListMovimentoResponse(movementList);
                // The mapper's result gets the same guard, so requestInvoice always receives a
                // non-null list.
                List responseList = responses == null ? EmptyList.INSTANCE : responses;
                TelepedaggiPVContractApi api = repository.api;
                // Each click gets a new random UUID, so two taps send two requests with different
                // ids.
                String requestId = UUID.randomUUID().toString();
                // The network call runs on the io scheduler, and its completion is delivered on
                // the main thread, where LiveData and views may be touched.
                Completable request = api.requestInvoice(contractId, responseList, requestId, "APP").subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                // The subscription goes into the view model's CompositeDisposable, which ties its
                // lifetime to that container. Success goes to CompletionRunnable and failure to
                // TaskCallback, and both receive the result LiveData and the fragment.
                disposables.add(request.observeOn(mainThread).subscribe(new CompletionRunnable(resultLiveData, balanceFragment, 1), new TaskCallback(resultLiveData, balanceFragment, errorLiveData)));
                // The observer is registered after subscribing. Completion is delivered later
                // through the main-thread scheduler, and LiveData passes its current value to a
                // new observer, so the outcome reaches observer code 7 either way.
                resultLiveData.observe(balanceFragment.getViewLifecycleOwner(), new ChargedBalanceObserver(balanceFragment, 7));
                break;
            }
            case 4: {
                ChargedBalanceFragment balanceFragment = this.fragment;
                int initialPosition = ChargedBalanceFragment.INITIAL_POSITION;
                // The active contract is wrapped with a false flag before navigating to the
                // history screen.
                ContractIdNavEventData data = new ContractIdNavEventData(balanceFragment.getMainViewModel().activeContract, false);
                balanceFragment.navigate(new NavigationEvent.TlpdPostVenditaStoricoMovimenti(data));
                break;
            }
            case 5: {
                ChargedBalanceFragment balanceFragment = this.fragment;
                int initialPosition = ChargedBalanceFragment.INITIAL_POSITION;
                Tooltip tooltip = balanceFragment.infoTooltip;
                // Without a tooltip the click does nothing.
                if (tooltip != null) {
                    tooltip.tooltipView.dismiss();
                }
                break;
            }
            default: {
                ChargedBalanceFragment balanceFragment = this.fragment;
                int initialPosition = ChargedBalanceFragment.INITIAL_POSITION;
                // tooltipShown sets the direction: if it is set the tooltip is dismissed,
                // otherwise it is shown. The flag itself is not changed here.
                if (balanceFragment.tooltipShown) {
                    Tooltip tooltip = balanceFragment.infoTooltip;
                    if (tooltip != null) {
                        tooltip.tooltipView.dismiss();
                    }
                } else {
                    Tooltip tooltip = balanceFragment.infoTooltip;
                    if (tooltip != null) {
                        tooltip.show();
                    }
                }
                break;
            }
        }
    }

    public MovementsClickListener(ChargedBalanceFragment fragment, int type) {
        this.type = type;
        switch (type) {
            default:
                this.fragment = fragment;
        }
    }
}
