/*
 * Steers URL loading inside the web view of the fragment it is given. Two prefixes on the pagu
 * scheme each post a true or false status under the key PAYTIPPER as a fragment result, then close
 * the fragment. URLs containing foglio-informativo or ending in .pdf open through IntentUtils, and
 * everything else loads in the web view.
 */
package app.payments;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core2.IntentUtils;

import text.StringUtils;
import androidx.fragment.app.FragmentKt;

import timber.log.Timber;


public final class PaytipperWebViewClient extends WebViewClient {

    public final PayTipperFragment fragment;

    public PaytipperWebViewClient(PayTipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Timber.d(StringUtils.concat("shouldOverrideUrlLoading (deprecated) ", str), new Object[0]);
        // Prefix matches are case-sensitive and need both the URL and the web view to be non-null.
        if (str != null && webView != null && StringsKt.startsWith(str, "pagu://paytipper_home", false)) {
            // A failure while setting the result is swallowed, so the fragment is still dismissed.
            try {
                PayTipperFragment payTipperFragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putBoolean("PAYTIPPER_RESULT_STATUS", true);
                FragmentKt.setFragmentResult(payTipperFragment, "PAYTIPPER", bundle);
            } catch (Throwable ignored) {
            }
            this.fragment.dismiss();
            // Returning true stops the web view from trying to load the custom-scheme link itself.
            return true;
        } else if (str != null && webView != null && StringsKt.startsWith(str, "pagu://paytipper_error", false)) {
            try {
                PayTipperFragment payTipperFragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putBoolean("PAYTIPPER_RESULT_STATUS", false);
                FragmentKt.setFragmentResult(payTipperFragment, "PAYTIPPER", bundle);
            } catch (Throwable ignored) {
            }
            this.fragment.dismiss();
            return true;
        } else if (str == null || !(StringsKt.contains(str, "foglio-informativo", false) || StringsKt.endsWith(str, ".pdf", false))) {
            return super.shouldOverrideUrlLoading(webView, str);
        } else {
            PayTipperFragment payTipperFragment = this.fragment;
            Context requireContext = payTipperFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            IntentUtils.openUrl(requireContext, str);
            return true;
        }
    }
}
