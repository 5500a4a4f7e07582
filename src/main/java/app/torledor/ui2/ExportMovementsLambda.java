/*
 * Starts an export of the selected movements for the current contract and routes its outcome back
 * to the contract status screen. It shows loading, builds an export request from the user's full
 * name and the selected movements, and sends it with a fresh request id. The reply is mapped and
 * turned into a document. It is then delivered on the main thread to a new local LiveData, or on
 * failure to the export view model's error LiveData. The subscription is kept in the movement view
 * model's disposables, and a MovementObserver watches the local LiveData while the fragment's view
 * exists.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.mobility.api.TorledorApi2;
import app.model.ValueHolder;
import app.network.NetworkException;
import app.repository.ContractRepository;
import app.documents.ResponseMapper;
import app.user.UserRepository;
import com.EldaZa.us.mobility.network.model.tlpd.ExportMovementsRequest;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import torledor.offers.DocumentExporter;
import torledor.offers.MovimentViewModel;
import torledor.offers.ResultConsumer;
import torledor.postvendita.LanroTorContractApi;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class ExportMovementsLambda extends Lambda implements Function0 {
    public final ContractStatusFragment fragment;

    public ExportMovementsLambda(final ContractStatusFragment lanroTorContractStatusFragment) {
        super(0);
        fragment = lanroTorContractStatusFragment;
    }

    @Override
    public Object invoke() {
        final ContractStatusFragment fragment = this.fragment;
        final MovimentViewModel viewModel = fragment.getViewModel();
        final ContractStatusFragment manager = this.fragment;
        final MutableLiveData<SingleEvent<NetworkException>> errorLiveData = manager.getExportViewModel().dataLiveData;
        final Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
        Intrinsics.checkNotNullParameter(context, "context");
        ResourceManager.DefaultImpls.showLoading$default(manager, false, 1, null);
        // A fresh LiveData is created on each call, so each export result is seen only by the
        // observer registered below for that call.
        final MutableLiveData exportLiveData = new MutableLiveData<>();
        // The same holder is handed to both the response mapper and the document exporter, so both
        // steps see the same screen name.
        final ValueHolder screenName = new ValueHolder();
        screenName.value = "ExportMovimenti";
        final CompositeDisposable disposables = viewModel.disposables;
        final ContractRepository contractRepository = LanroTorContractApi.apiService;
        final UserRepository userRepository = UserRepository.INSTANCE;
        final String intestatario = UserRepository.mobUser.fullName();
        List list = viewModel.selectedMoviments.getValue();
        // With no selection yet, the request is built from an empty list instead of failing.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(intestatario, "intestatario");
        Intrinsics.checkNotNullParameter(list, "movementsList");
        final TorledorApi2 api = contractRepository.api;
        final String idContratto = LanroTorContractApi.contractId;
        final ExportMovementsRequest request = LanroTorModelMappersKt.mapListTelepedaggiPVMovimentModelToExportMovementsRequest(intestatario,
                list);
        Objects.requireNonNull(api);
        Intrinsics.checkNotNullParameter(idContratto, "idContratto");
        Intrinsics.checkNotNullParameter(request, "request");
        // Each invocation sends its own random request id.
        final String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
        // The network call and tracking run on Schedulers.io(), document export on Schedulers.computation(), and the
        // result consumers on AndroidSchedulers; ordering of these schedulers matters for which thread
        // touches the context.
        disposables.add(api.exportMovements(idContratto, request, requestId, "APP").subscribeOn(Schedulers.io()).map(new ResponseMapper(screenName, 1)).flatMap(new DocumentExporter(screenName, context, 0)).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(manager, exportLiveData, 2), new ResultConsumer(manager, errorLiveData, 3)));
        // The observer is registered after subscribing, yet it still gets the result. The
        // consumers run later on the main thread, and LiveData hands an active observer its latest
        // value anyway. Using the view lifecycle owner removes the observer when the fragment's
        // view is destroyed.
        final LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        final ContractStatusFragment observerOwner = this.fragment;
        exportLiveData.observe(viewLifecycleOwner, new MovementObserver(observerOwner, 11));
        this.fragment.onExportRequested();
        return Unit.INSTANCE;
    }
}
