/*
 * Handles the two buttons of the summary step, picked by the id given at construction. Id 0
 * submits the voucher code typed in the input field: it stores the code in the summary view
 * model's process model, shows loading and sends the mapped process to updateOfferVoucher on the
 * IO scheduler. The result is delivered on the main thread to TaskCallback, or to
 * TelepedaggiViewModelCallback on error. Any other id detaches the fragment's layout listener and
 * sends the view model back to step 0. The request's subscription is kept in the view model's
 * CompositeDisposable.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.EldaZa.us.mobility.network.model.tlpd.ProcessoResponse;

import torledor.postvendita.TelepedaggiPVContractApi;
import app.binding.FormBinding2;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import app.resource.ResourceManager;
import app.repository.ContractRepository;
import app.mobility.api.TorledorApi2;
import viewmodel.ProcessModelMapper;
import torledor.offers.TaskCallback;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import torledor.offers.TelepedaggiViewModelCallback;

import java.util.Objects;
import java.util.UUID;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ProcessClickListener implements View.OnClickListener {
    public final int id;
    public final TelepedaggiPvSummaryFragment fragment;

    public ProcessClickListener(TelepedaggiPvSummaryFragment telepedaggiPvSummaryFragment, int i) {
        this.id = i;
        this.fragment = telepedaggiPvSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                TelepedaggiPvSummaryFragment telepedaggiPvSummaryFragment = this.fragment;
                Intrinsics.checkNotNullParameter(telepedaggiPvSummaryFragment, "this$0");
                TelepedaggiAfterSalesViewModel summaryViewModel = telepedaggiPvSummaryFragment.getSummaryViewModel();
                String codiceVoucher = String.valueOf(((FormBinding2) telepedaggiPvSummaryFragment.getBinding()).inputField.getText());
                Objects.requireNonNull(summaryViewModel);
                // The code is stored before the process model is mapped into the request body
                // below, so the mapping sees the typed code.
                summaryViewModel.dataProcessModel.setCodiceVoucher(codiceVoucher);
                ResourceManager.DefaultImpls.showLoading(telepedaggiPvSummaryFragment, false, 1, null);
                CompositeDisposable compositeDisposable = summaryViewModel.compositeDisposable;
                TelepedaggiPVContractApi telepedaggiPVContractApi = TelepedaggiPVContractApi.INSTANCE;
                TelepedaggiPVProcessModel dataProcessModel = summaryViewModel.dataProcessModel;
                Intrinsics.checkNotNullParameter(dataProcessModel, "process");
                ContractRepository contractRepository = TelepedaggiPVContractApi.apiService;
                String str = TelepedaggiPVContractApi.contractId;
                // This mapped value is the request body. Its idProcesso, turned into a string, is
                // also passed as the second argument of the call.
                ProcessoResponse mapTelepedaggiPvProcessModelToProcessoResponse = LanroTorModelMappersKt.mapTelepedaggiPvProcessModelToProcessoResponse(dataProcessModel);
                Objects.requireNonNull(contractRepository);
                Intrinsics.checkNotNullParameter(str, "idContratto");
                Intrinsics.checkNotNullParameter(mapTelepedaggiPvProcessModelToProcessoResponse, "body");
                TorledorApi2 apiService = contractRepository.api;
                String valueOf = String.valueOf(mapTelepedaggiPvProcessModelToProcessoResponse.getIdProcesso());
                // A new random UUID is made for every submission and sent along with the request.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                // The response goes back through the inverse mapper and then through
                // ProcessModelMapper with the view model. Mapping runs off the main thread, and
                // the subscriber runs on it.
                Single single = apiService.updateOfferVoucher(str, valueOf, mapTelepedaggiPvProcessModelToProcessoResponse, uuid, "APP")
                        .map(LanroTorModelMappersKt.mapProcessoResponseToTelepedaggiPvProcessModel())
                        .map(new ProcessModelMapper(summaryViewModel, 3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // Both handlers receive the view model and the fragment; TaskCallback also gets
                // the submitted voucher code.
                TaskCallback taskCallback = new TaskCallback(summaryViewModel, codiceVoucher, telepedaggiPvSummaryFragment);
                TelepedaggiViewModelCallback viewModelCallback = new TelepedaggiViewModelCallback(summaryViewModel, telepedaggiPvSummaryFragment, 10);
                Disposable observer = single.subscribe(taskCallback, viewModelCallback);
                // Adding the subscription to the view model's CompositeDisposable means disposing
                // that container cancels a request still in flight.
                compositeDisposable.add(observer);
                return;
            }
            default: {
                TelepedaggiPvSummaryFragment telepedaggiPvSummaryFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(telepedaggiPvSummaryFragment2, "this$0");
                // The listener is removed only while the scroll view's ViewTreeObserver is alive,
                // because calls on a dead observer throw IllegalStateException.
                if (((FormBinding2) telepedaggiPvSummaryFragment2.getBinding()).scrollView.getViewTreeObserver().isAlive()) {
                    NestedScrollView scrollView = ((FormBinding2) telepedaggiPvSummaryFragment2.getBinding()).scrollView;
                    Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
                    telepedaggiPvSummaryFragment2.removeLayoutListener(scrollView, telepedaggiPvSummaryFragment2.layoutListener);
                }
                telepedaggiPvSummaryFragment2.getSummaryViewModel().goToStep(0, telepedaggiPvSummaryFragment2);
                return;
            }
        }
    }
}
