package app.torledor.ui2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.loading.LoadingManager;
import app.mobility.api.TorledorApi2;
import app.model.ValueHolder;
import app.network.NetworkException;
import app.repository.ContractRepository;
import app.tracking.TrackingConsumer;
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

/**
 * Starts the movements export: shows loading, posts the request, then opens the returned document
 * and routes the result or the error to LiveData.
 */
public final class ExportMovementsLambda extends ij.i_2 implements hj.a_2 {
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
        final MutableLiveData<SingleEvent<NetworkException>> errorLiveData = manager.getExportViewModel().errorLiveData;
        final Context context = this.fragment.requireContext();
        a6.l0_2.d(context, "requireContext()");
        Objects.requireNonNull(viewModel);
        a6.l0_2.e(manager, "manager");
        a6.l0_2.e(errorLiveData, "errorLiveData");
        a6.l0_2.e(context, "context");
        LoadingManager.DefaultImpls.showLoading$default(manager, false, 1, null);
        final MutableLiveData exportLiveData = new MutableLiveData<>();
        final ValueHolder screenName = new ValueHolder();
        screenName.value = "ExportMovimenti";
        final vc.a_2 disposables = viewModel.disposables;
        final ContractRepository contractRepository = ContractRepository.INSTANCE;
        final UserRepository userRepository = UserRepository.INSTANCE;
        final String intestatario = UserRepository.user.fullName();
        // A null movements list is replaced by an empty list, so the export request is still built
        // and sent.
        List list = viewModel.movements.d();
        if (list == null) {
            list = zi.s_2.c0;
        }
        a6.l0_2.e(intestatario, "intestatario");
        a6.l0_2.e(list, "movementsList");
        final TorledorApi2 api = ContractRepository.api;
        final String idContratto = ContractRepository.contractId;
        final ExportMovementsRequest request = LanroTorModelMappersKt.mapListTelepedaggiPVMovimentModelToExportMovementsRequest(intestatario,
                list);
        Objects.requireNonNull(api);
        a6.l0_2.e(idContratto, "idContratto");
        a6.l0_2.e(request, "request");
        final LanroTorContractApi contractApi = api.contractApi;
        // A fresh random UUID per call serves as request id, so each export is a distinct request.
        final String requestId = UUID.randomUUID().toString();
        a6.l0_2.d(requestId, "randomUUID().toString()");
        // The network call and tracking run on rd.a_2.c, document export on rd.a_2.b, and the
        // result consumers on uc.a_2; ordering of these schedulers matters for which thread
        // touches the context.
        disposables.b(contractApi.exportMovements(idContratto, request, requestId, "APP").s(rd.a_2.c).m(new TrackingConsumer(screenName, 1)).k(new DocumentExporter(screenName, context, 0)).s(rd.a_2.b)
                .n(uc.a_2.a()).q(new ResultConsumer(manager, exportLiveData, 2), new ResultConsumer(manager, errorLiveData, 3), zc.a_2.c, zc.a_2.d));
        final LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        final ContractStatusFragment observerOwner = this.fragment;
        // The observer is bound to the view lifecycle so a result arriving after the view is
        // destroyed is not delivered.
        exportLiveData.observe(viewLifecycleOwner, new MovementObserver(observerOwner, 11));
        this.fragment.onExportRequested();
        return yi.p_2.a;
    }
}
