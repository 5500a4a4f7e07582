/*
 * Handles clicks for several views of the pocket fragment with one listener type, where the kind
 * passed at construction picks the action. Some kinds post navigation events through the fragment
 * (mandatory-data flow, legal notes, pocket action). Another opens an external page, and another
 * starts MenuActivity on the assistance screen. The purchase kinds check login, business account,
 * the fragment's flagState and its selected product, then hand off to the view model. All state
 * comes from the fragment at click time, so values changed after the listener is built are still
 * seen.
 */
package app.bralevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core2.BaseFragment;
import app.core2.IntentUtils;
import extensions.ViewExtensions;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavEvent;
import app.nav.event.NavEventBundleKt;
import flow.OriginFlow;
import app.origin.Origin;
import app.torledor.viewmodel.TorledorViewModel;
import app.user.UserRepository;
import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is built per view with a fixed kind; kinds 0 to 6 have their own branch, and any
 * other value falls to the default branch, which runs the same purchase path as kind 4.
 */
public final class TorledorClickListener implements View.OnClickListener {
    public final TorledorPocketFragment fragment;
    /**
     * Selects the branch in onClick; it is final, so a listener never changes behavior after
     * construction.
     */
    public final int kind;

    public TorledorClickListener(TorledorPocketFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseFragment fragment = this.fragment;
                TorledorPocketFragment.Companion companion = TorledorPocketFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Starts the mandatory-data flow with origin TORLEDOR, the boolean argument false
                // and the default step list from ViewExtensions; the fragment's navigation
                // handling turns the event into a screen change.
                fragment.postNavEvent(new NavEvent.StartMandatoryDataFlowFromTorledorLanding(new MissingMandatoryDataFlowNavEventData(OriginFlow.TORLEDOR, false, ViewExtensions.defaultSteps())));
                return;
            }
            case 1: {
                BaseFragment fragment = this.fragment;
                TorledorPocketFragment.Companion companion1 = TorledorPocketFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Posts the same mandatory-data event as kind 0, with the same origin, flag and
                // steps.
                fragment.postNavEvent(new NavEvent.StartMandatoryDataFlowFromTorledorLanding(new MissingMandatoryDataFlowNavEventData(OriginFlow.TORLEDOR, false, ViewExtensions.defaultSteps())));
                return;
            }
            case 2: {
                TorledorPocketFragment fragment = this.fragment;
                TorledorPocketFragment.Companion companion2 = TorledorPocketFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sends the fragment's legalNotes as they are at click time, so an update to that
                // field before the click is carried by the event.
                fragment.postNavEvent(new NavEvent.TlpdNoteLegali(fragment.legalNotes));
                return;
            }
            case 3: {
                Fragment fragment = this.fragment;
                TorledorPocketFragment.Companion companion3 = TorledorPocketFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // requireContext throws if the fragment is not attached; the page is opened
                // through IntentUtils using that context.
                IntentUtils.openUrl(requireContext, "https://www.provider.example/it");
                return;
            }
            case 4: {
                TorledorPocketFragment fragment = this.fragment;
                TorledorPocketFragment.Companion companion4 = TorledorPocketFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Purchase path: a user who is not logged in is sent into the mandatory-data flow
                // first, and only logged-in users reach the checks below.
                if (!fragment.isUserLoggedIn()) {
                    fragment.postNavEvent(new NavEvent.StartMandatoryDataFlowFromTorledorLanding(new MissingMandatoryDataFlowNavEventData(OriginFlow.TORLEDOR, false, ViewExtensions.defaultSteps())));
                } else {
                    UserRepository userRepository = UserRepository.INSTANCE;
                    // Reads the shared static user in UserRepository; business accounts get a
                    // message instead of any purchase step.
                    if (UserRepository.mobUser.isBusinessUser()) {
                        fragment.showBusinessMessage();
                    } else if ((Boolean) fragment.flagState.getValue()) {
                        fragment.getViewModel().fetchProcess(fragment);
                    } else {
                        TorledorProdottoPocketModel selectedProduct = fragment.selectedProduct;
                        // With no selected product the click does nothing at all.
                        if (selectedProduct != null) {
                            TorledorViewModel vm = fragment.getViewModel();
                            TorledorViewModel vm2 = fragment.getViewModel();
                            String str = "";
                            String subTitle = selectedProduct.getSubTitle();
                            // The price text is set from the localized plan name of the product's
                            // subtitle, with a null subtitle passed as an empty string, and this
                            // happens before selectOffer so the text is already in place when the
                            // offer is chosen.
                            vm.setPriceText(vm2.getLocalizedPlanName(subTitle != null ? subTitle : str));
                            fragment.getViewModel().selectOffer(fragment, selectedProduct);
                        }
                    }
                }
                return;
            }
            case 5: {
                BaseFragment fragment = this.fragment;
                TorledorPocketFragment.Companion companion5 = TorledorPocketFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Posts the singleton pocket action event, which carries no data.
                fragment.postNavEvent(NavEvent.PocketAction.INSTANCE);
                return;
            }
            case 6: {
                Fragment fragment = this.fragment;
                TorledorPocketFragment.Companion companion6 = TorledorPocketFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.requireActivity();
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Origin origin = Origin.FROM_MENU;
                String str2 = "BUNDLE_FORWARD_KEY";
                // Builds the navigation extras for the assistance action, with origin FROM_MENU
                // and a null second argument, from the hosting activity.
                Bundle navBundle = NavEventBundleKt.createForwardBundle(requireActivity, "NAV_ACTION_SERVIZIO_ASSISTENZA", new AssistanceNavEventData(origin, null));

                if (activity != null) {
                    Intent intent = new Intent((Context) activity, MenuActivity.class);
                    // Any forward bundle the current activity already holds is nested under
                    // BUNDLE_FORWARD_KEY, and the new extras are added afterwards, so a key
                    // present in both ends up with the new value.
                    Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                    if (forwardBundle != null) {
                        intent.putExtra(str2, forwardBundle);
                    }
                    intent.putExtras(navBundle);
                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                TorledorPocketFragment fragment = this.fragment;
                TorledorPocketFragment.Companion companion7 = TorledorPocketFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.isUserLoggedIn()) {
                    // Same purchase path as kind 4: login check, business check, flagState check,
                    // then price text and offer selection for a non-null selected product.
                    fragment.postNavEvent(new NavEvent.StartMandatoryDataFlowFromTorledorLanding(new MissingMandatoryDataFlowNavEventData(OriginFlow.TORLEDOR, false, ViewExtensions.defaultSteps())));
                } else {
                    UserRepository userRepository = UserRepository.INSTANCE;
                    if (UserRepository.mobUser.isBusinessUser()) {
                        fragment.showBusinessMessage();
                    } else if ((Boolean) fragment.flagState.getValue()) {
                        fragment.getViewModel().fetchProcess(fragment);
                    } else {
                        TorledorProdottoPocketModel selectedProduct = fragment.selectedProduct;
                        if (selectedProduct != null) {
                            TorledorViewModel vm = fragment.getViewModel();
                            TorledorViewModel vm2 = fragment.getViewModel();
                            String str = "";
                            String subTitle = selectedProduct.getSubTitle();
                            vm.setPriceText(vm2.getLocalizedPlanName(subTitle != null ? subTitle : str));
                            fragment.getViewModel().selectOffer(fragment, selectedProduct);
                        }
                    }
                }
                return;
            }
        }
    }
}
