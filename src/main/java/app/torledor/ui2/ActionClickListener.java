/*
 * Handles the clicks of a DeleteIbanDialog's buttons, one listener instance per button, with the
 * branch chosen by the integer given at construction. Two kinds only close the dialog. One kind
 * verifies the typed OTP. One kind sends a contacts update and then an OTP request. Every other
 * kind closes the dialog and then notifies its confirm listener. Both network flows read profile,
 * referente and active contract from the dialog's referente view model. They show a loading
 * indicator on the activity's current navigable fragment, run on the d2Provider scheduler, deliver
 * results on the Android main thread, and keep their subscription in the OTP view model's
 * CompositeDisposable.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.lifecycle.MutableLiveData;


import app.binding.FragmentBinding;
import app.core2.SingleEvent;
import app.dialog.NavigableFragment;
import app.parking3.LiveDataCallback;
import app.parking3.TorledorCallback;
import app.resource.ResourceManager;

import beltano.viewmodel.ResultHandler;


import di.providers.ProviderHolders;


import app.network.NetworkException;

import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDatiUsoPromiscuoModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVIbanAziendaleModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSendOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.widget.OTP;

import java.util.List;
import java.util.Objects;


import io.reactivex.Single;


import io.reactivex.internal.operators.single.SingleFlatMap;

import torledor.offers.SmsOtpViewModel;
import torledor.offers.TorledorOtpObserver;
import torledor.postvendita.TelepedaggiPVContractApi;

import androidx.viewbinding.ViewBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 and 2 dismiss, 1 verifies the OTP, 3 sends the contacts update
     * followed by the OTP request, and any other value dismisses and then confirms.
     */
    public final int kind;
    public final DeleteIbanDialog host;

    public ActionClickListener(DeleteIbanDialog deleteIbanDialog, int i) {
        this.kind = i;
        this.host = deleteIbanDialog;
    }

    @Override
    public final void onClick(View v) {
        String str;
        TelepedaggiPVUserBusinessDataModel telepedaggiPVUserBusinessDataModel;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                this.host.dismiss();
                return;
            case 1:
                DeleteIbanDialog this$02 = this.host;
                int i2 = DeleteIbanDialog.defaultCode;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The OTP is read from the view binding, so this branch needs the dialog's view to
                // exist; checkNotNull throws if the binding has been cleared.
                ViewBinding dont_dismiss = this$02.binding;
                Intrinsics.checkNotNull(dont_dismiss);
                String otp = ((OTP) ((FragmentBinding) dont_dismiss).otpLayout.otp).getOtp();
                SmsOtpViewModel otpViewModel = this$02.getOtpViewModel();
                String str2 = this$02.cellphone;
                TelepedaggiProfileModel telepedaggiProfileModel = this$02.getReferenteViewModel().profile;
                // The partita IVA comes from the profile's business data; a missing profile or
                // missing business data leaves it null instead of failing.
                if(telepedaggiProfileModel != null && (telepedaggiPVUserBusinessDataModel = telepedaggiProfileModel.getUserBusinessData()) != null){
                    str = telepedaggiPVUserBusinessDataModel.getPartitaIva();
                } else{
                    str = null;
                }
                String str4 = this$02.getReferenteViewModel().activeContract;
                // The same null-safe walk goes one level deeper for the IBAN holder's codice
                // fiscale, and any missing link (profile, business data or IBAN data) yields null.
                TelepedaggiProfileModel user = this$02.getReferenteViewModel().profile;
                String str5 = null;
                if(user != null){
                    TelepedaggiPVUserBusinessDataModel business = user.getUserBusinessData();
                    if(business != null){
                        TelepedaggiPVIbanAziendaleModel iban = business.getIbanPrivatoDati();
                        if(iban != null){
                            str5 = iban.getCodiceFiscaleIntestatario();
                        }
                    }
                }
                // The argument order is the dialog's cellphone, partita IVA, active contract,
                // typed OTP, null, and the holder's codice fiscale.
                TelepedaggiPVVerifyOtpModel verifyOtpModel = new TelepedaggiPVVerifyOtpModel(str2, str, str4, otp, null, str5);
                // The cast requires the hosting activity to be a BaseActivity; a null navigable
                // fragment only skips the loading indicator, and the request still goes out.
                NavigableFragment currentFragment2 = ((BaseActivity) this$02.requireActivity()).getNavigableFragment();
                // Verification errors are routed to the referente view model's invoiceLiveData,
                // wrapped as single events, through the LiveDataCallback built below.
                MutableLiveData<SingleEvent<NetworkException>> finalErrorLiveData = this$02.getReferenteViewModel().invoiceLiveData;
                Objects.requireNonNull(otpViewModel);
                Intrinsics.checkNotNullParameter(finalErrorLiveData, "errorLiveData");
                if (currentFragment2 != null) {
                    ResourceManager.Companion.showLoading$default(currentFragment2, false, 1, null);
                }
                CompositeDisposable compositeDisposable = otpViewModel.disposables;
                TelepedaggiPVContractApi telepedaggiPVContractApi2 = TelepedaggiPVContractApi.INSTANCE;
                // The call runs on the d2Provider scheduler and is observed on the main thread, so
                // both callbacks may touch views.
                Single verifyOtp = TelepedaggiPVContractApi.verifyOtp(verifyOtpModel, "ELIMINAZIONE_IBAN_SECONDARIO").subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread());
                TorledorOtpObserver complete = new TorledorOtpObserver(currentFragment2, otpViewModel, 0);
                LiveDataCallback overlap = new LiveDataCallback(currentFragment2, finalErrorLiveData, 17);
                // Success goes to the OTP observer in mode 0 and failure to the LiveDataCallback;
                // the disposable joins the OTP view model's other subscriptions.
                Disposable subscribeWithCallbacks = verifyOtp.subscribe(complete, overlap);
                compositeDisposable.add(subscribeWithCallbacks);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                this.host.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                // Every contacts field starts null, and only the promiscuous-use data set below is
                // filled in.
                TelepedaggiPVContattiModel telepedaggiPVContattiModel2 = new TelepedaggiPVContattiModel(null, null, null, null, null, null, null, null);
                TelepedaggiPVDatiUsoPromiscuoModel telepedaggiPVDatiUsoPromiscuoModel = new TelepedaggiPVDatiUsoPromiscuoModel(null, null, null, null, null);
                // The secondary IBAN is the ibanAziendale of the business data's IBAN private
                // data, and it is null at any missing link.
                TelepedaggiProfileModel telepedaggiProfileModel2 = this.host.getReferenteViewModel().profile;
                if(telepedaggiProfileModel2 != null && (telepedaggiPVUserBusinessDataModel = telepedaggiProfileModel2.getUserBusinessData()) != null){
                    TelepedaggiPVIbanAziendaleModel ibanAziendaleModel = telepedaggiPVUserBusinessDataModel.getIbanPrivatoDati();
                    if(ibanAziendaleModel != null){
                        str = ibanAziendaleModel.getIbanAziendale();
                    } else{
                        str = null;
                    }
                } else{
                    str = null;
                }
                telepedaggiPVDatiUsoPromiscuoModel.setIbanSecondario(str);
                TelepedaggiProfileModel telepedaggiProfileModel3 = this.host.getReferenteViewModel().profile;
                String codiceFiscale;
                List<TelepedaggiPVReferenteModel> referenti;
                TelepedaggiPVReferenteModel referenteModelfirst;
                // The referent code is the codice fiscale of the first referente; getOrNull turns
                // an empty list into null instead of throwing.
                if(telepedaggiProfileModel3 != null && (telepedaggiPVUserBusinessDataModel = telepedaggiProfileModel3.getUserBusinessData()) != null
                        && (referenti = telepedaggiPVUserBusinessDataModel.getReferenti()) != null
                        && (referenteModelfirst = CollectionsKt.getOrNull(referenti, 0)) != null) {
                    codiceFiscale = referenteModelfirst.getCodiceFiscale();
                } else {
                    codiceFiscale = null;
                }
                telepedaggiPVDatiUsoPromiscuoModel.setCodiceReferenteIbanSecondario(codiceFiscale);
                // This button always sets the operation to "RIMUOVI".
                telepedaggiPVDatiUsoPromiscuoModel.setOperazione("RIMUOVI");
                telepedaggiPVContattiModel2.setDatiPromiscuo(telepedaggiPVDatiUsoPromiscuoModel);
                SmsOtpViewModel otpViewModel2 = this.host.getOtpViewModel();
                // The OTP phone number comes from the view model's referente, not from the
                // dialog's cellphone used in the verify branch.
                TelepedaggiPVReferenteModel referenteModel = this.host.getReferenteViewModel().referente;
                if (referenteModel == null) {
                    str2 = null;
                } else {
                    str2 = referenteModel.getCellulare();
                }
                TelepedaggiProfileModel profileModel = this.host.getReferenteViewModel().profile;
                if (profileModel != null && (telepedaggiPVUserBusinessDataModel = profileModel.getUserBusinessData()) != null) {
                    str5 = telepedaggiPVUserBusinessDataModel.getPartitaIva();
                } else {
                    str5 = null;
                }
                String str8 = this.host.getReferenteViewModel().activeContract;
                TelepedaggiPVSendOtpModel otpModel = new TelepedaggiPVSendOtpModel(str2, str5, str8, null);
                NavigableFragment currentFragmentBus = ((BaseActivity) this.host.requireActivity()).getNavigableFragment();
                Objects.requireNonNull(otpViewModel2);

                // Without a phone number nothing happens: no loading indicator, no contacts update
                // and no OTP request.
                if (otpModel.getPhoneNumber() != null) {
                    if (currentFragmentBus != null) {
                        ResourceManager.Companion.showLoading$default(currentFragmentBus, false, 1, null);
                    }
                    CompositeDisposable disposInsideEvent = otpViewModel2.disposables;
                    TelepedaggiPVContractApi telepedaggiPVContractApiContainer = TelepedaggiPVContractApi.INSTANCE;
                    Single updateContactsResponse = TelepedaggiPVContractApi.updateContacts(telepedaggiPVContattiModel2);
                    io.reactivex.functions.Function failureCallback = contacts -> TelepedaggiPVContractApi.sendOtp(otpModel, "ELIMINAZIONE_IBAN_SECONDARIO");
                    // The flatMap chains the two calls. sendOtp with
                    // "ELIMINAZIONE_IBAN_SECONDARIO" is subscribed only after updateContacts
                    // succeeds, and its result is ignored. A failure of either call ends the chain
                    // in the error callback.
                    Single normalizingSecondCall = new SingleFlatMap(updateContactsResponse, failureCallback).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread());
                    // Success is handled by the OTP observer in mode 1 and errors by
                    // ResultHandler; the disposable joins the OTP view model's composite.
                    TorledorOtpObserver subscribeWCallbacks = new TorledorOtpObserver(currentFragmentBus, otpViewModel2, 1);

                    ResultHandler exceptionCall = new ResultHandler(currentFragmentBus, 19);
                    Disposable subscribeWithCallbacksAsCall = normalizingSecondCall.subscribe(subscribeWCallbacks, exceptionCall);
                    disposInsideEvent.add(subscribeWithCallbacksAsCall);

                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                // The dialog is dismissed before the confirm callback runs; a dialog without a
                // listener is just closed.
                this.host.dismiss();
                DeleteIbanDialog.ConfirmListener confirmListener = this.host.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirmed();
                }
                return;
        }
    }
}
