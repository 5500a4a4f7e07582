/*
 * Observes two streams for the KYC screen, picked by kind. Kind 0 takes a one-shot event carrying
 * the document-recognition response, loads its URL into the web view and installs a
 * KycWebChromeClient bound to that URL. Any other kind is fed by KycWebViewClient after the exit
 * redirect, and it cancels and finishes the host activity on any emitted value.
 */
package app.auth;

import timber.log.Timber;

import kotlin.Unit;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.network.model.RiconoscimentoDocumentoResponse;

import app.binding.WebNavBinding;
import app.core2.BaseFragment;
import app.core2.SingleEvent;

public final class KycObserver implements Observer<Object> {
   // Selects which of the merged observers runs.
   public final int kind;
   public final KycFragment fragment;

   public KycObserver(KycFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            BaseFragment baseFragment = this.fragment;
            SingleEvent event = (SingleEvent) value;
            if (event != null) {
               RiconoscimentoDocumentoResponse response = (RiconoscimentoDocumentoResponse) event.getContentIfNotHandled();
               // A null content skips the whole branch, so nothing is loaded and no chrome client
               // is installed.
               if (response != null) {
                  String url = response.getUrl();
                  Unit loaded;
                  if (url == null) {
                     loaded = null;
                  } else {
                     ((WebNavBinding) baseFragment.getBinding()).webView.loadUrl(url);
                     loaded = Unit.INSTANCE;
                  }

                  if (loaded == null) {
                     Timber.d("KycWebViewFragment - response is: " + event, new Object[0]);
                  }

                  ((WebNavBinding) baseFragment.getBinding()).webView.setWebChromeClient(new KycWebChromeClient(url));
               }
            }

            return;
         }
         default: {
            Fragment hostFragment = this.fragment;
            FragmentActivity activity = hostFragment.getActivity();
            // A detached fragment has no activity, so the call is skipped; otherwise the activity
            // is cast to MissingMandatoryDataActivity.
            if (activity != null) {
               ((MissingMandatoryDataActivity) activity).cancelAndFinish();
            }

            return;
         }
      }
   }
}
