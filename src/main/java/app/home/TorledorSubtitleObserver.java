/*
 * Observes offer-and-product pairs for a HomeActivity and selects the product's first pocket as
 * the offer in the activity's torledor view model, passing along the NavigableFragment given at
 * construction. Both branches run the same steps; only their local names differ. The initial plan
 * here is only the plan type derived from the subtitle, with no title in front of it. A null or
 * empty pocket list makes the change a no-op.
 */
package app.home;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.dialog.NavigableFragment;
import app.torledor.viewmodel.TorledorViewModel;


import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;

import java.util.ArrayList;



public final class TorledorSubtitleObserver implements Observer {
    /**
     * 0 selects the first branch and any other value the default branch, which repeats the same
     * steps.
     */
    public final int kind;

    public final HomeActivity activity;

    /**
     * Handed to selectOffer as the fragment argument; each branch first checks that it is non-null
     * and throws NullPointerException otherwise.
     */
    public final NavigableFragment resourceManager;

    public TorledorSubtitleObserver(HomeActivity homeActivity, NavigableFragment navigableFragment, int i2) {
        this.kind = i2;
        this.activity = homeActivity;
        this.resourceManager = navigableFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = this.activity;
                NavigableFragment navigableFragment = this.resourceManager;
                Pair offerAndProduct = (Pair) obj;
                int i2 = HomeActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(navigableFragment, "$resourceManager");
                // Only the first pocket is considered; getOrNull yields null for an empty list, so
                // a null or empty list ends without touching the view model.
                ArrayList<TorledorProdottoPocketModel> torledorProdottoPocketList = ((TorledorProdottoModel) offerAndProduct.getSecond()).getTorledorProdottoPocketList();
                if (torledorProdottoPocketList != null) {
                    TorledorProdottoPocketModel torledorProdottoPocketModel = CollectionsKt.getOrNull(torledorProdottoPocketList, 0);
                    if (torledorProdottoPocketModel != null) {
                        TorledorViewModel torledorPostSaleViewModel = homeActivity.getTorledorActivityViewModel();
                        TorledorViewModel torledorPostSaleViewModel2 = homeActivity.getTorledorActivityViewModel();
                        String subTitle = torledorProdottoPocketModel.getSubTitle();
                        // A null subtitle becomes an empty string, so getPlanType always receives
                        // a non-null string and a plan is still set.
                        if (subTitle == null) {
                            subTitle = "";
                        }
                        // The initial plan is set before selectOffer receives the same pocket
                        // together with the stored fragment.
                        torledorPostSaleViewModel.setInitialPlan(torledorPostSaleViewModel2.getPlanType(subTitle));
                        homeActivity.getTorledorActivityViewModel().selectOffer(navigableFragment, torledorProdottoPocketModel);
                        return;
                    }
                    return;
                }
                return;
            // Taken for every kind other than 0, with identical steps applied to the reloaded
            // pair.
            default:
                HomeActivity homeActivity2 = this.activity;
                NavigableFragment navigableFragment2 = this.resourceManager;
                Pair reloadedOfferAndProduct = (Pair) obj;
                int i3 = HomeActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(homeActivity2, "this$0");
                Intrinsics.checkNotNullParameter(navigableFragment2, "$resourceManager");
                ArrayList<TorledorProdottoPocketModel> torledorProdottoPocketList2 = ((TorledorProdottoModel) reloadedOfferAndProduct.getSecond()).getTorledorProdottoPocketList();
                if (torledorProdottoPocketList2 != null) {
                    TorledorProdottoPocketModel torledorProdottoPocketModel2 = CollectionsKt.getOrNull(torledorProdottoPocketList2, 0);
                    if (torledorProdottoPocketModel2 != null) {
                        TorledorViewModel torledorPostSaleViewModel3 = homeActivity2.getTorledorActivityViewModel();
                        TorledorViewModel torledorPostSaleViewModel4 = homeActivity2.getTorledorActivityViewModel();
                        String subTitle2 = torledorProdottoPocketModel2.getSubTitle();
                        if (subTitle2 == null) {
                            subTitle2 = "";
                        }
                        torledorPostSaleViewModel3.setInitialPlan(torledorPostSaleViewModel4.getPlanType(subTitle2));
                        homeActivity2.getTorledorActivityViewModel().selectOffer(navigableFragment2, torledorProdottoPocketModel2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
