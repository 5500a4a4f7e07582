/*
 * Handles every LiveData the toll-contract monitoring fragment observes, and the constructor's
 * kind chooses what each value does. The contract list (kind 0) fills contractIds, builds the
 * selector adapter in pendingTimer, then requests the active contract's detail and observes it
 * with kind 6. Boolean requests (kinds 1 and 2) navigate and then post false back. Contract
 * details (kinds 3, 6 and default) are bound to the screen. Product data sets the offer text (kind
 * 5) or selects the first offer (kind 8), and document events (kinds 9 to 11) open a file. Kind 0
 * and the default kind share contractIds and the adapter, so a list must have arrived before the
 * default kind runs.
 */
package app.torledor.ui2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledor.model.ScontiModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.DatiMancantiSlider;

import app.binding.ScreenBinding;
import app.config.FeatureFlags;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import extensions.ViewExtensions;
import app.nav.event.ContractIdNavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.TorledorProfileNavEventData;
import app.parking.ui.SelectableItemAdapter;
import app.torledor.viewmodel.TorledorViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import torledor.offers.TelepedaggiAfterSalesViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ContractObserver implements Observer {
    /**
     * Each value expects one payload type, and a mismatched LiveData fails with ClassCastException
     * at the cast. Values above 11 go to the default branch.
     */
    public final int kind;
    public final LanroTorMonitoringFragment owner;

    public ContractObserver(LanroTorMonitoringFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LanroTorMonitoringFragment this$0 = this.owner;
                SingleEvent singleEvent = (SingleEvent) obj;
                LanroTorMonitoringFragment.Companion companion = LanroTorMonitoringFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // When getContentIfNotHandled returns null, the branch ends without changing any
                // view.
                TelepedaggiContractListModel contractListModel = (TelepedaggiContractListModel) singleEvent.getContentIfNotHandled();
                if (contractListModel != null) {
                    List<TelepedaggiContractModel> contractList = contractListModel.getContractList();
                    ArrayList contractIds = null;
                    if (contractList != null) {
                        // Each contract code becomes a string in list order. A null contract list
                        // leaves contractIds null rather than empty, and later reads substitute
                        // EmptyList, so an absent list shows an empty selector. For example, codes
                        // 101 and 202 give ["101", "202"].
                        ArrayList newArrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(contractList, 10));
                        for (TelepedaggiContractModel telepedaggiContractModel : contractList) {
                            newArrayList.add(String.valueOf(telepedaggiContractModel.getContractCode()));
                        }
                        contractIds = newArrayList;
                    }
                    this$0.contractIds = contractIds;
                    TextView textView = ((ScreenBinding) this$0.getBinding()).priceText;
                    textView.setText(this$0.getContractViewModel().activeContract);
                    List<String> list = this$0.contractIds;
                    // A new adapter is built and stored on the fragment for every list emission.
                    // The default branch updates that stored instance later, and selections go to
                    // ContractSelectionListener.
                    SelectableItemAdapter newAdapter = new SelectableItemAdapter(this$0.buildContractItems(list == null ? EmptyList.INSTANCE : list));
                    this$0.pendingTimer = newAdapter;
                    newAdapter.selected = new ContractSelectionListener(this$0);
                    RecyclerView recyclerView = ((ScreenBinding) this$0.getBinding()).secondList;
                    SelectableItemAdapter selectableItemAdapter = this$0.pendingTimer;
                    if (selectableItemAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(selectableItemAdapter);
                    List<String> list2 = this$0.contractIds;
                    // The arrow is shown and the header becomes clickable (ContractsClickListener
                    // kind 8) only when there are two or more contracts. With zero or one contract
                    // the arrow is hidden.
                    if ((list2 == null ? 0 : list2.size()) > 1) {
                        ImageView imageView = ((ScreenBinding) this$0.getBinding()).icon;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.arrowImageView");
                        ViewExtensions.show(imageView);
                        ((ScreenBinding) this$0.getBinding()).header.setOnClickListener(new ContractsClickListener(this$0, 8));
                    } else {
                        ImageView imageView2 = ((ScreenBinding) this$0.getBinding()).icon;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.arrowImageView");
                        ViewExtensions.hide(imageView2);
                    }
                    TelepedaggiAfterSalesViewModel contractViewModel = this$0.getContractViewModel();
                    List<String> list3 = this$0.contractIds;
                    String str2;
                    if (list3 == null) {
                        str2 = null;
                    } else {
                        // indexOf returns -1 when the active contract is not in the list, and
                        // getOrNull(-1) is null, so the request then uses "". For example, with
                        // ids ["101", "202"] and active "202", index 1 gives "202".
                        str2 = CollectionsKt.getOrNull(list3, list3.indexOf(this$0.getContractViewModel().activeContract));
                    }
                    // loadContractDetail may return null, and then no detail observer is attached.
                    LiveData loadContractDetail = contractViewModel.loadContractDetail(this$0, str2 == null ? "" : str2, false);
                    if (loadContractDetail != null) {
                        // The detail is bound by kind 6 and observed on the view lifecycle owner.
                        // Each list emission attaches one more observer to the LiveData that is
                        // returned.
                        loadContractDetail.observe(this$0.getViewLifecycleOwner(), new ContractObserver(this$0, 6));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                LanroTorMonitoringFragment this$02 = this.owner;
                Boolean it = (Boolean) obj;
                LanroTorMonitoringFragment.Companion companion2 = LanroTorMonitoringFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Navigation happens only on true. Posting false afterwards resets the request so
                // the flag does not stay set. The reset is asynchronous, and when it arrives it
                // does nothing because false is ignored.
                if (it.booleanValue()) {
                    this$02.navigate(new NavigationEvent.TlpdPostVenditaSupportLanding(new ContractIdNavEventData(this$02.getContractViewModel().activeContract, false)));
                    this$02.getWidgetViewModel().supportLandingRequested.postValue(Boolean.FALSE);
                    return;
                }
                return;
            case 2:
                LanroTorMonitoringFragment this$03 = this.owner;
                Boolean it2 = (Boolean) obj;
                LanroTorMonitoringFragment.Companion companion3 = LanroTorMonitoringFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                if (it2.booleanValue()) {
                    // The active contract and the "ACTION_SCROLL_TO_DEVICES" action are passed in
                    // the profile event. As in kind 1, the request flag is then posted back to
                    // false.
                    this$03.navigate(new NavigationEvent.TlpdPostVenditaProfile(new TorledorProfileNavEventData(this$03.getContractViewModel().activeContract, "ACTION_SCROLL_TO_DEVICES")));
                    this$03.getWidgetViewModel().devicesProfileRequested.postValue(Boolean.FALSE);
                    return;
                }
                return;
            case 3:
                LanroTorMonitoringFragment this$04 = this.owner;
                TelepedaggiContractDetailModel it3 = (TelepedaggiContractDetailModel) obj;
                LanroTorMonitoringFragment.Companion companion4 = LanroTorMonitoringFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                this$04.bindContractDetail(it3);
                return;
            case 4:
                LanroTorMonitoringFragment this$05 = this.owner;
                List it4 = (List) obj;
                LanroTorMonitoringFragment.Companion companion5 = LanroTorMonitoringFragment.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Card card = ((ScreenBinding) this$05.getBinding()).infoCard;
                Intrinsics.checkNotNullExpressionValue(card, "binding.datiMancantiContainer");
                // The card's visibility follows StickyListNotEmptyCheck over the emitted list.
                ViewExtensions.visibleIf(card, new StickyListNotEmptyCheck(it4));
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                // Only a non-empty list updates the slider, so an empty list leaves the slider as
                // it was. Every non-empty emission registers one more ButtonTextUpdater page
                // callback on it.
                if (!it4.isEmpty()) {
                    DatiMancantiSlider datiMancantiSlider = ((ScreenBinding) this$05.getBinding()).missingDataSlider;
                    // 0 is View.VISIBLE.
                    datiMancantiSlider.setVisibility(0);
                    datiMancantiSlider.updateDatiMancanti(it4);
                    datiMancantiSlider.addOnPageChangeCallback(new ButtonTextUpdater(this$05));
                    return;
                }
                return;
            case 5:
                LanroTorMonitoringFragment this$06 = this.owner;
                TorledorProdottoModel it5 = (TorledorProdottoModel) obj;
                LanroTorMonitoringFragment.Companion companion6 = LanroTorMonitoringFragment.Companion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                ArrayList<TorledorProdottoPocketModel> torledorProdottoPocketList = it5.getTorledorProdottoPocketList();
                if (torledorProdottoPocketList != null) {
                    // Only the first pocket is read. A null or empty pocket list, or a null first
                    // pocket, leaves dateText unchanged.
                    TorledorProdottoPocketModel pocket = CollectionsKt.getOrNull(torledorProdottoPocketList, 0);
                    if (pocket != null) {
                        List<ScontiModel> scontiModel = pocket.getScontiModel();
                        ScontiModel scontiModel2 = null;
                        // When a first discount entry exists, the discounted wording is used with
                        // the period and price in that order. For example, period 6 and price
                        // "9,90" fill it as (6, "9,90"). Without a discount, the no-discount
                        // string gets only the price, and a null price becomes "".
                        if ((scontiModel == null ? null : (ScontiModel) CollectionsKt.getOrNull(scontiModel, 0)) != null) {
                            String priceText = pocket.getPrice();
                            if (priceText == null) {
                                priceText = "";
                            }
                            String valueOf = String.valueOf(priceText);
                            String string = new String();
                            List<ScontiModel> scontiModel3 = pocket.getScontiModel();
                            if (scontiModel3 != null && (scontiModel2 = CollectionsKt.getOrNull(scontiModel3, 0)) != null) {
                                string = String.valueOf(scontiModel2.getPeriodo());
                            }
                            FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                            // When the twelveMonthsFree flag is on, the fixed 12-months label
                            // replaces the discounted offer text and the period and price are
                            // ignored. The flag is checked only when a discount exists.
                            if (FeatureFlags.twelveMonthsFree) {
                                ((ScreenBinding) this$06.getBinding()).dateText.setText(this$06.getString(R.string.label_12_mesi_gratis));
                                return;
                            } else {
                                ((ScreenBinding) this$06.getBinding()).dateText.setText(this$06.getString(R.string.torledor_post_vendita_contratto_aggiuntivo_offerta, new Object[]{string, valueOf}));
                                return;
                            }
                        }
                        TextView textView2 = ((ScreenBinding) this$06.getBinding()).dateText;
                        Object[] objArr = new Object[1];
                        String price = pocket.getPrice();
                        if (price == null) {
                            price = "";
                        }
                        objArr[0] = String.valueOf(price);
                        textView2.setText(this$06.getString(R.string.torledor_post_vendita_contratto_aggiuntivo_offerta_nosconto, objArr));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                LanroTorMonitoringFragment this$07 = this.owner;
                TelepedaggiContractDetailModel it6 = (TelepedaggiContractDetailModel) obj;
                LanroTorMonitoringFragment.Companion companion7 = LanroTorMonitoringFragment.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullExpressionValue(it6, "it");
                this$07.bindContractDetail(it6);
                return;
            case 7:
                BaseFragment this$08 = this.owner;
                List list4 = (List) obj;
                LanroTorMonitoringFragment.Companion companion8 = LanroTorMonitoringFragment.Companion;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                boolean z = false;
                TlpdVehicleServiceModel telepedaggiVehicleServiceModel;
                List<TlpdServiceModel> listaServizi;
                TlpdServiceModel tlpdServiceModel;
                // The second card is hidden (8 is GONE) only when the first service of the first
                // vehicle has active equal to TRUE. A null or empty list, null services, or active
                // being null or false all show the card (0 is VISIBLE).
                if (list4 != null && (telepedaggiVehicleServiceModel = (TlpdVehicleServiceModel) CollectionsKt.firstOrNull(list4)) != null && (listaServizi = telepedaggiVehicleServiceModel.getListaServizi()) != null && (tlpdServiceModel = CollectionsKt.firstOrNull(listaServizi)) != null) {
                    z = Intrinsics.areEqual(tlpdServiceModel.getActive(), Boolean.TRUE);
                }
                if (z) {
                    ((ScreenBinding) this$08.getBinding()).secondCard.setVisibility(8);
                    return;
                } else {
                    ((ScreenBinding) this$08.getBinding()).secondCard.setVisibility(0);
                    return;
                }
            case 8:
                LanroTorMonitoringFragment this$09 = this.owner;
                TorledorProdottoModel it7 = (TorledorProdottoModel) obj;
                LanroTorMonitoringFragment.Companion companion9 = LanroTorMonitoringFragment.Companion;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                ArrayList<TorledorProdottoPocketModel> torledorProdottoPocketList2 = it7.getTorledorProdottoPocketList();
                if (torledorProdottoPocketList2 != null) {
                    TorledorProdottoPocketModel pocket2 = CollectionsKt.getOrNull(torledorProdottoPocketList2, 0);
                    if (pocket2 != null) {
                        TorledorViewModel torledorViewModel = this$09.getTorledorViewModel();
                        TorledorViewModel torledorViewModel2 = this$09.getTorledorViewModel();
                        String subTitle = pocket2.getSubTitle();
                        if (subTitle == null) {
                            subTitle = "";
                        }
                        // A null subtitle becomes "" before getPlanType sets the initial plan. The
                        // first pocket is then passed to selectOffer with the fragment as owner.
                        torledorViewModel.setInitialPlan(torledorViewModel2.getPlanType(subTitle));
                        this$09.getTorledorViewModel().selectOffer(this$09, pocket2);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                Fragment this$010 = this.owner;
                SingleEvent it8 = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                MediaDocument mediaDocument = (MediaDocument) it8.getContentIfNotHandled();
                if (mediaDocument != null) {
                    // Kinds 9, 10 and 11 all open the event's document in the activity. Null
                    // content does nothing, and requireActivity throws if the fragment is
                    // detached.
                    FragmentActivity requireActivity = this$010.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ViewExtensions.openDocument(mediaDocument, requireActivity);
                    return;
                }
                return;
            case 10:
                Fragment this$011 = this.owner;
                SingleEvent it9 = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                MediaDocument mediaDocument2 = (MediaDocument) it9.getContentIfNotHandled();
                if (mediaDocument2 != null) {
                    FragmentActivity requireActivity2 = this$011.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    ViewExtensions.openDocument(mediaDocument2, requireActivity2);
                    return;
                }
                return;
            case 11:
                Fragment this$012 = this.owner;
                SingleEvent it10 = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                MediaDocument mediaDocument3 = (MediaDocument) it10.getContentIfNotHandled();
                if (mediaDocument3 != null) {
                    FragmentActivity requireActivity3 = this$012.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                    ViewExtensions.openDocument(mediaDocument3, requireActivity3);
                    return;
                }
                return;
            default:
                LanroTorMonitoringFragment this$013 = this.owner;
                TelepedaggiContractDetailModel it11 = (TelepedaggiContractDetailModel) obj;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                TextView textView3 = ((ScreenBinding) this$013.getBinding()).priceText;
                textView3.setText(this$013.getContractViewModel().activeContract);
                // The adapter is created only in kind 0, so if no contract list has been handled
                // yet, this branch throws UninitializedPropertyAccessException.
                SelectableItemAdapter selectableItemAdapter3 = this$013.pendingTimer;
                if (selectableItemAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                List<String> list5 = this$013.contractIds;
                // The adapter's items are rebuilt from contractIds, or from an empty list when
                // that is null. notifyDataSetChanged then redraws every row before the new detail
                // is bound.
                selectableItemAdapter3.listener = this$013.buildContractItems(list5 == null ? EmptyList.INSTANCE : list5);
                selectableItemAdapter3.notifyDataSetChanged();
                Intrinsics.checkNotNullExpressionValue(it11, "it");
                this$013.bindContractDetail(it11);
                return;
        }
    }
}
