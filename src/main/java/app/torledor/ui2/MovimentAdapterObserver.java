/*
 * Watches the movements adapter of the charged balance screen. Whenever items are inserted, it
 * highlights the tab button that matches the view model's selected tab. Tab 0 marks the aziendale
 * button and tab 1 the privato button; any other value, or no value, leaves both alone.
 */
package app.torledor.ui2;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentLanroTorChargedBalanceBinding;
import extensions.ViewExtensions;
import it.nornevel.move.widget.Button;
import kotlin.jvm.internal.Intrinsics;
import torledor.postvendita.ui.MovementsAdapter;

public final class MovimentAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final ChargedBalanceFragment fragment;

    public MovimentAdapterObserver(ChargedBalanceFragment chargedBalanceFragment) {
        this.fragment = chargedBalanceFragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        MovementsAdapter movementsAdapter = fragment.movimentAdapter;
        if (movementsAdapter != null) {
            // Checks the adapter's total item count, not the inserted count, so any insertion into
            // a non-empty adapter triggers the highlight.
            if (movementsAdapter.getItemCount() > 0) {
                // The tab index comes from a LiveData. A null value fails both checks and returns
                // without marking a button.
                LiveData liveData = (LiveData) fragment.getChargeBalanceViewModel().selectedTabProperty.get();
                Integer num = (Integer) liveData.getValue();
                if (num == null || num.intValue() != 0) {
                    if (num != null && num.intValue() == 1) {
                        Button button = ((FragmentLanroTorChargedBalanceBinding) fragment.getBinding()).telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton;
                        Intrinsics.checkNotNullExpressionValue(button, "binding.telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton");
                        ViewExtensions.markSelected(button);
                        return;
                    }
                    return;
                }
                Button button2 = ((FragmentLanroTorChargedBalanceBinding) fragment.getBinding()).telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton;
                Intrinsics.checkNotNullExpressionValue(button2, "binding.telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton");
                ViewExtensions.markSelected(button2);
                return;
            }
            return;
        }
        // Reached only when movimentAdapter is null, which raises Kotlin's uninitialized-property
        // exception; the throw after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("movimentAdapter");
        throw null;
    }
}
