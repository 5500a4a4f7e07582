/*
 * Reacts to tab switches on the charged-balance screen by reconfiguring the fragment for the
 * chosen IBAN type and restarting the movements list. onTabSelected stores the index in the view
 * model, loads the balance for tab 0 (AZIENDALE) or tab 1 (AZIENDALE_PRIVATO), rewrites the
 * description and move-switch texts, and shows only the move button matching that tab. It then
 * clears the movements adapter and invalidates the paged data source held by the view model's
 * filter factory so the list reloads. Reselect and unselect do nothing.
 */
package app.torledor.ui2;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import app.binding.FragmentLanroTorChargedBalanceBinding;
import extensions.ViewExtensions;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TlpdChargeBalanceTipology;
import it.nornevel.move.widget.Button;
import torledor.pagination.TelepedaggiMovimentDataSource;
import torledor.postvendita.ui.MovementsAdapter;

public final class ChargeBalanceTabListener implements TabLayout.OnTabSelectedListener {
    public final ChargedBalanceFragment fragment;

    public ChargeBalanceTabListener(ChargedBalanceFragment chargedBalanceFragment) {
        this.fragment = chargedBalanceFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Position 0 is the business tab and 1 the private tab; any other position skips both UI
        // branches but still records the index and reloads the list.
        int i = tab.getPosition();
        this.fragment.getChargeBalanceViewModel().selectTab(i);
        if (i != 0) {
            if (i == 1) {
                this.fragment.loadChargeBalance(TlpdChargeBalanceTipology.AZIENDALE_PRIVATO);
                ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).description.setText(this.fragment.getString(R.string.tlpd_description_charge_balance_iban_privato));
                ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).moveSwitchText.setText(this.fragment.getString(R.string.telepedaggipv_sposta_iban_priv_to_azie));
                RecyclerView.Adapter adapter = ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).telepedaggipvChargedBalanceRecyclerView.getAdapter();
                // The private move button is shown only when the recycler already holds at least
                // one row; a missing adapter counts as zero rows, and with zero rows the button
                // keeps whatever visibility it had.
                if ((adapter != null ? adapter.getItemCount() : 0) > 0) {
                    Button button = ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton");
                    ViewExtensions.show(button);
                }
                // The business move button is always hidden on this tab, so at most one of the two
                // move buttons can be visible.
                Button button2 = ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton;
                Intrinsics.checkNotNullExpressionValue(button2, "binding.telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton");
                ViewExtensions.hide(button2);
            }
        } else {
            this.fragment.loadChargeBalance(TlpdChargeBalanceTipology.AZIENDALE);
            ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).description.setText(this.fragment.getString(R.string.tlpd_description_charge_balance_iban_aziendale));
            ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).moveSwitchText.setText(this.fragment.getString(R.string.telepedaggipv_sposta_iban_azie_to_priv));
            RecyclerView.Adapter adapter = ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).telepedaggipvChargedBalanceRecyclerView.getAdapter();
            // Mirror of the private tab: the business move button needs at least one row, and a
            // null adapter counts as zero.
            if ((adapter != null ? adapter.getItemCount() : 0) > 0) {
                Button button3 = ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton;
                Intrinsics.checkNotNullExpressionValue(button3, "binding.telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton");
                ViewExtensions.show(button3);
            }
            // The private move button is always hidden here, whatever the row count.
            Button button4 = ((FragmentLanroTorChargedBalanceBinding) this.fragment.getBinding()).telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton;
            Intrinsics.checkNotNullExpressionValue(button4, "binding.telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton");
            ViewExtensions.hide(button4);
        }
        // The movements adapter must be set before any tab is selected; if it is null, a Kotlin
        // UninitializedPropertyAccessException is thrown after the texts and buttons have already
        // changed.
        MovementsAdapter movementsAdapter = this.fragment.movimentAdapter;
        if (movementsAdapter != null) {
            // LOADING is set and the list is replaced with null so the previous tab's rows are
            // cleared before new data arrives.
            movementsAdapter.setState(State.LOADING);
            MovementsAdapter movementsAdapter2 = this.fragment.movimentAdapter;
            if (movementsAdapter2 != null) {
                movementsAdapter2.submitList(null);
                // Invalidating the paging data source makes the paging library request a fresh
                // source and reload the list; if the factory has no source yet, this throws
                // instead.
                TelepedaggiMovimentDataSource telepedaggiMovimentDataSource = (TelepedaggiMovimentDataSource) this.fragment.getChargeBalanceViewModel().filterFactory.mDatasource;
                if (telepedaggiMovimentDataSource != null) {
                    telepedaggiMovimentDataSource.invalidate();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDatasource");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("movimentAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("movimentAdapter");
            throw null;
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
