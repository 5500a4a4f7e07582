/*
 * Handles the two buttons of SelectPaymentMethodFragment, chosen by the kind given at
 * construction. Kind 0 starts PSD2 authorization of the selected card through the fragment's
 * result launcher. Any other kind opens AddCreditCardFragment in the activity's container. Both
 * paths read state the fragment must have set up first: the launcher for kind 0 and the payment
 * method list for the others.
 */
package app.core2;

import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.billing.AddCreditCardFragment;
import app.payment.PaymentMethodsViewModel;

import it.nornevel.move.R;
import it.nornevel.move.core.common.authorize.ui.AuthorizePSD2Activity;
import it.nornevel.move.core.common.user.model.PaymentMethods;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class ButtonClickListener implements View.OnClickListener {

    public final SelectPaymentMethodFragment owner;
    /**
     * 0 selects the authorization path; every other value falls to the add-card path.
     */
    public final int kind;

    public ButtonClickListener(SelectPaymentMethodFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final int clickKind = this.kind;
        SelectPaymentMethodFragment it = this.owner;
        switch (clickKind) {
            case 0: {
                int i = SelectPaymentMethodFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(it, "this$0");
                PaymentMethodsViewModel paymentMethodsViewModel = it.getViewModel();
                Objects.requireNonNull(paymentMethodsViewModel);
                // A fresh session id is stored in the view model before the data is built, because
                // the authorization data reads it back from there, so each click carries a new id.
                String string = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(string, "randomUUID().toString()");
                paymentMethodsViewModel.sessionId = string;
                ActivityResultLauncher<AuthorizePSD2Activity.AuthorizeData> activityResultLauncher = it.authorizeLauncher;
                // Throws when the fragment has not created its launcher yet, so launch is never
                // reached with a null launcher.
                if (activityResultLauncher == null)
                    Intrinsics.throwUninitializedPropertyAccessException("authorizeIntent");
                String cardAlias = it.getSelectedCardAlias();
                AuthorizePSD2Activity.AuthorizeData authorizeData;
                // With no selected card the launcher receives null authorization data.
                if (cardAlias == null) {
                    authorizeData = null;
                } else {
                    String currencyCode = it.getCurrencyCode();
                    // toPlainString avoids exponent notation, so an amount held as 1E+1 is sent as
                    // "10".
                    String amount = it.getAmount().toPlainString();
                    Intrinsics.checkNotNullExpressionValue(amount, "getAmount().toPlainString()");
                    String sessionId = it.getViewModel().sessionId;
                    String subtitle = it.getSubtitle();
                    authorizeData = new AuthorizePSD2Activity.AuthorizeData(cardAlias, currencyCode, amount, sessionId, subtitle);
                }
                activityResultLauncher.launch(authorizeData, null);
                break;
            }
            default: {
                int i = SelectPaymentMethodFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // Uses the hosting activity's fragment manager, so the new fragment goes into the
                // activity's container rather than being nested in this fragment.
                FragmentManager parentFragmentManager = it.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "requireActivity().supportFragmentManager");
                FragmentManager fm = parentFragmentManager;
                List<PaymentMethods> listPaymentMethods = it.paymentMethods;
                if (listPaymentMethods == null)
                    Intrinsics.throwUninitializedPropertyAccessException("listPaymentMethods");
                // Tells the add-card screen whether this card would be the first payment method:
                // true only when the loaded list is empty.
                boolean emptyList = listPaymentMethods.isEmpty();
                Bundle arguments = new Bundle();
                Fragment toGo = new AddCreditCardFragment();
                arguments.putBoolean("ArgFirstPaymentMethod", emptyList);
                toGo.setArguments(arguments);
                try {
                    FragmentTransaction beginTransaction = fm.beginTransaction();
                    beginTransaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                    // Added rather than replaced, so the payment screen stays underneath; the back
                    // stack entry lets back navigation reverse the add.
                    beginTransaction.add(R.id.mobContainer, toGo, "AddCreditCardFragment");
                    beginTransaction.addToBackStack("AddCreditCardFragment");
                    beginTransaction.commit();
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
            }
        }
    }
}
