/*
 * Serves two observers on the claims screen, chosen by the type passed in: type 0 reacts to a list
 * of claims, and any other value reacts to a TelepedaggiProfileModel. For claims it shows either
 * telepedaggiPVSinistriEmptyListText or vediTutti and installs a fresh ClaimsAdapter when there is
 * data. For the profile it shows listaGaranzie with a PolicyAdapter built from the selected
 * offer's policies and hides the loading view. Every change goes through the owner's binding, read
 * anew at each step.
 */
package app.torledor.ui2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.core.torledor.model.TorledorPolizzaModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

import java.util.List;

import torledor.postvendita.ui.ClaimsAdapter;
import torledor.postvendita.ui.PolicyAdapter;
import app.binding.CardListBinding;
import extensions.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.EventDispatcher;

/**
 * Observes the claims list and the selected offer to update the claims screen.
 */
public final class ContentChangeObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the claims list and anything else for the profile. It
     * also fixes which type onChanged casts its argument to, so an observer built with the wrong
     * type fails with a ClassCastException.
     */
    public final int type;
    public final ClaimsFragment owner;

    public ContentChangeObserver(ClaimsFragment $owner, int $i) {
        type = $i;
        owner = $owner;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (type) {
            case 0: {
                List list = (List) p0;
                // Null and empty lists are treated alike: the empty text is shown and vediTutti
                // hidden, while claimsList keeps whatever adapter it already had.
                if (list == null || list.isEmpty()) {
                    TextView emptyText = ((CardListBinding) owner.getBinding()).telepedaggiPVSinistriEmptyListText;
                    Intrinsics.checkNotNullExpressionValue(emptyText, "binding.telepedaggiPVSinistriEmptyListText");
                    ViewExtensions.show(emptyText);
                    TextView seeAll = ((CardListBinding) owner.getBinding()).vediTutti;
                    Intrinsics.checkNotNullExpressionValue(seeAll, "binding.vediTutti");
                    ViewExtensions.hide(seeAll);
                } else {
                    TextView emptyText = ((CardListBinding) owner.getBinding()).telepedaggiPVSinistriEmptyListText;
                    Intrinsics.checkNotNullExpressionValue(emptyText, "binding.telepedaggiPVSinistriEmptyListText");
                    ViewExtensions.hide(emptyText);
                    TextView seeAll = ((CardListBinding) owner.getBinding()).vediTutti;
                    Intrinsics.checkNotNullExpressionValue(seeAll, "binding.vediTutti");
                    ViewExtensions.show(seeAll);
                    // The list is non-empty here, so this check cannot fail; a new ClaimsAdapter
                    // with its own EventDispatcher is built on every emission rather than updating
                    // the previous one.
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    ((CardListBinding) owner.getBinding()).claimsList.setAdapter(new ClaimsAdapter(list, new EventDispatcher(owner)));
                }
                break;
            }
            // Any type other than 0 lands here and expects a TelepedaggiProfileModel; a null
            // emission throws on getOfferSelected.
            default: {
                TelepedaggiProfileModel model = (TelepedaggiProfileModel) p0;
                TelepedaggiPVActualOffersProcessModel offerSelected = model.getOfferSelected();
                // With no selected offer, or an offer with no policy list, nothing changes:
                // listaGaranzie keeps its visibility and the loading view stays as it was. An
                // empty but non-null policy list still shows the list and hides the loading view.
                if (offerSelected != null) {
                    List<TorledorPolizzaModel> policyList = offerSelected.getPolicyList();
                    if (policyList != null) {
                        RecyclerView policies = ((CardListBinding) owner.getBinding()).listaGaranzie;
                        Intrinsics.checkNotNullExpressionValue(policies, "binding.listaGaranzie");
                        ViewExtensions.show(policies);
                        ((CardListBinding) owner.getBinding()).listaGaranzie.setAdapter(new PolicyAdapter(policyList));
                        LinearLayout loading = ((CardListBinding) owner.getBinding()).telepedaggipvClaimsLoading.getRoot();
                        Intrinsics.checkNotNullExpressionValue(loading, "binding.telepedaggipvClaimsLoading.root");
                        ViewExtensions.hide(loading);
                    }
                }
                break;
            }
        }
    }
}
