/*
 * Observes two LiveData streams for a fragment, chosen by kind. Kind 0 takes a profile and, when
 * its business data lists at least one referente, fills the referenti spinner with display names
 * and installs a selection listener built from the same list. Any other kind takes a mandato
 * response, passes it to the fragment's callback together with the bank view model's mandate model
 * and ticket number if a callback is set, and then dismisses the fragment.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.binding.ViewBindingPromiscuo;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Collection;

public final class ReferentiSpinnerObserver implements Observer {
    /**
     * Only 0 is distinct; every other value takes the mandato branch.
     */
    public final int kind;
    public final TelepedaggiPromiscuoFragment this$0;

    public ReferentiSpinnerObserver(TelepedaggiPromiscuoFragment telepedaggiPromiscuoFragment, int i) {
        this.kind = i;
        this.this$0 = telepedaggiPromiscuoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TelepedaggiPromiscuoFragment.Companion companion = TelepedaggiPromiscuoFragment.Companion;
                TelepedaggiPromiscuoFragment this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TelepedaggiProfileModel telepedaggiProfileModel = (TelepedaggiProfileModel) obj;
                TelepedaggiPVUserBusinessDataModel userBusinessData = telepedaggiProfileModel.getUserBusinessData();
                Collection referenti;
                // Null business data, a null referenti list or an empty list leaves the spinner
                // untouched.
                if (!(userBusinessData == null || (referenti = userBusinessData.getReferenti()) == null || referenti.isEmpty())) {
                    ViewBinding binding = this$0.binding;
                    // binding must be set here, so this must only run while the view exists.
                    Intrinsics.checkNotNull(binding);
                    Spinner spinner = ((ViewBindingPromiscuo) binding).referentiSpinner;
                    TelepedaggiPVUserBusinessDataModel businessData = telepedaggiProfileModel.getUserBusinessData();
                    // The profile is read a second time here; the null fallback below still covers
                    // that read returning null.
                    ArrayList referentiNames = null;
                    Iterable referentiList;
                    if (businessData != null && (referentiList = businessData.getReferenti()) != null) {
                        // The initial capacity is the list size when the Iterable is a Collection,
                        // and 10 otherwise.
                        referentiNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(referentiList, 10));
                        for (TelepedaggiPVReferenteModel telepedaggiPVReferenteModel : (Iterable<TelepedaggiPVReferenteModel>) referentiList) {
                            // Each entry is getNome, a space, then getCognome; a null part is
                            // concatenated as the text null.
                            referentiNames.add(telepedaggiPVReferenteModel.getNome() + " " + telepedaggiPVReferenteModel.getCognome());
                        }
                    }
                    spinner.setAdapter(new SpinnerAdapter(referentiNames == null ? EmptyList.INSTANCE : referentiNames));
                    // The listener receives the same list as the adapter, in the same order.
                    spinner.setOnItemSelectedListener(new SelectedItemListener(this$0, referentiNames));
                    spinner.setDropDownVerticalOffset(0);
                    return;
                }
                return;
            }
            default: {
                TelepedaggiPromiscuoFragment.Companion companion = TelepedaggiPromiscuoFragment.Companion;
                TelepedaggiPromiscuoFragment this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TelepedaggiMandatoResponseModel model = (TelepedaggiMandatoResponseModel) obj;
                TelepedaggiPromiscuoFragment.MandatoCallback mandatoCallback = this$0.listener;
                if (mandatoCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(model, "it");
                    // Passes the bank view model's values as they are at the moment the response
                    // arrives.
                    mandatoCallback.onMandatoResult(model, this$0.getBankViewModel().mandateModel, this$0.getBankViewModel().ticketNumber);
                }
                // Dismissed whether or not a callback was set.
                this$0.dismiss();
                return;
            }
        }
    }
}
