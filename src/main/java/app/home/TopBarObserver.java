/*
 * Observer for the LiveData sources that drive the Torledor top bar, with one instance per source
 * told apart by type. Navigation events, loading events and the mandatory-data event arrive as
 * SingleEvents and act only on first delivery. The widget pair decides between reloading, showing
 * the not-customer view, a single pending card, or loading contract details. The detail list is
 * turned into TorledorContract rows for the pager, and the offer sets the promo text.
 */
package app.home;


import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.text.Spanned;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import binding.DialogHostFragment;
import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialog;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.torledor.viewmodel.TorledorViewModel;
import app.torledor.vm.TorledorCacheViewModel;
import app.user.UserRepository;

import extensions.ViewExtensions;

import it.nornevel.move.R;
import it.nornevel.move.core.home.HomeTopBarFragment;
import it.nornevel.move.core.home.ui.ContractAdapter;
import it.nornevel.move.core.torledor.model.NavigationProcessView;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVChargeBalanceDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPaymentIbanModel;
import it.nornevel.move.core.teletoll.model.TorledorContract;
import it.nornevel.move.core.teletoll.model.TorledorDeviceStatus;
import it.nornevel.move.core.teletoll.model.TorledorIbanStatus;
import it.nornevel.move.core.teletoll.model.TorledorOffer;
import it.nornevel.move.core.teletoll.model.TorledorStatus;
import it.nornevel.move.widget.DotsIndicator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import app.config.FeatureFlags;

import flow.OriginFlow;
import androidx.core.text.HtmlCompat;

// Shared observer for the top bar; the type selects which observed source is handled.
public final class TopBarObserver implements Observer {
    /**
     * Selects the branch of onChanged; 0 to 5 each expect a different payload type, and any other
     * value is treated as a TorledorOffer.
     */
    public final int type;

    /**
     * The switch has only a default branch, so the fragment is stored the same way for every type
     * value.
     */
    public TopBarObserver(HomeTopBarFragment fragment, int type){
        this.type = type;
        switch(type){
            default: this.fragment = fragment; break;
        }
    }

    /**
     * Fragment whose binding, view models and navigation each branch of onChanged works on.
     */
    public final HomeTopBarFragment fragment;

