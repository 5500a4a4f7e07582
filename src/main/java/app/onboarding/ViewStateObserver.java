/*
 * Updates the auth screen from two LiveData sources, chosen by the type given at construction. For
 * an offer update, it sets the slang text from one of two HTML string resources, picked by the
 * twelveMonthsFree feature flag, and styles it in bold through TextStyler; the offer value itself
 * is not read. For a login event, it starts the SSO login with the account view model's
 * credentials when the event carries true and an account exists.
 */
package app.onboarding;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;

import com.EldaZa.us.core.login.internal.model.UserAccount;

import app.config.FeatureFlags;

import app.core2.SingleEvent;
import app.core2.TextStyler;

import app.binding.IntroCompletedBinding;

import it.nornevel.move.R;
import it.nornevel.move.core.teletoll.model.TorledorOffer;

import kotlin.jvm.internal.Intrinsics;

import app.nav.event.AuthSsoNavEventData;
import app.nav.event.NavigationEvent;

/**
 * Observer shared by two AuthFragment LiveData sources; type 0 expects a TorledorOffer, any
 * other type expects a SingleEvent of Boolean.
 */
public final class ViewStateObserver implements Observer {
    public final int type;
    public final AuthFragment fragment;

    public ViewStateObserver(AuthFragment authFragment, int i) {
        this.type = i;
        this.fragment = authFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        // Passed as the third argument to applyBoldTypeface$default, as is the literal 0 in the
        // other text branch.
        int i2 = 0;
        if (i == 0) {
            AuthFragment authFragment = this.fragment;
            TorledorOffer torledorOffer = (TorledorOffer) obj;
            AuthFragment.Companion companion = AuthFragment.Companion;
            Intrinsics.checkNotNullParameter(authFragment, "this$0");
            FeatureFlags featureFlags = FeatureFlags.INSTANCE;
            // The static flag is read on every update, so a change to it shows on the next offer
            // value.
            if (FeatureFlags.twelveMonthsFree) {
                TextView textView = ((IntroCompletedBinding) authFragment.getBinding()).slang;
                String string = authFragment.getString(R.string.label_12_mesi_gratis);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.label_12_mesi_gratis)");
                // Flags 0 is HtmlCompat.FROM_HTML_MODE_LEGACY; with no image getter or tag
                // handler, images and unknown tags get no custom handling.
                Spanned fromHtml = HtmlCompat.fromHtml(string, 0, null, null);
                Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(this, flags, imageGetter, tagHandler)");
                Context requireContext = authFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                textView.setText(TextStyler.applyBoldTypeface$default(fromHtml, requireContext, i2, 2));
                return;
            }
            TextView textView2 = ((IntroCompletedBinding) authFragment.getBinding()).slang;
            String string2 = authFragment.getString(R.string.slang_label);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.slang_label)");
            Spanned fromHtml2 = HtmlCompat.fromHtml(string2, 0, null, null);
            Intrinsics.checkNotNullExpressionValue(fromHtml2, "fromHtml(this, flags, imageGetter, tagHandler)");
            Context requireContext2 = authFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            textView2.setText(TextStyler.applyBoldTypeface$default(fromHtml2, requireContext2, 0, 2));
            return;
        }
        AuthFragment authFragment2 = this.fragment;
        SingleEvent singleEvent = (SingleEvent) obj;
        AuthFragment.Companion companion2 = AuthFragment.Companion;
        Intrinsics.checkNotNullParameter(authFragment2, "this$0");
        // A null event or null content leaves the screen unchanged.
        if (singleEvent != null) {
            Boolean bool = (Boolean) singleEvent.getContentIfNotHandled();
            if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                UserAccount userAccount = authFragment2.getAccountViewModel().getAccount();
                // Both conditions are needed: true without a stored account, or an account with
                // false, does nothing.
                if (userAccount != null && booleanValue) {
                    authFragment2.navigate(new NavigationEvent.AuthActivityStart<>("NAV_ACTION_LOGIN_SSO", new AuthSsoNavEventData(userAccount.getUsername(), userAccount.getPassword(), userAccount.getFullName())));
                }
            }
        }
    }
}
