/*
 * Handles the clicks on the profile screen's IBAN and tooltip controls; each instance serves one
 * control, picked by kind. Most cases only switch the view, edit and info layouts of the main or
 * secondary IBAN, or toggle a tooltip based on a flag kept by the fragment. Case 0 writes the
 * edited secondary IBAN into the repository's mixed-use model and opens the phone-confirmation
 * dialog. Case 4 asks for confirmation before a delete. Case 3 sends the delete as a contacts
 * update through the contract API and delivers the result on the main thread to an observer bound
 * to the fragment's view lifecycle.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import transition.Tooltip;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDatiUsoPromiscuoModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVIbanAziendaleModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import app.dialogs.GenericAlertDialog;
import app.dialogs.GenericErrorDialog;
import app.binding.ScreenBinding2;
import torledor.offers.TorledorViewModel;
import torledor.offers.TaskCallback;
import torledor.offers.ResultConsumer;
import torledor.postvendita.LanroTorContractApi;
import error.ApiError;
import app.core2.SingleEvent;
import app.core2.BaseFragment;
import app.resource.ResourceManager;

import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

public final class ProfileActionClickListener implements View.OnClickListener {
    /**
     * Picks which control is served; values 0 to 9 have their own cases, and any other value falls
     * to the info-tooltip toggle.
     */
    public final int kind;
    public final TelepedaggiPvProfileFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // confirm the edited secondary IBAN and ask for confirmation by phone
                TelepedaggiPvProfileFragment f = this.owner;
                TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // The edited value is read before the layouts switch back to view mode, and it is
                // passed to the dialog as the IBAN.
                String originalIbanSec = ((ScreenBinding2) f.getBinding()).ibanSecondarioField.getValue();

                ((ScreenBinding2) f.getBinding()).ibanSecondarioEditLayout.setVisibility(8);
                ((ScreenBinding2) f.getBinding()).ibanSecondarioViewLayout.setVisibility(View.VISIBLE);

                String codiceFiscaleIntestatario = null;
                TelepedaggiPVContattiModel contactData = new TelepedaggiPVContattiModel(null, null, null, null, null, null, null, null);

                TelepedaggiPVReferenteModel referenteData = f.getProfileViewModel().referent;
                contactData.setFiscalCode(referenteData == null ? null : referenteData.getCodiceFiscale());

                // The repository's model is changed in place, so the new IBAN, holder code and
                // operation stay in it even when no dialog is shown below.
                TelepedaggiPVDatiUsoPromiscuoModel datiPromiscuo = f.getRepository().ibanPromiscuo;
                if (datiPromiscuo != null) datiPromiscuo.setIbanSecondario(((ScreenBinding2) f.getBinding()).ibanSecondarioField.getValue());
                if (datiPromiscuo != null) {
                    TelepedaggiProfileModel pVProfileModel = f.getProfileViewModel().profile;
                    if (pVProfileModel != null) {
                        TelepedaggiPVUserBusinessDataModel userBusinessData = pVProfileModel.getUserBusinessData();
                        if (userBusinessData != null) {
                            TelepedaggiPVIbanAziendaleModel ibanPrivatoDati = userBusinessData.getIbanPrivatoDati();
                            if (ibanPrivatoDati != null) {
                                // The holder's fiscal code comes from profile, then business data,
                                // then private IBAN data; a null at any step leaves it null.
                                codiceFiscaleIntestatario = ibanPrivatoDati.getCodiceFiscaleIntestatario();
                            }
                        }
                    }
                    datiPromiscuo.setCodiceReferenteIbanSecondario(codiceFiscaleIntestatario);
                }
                if (datiPromiscuo != null) datiPromiscuo.setOperazione("MODIFICA");
                if (datiPromiscuo != null) {
                    datiPromiscuo.getIdProcessoIbanSecondario();
                }
                // The contacts model carries the referent's fiscal code and the mixed-use data,
                // which may be null if the repository has none.
                contactData.setDatiPromiscuo(datiPromiscuo);

                TelepedaggiPVReferenteModel legalReferent = f.legalReferent;
                if (legalReferent != null) {
                    String phoneNumber = legalReferent.getCellulare();
                    // The dialog opens only when a legal referent with a mobile number is known;
                    // otherwise the layouts switch but nothing is confirmed.
                    if (phoneNumber != null) {
                        FragmentManager parentFragmentManager = f.getParentFragmentManager();

                        TelepedaggiModifyIbanDialogFragment ibanDialog = new TelepedaggiModifyIbanDialogFragment();
                        Bundle bundle = new Bundle();

                        bundle.putString("TelepedaggiModifyIbanDialogFragment_BUNDLE_KEY_PHONE", phoneNumber);
                        bundle.putInt("TelepedaggiModifyIbanDialogFragment_BUNDLE_KEY_FLOW", 1);
                        if (originalIbanSec != null) bundle.putString("BUNDLE_KEY_IBAN", originalIbanSec);

                        bundle.putBoolean("IBAN_SECONDARIO_KEY", true);
                        bundle.putParcelable("IBAN_SECONDARIO_MODEL_KEY", contactData);

                        ibanDialog.setArguments(bundle);
                        // Setting the fragment as listener lets it receive the dialog's outcome.
                        ibanDialog.listener = f;
                        ibanDialog.show(parentFragmentManager, "TelepedaggiModifyIbanDialogFragment");
                        // adChecked is reset only on the path that shows the dialog.
                        f.adChecked = false;
                    }
                }
                return;
            }
            case 1: {
                TelepedaggiPvProfileFragment f2 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion2 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f2, "this$0");

                Tooltip tooltip = f2.ivaTooltip;
                // Dismisses without checking ivaTooltipShown, so it works whatever the flag says.
                if (tooltip != null) tooltip.tooltipView.dismiss();
                return;
            }
            case 2: {
                final TelepedaggiPvProfileFragment f3 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion3 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f3, "this$0");

                // The flag is only read here; it is not changed by this click.
                if (f3.ivaTooltipShown) {
                    Tooltip tooltip = f3.ivaTooltip;
                    if (tooltip != null) tooltip.tooltipView.dismiss();
                } else {
                    Tooltip tooltip = f3.ivaTooltip;
                    if (tooltip != null) tooltip.show();
                }
                return;
            }
            case 3: {
                TelepedaggiPvProfileFragment f4 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion4 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f4, "this$0");

                TelepedaggiPVContattiModel deleteModel = new TelepedaggiPVContattiModel(null, null, null, null, null, null, null, null);

                TelepedaggiPVReferenteModel deleteReferent = f4.getProfileViewModel().referent;
                deleteModel.setFiscalCode(deleteReferent == null ? null : deleteReferent.getCodiceFiscale());

                // A new model is built rather than reusing the repository's, so no secondary IBAN
                // is set; it carries only the holder's fiscal code and the "MODIFICA" operation.
                TelepedaggiPVDatiUsoPromiscuoModel expromiscuoData = new TelepedaggiPVDatiUsoPromiscuoModel(null, null, null, null, null);

                TelepedaggiProfileModel deleteProfile = f4.getProfileViewModel().profile;
                String codiceFiscaleIntestatario;
                TelepedaggiPVUserBusinessDataModel userBusinessData;
                TelepedaggiPVIbanAziendaleModel ibanPrivatoDati;
                if (deleteProfile != null && (userBusinessData = deleteProfile.getUserBusinessData()) != null
                        && (ibanPrivatoDati = userBusinessData.getIbanPrivatoDati()) != null) {
                    codiceFiscaleIntestatario = ibanPrivatoDati.getCodiceFiscaleIntestatario();
                } else {
                    codiceFiscaleIntestatario = null;
                }
                expromiscuoData.setCodiceReferenteIbanSecondario(codiceFiscaleIntestatario);
                expromiscuoData.setOperazione("MODIFICA");

                deleteModel.setDatiPromiscuo(expromiscuoData);

                TorledorViewModel deleteRepo = f4.getRepository();
                MutableLiveData<SingleEvent<ApiError>> ibanDeleteLiveData = f4.getProfileViewModel().errorLiveData;

                Objects.requireNonNull(deleteRepo);
                Intrinsics.checkNotNullParameter(ibanDeleteLiveData, "errorLiveData");
                // A new LiveData is created for each click, so each click subscribes one request
                // and adds one observer.
                MutableLiveData deleteResultLiveData = new MutableLiveData<>();
                // Shows the loading state before the request starts.
                ResourceManager.DefaultImpls.showLoading$default(f4, false, 1, null);
                CompositeDisposable deleteActionList = deleteRepo.disposables;
                LanroTorContractApi api = LanroTorContractApi.INSTANCE;
                // The request runs on the Schedulers.io() scheduler and its result is delivered on the
                // Android main thread, where the views and LiveData are updated.
                Single deleteProcess = LanroTorContractApi.updateContacts(deleteModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                TaskCallback insertTaskCallback = new TaskCallback(deleteRepo, deleteResultLiveData, f4);
                // Errors go to the profile view model's errorLiveData through ResultConsumer with
                // code 21; a success goes to deleteResultLiveData through TaskCallback.
                ResultConsumer isoTaskCallbackWrapper = new ResultConsumer(f4, ibanDeleteLiveData, 21);

                Disposable isoCallback = deleteProcess.subscribe(insertTaskCallback, isoTaskCallbackWrapper);
                // Adding the subscription to the repository's CompositeDisposable ties its
                // cancellation to the repository's disposables.
                deleteActionList.add(isoCallback);

                // Observing with the view lifecycle owner stops delivery once the view is
                // destroyed; the result is handled by ProfileResultObserver with kind 4.
                deleteResultLiveData.observe(f4.getViewLifecycleOwner(), new ProfileResultObserver(f4, 4));
                return;
            }
            case 4: {
                // asks for confirmation before deleting the secondary IBAN
                TelepedaggiPvProfileFragment f5 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion5 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f5, "this$0");
                String leadTime = f5.getString(R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_title);
                String yes = f5.getString(R.string.confirm_label);
                String deleteIban1 = f5.getString(R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_description);
                String imho = f5.getString(R.string.abort_label);
                GenericAlertDialog.Companion companion6 = GenericAlertDialog.Companion;
                Intrinsics.checkNotNullExpressionValue(yes, "getString(R.string.confirm_label)");
                // The title, description and button labels come from string resources; confirm and
                // abort become the two buttons.
                GenericAlertDialog deleteIban = GenericAlertDialog.Companion.newInstance$default(companion6, null, leadTime, deleteIban1, yes, imho, null, 32);
                deleteIban.setListener(new ConfirmDialogListener(deleteIban, f5));
                FragmentManager shouldDelete = f5.getParentFragmentManager();
                Objects.requireNonNull(GenericErrorDialog.Companion);
                // The confirmation dialog is shown under GenericErrorDialog's tag in the parent
                // fragment manager.
                deleteIban.show(shouldDelete, GenericErrorDialog.TAG);
                return;
            }
            case 5: {
                BaseFragment f6 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion7 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f6, "this$0");
                ((ScreenBinding2) f6.getBinding()).ibanViewLayout.setVisibility(0);
                ((ScreenBinding2) f6.getBinding()).ibanInfoLayout.setVisibility(8);
                ((ScreenBinding2) f6.getBinding()).ibanEditLayout.setVisibility(8);
                return;
            }
            case 6: {
                BaseFragment f7 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion8 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f7, "this$0");
                ((ScreenBinding2) f7.getBinding()).ibanViewLayout.setVisibility(8);
                ((ScreenBinding2) f7.getBinding()).ibanInfoLayout.setVisibility(8);
                ((ScreenBinding2) f7.getBinding()).ibanEditLayout.setVisibility(0);

                ((ScreenBinding2) f7.getBinding()).ibanField.setValue(String.valueOf(((ScreenBinding2) f7.getBinding()).ibanText.getText()));
                return;
            }
            case 7: {
                final TelepedaggiPvProfileFragment f8 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion9 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f8, "this$0");

                // Toggles the info tooltip from infoTooltipShown; the default case does exactly
                // the same.
                if (f8.infoTooltipShown) {
                    Tooltip tooltip = f8.infoTooltip;
                    if (tooltip != null) {
                        tooltip.tooltipView.dismiss();
                    }
                } else {
                    Tooltip tooltip2 = f8.infoTooltip;
                    if (tooltip2 != null) {
                        tooltip2.show();
                    }
                }
                return;
            }
            case 8: {
                BaseFragment f9 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion10 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f9, "this$0");

                ((ScreenBinding2) f9.getBinding()).ibanSecondarioLayout.setVisibility(0);
                ((ScreenBinding2) f9.getBinding()).ibanSecondarioViewLayout.setVisibility(8);
                ((ScreenBinding2) f9.getBinding()).ibanSecondarioEditLayout.setVisibility(8);
                ((ScreenBinding2) f9.getBinding()).ibanSecondarioButtonsLayout.setVisibility(0);
                return;
            }
            case 9: {
                final BaseFragment f10 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion11 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f10, "this$0");

                ((ScreenBinding2) f10.getBinding()).ibanSecondarioLayout.setVisibility(0);
                ((ScreenBinding2) f10.getBinding()).ibanSecondarioViewLayout.setVisibility(8);
                ((ScreenBinding2) f10.getBinding()).ibanSecondarioEditLayout.setVisibility(0);
                ((ScreenBinding2) f10.getBinding()).ibanSecondarioButtonsLayout.setVisibility(8);
                ((ScreenBinding2) f10.getBinding()).ibanSecondarioField.setValue(String.valueOf(((ScreenBinding2) f10.getBinding()).ibanSecondarioText.getText()));
                return;
            }
            default: {
                TelepedaggiPvProfileFragment f11 = this.owner;
                TelepedaggiPvProfileFragment.Companion companion12 = TelepedaggiPvProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(f11, "this$0");

                // Reached for any kind not handled above, and it acts the same as case 7.
                if (f11.infoTooltipShown) {
                    Tooltip tooltip = f11.infoTooltip;
                    if (tooltip != null) {
                        tooltip.tooltipView.dismiss();
                    }
                } else {
                    Tooltip tooltip2 = f11.infoTooltip;
                    if (tooltip2 != null) {
                        tooltip2.show();
                    }
                }
                return;
            }
        }
    }

    public ProfileActionClickListener(TelepedaggiPvProfileFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }
}
