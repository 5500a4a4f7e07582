/*
 * Handles clicks on the payment management menu, and the integer given at construction picks the
 * destination. Index 0 switches the host activity's home tab, and index 3 starts the payment
 * history activity with forwarding extras. Every other index replaces the main container's content
 * with a new fragment and pushes it on the back stack. Each transaction first pops any back stack
 * entry with the same name, so reopening an entry does not stack copies. Transaction failures are
 * only logged.
 */
package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.beltano.BeltanoScannerFragment;
import app.nav.event.HistoryPaymentEventData;
import app.nav.event.NavEventBundleKt;
import app.observers.PagoPAScannerFragment;

import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.historyPayment.HistoryPaymentActivity;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationKey;

import ui.bollo.BolloFragment;

public final class MenuNavigationListener implements View.OnClickListener {
    // Selects the menu entry this listener opens
    public final int caseIndex;
    public final PaymentManagementFragment fragment;

    public MenuNavigationListener(PaymentManagementFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        // The switch has only a default branch, so the fragment is stored for every index.
        switch(caseIndex) {
            default:
                this.fragment = fragment;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                (((BaseActivity) fragment.requireActivity())).openHomeTab(1);
                return;
            }

            case 1: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager mgr = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(mgr, "requireActivity().supportFragmentManager");

                Fragment cardsFragment = new PaymentCardsFragment();
                try {
                    FragmentTransaction backStack = mgr.beginTransaction();
                    // Flag 1 pops inclusively, removing the named entry and everything above it
                    // before the new cards fragment is added under the same name.
                    mgr.popBackStackImmediate("PaymentCardsFragment", 1);
                    backStack.replace(R.id.mobContainer, cardsFragment, "PaymentCardsFragment");
                    backStack.addToBackStack("PaymentCardsFragment");
                    backStack.commit();
                } catch (Exception e) {
                    // Exceptions from popping or committing are logged and swallowed, and the
                    // current screen stays in place.
                    logging.Logger2.logException(e);
                }
                return;
            }

            case 2: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager mgr = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(mgr, "requireActivity().supportFragmentManager");

                // An empty argument Bundle is attached before the transaction.
                Bundle args = new Bundle();
                Fragment menuFragment = new BillingAddressFragment2();
                menuFragment.setArguments(args);
                try {
                    FragmentTransaction backStack = mgr.beginTransaction();
                    // This entry reuses the cards entry's name and tag, so opening either one pops
                    // the other from the back stack.
                    mgr.popBackStackImmediate("PaymentCardsFragment", 1);
                    backStack.replace(R.id.mobContainer, menuFragment, "PaymentCardsFragment");
                    backStack.addToBackStack("PaymentCardsFragment");
                    backStack.commit();
                } catch (Exception e) {
                    logging.Logger2.logException(e);
                }
                return;
            }

            case 3: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.requireActivity();

                FragmentActivity fragmentActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                // The forward bundle carries the history action name and event data marking the
                // request as coming from the menu, with null as its second value.
                Bundle bundle = NavEventBundleKt.createForwardBundle(fragmentActivity, "NAV_ACTION_HISTORY_PAYMENT",
                    new HistoryPaymentEventData(NavigationKey.IS_FROM_MENU, null));
                if(activity != null) {
                    Intent intent = new Intent(activity, HistoryPaymentActivity.class);
                    // Any forward bundle the current activity already holds is passed on under
                    // BUNDLE_FORWARD_KEY. The new bundle's extras are merged in after it.
                    Bundle forwardKey = NavEventBundleKt.getForwardBundle(activity);
                    if(forwardKey != null) {
                        intent.putExtra("BUNDLE_FORWARD_KEY", forwardKey);
                    }
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

                return;
            }

            case 4: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager mgr = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(mgr, "requireActivity().supportFragmentManager");
                // The literal BolloFragment string serves as both the back stack name and the tag.
                BolloFragment bollo = new BolloFragment();
                try {
                    FragmentTransaction backStack = mgr.beginTransaction();
                    mgr.popBackStackImmediate("BolloFragment", 1);
                    backStack.replace(R.id.mobContainer, bollo, "BolloFragment");
                    backStack.addToBackStack("BolloFragment");
                    backStack.commit();
                } catch (Exception e) {
                    logging.Logger2.logException(e);
                }
                return;
            }

            case 5: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager mgr = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(mgr, "requireActivity().supportFragmentManager");

                final BeltanoScannerFragment.Companion companion = BeltanoScannerFragment.companion;
                Fragment scannerFragment = new BeltanoScannerFragment();

                final BeltanoScannerFragment.Companion companion2 = BeltanoScannerFragment.companion;
                // The scanner's tag comes from a static field on its class and serves as both the
                // transaction tag and the back stack name.
                String bollTag = BeltanoScannerFragment.canonicalName;
                try {
                    FragmentTransaction backStack = mgr.beginTransaction();
                    mgr.popBackStackImmediate(bollTag, 1);
                    backStack.replace(R.id.mobContainer, scannerFragment, bollTag);
                    backStack.addToBackStack(bollTag);
                    backStack.commit();
                } catch (Exception e) {
                    logging.Logger2.logException(e);
                }
                return;
            }

            // Every index not listed above, including negatives, falls here and opens the second
            // scanner fragment.
            default: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager mgr = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(mgr, "requireActivity().supportFragmentManager");
                final PagoPAScannerFragment.Companion companion3 = PagoPAScannerFragment.Companion;
                Fragment scannerFragment = new PagoPAScannerFragment();

                final PagoPAScannerFragment.Companion companion4 = PagoPAScannerFragment.Companion;
                // As in index 5, a static TAG from the scanner class names both the fragment and
                // its back stack entry.
                String pagopaTag = PagoPAScannerFragment.TAG;
                try {
                    FragmentTransaction backStack = mgr.beginTransaction();
                    mgr.popBackStackImmediate(pagopaTag, 1);
                    backStack.replace(R.id.mobContainer, scannerFragment, pagopaTag);
                    backStack.addToBackStack(pagopaTag);
                    backStack.commit();
                } catch (Exception e) {
                    logging.Logger2.logException(e);
                }
                return;
            }
        }
    }
}
