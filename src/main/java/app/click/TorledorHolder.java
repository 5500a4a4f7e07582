/*
 * Turns a TlpdLive entry into a paged list of TorledorContract values shown in a ViewPager2 with a
 * DotsIndicator, and routes contract actions from ContractAdapter to a LiveView callback. The
 * constructor looks up the pager and the dots and fails at once if either is absent. Each bind
 * converts the live items into contracts. It leaves the pager alone when the current
 * ContractAdapter already holds an equal list. Otherwise it installs the new adapter, attaches the
 * dots, loads the contracts and redraws the dots, in that order.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.TooltipBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItem;
import it.nornevel.move.core.home.model.LiveItemTorledorSuspended;
import it.nornevel.move.core.home.model.LiveItemTorledorValidation;
import it.nornevel.move.core.home.model.TlpdLive;
import it.nornevel.move.core.home.ui.ContractAdapter;
import it.nornevel.move.core.teletoll.model.TorledorContract;
import it.nornevel.move.core.teletoll.model.TorledorDeviceStatus;
import it.nornevel.move.core.teletoll.model.TorledorIbanStatus;
import it.nornevel.move.core.teletoll.model.TorledorStatus;
import it.nornevel.move.widget.DotsIndicator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows torledor contracts as pages of a ViewPager2, with a dots indicator below.
 */
public final class TorledorHolder extends LiveViewHolder {

    public final TooltipBinding binding;

    public final LiveView callback;

    public TorledorHolder(ViewGroup parent, LiveView callback) {
        super(parent, R.layout.item_live_torledor_view_pager);
        Intrinsics.checkNotNullParameter(callback, "cb");
        this.callback = callback;

        View root = this.itemView;
        // The dots are looked up first and i is updated before the pager lookup, so the exception
        // names whichever id was missing.
        int i = R.id.torledor_dots;
        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(root, i);
        if (dotsIndicator != null) {
            i = R.id.torledor_viewPager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, i);
            if (pager != null) {
                // The root is passed twice and cast to ConstraintLayout, so a layout with another
                // root type fails here with a ClassCastException.
                this.binding = new TooltipBinding((ConstraintLayout) root, (ConstraintLayout) root, dotsIndicator, pager);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        }
    }

    @Override
    public void bind(Object item, Object payload) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Items that are not TlpdLive are ignored, which leaves whatever pages the pager already
        // shows.
        if (item instanceof TlpdLive) {
            class ActionHandler extends Lambda<Unit> implements Function2<ContractAdapter.ContractAction, String, Unit> {
                ActionHandler() {
                    super(2);
                }

                /**
                 * Maps each ContractAction to one LiveView call, and a null title is replaced by
                 * an empty string before it is passed on.
                 */
                @Override
                public Unit invoke(ContractAdapter.ContractAction action, String title) {
                    Intrinsics.checkNotNullParameter(action, "action");
                    switch (action) {
                        case ENTER:
                            callback.start();
                            break;
                        case DELETE_RESTART:
                            callback.refresh();
                            break;
                        case RESUME:
                            callback.onResume();
                            break;
                        case VALIDATE_IBAN:
                            callback.showMessage(title == null ? "" : title);
                            break;
                        case VALIDATE_DEVICE:
                            callback.showTitle(title == null ? "" : title);
                            break;
                    }
                    return Unit.INSTANCE;
                }
            }
            // A new adapter and handler are created on every bind. The pager's previous adapter is
            // replaced when the contracts changed (below).
            ContractAdapter contractAdapter = new ContractAdapter(new ActionHandler());

            List<LiveItem> listItems = ((TlpdLive) item).getList();
            List<TorledorContract> listContracts;
            if (listItems == null) {
                listContracts = null;
            } else {
                // The capacity matches the item count, and every item adds exactly one contract,
                // so contract positions line up with the live list.
                listContracts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listItems, 10));
                for (LiveItem theItem : listItems) {
                    TorledorContract contract;
                    if (theItem instanceof LiveItemTorledorSuspended) {
                        // A suspended item becomes a PENDING contract that carries only its date.
                        contract = new TorledorContract(null, null, null, TorledorStatus.PENDING, null, ((LiveItemTorledorSuspended) theItem).getDate(), false);
                    } else if (theItem instanceof LiveItemTorledorValidation) {
                        // A validation item becomes an INCOMPLETE contract whose IBAN and device
                        // states are VALID or OTHER from its two flags: a valid IBAN with an
                        // invalid device gives (id, VALID, OTHER, INCOMPLETE).
                        contract = new TorledorContract(((LiveItemTorledorValidation) theItem).getContractId(), ((LiveItemTorledorValidation) theItem).isIBANValid() ? TorledorIbanStatus.VALID : TorledorIbanStatus.OTHER, ((LiveItemTorledorValidation) theItem).isDeviceValid() ? TorledorDeviceStatus.VALID : TorledorDeviceStatus.OTHER, TorledorStatus.INCOMPLETE, null, null, false);
                    } else {
                        // Any other item still yields a contract, with every field null and the
                        // flag false.
                        contract = new TorledorContract(null, null, null, null, null, null, false);
                    }
                    listContracts.add(contract);
                }
            }

            // A null list becomes an empty one, so the comparison below and setContracts never see
            // null.
            List<TorledorContract> contracts = listContracts == null ? (List) EmptyList.INSTANCE : listContracts;
            // The live list redraws every 500 ms for its timers (LiveItemAdapter): while its contracts are the same,
            // the pager keeps its adapter, and so the page chosen.
            Object shown = ((ViewPager2) binding.torledorViewPager).getAdapter();
            // List equality compares contracts in order using TorledorContract.equals; when no
            // ContractAdapter is installed yet the check fails, so setup runs.
            if (shown instanceof ContractAdapter && contracts.equals(((ContractAdapter) shown).contracts)) {
                return;
            }

            ((ViewPager2) binding.torledorViewPager).setPageTransformer(new MarginPageTransformer(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_space)));
            ((ViewPager2) binding.torledorViewPager).setAdapter(contractAdapter);
            // The indicator is bound to this pager again each time a new adapter is installed.
            DotsIndicator dotsIndicator = (DotsIndicator) binding.torledorDots;
            ViewPager2 viewPager2 = (ViewPager2) binding.torledorViewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.torledorViewPager");
            dotsIndicator.setViewPager2(viewPager2);
            // The contracts go in only after the adapter is attached to the pager and the dots,
            // and toMutableList gives the adapter its own copy.
            contractAdapter.setContracts(CollectionsKt.toMutableList(contracts));
            ((DotsIndicator) binding.torledorDots).refreshDots();
        }
    }
}
