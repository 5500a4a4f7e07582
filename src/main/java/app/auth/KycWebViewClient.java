/*
 * Watches navigation in the KYC web view. When a URL starts with the exit prefix, it fetches the
 * user again, observes the result with KycObserver kind 1 and consumes the navigation. Any other
 * URL gets the default handling.
 */
package app.auth;

import timber.log.Timber;

import kotlin.text.StringsKt;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import extensions.ViewExtensions;
import app.kyc.KycViewModel;
import app.user.UserRepository;

public final class KycWebViewClient extends WebViewClient {
   public final KycFragment manager;

   public KycWebViewClient(KycFragment manager) {
      super();
      this.manager = manager;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Timber.d("shouldOverrideUrlLoading (deprecated) " + url, new Object[0]);
      // The KYC flow ends by redirecting to its exit URL: reload the user instead of following it.
      if (StringsKt.startsWith(url, "https://insurer-app.example/kyc/exitUrl", false)) {
         KycViewModel viewModel = (KycViewModel) this.manager.viewModel.getValue();
         KycFragment kycFragment = this.manager;
         LiveData data = ViewExtensions.toLiveData(UserRepository.fetchMobUser(viewModel.userParams), kycFragment);
         LifecycleOwner viewLifecycleOwner = this.manager.getViewLifecycleOwner();
         // Observing with the view lifecycle owner stops delivery once the fragment's view is
         // destroyed.
         data.observe(viewLifecycleOwner, new KycObserver(this.manager, 1));
         // Returning true keeps the web view from loading the exit URL.
         return true;
      } else {
         return super.shouldOverrideUrlLoading(view, url);
      }
   }
}
