/*
 * Exports the movements selected in the movement view model as a PDF named NotaSpese.pdf when
 * invoked as a no-argument Kotlin function. It shows loading, builds an export request from the
 * user's full name and the selection, and calls the export API with the stored contract id and a
 * fresh request id. The response is then turned into a document on background schedulers. The
 * result is posted to a local LiveData that a MovementObserver watches on the fragment's view
 * lifecycle, while errors go to the error view model's LiveData.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import com.EldaZa.us.mobility.network.model.tlpd.ExportMovementsRequest;

import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.model.ValueHolder;
import app.documents.ResponseMapper;
import app.mobility.api.TorledorApi2;
import app.repository.ContractRepository;
import app.resource.ResourceManager;
import app.user.UserRepository;
import app.network.NetworkException;
import torledor.offers.DocumentExporter;
import torledor.offers.MovimentViewModel;
import torledor.offers.ResultConsumer;
import torledor.postvendita.LanroTorContractApi;

import java.util.List;
import java.util.UUID;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class NotaSpeseExporter extends Lambda implements Function0 {
    public final ContractStatusFragment fragment;

    public NotaSpeseExporter(ContractStatusFragment fragment) {
        // super(0) declares the arity of the Kotlin lambda, so invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ContractStatusFragment fragment = this.fragment;
        ContractStatusFragment.Companion companion = ContractStatusFragment.Companion;
        MovimentViewModel mPvViewModel = fragment.getMovimentViewModel();
        ContractStatusFragment deposito = this.fragment;
        MutableLiveData<SingleEvent<NetworkException>> networkError = deposito.getErrorViewModel().dataLiveData;
        Context requireContext = this.fragment.requireContext();
        ResourceManager.Companion.showLoading$default(deposito, false, 1, null);
        MutableLiveData exportData = new MutableLiveData();
        // The file name sits in a mutable holder that is passed to both the response mapper and
        // the document exporter, so both steps work with the same name.
        ValueHolder fileName = new ValueHolder();
        fileName.value = "NotaSpese.pdf";
        // The subscription is added to the view model's CompositeDisposable, so clearing that
        // composite cancels a pending export.
        CompositeDisposable compositeDisposable = mPvViewModel.disposables;
        LanroTorContractApi lanroTorContractApi = LanroTorContractApi.INSTANCE;
        UserRepository userRepository = UserRepository.INSTANCE;
        String fullName = UserRepository.mobUser.fullName();
        List movements = mPvViewModel.selectedMoviments.getValue();
        // A null selection is sent as an empty list, so the request mapping still receives a list.
        if (movements == null) movements = EmptyList.INSTANCE;
        ContractRepository apiService = LanroTorContractApi.apiService;
        String contractId = LanroTorContractApi.contractId;
        ExportMovementsRequest request =
            LanroTorModelMappersKt.mapListTelepedaggiPVMovimentModelToExportMovementsRequest(fullName, movements);
        TorledorApi2 api = apiService.api;
        // Each call gets a new random UUID as its request id.
        String requestId = UUID.randomUUID().toString();
        // Exports the selected movements as a PDF document and posts the result or the error
        compositeDisposable.add(api.exportMovements(
            contractId,
            request,
            requestId,
            "APP"
        ).subscribeOn(Schedulers.io())
            .map(new ResponseMapper(fileName, 2))
            .flatMap(new DocumentExporter(fileName, requireContext, 1))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultConsumer(deposito, exportData, 4), new ResultConsumer(deposito, networkError, 5)));
        // The observer is bound to the view lifecycle, so it stops receiving results once the
        // fragment's view is destroyed.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        ContractStatusFragment fragment2 = this.fragment;
        exportData.observe(viewLifecycleOwner, new MovementObserver(fragment2, 12));
        this.fragment.onExportStarted();
        return Unit.INSTANCE;
    }
}