    /**
     * The payload is cast to the type its branch expects, so a mismatched type value throws
     * ClassCastException. In each branch, a null fragment fails the this$0 check.
     */
    @Override
    public final void onChanged(Object result){
        final int type = this.type;
        switch(type){
            case 0:{
                final SingleEvent<NavigationProcessView> event = (SingleEvent<NavigationProcessView>) result;
                final HomeTopBarFragment homeFragment = this.fragment;
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // getContentIfNotHandled() yields the value only the first time, so a redelivered
                // event after a configuration change does not navigate twice.
                final NavigationProcessView it = event.getContentIfNotHandled();
                if(it != null){
                    // Launches the Torledor activity with the view model's current process and
                    // selected offer plus the delivered view.
                    homeFragment.navigate(new NavigationEvent.TorledorActivityLaunch<>(homeFragment.getTorledorViewModel().process, homeFragment.getTorledorViewModel().getSelectedOffer(), it));
                    return;
                }
                return;
            }
            case 1:{
                // Maps the after-sales contract details into TorledorContract rows for the top
                // bar pager.
                final List<TelepedaggiContractDetailModel> list = (List<TelepedaggiContractDetailModel>) result;
                final HomeTopBarFragment homeFragment = this.fragment;
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                final TorledorCacheViewModel cacheViewModel = homeFragment.getCacheViewModel();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                Objects.requireNonNull(cacheViewModel);
                final List<TorledorContract> contractList = new ArrayList();
                // Each detail becomes one row, in list order; the pending rows for suspended
                // widgets are inserted in front of them later.
                for(final TelepedaggiContractDetailModel detail : list){
                    final List<TelepedaggiPVDeviceModel> deviceList = detail.getDeviceList();
                    TelepedaggiPVDeviceModel dispositivoDaValidare = null;
                    if(deviceList != null){
                        for(TelepedaggiPVDeviceModel d : deviceList){
                            // A device counts as waiting only if its state is DA_VALIDARE and
                            // shipmentInProgress is exactly FALSE; a null shipment flag does not
                            // count, and the first match wins.
                            boolean isDaValidare = d.getState() == TelepedaggiDeviceStatus.DA_VALIDARE && Intrinsics.areEqual(d.getShipmentInProgress(), Boolean.FALSE);
                            if(isDaValidare){
                                dispositivoDaValidare = d;
                                break;
                            }
                        }
                    }
                    final TorledorContract c = new TorledorContract(null, null, null, null, null, null, false);
                    final String contractId = detail.getContractId();
                    c.setId(contractId != null ? contractId : "");
                    final TelepedaggiPaymentIbanModel iban = detail.getPaymentIban();
                    // A null IBAN model, or a validatedIban of null or FALSE, counts as not
                    // validated.
                    final boolean isNotValidatedIban = iban == null || !Intrinsics.areEqual(iban.getValidatedIban(), Boolean.TRUE);
                    final Boolean bloccoValidaIban = detail.getBloccoValidaIban();
                    final boolean isValidationBlocked = Intrinsics.areEqual(bloccoValidaIban, Boolean.TRUE);
                    final boolean hasOkIban = isNotValidatedIban && !isValidationBlocked;
                    // Despite its name, hasOkIban marks the case that needs attention. Example:
                    // validatedIban FALSE with bloccoValidaIban null gives OTHER; validatedIban
                    // TRUE, or bloccoValidaIban TRUE, gives VALID.
                    c.setIbanStatus(hasOkIban ? TorledorIbanStatus.OTHER : TorledorIbanStatus.VALID);
                    c.setDeviceStatus(dispositivoDaValidare != null ? TorledorDeviceStatus.OTHER : TorledorDeviceStatus.VALID);
                    final TorledorIbanStatus ibanStatus = c.getIbanStatus();
                    Intrinsics.checkNotNull(ibanStatus);
                    final TorledorDeviceStatus deviceStatus = c.getDeviceStatus();
                    Intrinsics.checkNotNull(deviceStatus);
                    // Example: IBAN VALID but one device waiting gives deviceStatus OTHER and so
                    // INCOMPLETE; the status is ACTIVE only when both statuses are VALID.
                    c.setStatus(ibanStatus == TorledorIbanStatus.OTHER || deviceStatus == TorledorDeviceStatus.OTHER ? TorledorStatus.INCOMPLETE : TorledorStatus.ACTIVE);
                    final TelepedaggiPVChargeBalanceDetailModel balance = detail.getChargeBalance();
                    String totalImport;
                    // The total import is parsed as a BigDecimal string, so a non-numeric value
                    // throws NumberFormatException; a missing balance or import leaves the balance
                    // null.
                    c.setBalance(balance != null && (totalImport = balance.getTotalImport()) != null ? new BigDecimal(totalImport) : null);
                    c.setLastModified("");
                    final Boolean bloccoValidaIban2 = detail.getBloccoValidaIban();
                    // A null bloccoValidaIban is stored as false.
                    c.setBloccoValidaIban(bloccoValidaIban2 != null ? bloccoValidaIban2.booleanValue() : false);
                    contractList.add(c);
                }
                final DialogHostFragment binding = (DialogHostFragment) homeFragment.getBinding();
                final Group topBarTorledorNotCustomer = binding.topBarTorledorNotCustomer;
                Intrinsics.checkNotNullExpressionValue(topBarTorledorNotCustomer, "topBarTorledorNotCustomer");
                // Switches the top bar from the not-customer view to the customer pager with dots.
                ViewExtensions.hide(topBarTorledorNotCustomer);
                final DotsIndicator topBarTorledorDots = binding.topBarTorledorDots;
                Intrinsics.checkNotNullExpressionValue(topBarTorledorDots, "topBarTorledorDots");
                ViewExtensions.show(topBarTorledorDots);
                final Group topBarTorledorCustomer = binding.topBarTorledorCustomer;
                Intrinsics.checkNotNullExpressionValue(topBarTorledorCustomer, "topBarTorledorCustomer");
                ViewExtensions.show(topBarTorledorCustomer);
                // Each detail-list update replaces the adapter with a fresh one bound to
                // TopBarActionHandler, so card actions reach that handler.
                homeFragment.contractsAdapter = new ContractAdapter(new TopBarActionHandler(homeFragment));
                // Suspended widgets without a matching contract are shown first as pending contracts.
                if(!homeFragment.suspendedWidgets.isEmpty()){
                    for(final TorledorWidgetModel suspendedWidget : homeFragment.suspendedWidgets){
                        final ContractAdapter contractsAdapter2 = homeFragment.contractsAdapter;
                        if(contractsAdapter2 == null){
                            Intrinsics.throwUninitializedPropertyAccessException("contractsAdapter");
                            throw null;
                        }
                        // This reads the contracts built above, so only suspended widgets with no
                        // matching contract are added as pending.
                        final List<TorledorContract> contractsList = contractList;
                        TorledorContract contract = null;
                        if(contractsList != null){
                            for(final TorledorContract element : contractsList){
                                if(Intrinsics.areEqual(element.getId(), suspendedWidget.getContractId())){
                                    contract = element;
                                    break;
                                }
                            }
                        }
                        if(contract == null){
                            final String contractId;
                            final TorledorContract c2 = new TorledorContract((contractId = suspendedWidget.getContractId()) != null ? contractId : "", TorledorIbanStatus.OTHER, TorledorDeviceStatus.OTHER, TorledorStatus.PENDING,
                                                                                    BigDecimal.ZERO, suspendedWidget.getDate(), false);
                            // Inserting at index 0 puts later widgets in front. Example: suspended
                            // widgets A then B, neither matched, give [B, A, then the contract
                            // rows].
                            contractList.add(0, c2);
                        }
                    }
                }
                ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorViewPager.setPageTransformer(new MarginPageTransformer(homeFragment.getResources().getDimensionPixelSize(R.dimen.horizontal_space)));
                final ViewPager2 topBarTorledorViewPager = ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorViewPager;
                final ContractAdapter contractsAdapter3 = homeFragment.contractsAdapter;
                if(contractsAdapter3 == null){
                    Intrinsics.throwUninitializedPropertyAccessException("contractsAdapter");
                    throw null;
                }
                topBarTorledorViewPager.setAdapter(contractsAdapter3);
                final DotsIndicator topBarTorledorDots2 = ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorDots;
                final ViewPager2 topBarTorledorViewPager2 = ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorViewPager;
                Intrinsics.checkNotNullExpressionValue(topBarTorledorViewPager2, "binding.topBarTorledorViewPager");
                // The dots are attached to the pager after the adapter is set on it.
                topBarTorledorDots2.setViewPager2(topBarTorledorViewPager2);
                final ContractAdapter contractsAdapter4 = homeFragment.contractsAdapter;
                if(contractsAdapter4 == null){
                    Intrinsics.throwUninitializedPropertyAccessException("contractsAdapter");
                    throw null;
                }
                contractsAdapter4.setContracts(contractList);
                ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorDots.refreshDots();
                return;
            }
            case 2:{
                final SingleEvent<Boolean> event2 = (SingleEvent<Boolean>) result;
                final HomeTopBarFragment homeFragment = this.fragment;
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                final Boolean loading = event2.getContentIfNotHandled();
                if(loading != null){
                    // Either value, true or false, leads to the not-customer view; only the first
                    // delivery of the event acts.
                    loading.booleanValue();
                    homeFragment.showNotCustomer();
                    return;
                }
                return;
            }
            case 3:{
                final Pair widget = (Pair) result;
                final HomeTopBarFragment homeFragment = this.fragment;
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if(widget != null){
                    // No list yet and a TRUE second value triggers a reload, not rendering; it is cast
                    // to Boolean, so a null there throws.
                    if(widget.getFirst() == null && (Boolean) widget.getSecond()){
                        // The reload passes the fragment along with a true flag and returns before
                        // any rendering.
                        homeFragment.getWidgetViewModel().loadWidget(true, homeFragment);
                        return;
                    }
                    final List<TorledorWidgetModel> it2 = (List<TorledorWidgetModel>) widget.getFirst();
                    if(it2 != null){
                        // With more than one widget, statuses are not inspected; the widgets are
                        // stored and their contract details are requested, and the pager is filled
                        // later from the detail-list observer.
                        if(it2.size() > 1){
                            homeFragment.updateWidgets(it2);
                            homeFragment.getWidgetViewModel().loadContractDetails(homeFragment, it2);
                            return;
                        }
                        if(it2.isEmpty()){
                            homeFragment.showNotCustomer();
                            return;
                        }
                        // From here the list holds exactly one widget, so a SUSPENDED match is
                        // that widget and it2.get(0) below is the same one.
                        TorledorWidgetModel torledorWidgetModel = null;
                        for(final TorledorWidgetModel element2 : it2){
                            if(element2.getStatus() == TorledorWidgetStatus.SUSPENDED){
                                torledorWidgetModel = element2;
                                break;
                            }
                        }
                        if(torledorWidgetModel != null){
                            final TorledorWidgetModel w = it2.get(0);
                            // A suspended single widget gets a lone card with the dots hidden,
                            // using TopBarContractActionHandler instead of TopBarActionHandler.
                            homeFragment.hideLoading();
                            final Group topBarTorledorNotCustomer2 = ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorNotCustomer;
                            Intrinsics.checkNotNullExpressionValue(topBarTorledorNotCustomer2, "binding.topBarTorledorNotCustomer");
                            ViewExtensions.hide(topBarTorledorNotCustomer2);
                            final DotsIndicator topBarTorledorDots3 = ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorDots;
                            Intrinsics.checkNotNullExpressionValue(topBarTorledorDots3, "binding.topBarTorledorDots");
                            ViewExtensions.hide(topBarTorledorDots3);
                            final Group topBarTorledorCustomer2 = ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorCustomer;
                            Intrinsics.checkNotNullExpressionValue(topBarTorledorCustomer2, "binding.topBarTorledorCustomer");
                            ViewExtensions.show(topBarTorledorCustomer2);
                            homeFragment.contractsAdapter = new ContractAdapter(new TopBarContractActionHandler(homeFragment));
                            ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorViewPager.setPageTransformer(new MarginPageTransformer(homeFragment.getResources().getDimensionPixelSize(R.dimen.horizontal_space)));
                            final ViewPager2 topBarTorledorViewPager3 = ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorViewPager;
                            final ContractAdapter contractsAdapter5 = homeFragment.contractsAdapter;
                            if(contractsAdapter5 == null){
                                Intrinsics.throwUninitializedPropertyAccessException("contractsAdapter");
                                throw null;
                            }
                            topBarTorledorViewPager3.setAdapter(contractsAdapter5);
                            final String contractId2;
                            // The placeholder card uses the widget's contract id, or an empty
                            // string, with OTHER statuses, PENDING, a zero balance and the
                            // widget's date.
                            final TorledorContract c3 = new TorledorContract((contractId2 = w.getContractId()) != null ? contractId2 : "", TorledorIbanStatus.OTHER, TorledorDeviceStatus.OTHER, TorledorStatus.PENDING,
                                                                                    BigDecimal.ZERO, w.getDate(), false);
                            final ContractAdapter contractsAdapter6 = homeFragment.contractsAdapter;
                            if(contractsAdapter6 == null){
                                Intrinsics.throwUninitializedPropertyAccessException("contractsAdapter");
                                throw null;
                            }
                            contractsAdapter6.setContracts(CollectionsKt.listOf(new TorledorContract[]{ c3 }));
                            return;
                        }
                        TorledorWidgetModel torledorWidgetModel2 = null;
                        for(final TorledorWidgetModel element3 : it2){
                            if(element3.getStatus() == TorledorWidgetStatus.PROPOSED){
                                torledorWidgetModel2 = element3;
                                break;
                            }
                        }
                        // A single PROPOSED widget means the user has no contract yet, so the
                        // not-customer view is shown.
                        if(torledorWidgetModel2 != null){
                            homeFragment.showNotCustomer();
                            return;
                        }
                        // A single widget that is neither SUSPENDED nor PROPOSED takes the same
                        // path as several widgets.
                        homeFragment.updateWidgets(it2);
                        homeFragment.getWidgetViewModel().loadContractDetails(homeFragment, it2);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4:{
                final Pair result2 = (Pair) result;
                final HomeTopBarFragment homeFragment = this.fragment;
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The second value is cast unchecked to TorledorProdottoModel; a different payload throws
                // ClassCastException.
                final List<TorledorProdottoPocketModel> list2 = ((TorledorProdottoModel) result2.getSecond()).getTorledorProdottoPocketList();
                if(list2 != null){
                    // getOrNull returns null for an empty pocket list, so an empty list does
                    // nothing.
                    final TorledorProdottoPocketModel prodottoPocket = CollectionsKt.getOrNull(list2, 0);
                    if(prodottoPocket != null){
                        final TorledorViewModel torledorViewModel = homeFragment.getTorledorViewModel();
                        final TorledorViewModel torledorViewModel2 = homeFragment.getTorledorViewModel();
                        final String subTitle = prodottoPocket.getSubTitle();
                        // The initial plan comes from the pocket's subtitle, or an empty string if
                        // it is null, and is set before selectOffer is called.
                        torledorViewModel.setInitialPlan(torledorViewModel2.getPlanType(subTitle != null ? subTitle : ""));
                        homeFragment.getTorledorViewModel().selectOffer(homeFragment, prodottoPocket);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5:{
                final SingleEvent<Boolean> showJuno = (SingleEvent<Boolean>) result;
                final HomeTopBarFragment homeFragment = this.fragment;
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                final Boolean eventValue = showJuno.getContentIfNotHandled();
                if(eventValue != null){
                    // True leads into Torledor, or to the alert for business users; false sends
                    // the user to the mandatory-data flow tagged with OriginFlow.TORLEDOR.
                    if(eventValue.booleanValue()){
                        final UserRepository user = UserRepository.INSTANCE;
                        if(UserRepository.mobUser.isBusinessUser()){
                            final GenericErrorDialog.Companion companion = GenericErrorDialog.Companion;
                            final String message = homeFragment.getString(R.string.torledor_business_alert);
                            final String string = homeFragment.getString(R.string.chiudi);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.chiudi)");
                            // Business users get an alert with the business message and a close
                            // button instead of starting Torledor; the dialog is built from fixed
                            // arguments.
                            final GenericErrorDialog dialog = GenericErrorDialog.Companion.newInstance(companion, "", "", message, string, null, null, null, 112);
                            // TopBarDialogListener dismisses the alert on either button, and
                            // nothing else happens.
                            dialog.listener = new TopBarDialogListener();
                            dialog.show(homeFragment.requireActivity().getSupportFragmentManager(), GenericErrorDialog.TAG);
                            return;
                        }
                        homeFragment.startTorledor();
                        return;
                    }
                    homeFragment.navigate(new NavigationEvent.StartMandatoryDataFlowForTorledor(new MissingMandatoryDataFlowNavEventData(OriginFlow.TORLEDOR, false, ViewExtensions.emptyExtras())));
                    return;
                }
                return;
            }
            default:{
                final TorledorOffer offer = (TorledorOffer) result;
                final HomeTopBarFragment homeFragment = this.fragment;
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                final FeatureFlags flags = FeatureFlags.INSTANCE;
                // While the flag is set, the fixed twelve-months label takes precedence over the
                // HTML slang label.
                if(FeatureFlags.twelveMonthsFree){
                    ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorSlashText.setText((CharSequence) homeFragment.getString(R.string.label_12_mesi_gratis));
                    return;
                }
                final TextView topBarTorledorSlashText = ((DialogHostFragment) homeFragment.getBinding()).topBarTorledorSlashText;
                final String string2 = homeFragment.getString(R.string.slang_label);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.slang_label)");
                // Flags 0 parse the string in HtmlCompat's legacy mode, with no image getter and
                // no tag handler.
                final Spanned spanned = HtmlCompat.fromHtml(string2, 0, null, null);
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                topBarTorledorSlashText.setText((CharSequence) spanned);
                return;
            }
        }
    }
}
