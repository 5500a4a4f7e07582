/*
 * Click handler for the fragment's two-step flow, with the action picked by the id given at
 * construction. Id 0 switches from the entry step to the summary step and wires the summary's edit
 * (id 2) and confirm (id 3) buttons with new instances of this class. Id 1 dismisses the fragment,
 * id 2 delegates to onEditClicked, and any other id sends the contacts update. That update builds
 * the datiPromiscuo data from the summary and the profile's referents, fills the fragment's
 * datiCliente from the first referent, calls updateContatti, chains MandateCallback on the IO
 * scheduler and observes the mandate view model's resultLiveData.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.parking3.LiveDataCallback;
import callbacks.MandateCallback;
import torledor.postvendita.TelepedaggiPVContractApi;
import databinding.TelepedaggiPromiscuoBinding;
import app.core2.SingleEvent;
import extensions.ViewExtensions;
import host.ActivityHost;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.torledor.model.TeledaggioDatiClienteMandatoModel;
import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDatiUsoPromiscuoModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.widget.Button;
import app.network.NetworkException;
import app.resource.ResourceManager;
import torledor.offers.MandateViewModel;

import java.util.List;
import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.MutableLiveData;

public final class PromiscuoClickListener implements View.OnClickListener {
    public final int id;
    /**
     * The fragment whose views, view models and datiCliente every action reads and writes.
     */
    public final TelepedaggiPromiscuoFragment fragment;

    public PromiscuoClickListener(TelepedaggiPromiscuoFragment telepedaggiPromiscuoFragment, int i) {
        this.id = i;
        this.fragment = telepedaggiPromiscuoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                TelepedaggiPromiscuoFragment telepedaggiPromiscuoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(telepedaggiPromiscuoFragment, "this$0");
                // Every binding access re-reads viewBinding, and checkNotNull fails fast if it is
                // null.
                ViewBinding binding = telepedaggiPromiscuoFragment.viewBinding;
                Intrinsics.checkNotNull(binding);
                View view2 = ((TelepedaggiPromiscuoBinding) binding).telepedaggiAttivazionePromiscuoStep1;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.telepedaggiAttivazionePromiscuoStep1");
                // The value 4 is View.INVISIBLE, so the entry step is hidden but keeps its layout
                // space, while the summary step below is shown.
                view2.setVisibility(4);
                ViewBinding binding2 = telepedaggiPromiscuoFragment.viewBinding;
                Intrinsics.checkNotNull(binding2);
                LinearLayout linearLayout = (LinearLayout) ((TelepedaggiPromiscuoBinding) binding2).usoPromiscuoRiepilogo.telepedaggiAttivazionePromiscuoStep2;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.usoPromiscuoRiepilogo.telepedaggiAttivazionePromiscuoStep2");
                ViewExtensions.show(linearLayout);
                ViewBinding binding3 = telepedaggiPromiscuoFragment.viewBinding;
                Intrinsics.checkNotNull(binding3);
                TextView textView = ((TelepedaggiPromiscuoBinding) binding3).usoPromiscuoRiepilogo.ticketText;
                String ticketNumber = telepedaggiPromiscuoFragment.getMandateViewModel().ticketNumber;
                // A missing ticket number is shown as empty text instead of null.
                if (ticketNumber == null) {
                    ticketNumber = "";
                }
                textView.setText(ticketNumber);
                ViewBinding binding4 = telepedaggiPromiscuoFragment.viewBinding;
                Intrinsics.checkNotNull(binding4);
                TextView textView2 = ((TelepedaggiPromiscuoBinding) binding4).usoPromiscuoRiepilogo.ibanText;
                ViewBinding binding5 = telepedaggiPromiscuoFragment.viewBinding;
                Intrinsics.checkNotNull(binding5);
                // The IBAN is copied from the input into the summary text. The confirm action
                // later reads it back from this summary text, not from the input.
                textView2.setText(String.valueOf(((TelepedaggiPromiscuoBinding) binding5).ibanInput.getText()));
                // The edit and confirm listeners are attached only here, so those actions become
                // reachable once the summary is shown. Each id 0 click replaces them with fresh
                // instances.
                ViewBinding binding6 = telepedaggiPromiscuoFragment.viewBinding;
                Intrinsics.checkNotNull(binding6);
                ((Button) ((TelepedaggiPromiscuoBinding) binding6).usoPromiscuoRiepilogo.editButton).setOnClickListener(new PromiscuoClickListener(telepedaggiPromiscuoFragment, 2));
                ViewBinding binding7 = telepedaggiPromiscuoFragment.viewBinding;
                Intrinsics.checkNotNull(binding7);
                ((Button) ((TelepedaggiPromiscuoBinding) binding7).usoPromiscuoRiepilogo.confirmButton).setOnClickListener(new PromiscuoClickListener(telepedaggiPromiscuoFragment, 3));
                // AnalyticsTracker.instance is created on first use and reused on later clicks.
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(analyticsTracker);
                Context requireContext = telepedaggiPromiscuoFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Records a view with the screen name from ScreenNameProvider and the telepedaggi
                // view model's analytics data.
                analyticsTracker.trackView(requireContext, new ScreenNameProvider(), telepedaggiPromiscuoFragment.getTelepedaggiViewModel().getAnalyticsData());
                return;
            }
            case 1: {
                TelepedaggiPromiscuoFragment telepedaggiPromiscuoFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(telepedaggiPromiscuoFragment2, "this$0");
                // Closes the fragment with no other effect.
                telepedaggiPromiscuoFragment2.dismiss();
                return;
            }
            case 2: {
                TelepedaggiPromiscuoFragment telepedaggiPromiscuoFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(telepedaggiPromiscuoFragment3, "this$0");
                // This action is wired to the summary's edit button in case 0.
                telepedaggiPromiscuoFragment3.onEditClicked();
                return;
            }
            default: {
                TelepedaggiPromiscuoFragment telepedaggiPromiscuoFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(telepedaggiPromiscuoFragment4, "this$0");
                // Both models start with every field null, and only datiPromiscuo is set on the
                // contacts model below.
                TelepedaggiPVContattiModel contattiModel = new TelepedaggiPVContattiModel(null, null, null, null, null, null, null, null);
                TelepedaggiPVDatiUsoPromiscuoModel datiUsoModel = new TelepedaggiPVDatiUsoPromiscuoModel(null, null, null, null, null);
                ViewBinding binding8 = telepedaggiPromiscuoFragment4.viewBinding;
                Intrinsics.checkNotNull(binding8);
                // The secondary IBAN is taken from the summary text filled in case 0.
                datiUsoModel.setIbanSecondario(((TelepedaggiPromiscuoBinding) binding8).usoPromiscuoRiepilogo.ibanText.getText().toString());
                TelepedaggiProfileModel profile = telepedaggiPromiscuoFragment4.getTelepedaggiViewModel().profile;
                // Resolves to the selected referent's codiceFiscale. A missing profile, business
                // data or referent list also leaves it null.
                String codiceFiscale;
                if (profile != null) {
                    TelepedaggiPVUserBusinessDataModel userBusinessData = profile.getUserBusinessData();
                    if (userBusinessData != null) {
                        List<TelepedaggiPVReferenteModel> referenti = userBusinessData.getReferenti();
                        if (referenti != null) {
                            ViewBinding binding9 = telepedaggiPromiscuoFragment4.viewBinding;
                            Intrinsics.checkNotNull(binding9);
                            // The referent comes from the spinner position; getOrNull yields null for an
                            // out-of-range index, and in that case the referent code is sent as
                            // null.
                            TelepedaggiPVReferenteModel referente = CollectionsKt.getOrNull(referenti,
                                    ((TelepedaggiPromiscuoBinding) binding9).referentiSpinner.getSelectedItemPosition());
                            if (referente != null) {
                                codiceFiscale = referente.getCodiceFiscale();
                            } else {
                                codiceFiscale = null;
                            }
                        } else {
                            codiceFiscale = null;
                        }
                    } else {
                        codiceFiscale = null;
                    }
                } else {
                    codiceFiscale = null;
                }
                datiUsoModel.setCodiceReferenteIbanSecondario(codiceFiscale);
                // A fixed operation value is sent with every confirm.
                datiUsoModel.setOperazione("AGGIUNGI");
                contattiModel.setDatiPromiscuo(datiUsoModel);
                // The customer data comes from the first referent in the list, not the one chosen
                // in the spinner. For example, with the second referent selected, the IBAN
                // referent code uses the second referent's codiceFiscale, while datiCliente gets
                // the first referent's name, email and phone.
                TelepedaggiProfileModel profile2 = telepedaggiPromiscuoFragment4.getTelepedaggiViewModel().profile;
                if (profile2 != null) {
                    TelepedaggiPVUserBusinessDataModel userBusinessData = profile2.getUserBusinessData();
                    if (userBusinessData != null) {
                        List<TelepedaggiPVReferenteModel> referenti = userBusinessData.getReferenti();
                        if (referenti != null) {
                            // With no profile, business data or referents, datiCliente keeps
                            // whatever values it already held and the request is still sent.
                            TelepedaggiPVReferenteModel referente = CollectionsKt.getOrNull(referenti, 0);
                            if (referente != null) {
                                // datiCliente is a fragment field, so values written here persist
                                // across clicks.
                                TeledaggioDatiClienteMandatoModel datiCliente = telepedaggiPromiscuoFragment4.datiCliente;
                                datiCliente.setCognome(referente.getCognome());
                                datiCliente.setEmail(referente.getEmail());
                                ViewBinding binding10 = telepedaggiPromiscuoFragment4.viewBinding;
                                Intrinsics.checkNotNull(binding10);
                                // The IBAN here is again read from the summary text, matching the
                                // secondary IBAN set above.
                                datiCliente.setIban(((TelepedaggiPromiscuoBinding) binding10).usoPromiscuoRiepilogo.ibanText.getText().toString());
                                // The phone is prefixed with +39 exactly as stored; a null mobile
                                // number is sent as null.
                                datiCliente.setTelefono(referente.getCellulare() == null ? null : "+39" + referente.getCellulare());
                                datiCliente.setNome(referente.getNome());
                                // Each address field is copied from the referent's residence
                                // address, or is null when that address is missing.
                                TelepedaggiUserAddress address = new TelepedaggiUserAddress(null, null, null, null, null, null, null, null, null, null);
                                TelepedaggiPVAddressModel residenceAddress = referente.getResidenceAddress();
                                address.setAddress(residenceAddress == null ? null : residenceAddress.getAddress());
                                TelepedaggiPVAddressModel residenceAddress1 = referente.getResidenceAddress();
                                address.setCap(residenceAddress1 == null ? null : residenceAddress1.getCap());
                                TelepedaggiPVAddressModel residenceAddress2 = referente.getResidenceAddress();
                                address.setCity(residenceAddress2 == null ? null : residenceAddress2.getCity());
                                TelepedaggiPVAddressModel residenceAddress3 = referente.getResidenceAddress();
                                address.setCivic(residenceAddress3 == null ? null : residenceAddress3.getCivic());
                                TelepedaggiPVAddressModel residenceAddress4 = referente.getResidenceAddress();
                                address.setProvince(residenceAddress4 == null ? null
                                        : residenceAddress4.getProvince());
                                // The country is always set to IT, whatever the residence address
                                // holds.
                                address.setState("IT");
                                TelepedaggiPVAddressModel residenceAddress5 = referente.getResidenceAddress();
                                address.setLocality(residenceAddress5 == null ? null
                                        : residenceAddress5.getLocality());
                                // The address is attached to datiCliente, the same object later
                                // handed to the MandateCallback in the chain.
                                datiCliente.setIndirizzo(address);
                            }
                        }
                    }
                }
                MandateViewModel mandateViewModel = telepedaggiPromiscuoFragment4.getMandateViewModel();
                TeledaggioDatiClienteMandatoModel datiCliente = telepedaggiPromiscuoFragment4.datiCliente;
                // The host may be null; then no loading indicator is shown, but the request still
                // runs.
                ActivityHost activityHost = ((BaseActivity) telepedaggiPromiscuoFragment4.requireActivity()).getHost();
                // Errors go to the telepedaggi view model's errorLiveData, not to the mandate view
                // model.
                MutableLiveData<SingleEvent<NetworkException>> errorLiveData = telepedaggiPromiscuoFragment4.getTelepedaggiViewModel().errorLiveData;
                // Fails fast if the mandate view model is null; datiCliente and errorLiveData are
                // checked the same way.
                Objects.requireNonNull(mandateViewModel);
                Intrinsics.checkNotNullParameter(datiCliente, "dataUser");
                Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
                if (activityHost != null) {
                    ResourceManager.DefaultImpls.showLoading(activityHost, false, 1, null);
                }
                CompositeDisposable compositeDisposable = mandateViewModel.compositeDisposable;
                TelepedaggiPVContractApi telepedaggiPVContractApi = TelepedaggiPVContractApi.INSTANCE;
                // The contacts update comes first. Its result is passed through flatMap to
                // MandateCallback built with the view model and datiCliente, so that step runs
                // only after the update succeeds.
                Single single = TelepedaggiPVContractApi.updateContatti(contattiModel);
                MandateCallback datiClienteCallback = new MandateCallback(mandateViewModel, datiCliente);
                // Both steps run on the IO scheduler, and the outcome is delivered on the main
                // thread.
                Single single2 = single.flatMap(datiClienteCallback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                MandateCallback hostCallback = new MandateCallback(mandateViewModel, activityHost);
                // Success goes to a MandateCallback built with the host. Errors go to
                // LiveDataCallback, which receives the host and errorLiveData.
                LiveDataCallback errorCallback = new LiveDataCallback(activityHost, errorLiveData, 18);
                Disposable observer = single2.subscribe(hostCallback, errorCallback);
                // The subscription is kept in the mandate view model's CompositeDisposable, so
                // clearing that container cancels the pending chain.
                compositeDisposable.add(observer);
                // Observers already registered for this view are removed before a new one is
                // added, so repeated clicks do not stack them up.
                mandateViewModel.resultLiveData.removeObservers(telepedaggiPromiscuoFragment4.getViewLifecycleOwner());
                // PromiscuoObserver receives the fragment and the value 1. It is bound to the view
                // lifecycle owner, so it stops receiving results when the view is destroyed.
                mandateViewModel.resultLiveData.observe(telepedaggiPromiscuoFragment4.getViewLifecycleOwner(), new PromiscuoObserver(telepedaggiPromiscuoFragment4, 1));
                return;
            }
        }
    }
}
