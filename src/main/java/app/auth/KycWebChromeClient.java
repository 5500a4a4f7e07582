/*
 * Decides permission requests from the KYC web view. A request is granted with all the resources
 * it asks for only when its origin has the same scheme, host and port as the page URL given at
 * construction. Every other request is denied.
 */
package app.auth;

import timber.log.Timber;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import java.util.Arrays;

public final class KycWebChromeClient extends WebChromeClient {
   private final Uri pageOrigin;

   /**
    * With no page URL the origin stays null, and every request is denied.
    */
   public KycWebChromeClient() {
      this(null);
   }

   public KycWebChromeClient(String pageUrl) {
      super();
      this.pageOrigin = pageUrl == null ? null : Uri.parse(pageUrl);
   }

   @Override
   public void onPermissionRequest(PermissionRequest request) {
      Uri origin = request.getOrigin();
      String[] resources = request.getResources();
      Timber.d("KycWebViewFragment onPermissionRequest -> " + origin + " / " + Arrays.toString(resources), new Object[0]);
      if (sameOrigin(origin, this.pageOrigin)) {
         request.grant(request.getResources());
      } else {
         request.deny();
      }
   }

   private static boolean sameOrigin(Uri a, Uri b) {
      // A request origin without a scheme or host never matches, and a page origin missing either
      // one fails the equalsIgnoreCase check.
      if (a == null || b == null || a.getScheme() == null || a.getHost() == null) {
         return false;
      }
      return a.getScheme().equalsIgnoreCase(b.getScheme())
            && a.getHost().equalsIgnoreCase(b.getHost())
            && effectivePort(a) == effectivePort(b);
   }

   /**
    * A missing port takes the scheme's default, so an https URI without a port and one with port
    * 443 compare equal. Other schemes without a port give -1.
    */
   private static int effectivePort(Uri uri) {
      int port = uri.getPort();
      if (port != -1) {
         return port;
      }
      String scheme = uri.getScheme();
      if ("https".equalsIgnoreCase(scheme)) {
         return 443;
      }
      if ("http".equalsIgnoreCase(scheme)) {
         return 80;
      }
      return -1;
   }
}
