/*
 * Click handler for the privacy-consent screen, with three behaviours picked by type. Type 0 goes
 * back, type 1 saves the four consent check boxes through an updateContacts request, and any other
 * value unticks all four boxes and disables the second to fourth. The save path writes each box's
 * state into the owner's consents list by position and wraps the list in a new
 * TelepedaggiPVContattiModel. It then sends the model off the main thread and delivers the outcome
 * on the main thread into a fresh LiveData, which a TelepedaggiContactsObserver watches on the
 * view lifecycle.
 */
package app.torledor.ui2;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;

import java.util.List;

import torledor.postvendita.LanroTorContractApi;
import io.reactivex.Single;
import app.parking3.LiveDataCallback;
import app.core2.SingleEvent;
import app.binding.TorledorPrivacyBinding;
import app.network.NetworkException;
import kotlin.collections.CollectionsKt;
import app.resource.ResourceManager;
import torledor.offers.BaseDisposableViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Click listeners for the privacy consent screen: back, confirm and reset.
 */
public final class PrivacyConsentClickListener implements View.OnClickListener {
    /**
     * Chooses the behaviour: 0 is back, 1 is confirm, and any other value is reset.
     */
    public final int type;
    public final PrivacyConsentFragment owner;

    public PrivacyConsentClickListener(PrivacyConsentFragment $owner, int $i) {
        type = $i;
        owner = $owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ComponentActivity activity = owner.getActivity();
                // A fragment that is no longer attached returns a null activity, and the click
                // then does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 1: {
                // Every field of the contacts model starts as null; only the privacy list and, for
                // business accounts, the fiscal code are filled in below.
                TelepedaggiPVContattiModel model = new TelepedaggiPVContattiModel(null, null, null, null, null, null, null, null);
                List<TelepedaggiPVPrivacyModel> privacyList = owner.consents;
                // Consents are matched to the boxes by index 0 to 3, and getOrNull skips any index
                // past the end of the list. A list of two consents therefore takes only boxes 1
                // and 2, and entries beyond the fourth are sent unchanged.
                TelepedaggiPVPrivacyModel firstPrivacy = privacyList == null ? null : CollectionsKt.getOrNull(privacyList, 0);
                if (firstPrivacy != null) {
                    // setValore changes the model objects held in owner.consents itself, so the
                    // fragment's list already reflects the boxes even if the request later fails.
                    firstPrivacy.setValore(((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy1CheckBox().isChecked());
                }
                TelepedaggiPVPrivacyModel secondPrivacy = privacyList == null ? null : CollectionsKt.getOrNull(privacyList, 1);
                if (secondPrivacy != null) {
                    secondPrivacy.setValore(((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy2CheckBox().isChecked());
                }
                TelepedaggiPVPrivacyModel thirdPrivacy = privacyList == null ? null : CollectionsKt.getOrNull(privacyList, 2);
                if (thirdPrivacy != null) {
                    thirdPrivacy.setValore(((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy3CheckBox().isChecked());
                }
                TelepedaggiPVPrivacyModel fourthPrivacy = privacyList == null ? null : CollectionsKt.getOrNull(privacyList, 3);
                if (fourthPrivacy != null) {
                    fourthPrivacy.setValore(((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy4CheckBox().isChecked());
                }
                // A null consents list is passed on as null.
                model.setListPrivacy(privacyList);
                // Business accounts also send the first referent's fiscal code (as the phone change
                // does); it stays null if the profile has no referent.
                if (owner.getModifyViewModel().isBusinessAccount) {
                    TelepedaggiPVReferenteModel referente = owner.getModifyViewModel().profile == null || owner.getModifyViewModel().profile.getUserBusinessData() == null || owner.getModifyViewModel().profile.getUserBusinessData().getReferenti() == null ? null : CollectionsKt.firstOrNull(owner.getModifyViewModel().profile.getUserBusinessData().getReferenti());
                    model.setFiscalCode(referente == null ? null : referente.getCodiceFiscale());
                }
                // The subscription is held by the profile view model's disposables, while errors
                // are posted to dataLiveData on the modify view model.
                BaseDisposableViewModel contactsViewModel = owner.getProfileViewModel();
                MutableLiveData<SingleEvent<NetworkException>> errorLiveData = owner.getModifyViewModel().dataLiveData;
                ResourceManager.DefaultImpls.showLoading$default(owner, false, 1, null);
                // A new LiveData is created on each confirm, so its observer sees only this
                // request's result.
                MutableLiveData result = new MutableLiveData<>();
                CompositeDisposable disposables = contactsViewModel.disposables;
                // subscribeOn io runs the request on a background thread, and observeOn mainThread
                // delivers both callbacks on the main thread, where LiveData and views are
                // updated.
                Single request = LanroTorContractApi.updateContacts(model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                LiveDataCallback onSuccess = new LiveDataCallback(result, owner, 26);
                LiveDataCallback onError = new LiveDataCallback(owner, errorLiveData, 27);
                // Adding the Disposable to the view model's CompositeDisposable means that
                // clearing the CompositeDisposable also cancels this request.
                Disposable observer = request.subscribe(onSuccess, onError);
                disposables.add(observer);
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                result.observe(owner.getViewLifecycleOwner(), new TelepedaggiContactsObserver(owner, 0));
                break;
            }
            // Reset unticks all four boxes but disables only the second to fourth, so the first
            // box stays usable.
            default: {
                ((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy1CheckBox().setChecked(false);
                ((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy2CheckBox().setChecked(false);
                ((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy3CheckBox().setChecked(false);
                ((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy4CheckBox().setChecked(false);
                ((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy2CheckBox().setEnabled(false);
                ((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy3CheckBox().setEnabled(false);
                ((TorledorPrivacyBinding) owner.getBinding()).getTelepedaggiPVPrivacy4CheckBox().setEnabled(false);
                break;
            }
        }
    }
}
