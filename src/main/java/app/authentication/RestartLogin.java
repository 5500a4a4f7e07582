/*
 * Function0 action for the error dialog of AuthResultObserver's type 2 result: invoke navigates to
 * login with a new MarkerNavEventData and returns Unit.
 */
package app.authentication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.nav.event.MarkerNavEventData;
import app.nav.event.NavigationEvent;

import it.nornevel.move.core.authentication.AuthenticationActivity;


public final class RestartLogin extends Lambda implements Function0 {
  public final AuthenticationActivity activity;

  public RestartLogin(AuthenticationActivity authenticationActivity) {
    super(0);
    this.activity = authenticationActivity;
  }

  @Override
  public Object invoke() {
    // A null activity makes this call throw NullPointerException.
    this.activity.navigate(
        new NavigationEvent.AuthActivityLogin<>(new MarkerNavEventData(), null, 2));
    return Unit.INSTANCE;
  }
}
