/*
 * Function0 action that AuthResultObserver hands to the confirm dialog after a successful email
 * validation. invoke builds a home action bundle, starts HomeActivity with an intent carrying it
 * and any forward bundle, and returns Unit.
 */
package app.authentication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.nav.event.NavEventBundleKt;


import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.home.HomeActivity;


public final class NavigateHomeAction extends Lambda implements Function0 {
  public final AuthenticationActivity activity;

  public NavigateHomeAction(AuthenticationActivity authenticationActivity) {
    super(0);
    this.activity = authenticationActivity;
  }

  @Override
  public Object invoke() {
    Bundle createActionOnlyBundle = NavEventBundleKt
        .createActionOnlyBundle(this.activity, "NAV_ACTION_HOME", null, 2);
    Intrinsics.checkNotNullParameter(HomeActivity.class, "activityClass");
    Activity context = this.activity;
    // If the activity is null, nothing is started and invoke still returns Unit.
    if (context != null) {
      Intent intent = new Intent(context, HomeActivity.class);
      intent.addFlags(268468224);
      Bundle forwardBundle = NavEventBundleKt.getForwardBundle(context);
      if (forwardBundle != null) {
        intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
      }
      // The action bundle's extras are merged in after the forward bundle is stored under its own
      // key.
      intent.putExtras(createActionOnlyBundle);
      context.startActivity(intent);
    }
    return Unit.INSTANCE;
  }
}
