/*
 * Handles the add-document screen's buttons, and the constructor's kind picks which action a click
 * runs on the owning fragment. Kind 0 asks Dexter for camera permission, adding storage write
 * below API 29, and DocumentPermissionListener opens the camera picker once every permission is
 * granted. Kind 1 opens the gallery picker, kind 2 hands off to the activity's back handling, and
 * any other kind uploads the selected files to the report. The upload reads the
 * SignalFilesViewModel file list and the contract id from LanroTorContractApi, runs the request on
 * an IO thread and reports back on the main thread through a Boolean LiveData observed on the view
 * lifecycle.
 */
package app.torledor.ui2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.EldaZa.us.mobility.network.model.tlpd.AllegatoSegnalazioneRequest;
import com.karumi.dexter.Dexter;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;

import app.core2.SingleEvent;
import app.dialog.NavigableFragment;
import app.mobility.api.TorledorApi2;
import app.network.NetworkException;
import app.observers.DispatchingObserver;
import app.parking3.CompletionRunnable;
import app.parking3.LiveDataCallback;
import app.repository.ContractRepository;
import app.resource.ResourceManager;
import torledor.offers.SignalFilesViewModel;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import torledor.postvendita.LanroTorContractApi;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is camera, 1 is gallery and 2 is back, and every other
     * value, negative ones included, falls through to the upload branch.
     */
    public final int kind;
    public final AddDocumentFragment owner;

    public ActionClickListener2(AddDocumentFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddDocumentFragment this$0 = this.owner;
                int i = AddDocumentFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity activity = this$0.getActivity();
                DocumentPermissionListener documentPermissionListener = new DocumentPermissionListener(this$0);
                // From API 29 only CAMERA is requested, while older releases also request
                // WRITE_EXTERNAL_STORAGE. In both cases Dexter reports the result to the listener,
                // which decides whether the camera opens.
                if (Build.VERSION.SDK_INT >= 29) {
                    Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(documentPermissionListener).check();
                    return;
                } else {
                    Dexter.withContext(activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(documentPermissionListener).check();
                    return;
                }
            case 1:
                AddDocumentFragment this$02 = this.owner;
                int i2 = AddDocumentFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SignalFilesViewModel viewModel = this$02.getViewModel();
                // The first argument is one more than the number of files already selected, so
                // with two files chosen the picker gets 3.
                this$02.launchGalleryPicker(viewModel.selectedFiles.size() + 1, "Telepedaggi_carica_doc", true);
                return;
            case 2:
                Fragment this$03 = this.owner;
                int i3 = AddDocumentFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ComponentActivity activity2 = this$03.getActivity();
                if (activity2 != null) {
                    // getActivity returns null when the fragment is not attached, and in that case
                    // the click is ignored.
                    activity2.onBackPressed();
                    return;
                }
                return;
            default:
                AddDocumentFragment this$04 = this.owner;
                int i4 = AddDocumentFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Bundle arguments = this$04.getArguments();
                // With no arguments or no TICKET_ID string, the click does nothing: no loading
                // indicator is shown and no request is sent.
                if (arguments != null) {
                    String string = arguments.getString("TICKET_ID");
                    if (string != null) {
                        SignalFilesViewModel viewModel2 = this$04.getViewModel();
                        TelepedaggiAfterSalesViewModel telepedaggiAfterSalesViewModel = (TelepedaggiAfterSalesViewModel) this$04.sharedViewModel.getValue();
                        MutableLiveData<SingleEvent<NetworkException>> mutableLiveData = telepedaggiAfterSalesViewModel.invoiceLiveData;
                        Objects.requireNonNull(viewModel2);
                        Intrinsics.checkNotNullParameter(mutableLiveData, "errorLiveData");
                        // showLoading is called before the request is built, so it is already
                        // shown while the upload runs.
                        ResourceManager.DefaultImpls.showLoading$default(this$04, false, 1, null);
                        // The flag starts at false and goes to the success callback together with
                        // the fragment. DispatchingObserver reacts to its changes further down.
                        MutableLiveData mutableLiveData2 = new MutableLiveData(Boolean.FALSE);
                        CompositeDisposable compositeDisposable = viewModel2.disposables;
                        LanroTorContractApi lanroTorContractApi = LanroTorContractApi.INSTANCE;
                        ArrayList<TelepedaggiPVSegnalationFileModel> arrayList = viewModel2.selectedFiles;
                        Intrinsics.checkNotNullParameter(arrayList, "documentList");
                        ContractRepository contractRepository = LanroTorContractApi.apiService;
                        String contractId = LanroTorContractApi.contractId;
                        List<AllegatoSegnalazioneRequest> mapListTelepedaggiPVSegnalationFileModelToAllegatoSegnalazioneRequest = LanroTorModelMappersKt.mapListTelepedaggiPVSegnalationFileModelToAllegatoSegnalazioneRequest(arrayList);
                        // A null mapping result is replaced by an empty list, so the request
                        // always carries a list even when no file could be mapped.
                        if (mapListTelepedaggiPVSegnalationFileModelToAllegatoSegnalazioneRequest == null) {
                            mapListTelepedaggiPVSegnalationFileModelToAllegatoSegnalazioneRequest = EmptyList.INSTANCE;
                        }
                        Objects.requireNonNull(contractRepository);
                        Intrinsics.checkNotNullParameter(contractId, "idContratto");
                        TorledorApi2 torledorApi2 = contractRepository.api;
                        // A new random UUID is made on every click and sent with the "APP" value,
                        // so two clicks never share the same id.
                        String uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                        // The call subscribes on Schedulers.io and delivers on the main thread.
                        // Success goes to CompletionRunnable with the flag, and errors go to
                        // LiveDataCallback with the shared view model's invoiceLiveData. The
                        // subscription is kept in the view model's CompositeDisposable, so
                        // disposing it also drops a call that is still running.
                        compositeDisposable.add(torledorApi2.updateReportDocuments(contractId, string, mapListTelepedaggiPVSegnalationFileModelToAllegatoSegnalazioneRequest, uuid, "APP").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletionRunnable(this$04, mutableLiveData2), new LiveDataCallback(this$04, mutableLiveData, 20)));
                        // It is observed with the view lifecycle owner, so no updates arrive once
                        // the fragment's view is destroyed.
                        mutableLiveData2.observe(this$04.getViewLifecycleOwner(), new DispatchingObserver(this$04));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
