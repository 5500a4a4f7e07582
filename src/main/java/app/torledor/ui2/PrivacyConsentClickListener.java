package app.torledor.ui2;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;

import java.util.List;

import api.ContactsApi;
import async.AsyncResult;
import callbacks.ResultCallback;
import core.Event;
import databinding.PrivacyConsentBinding;
import errors.ApiError;
import kotlin.collections.CollectionsKt;
import app.resource.ResourceManager;
import viewmodels.ContactsViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Click listeners for the privacy consent screen: back, confirm and reset.
 */
public final class PrivacyConsentClickListener implements View.OnClickListener {
    public final int type;
    public final ContactsPrivacyFragment owner;

    public PrivacyConsentClickListener(ContactsPrivacyFragment $owner, int $i) {
        type = $i;
        owner = $owner;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes back, 1 submits the consents, any other value resets them.
        switch (type) {
            case 0: {
                ComponentActivity activity = owner.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 1: {
                // Starts from an empty contacts model; 255 with null is the Kotlin defaults mask,
                // so every field takes its default.
                TelepedaggiPVContattiModel model = new TelepedaggiPVContattiModel(null, null, null, null, null, null, null, null);
                List<TelepedaggiPVPrivacyModel> privacyList = owner.privacyList;
                // Consent rows map to list positions 0 to 3; a shorter or null list just leaves
                // those rows unwritten, and extra entries keep their values.
                TelepedaggiPVPrivacyModel firstPrivacy = privacyList == null ? null : CollectionsKt.getOrNull(privacyList, 0);
                if (firstPrivacy != null) {
                    firstPrivacy.setValore(((PrivacyConsentBinding) owner.getBinding()).firstConsent.isChecked());
                }
                TelepedaggiPVPrivacyModel secondPrivacy = privacyList == null ? null : CollectionsKt.getOrNull(privacyList, 1);
                if (secondPrivacy != null) {
                    secondPrivacy.setValore(((PrivacyConsentBinding) owner.getBinding()).secondConsent.isChecked());
                }
                TelepedaggiPVPrivacyModel thirdPrivacy = privacyList == null ? null : CollectionsKt.getOrNull(privacyList, 2);
                if (thirdPrivacy != null) {
                    thirdPrivacy.setValore(((PrivacyConsentBinding) owner.getBinding()).thirdConsent.isChecked());
                }
                TelepedaggiPVPrivacyModel fourthPrivacy = privacyList == null ? null : CollectionsKt.getOrNull(privacyList, 3);
                if (fourthPrivacy != null) {
                    fourthPrivacy.setValore(((PrivacyConsentBinding) owner.getBinding()).fourthConsent.isChecked());
                }
                // The same list objects are mutated above and then sent, so the fragment's list
                // now holds the checked values.
                model.setListPrivacy(privacyList);
                // The fiscal code is sent only when a contact person was selected, and stays null
                // if that person is missing.
                if (owner.getSharedViewModel().referenteSelected) {
                    TelepedaggiPVReferenteModel referente = owner.getSharedViewModel().referente;
                    model.setFiscalCode(referente == null ? null : referente.getCodiceFiscale());
                }
                ContactsViewModel contactsViewModel = (ContactsViewModel) owner.contactsViewModel.getValue();
                MutableLiveData<Event<ApiError>> errorLiveData = owner.getSharedViewModel().errorLiveData;
                // The loading view is shown before the request; the success and error callbacks
                // are expected to hide it.
                ResourceManager.DefaultImpls.showLoading$default(owner, false, 1, null);
                MutableLiveData result = new MutableLiveData<>();
                CompositeDisposable disposables = contactsViewModel.disposables;
                // The request runs on an IO thread and delivers on the main thread so the
                // callbacks may touch views.
                AsyncResult request = ContactsApi.updateContacts(model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                ResultCallback onSuccess = new ResultCallback(result, owner, 26);
                ResultCallback onError = new ResultCallback(owner, errorLiveData, 27);
                Disposable observer = request.subscribe(onSuccess, onError);
                // The observer is added to the view model's bag so it is disposed with the view
                // model, not the fragment.
                disposables.add(observer);
                // The result is observed with the view lifecycle, so a reply after the view is
                // gone is not delivered.
                result.observe(owner.getViewLifecycleOwner(), new ContactsUpdateObserver(owner, 0));
                break;
            }
            // Reset unchecks all four consents and disables the last three, leaving only the first
            // usable.
            default: {
                ((PrivacyConsentBinding) owner.getBinding()).firstConsent.setChecked(false);
                ((PrivacyConsentBinding) owner.getBinding()).secondConsent.setChecked(false);
                ((PrivacyConsentBinding) owner.getBinding()).thirdConsent.setChecked(false);
                ((PrivacyConsentBinding) owner.getBinding()).fourthConsent.setChecked(false);
                ((PrivacyConsentBinding) owner.getBinding()).secondConsent.setEnabled(false);
                ((PrivacyConsentBinding) owner.getBinding()).thirdConsent.setEnabled(false);
                ((PrivacyConsentBinding) owner.getBinding()).fourthConsent.setEnabled(false);
                break;
            }
        }
    }
}
