/*
 * Dispatches the button clicks of the phone-change dialog, with the action number choosing one of
 * several flows on the shared fragment. The resend and email buttons request a one-time code and
 * set the fragment's isSuccessShown flag. The confirm button later reads that flag to pick the
 * request type and to decide whether the email goes with the code. Confirming either verifies the
 * code for the number on file or, past the first step, verifies it for the new number and then
 * updates the contacts. Remote calls run on the io scheduler, report on the main thread, and are
 * added to the view model's disposables.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.binding.ModifyPhoneBinding;
import app.dialog.NavigableFragment;
import app.resource.ResourceManager;
import app.parking3.TorledorCallback;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSendOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.widget.OTP;
import java.util.List;
import java.util.Objects;
import torledor.offers.ModifyPhoneResultCallback;
import torledor.offers.ModifyPhoneViewModel;
import torledor.offers.TorledorModifyPhoneObserver;
import torledor.postvendita.TelepedaggiPVContractApi;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.DialogFragment;

public final class TelepedaggiClickListener implements View.OnClickListener {
    public final ModifyPhoneFragment fragment;
    public final int action;

    public TelepedaggiClickListener(ModifyPhoneFragment modifyPhoneFragment, int action) {
        this.action = action;
        this.fragment = modifyPhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String str2;
        String str3;
        Boolean bool;
        String codiceFiscaleReferente;
        TelepedaggiPVUserBusinessDataModel userBusinessData;
        List<TelepedaggiPVReferenteModel> referenti;
        TelepedaggiPVReferenteModel referente;
        TelepedaggiPVContattiModel telepedaggiPVContattiModel;
        // Action values: 0 confirms the code, 1 and 4 close, 2 closes and notifies the listener, 3
        // resends by phone, and 5 or any other value resends by email.
        int action = this.action;
        // This is the default request type for the first verification. It is replaced only when
        // the email flow has set isSuccessShown.
        String requestType = "TEL_RICHIESTA";
        switch (action) {
            case 0:
                ModifyPhoneFragment modifyPhoneFragment = this.fragment;
                int noIndex = ModifyPhoneFragment.NO_INDEX;
                ViewBinding viewBinding = modifyPhoneFragment.binding;
                // Throws if the view binding has been cleared, so a click after the view is
                // destroyed fails here instead of reading a stale field.
                Intrinsics.checkNotNull(viewBinding);
                String otp = ((OTP) ((ModifyPhoneBinding) viewBinding).otpLayout.otpView).getOtp();
                // While an error is shown, confirming does nothing at all.
                if (!modifyPhoneFragment.isErrorShown) {
                    String email = null;
                    // The first step verifies the code sent to the number already on file, not the
                    // new one.
                    if (Intrinsics.areEqual(modifyPhoneFragment.getOtpViewModel().otpType, "first_otp")) {
                        if (modifyPhoneFragment.isSuccessShown) {
                            requestType = "MAIL_RICHIESTA_OTP";
                        }
                        ModifyPhoneViewModel otpViewModel = modifyPhoneFragment.getOtpViewModel();
                        String cellulare = modifyPhoneFragment.userData.getCellulare();
                        String codiceFiscale = modifyPhoneFragment.userData.getCodiceFiscale();
                        String activeContract = modifyPhoneFragment.getTelepedaggiViewModel().activeContract;
                        // Example: after the email button (case 5 or default) isSuccessShown is
                        // true, so the type becomes MAIL_RICHIESTA_OTP and the user's email is
                        // attached. After a phone resend (case 3) the type stays TEL_RICHIESTA and
                        // the email stays null.
                        if (Intrinsics.areEqual(requestType, "MAIL_RICHIESTA_OTP")) {
                            email = modifyPhoneFragment.userData.getEmailUnipol();
                        }
                        TelepedaggiPVVerifyOtpModel telepedaggiPVVerifyOtpModel = new TelepedaggiPVVerifyOtpModel(cellulare, codiceFiscale, activeContract, otp, email, null);
                        NavigableFragment currentFragment = ((BaseActivity) modifyPhoneFragment.requireActivity()).getNavigableFragment();
                        Objects.requireNonNull(otpViewModel);
                        // When the model reports no phone number, no request is sent and no
                        // loading indicator is shown.
                        if (telepedaggiPVVerifyOtpModel.getPhoneNumber() != null) {
                            if (currentFragment != null) {
                                // The loading indicator goes on the activity's current navigable
                                // fragment, which may not be this dialog.
                                ResourceManager.DefaultImpls.showLoading$default(currentFragment, false, 1, null);
                            }
                            CompositeDisposable compositeDisposable = otpViewModel.disposables;
                            TelepedaggiPVContractApi telepedaggiPVContractApi = TelepedaggiPVContractApi.INSTANCE;
                            Single verifyRequest = TelepedaggiPVContractApi.verifyOtp(telepedaggiPVVerifyOtpModel, requestType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            ModifyPhoneResultCallback modifyPhoneResultCallback = new ModifyPhoneResultCallback(currentFragment, otpViewModel, 0);
                            // Single.subscribe takes a success consumer and then an error
                            // consumer. The two callbacks differ only in their mode number, 0 and
                            // 1.
                            Disposable callbackObserver = verifyRequest.subscribe(modifyPhoneResultCallback, new ModifyPhoneResultCallback(currentFragment, otpViewModel, 1));
                            // Keeping the disposable in the view model ties the request to the
                            // model's other subscriptions.
                            compositeDisposable.add(callbackObserver);
                            return;
                        }
                        return;
                    }
                    // Past the first step, the contacts update is built before verifying and
                    // carries the new number from the arguments. Business accounts differ only by
                    // adding the referent's tax code.
                    if (modifyPhoneFragment.getTelepedaggiViewModel().isBusinessAccount) {
                        Bundle arguments = modifyPhoneFragment.getArguments();
                        if (arguments == null) {
                            str = null;
                        } else {
                            str = arguments.getString("BUNDLE_KEY_NEW_PHONE");
                        }
                        // A missing argument bundle or key gives an empty number, not null.
                        if (str == null) {
                            str = "";
                        }
                        bool = Boolean.TRUE;
                        // Business accounts also pass the tax code of the first referent
                        TelepedaggiProfileModel profile = modifyPhoneFragment.getTelepedaggiViewModel().profile;
                        // Any null link in the chain (no profile, business data, referent list or
                        // first referent) leaves the referent tax code null. An empty referent
                        // list does the same, since firstOrNull returns null.
                        if (profile == null || (userBusinessData = profile.getUserBusinessData()) == null || (referenti = userBusinessData.getReferenti()) == null || (referente = CollectionsKt.firstOrNull(referenti)) == null) {
                            codiceFiscaleReferente = null;
                        } else {
                            codiceFiscaleReferente = referente.getCodiceFiscale();
                        }
                        telepedaggiPVContattiModel = new TelepedaggiPVContattiModel(null, str, null, null, bool, null, codiceFiscaleReferente, null);
                    } else {
                        Bundle arguments2 = modifyPhoneFragment.getArguments();
                        if (arguments2 == null) {
                            str2 = null;
                        } else {
                            str2 = arguments2.getString("BUNDLE_KEY_NEW_PHONE");
                        }
                        if (str2 == null) {
                            str2 = "";
                        }
                        telepedaggiPVContattiModel = new TelepedaggiPVContattiModel(null, str2, null, null, Boolean.TRUE, null, null, null);
                    }
                    ModifyPhoneViewModel otpViewModel2 = modifyPhoneFragment.getOtpViewModel();
                    // The new number is read from the arguments again for the verification, with
                    // the same empty-string fallback.
                    Bundle arguments3 = modifyPhoneFragment.getArguments();
                    if (arguments3 == null) {
                        str3 = null;
                    } else {
                        str3 = arguments3.getString("BUNDLE_KEY_NEW_PHONE");
                    }
                    if (str3 == null) {
                        str3 = "";
                    }
                    String codiceFiscale2 = modifyPhoneFragment.userData.getCodiceFiscale();
                    String activeContract2 = modifyPhoneFragment.getTelepedaggiViewModel().activeContract;
                    // Unlike the first step, no email is sent here, whatever isSuccessShown holds.
                    TelepedaggiPVVerifyOtpModel telepedaggiPVVerifyOtpModel2 = new TelepedaggiPVVerifyOtpModel(str3, codiceFiscale2, activeContract2, otp, null, null);
                    BaseActivity baseActivity = (BaseActivity) modifyPhoneFragment.requireActivity();
                    Objects.requireNonNull(otpViewModel2);
                    if (telepedaggiPVVerifyOtpModel2.getPhoneNumber() != null) {
                        if (baseActivity != null) {
                            // In this step the loading indicator is shown on the activity itself.
                            baseActivity.showLoading();
                        }
                        CompositeDisposable compositeDisposable2 = otpViewModel2.disposables;
                        TelepedaggiPVContractApi telepedaggiPVContractApi2 = TelepedaggiPVContractApi.INSTANCE;
                        // TEL_CONFERMA is always the request type for this second verification.
                        Single verifyOtp = TelepedaggiPVContractApi.verifyOtp(telepedaggiPVVerifyOtpModel2, "TEL_CONFERMA");
                        TelepedaggiPVContattiModel contacts = telepedaggiPVContattiModel;
                        io.reactivex.functions.Function torledorCallback = verified -> TelepedaggiPVContractApi.updateContacts(contacts);
                        // flatMap starts the contacts update only after the verification succeeds.
                        // A failure in either call skips the rest and reaches the error observer.
                        Single verifyRequest2 = verifyOtp.flatMap(torledorCallback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        TorledorModifyPhoneObserver torledorModifyPhoneObserver = new TorledorModifyPhoneObserver(baseActivity, otpViewModel2, 4);
                        // Both observers receive the activity and the view model. The success
                        // observer is built with 4, and the error observer through a different
                        // constructor.
                        Disposable callbackObserver2 = verifyRequest2.subscribe(torledorModifyPhoneObserver, new TorledorModifyPhoneObserver(otpViewModel2, baseActivity));
                        compositeDisposable2.add(callbackObserver2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ModifyPhoneFragment modifyPhoneFragment2 = this.fragment;
                int noIndex2 = ModifyPhoneFragment.NO_INDEX;
                modifyPhoneFragment2.dismiss();
                // Closing also clears isSuccessShown, so a later confirm falls back to the
                // TEL_RICHIESTA request type.
                modifyPhoneFragment2.isSuccessShown = false;
                return;
            case 2:
                ModifyPhoneFragment modifyPhoneFragment3 = this.fragment;
                int noIndex3 = ModifyPhoneFragment.NO_INDEX;
                modifyPhoneFragment3.dismiss();
                // Only this close path tells the listener that the flow has finished.
                ModifyPhoneFragment.ModifyPhoneListener listener = modifyPhoneFragment3.listener;
                if (listener != null) {
                    listener.onFinished();
                    return;
                }
                return;
            case 3:
                ModifyPhoneFragment modifyPhoneFragment4 = this.fragment;
                int noIndex4 = ModifyPhoneFragment.NO_INDEX;
                // A phone resend clears the flag, so the next confirm verifies with TEL_RICHIESTA
                // and no email.
                modifyPhoneFragment4.isSuccessShown = false;
                ModifyPhoneViewModel otpViewModel3 = modifyPhoneFragment4.getOtpViewModel();
                String cellulare2 = modifyPhoneFragment4.userData.getCellulare();
                String codiceFiscale3 = modifyPhoneFragment4.userData.getCodiceFiscale();
                String activeContract3 = modifyPhoneFragment4.getTelepedaggiViewModel().activeContract;
                // The code goes to the number already on file, not to the new one.
                otpViewModel3.sendOtp(new TelepedaggiPVSendOtpModel(cellulare2, codiceFiscale3, activeContract3, null), "TEL_RICHIESTA", (BaseActivity) modifyPhoneFragment4.requireActivity());
                return;
            case 4:
                DialogFragment dialogFragment = this.fragment;
                int noIndex5 = ModifyPhoneFragment.NO_INDEX;
                dialogFragment.dismiss();
                return;
            case 5:
                ModifyPhoneFragment modifyPhoneFragment6 = this.fragment;
                int noIndex6 = ModifyPhoneFragment.NO_INDEX;
                // Setting the flag before sending makes the next confirm verify as
                // MAIL_RICHIESTA_OTP with the user's email.
                modifyPhoneFragment6.isSuccessShown = true;
                ModifyPhoneViewModel otpViewModel4 = modifyPhoneFragment6.getOtpViewModel();
                String cellulare3 = modifyPhoneFragment6.userData.getCellulare();
                String codiceFiscale4 = modifyPhoneFragment6.userData.getCodiceFiscale();
                String activeContract4 = modifyPhoneFragment6.getTelepedaggiViewModel().activeContract;
                // currentEmail is passed as the fourth value. Whether a code is actually requested
                // is left to the check inside sendOtpIfContactValid.
                otpViewModel4.sendOtpIfContactValid(new TelepedaggiPVSendOtpModel(cellulare3, codiceFiscale4, activeContract4, modifyPhoneFragment6.currentEmail), "MAIL_RICHIESTA_OTP", (BaseActivity) modifyPhoneFragment6.requireActivity());
                return;
            default:
                ModifyPhoneFragment modifyPhoneFragment7 = this.fragment;
                int noIndex7 = ModifyPhoneFragment.NO_INDEX;
                // Any action value above 5 behaves exactly like 5.
                modifyPhoneFragment7.isSuccessShown = true;
                ModifyPhoneViewModel otpViewModel5 = modifyPhoneFragment7.getOtpViewModel();
                String cellulare4 = modifyPhoneFragment7.userData.getCellulare();
                String codiceFiscale5 = modifyPhoneFragment7.userData.getCodiceFiscale();
                String activeContract5 = modifyPhoneFragment7.getTelepedaggiViewModel().activeContract;
                otpViewModel5.sendOtpIfContactValid(new TelepedaggiPVSendOtpModel(cellulare4, codiceFiscale5, activeContract5, modifyPhoneFragment7.currentEmail), "MAIL_RICHIESTA_OTP", (BaseActivity) modifyPhoneFragment7.requireActivity());
                return;
        }
    }
}
