/*
 * Function0 action that shows the first registration step over the AuthenticationActivity. invoke
 * adds a new RegistrationStep1Fragment to mobContainer under its TAG with slide animations and
 * pushes the transaction onto the back stack under the same tag. If the transaction throws, the
 * error is logged rather than raised.
 */
package app.authentication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.registration.RegistrationStep1Fragment;


import it.nornevel.move.R;
import it.nornevel.move.core.authentication.AuthenticationActivity;

import timber.log.Timber;

public final class ShowFragmentAction extends Lambda implements Function0 {
  public final AuthenticationActivity activity;

  public ShowFragmentAction(AuthenticationActivity authenticationActivity) {
    super(0);
    this.activity = authenticationActivity;
  }

  @Override
  public Object invoke() {
    FragmentManager manager = this.activity.getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
    RegistrationStep1Fragment fragment = new RegistrationStep1Fragment();
    String tag = RegistrationStep1Fragment.TAG;
    try {
      // Slide the fragment into the container and put it on the back stack.
      FragmentTransaction transaction = manager.beginTransaction();
      // slide_in plays when this fragment enters and slide_out when it is popped; the zeros leave
      // the fragment being covered, or revealed again, without animation.
      transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
      transaction.add(R.id.mobContainer, fragment, tag);
      transaction.addToBackStack(tag);
      // commit throws IllegalStateException once the activity's state is saved; the catch logs it
      // with Timber, so invoke still returns Unit and no fragment is shown.
      transaction.commit();
    } catch (Exception e) {
      Timber.e(e);
    }
    return Unit.INSTANCE;
  }
}
