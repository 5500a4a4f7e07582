/*
 * Handles clicks on the offer summary fragment, with the kind chosen at construction picking the
 * action. Kinds 0 to 3 send the process view model back to a given step for editing. Kind 4 writes
 * the typed voucher into the view model's process and sends it with the mapped process to the
 * voucher update call. It applies the returned process through TorledorModelSetter and reports the
 * result to callbacks on the main thread. Any other kind opens MenuActivity on the assistance
 * screen and keeps the current activity's forward bundle.
 */
package app.bralevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.EldaZa.us.mobility.network.model.tlpd.TorledorProcessoResponse;

import app.binding.DetailFormBinding3;
import app.mobility.api.TorledorApi;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavEventBundleKt;
import app.origin.Origin;
import app.repository.WidgetRepository;
import app.resource.ResourceManager;
import app.torledor.TorledorRepository;
import app.torledor.viewmodel.TorledorModelSetter;
import app.torledor.viewmodel.TorledorViewModel;
import app.torledor.viewmodel.TorledorViewModelCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.core.torledor.model.TorledorModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorProcessoModel;

import java.util.Objects;
import java.util.UUID;
import io.reactivex.disposables.Disposable;

/**
 * Kinds 0 to 4 have their own branch, and every other value falls to the assistance branch.
 */
public final class TorledorVoucherClickListener implements View.OnClickListener {
    public final TorledorSummaryFragment fragment;
    public final int kind;


    public TorledorVoucherClickListener(TorledorSummaryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TorledorSummaryFragment it;
        switch (kind) {
            case 0:
                it = this.fragment;
                TorledorSummaryFragment.Companion companion2 = TorledorSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // goToStep gets the fragment and a step number; the kinds map 0 to step 1, 1 and 3
                // to step 4, and 2 to step 3.
                it.getProcessViewModel().goToStep(it, 1);
                return;
            case 1:
                it = this.fragment;
                TorledorSummaryFragment.Companion companion3 = TorledorSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.getProcessViewModel().goToStep(it, 4);
                return;
            case 2:
                it = this.fragment;
                TorledorSummaryFragment.Companion companion4 = TorledorSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.getProcessViewModel().goToStep(it, 3);
                return;
            case 3:
                it = this.fragment;
                TorledorSummaryFragment.Companion companion5 = TorledorSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.getProcessViewModel().goToStep(it, 4);
                return;
            case 4:
                it = this.fragment;
                TorledorSummaryFragment.Companion companion6 = TorledorSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "this$0");
                TorledorViewModel vm = it.getProcessViewModel();
                // The voucher is read from the input at click time; String.valueOf turns a null
                // Editable into the text "null".
                String tlpdVoucher = String.valueOf(((DetailFormBinding3) it.getBinding()).inputField.getText());
                Objects.requireNonNull(vm);
                // The voucher is written to the process before the process is mapped into the
                // request body below.
                vm.process.setIdVoucher(tlpdVoucher);
                ResourceManager.Companion.showLoading$default(it, false, 1, null);
                CompositeDisposable compositeDisposable = vm.disposables;
                TorledorRepository repository = TorledorRepository.INSTANCE;

                TorledorProcessoModel process = vm.process;
                Intrinsics.checkNotNullParameter(process, "process");
                WidgetRepository widgetRepository = TorledorRepository.api;
                String processId = process.getProcessId();
                // A missing process id is sent as an empty string.
                if (processId == null) {
                    processId = "";
                }
                // The whole process is mapped into the request body; the voucher also travels as
                // its own argument.
                TorledorProcessoResponse request = TorledorModelMapperKt.mapTorledorProcessoModelToTorledorProcessoResponse(process);
                Objects.requireNonNull(widgetRepository);
                Intrinsics.checkNotNullParameter(request, "request");
                TorledorApi api = widgetRepository.api;
                // Each click sends a new random UUID along with the call.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");

                // subscribeOn applies to the whole chain, so the call, the mapping back to a
                // process model and TorledorModelSetter all run on the io scheduler; only the
                // result delivery moves to the main thread.
                Single observeOn = api.updateProcessVoucher(processId, tlpdVoucher, request, uuid, "APP")
                        .map(TorledorModelMapperKt.mapTorledorProcessoResponseToTorledorProcessoModel())
                        .map(new TorledorModelSetter(vm, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                // Success callback, built with the fragment first and code 10.
                TorledorViewModelCallback responseCallback = new TorledorViewModelCallback(it, vm, 10);


                // The error callback is built with the view model first and code 11, the reverse
                // order of the success callback's arguments; the subscription goes into the view
                // model's disposables.
                Disposable voucherObserver = observeOn.subscribe(responseCallback, new TorledorViewModelCallback(vm, it, 11));
                compositeDisposable.add(voucherObserver);

                return;
            default:
                Fragment forwardingFragment = this.fragment;
                TorledorSummaryFragment.Companion companion7 = TorledorSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(forwardingFragment, "this$0");
                Activity forwardingActivity = forwardingFragment.requireActivity();
                FragmentActivity requireActivity = forwardingFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Origin origin = Origin.FROM_MENU;
                String key = "BUNDLE_FORWARD_KEY";
                // Extras for the assistance action with origin FROM_MENU, built the same way as
                // the assistance button of the pocket screen.
                Bundle navBundle = NavEventBundleKt.createForwardBundle(requireActivity, "NAV_ACTION_SERVIZIO_ASSISTENZA", new AssistanceNavEventData(origin, null));
                if (forwardingActivity != null) {
                    Intent intent = new Intent(forwardingActivity, MenuActivity.class);
                    Bundle forwardBundle = NavEventBundleKt.getForwardBundle(forwardingActivity);
                    // An existing forward bundle is nested under BUNDLE_FORWARD_KEY before the new
                    // extras are added, so a key present in both keeps the new value.
                    if (forwardBundle != null) {
                        intent.putExtra(key, forwardBundle);
                    }
                    intent.putExtras(navBundle);
                    forwardingActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
