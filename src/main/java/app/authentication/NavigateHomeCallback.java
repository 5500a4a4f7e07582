/*
 * Function0 action that AuthResultObserver hands to the error dialog when email validation fails.
 * It builds the same home intent as NavigateHomeAction, so failure also ends at HomeActivity.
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


public final class NavigateHomeCallback extends Lambda implements Function0 {
  public final AuthenticationActivity activity;

  public NavigateHomeCallback(AuthenticationActivity authenticationActivity) {
    super(0);
    this.activity = authenticationActivity;
  }

  @Override
  public Object invoke() {
    Bundle createActionOnlyBundle = NavEventBundleKt
        .createActionOnlyBundle(this.activity, "NAV_ACTION_HOME", null, 2);
    Intrinsics.checkNotNullParameter(HomeActivity.class, "activityClass");
    Activity context = this.activity;
    // If the activity is null, no activity starts and invoke still returns Unit.
    if (context != null) {
      Intent intent = new Intent(context, HomeActivity.class);
      intent.addFlags(268468224);
      Bundle forwardBundle = NavEventBundleKt.getForwardBundle(context);
      if (forwardBundle != null) {
        intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
      }
      intent.putExtras(createActionOnlyBundle);
      context.startActivity(intent);
    }
    return Unit.INSTANCE;
  }
}
