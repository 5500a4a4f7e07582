/*
 * Observes two kinds of LiveData for the affiliated parkings screen, and the kind passed at
 * construction picks the behaviour. Kind 0 receives the parkings list and switches the fragment
 * between its RecyclerView and its empty-list text. Any other kind receives a Boolean and picks
 * which pair of texts the fragment shows. Both branches reach the views through the fragment's
 * binding, and neither keeps any state of its own beyond the two constructor values.
 */
package app.parking2;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AffiliatedParkingsBinding;

import extensions.ViewExtensions;

import it.nornevel.move.R;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AffiliatedParkingsObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0 for the list observer, any other value for the
     * service-flag observer. It also decides what type onChanged casts its argument to, so a
     * mismatched kind fails with a cast error.
     */
    public final int kind;

    public final AffiliatedParkingsFragment fragment;

    public AffiliatedParkingsObserver(AffiliatedParkingsFragment affiliatedParkingsFragment, int kind) {
        this.kind = kind;
        this.fragment = affiliatedParkingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        AffiliatedParkingsFragment affiliatedParkingsFragment = this.fragment;
        switch (kind) {
            case 0:
                AffiliatedParkingsFragment listFragment = affiliatedParkingsFragment;
                List parkingsList = (List) obj;
                int defaultIndex = AffiliatedParkingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // A null list fails here, before isEmpty is reached.
                Intrinsics.checkNotNullExpressionValue(parkingsList, "parkingsList");
                // A non-empty list goes to the adapter and reveals the list. An empty one only
                // hides the list and shows the empty-state text; it is never submitted, so the
                // adapter keeps its previous items while they are hidden.
                if (!parkingsList.isEmpty()) {
                    ListAdapter adapter = listFragment.affiliatedParkingsAdapter;
                    if (adapter != null) {
                        // ListAdapter diffs this list against the one it already holds, so a
                        // resubmitted list updates only the rows that changed.
                        adapter.submitList(parkingsList);
                        TextView textView = ((AffiliatedParkingsBinding) listFragment.getBinding()).affiliateParkingsEmptyListText;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.affiliateParkingsEmptyListText");
                        ViewExtensions.hide(textView);
                        RecyclerView recyclerView = ((AffiliatedParkingsBinding) listFragment.getBinding()).affiliatedParkingsRecyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.affiliatedParkingsRecyclerView");
                        ViewExtensions.show(recyclerView);
                        return;
                    }
                    // Reaching this point means the adapter field was never assigned. The call
                    // throws, so the throw below is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("affiliatedParkingsAdapter");
                    throw null;
                }
                RecyclerView recyclerView2 = ((AffiliatedParkingsBinding) listFragment.getBinding()).affiliatedParkingsRecyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.affiliatedParkingsRecyclerView");
                ViewExtensions.hide(recyclerView2);
                TextView textView2 = ((AffiliatedParkingsBinding) listFragment.getBinding()).affiliateParkingsEmptyListText;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.affiliateParkingsEmptyListText");
                ViewExtensions.show(textView2);
                return;
            default:
                AffiliatedParkingsFragment serviceFragment = affiliatedParkingsFragment;
                Boolean showService = (Boolean) obj;
                int index = AffiliatedParkingsFragment.DEFAULT_INDEX;
                Objects.requireNonNull(serviceFragment);
                // Only Boolean.TRUE selects the con_servizio texts; FALSE and null both fall
                // through to the no_servizio texts.
                if (Intrinsics.areEqual(showService, Boolean.TRUE)) {
                    ((AffiliatedParkingsBinding) serviceFragment.getBinding()).parcheggiConvenzionatiText1.setText(serviceFragment.getString(R.string.parcheggi_convenzionati_tlpd_con_servizio_text_1));
                    String string = serviceFragment.getString(R.string.parcheggi_convenzionati_tlpd_con_servizio_text_2);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.parcheggi_convenzionati_tlpd_con_servizio_text_2)");
                    // Each branch passes its own second string together with its own fixed integer
                    // arguments to applyClickableText. Keep each string and its integers together
                    // when editing either branch.
                    serviceFragment.applyClickableText(string, 24, 56, 1);
                    return;
                }
                ((AffiliatedParkingsBinding) serviceFragment.getBinding()).parcheggiConvenzionatiText1.setText(serviceFragment.getString(R.string.parcheggi_convenzionati_tlpd_no_servizio_text_1));
                String string2 = serviceFragment.getString(R.string.parcheggi_convenzionati_tlpd_no_servizio_text_2);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.parcheggi_convenzionati_tlpd_no_servizio_text_2)");
                serviceFragment.applyClickableText(string2, 25, 57, 1);
                return;
        }
    }
}
