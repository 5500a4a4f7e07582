/*
 * Reacts to LiveData values for LanroTorActivity, with the kind chosen at construction selecting
 * one of four behaviours. Kinds 0, 1 and 2 expect a SingleEvent carrying a NetworkException and
 * show an error: the bare message, a closable GenericErrorDialog, or the message with its error
 * code. Any other kind expects a SingleEvent carrying a NavigationModifyOffersView and opens the
 * screen matching the view model's current step. Each branch reads the event through
 * getContentIfNotHandled and does nothing when that yields null.
 */
package app.torledor.postsale;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;

import java.util.Objects;

import app.torledor.ui2.TorledorFeedbackOkFragment;
import app.torledor.ui2.ModifyShippingAddressFragment;
import app.torledor.ui2.TelepedaggiPvSummaryFragment;

import app.dialogs.GenericErrorDialog;

import app.core2.SingleEvent;

import app.dialog.DialogCloseListener;

import app.network.NetworkException;

import timber.log.Timber;

public final class LanroTorObserver implements Observer {
  /**
   * Selects the branch in onChanged: 0, 1 and 2 are the error variants, and every other value,
   * negative ones included, is the navigation branch. It must match the LiveData being observed,
   * because each branch casts obj to the type it expects.
   */
  public final int kind;
  public final LanroTorActivity activity;

  public LanroTorObserver(LanroTorActivity lanroTorActivity, int i) {
    this.kind = i;
    this.activity = lanroTorActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    FragmentTransaction fragmentTransaction;
    switch(this.kind) {
      case 0:
        SingleEvent event = (SingleEvent) obj;
        LanroTorActivity activity = this.activity;
        int startIndex = LanroTorActivity.START_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NetworkException exception = (NetworkException) event.getContentIfNotHandled();
        if (exception != null) {
          activity.showErrorDialog(exception.message, null);
          break;
        }

        break;
      case 1:
        SingleEvent event2= (SingleEvent) obj;
        LanroTorActivity activity2 = this.activity;
        int startIndex2 = LanroTorActivity.START_INDEX;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        NetworkException exception2 = (NetworkException) event2.getContentIfNotHandled();
        if (exception2 != null) {
          String message = exception2.message;
          GenericErrorDialog genericErrorDialog = GenericErrorDialog.Companion.newInstance(GenericErrorDialog.Companion, null, null, message, "Chiudi", null, R.drawable.ic_assets_icon_xl_errore_positive, null, 64);
          // Closing this dialog is routed to a DialogCloseListener built on the activity, and the
          // dialog is shown under GenericErrorDialog.TAG.
          genericErrorDialog.listener = new DialogCloseListener(activity2);
          FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
          genericErrorDialog.show(supportFragmentManager2, GenericErrorDialog.TAG);

          break;
        }

        break;
      case 2:
        SingleEvent event3 = (SingleEvent) obj;
        LanroTorActivity activity3 = this.activity;
        int startIndex3 = LanroTorActivity.START_INDEX;
        Intrinsics.checkNotNullParameter(activity3, "this$0");
        NetworkException exception3 = (NetworkException) event3.getContentIfNotHandled();
        if (exception3 != null) {
          // Message and code are joined by one space, so the message "Timeout" with code 504 is
          // shown as "Timeout 504".
          String message = exception3.message + " " + exception3.errorCode;
          activity3.showErrorDialog(message, null);

          break;
        }

        break;
      default:
        SingleEvent event4 = (SingleEvent) obj;
        LanroTorActivity activity4 = this.activity;
        int startIndex4 = LanroTorActivity.START_INDEX;
        Intrinsics.checkNotNullParameter(activity4, "this$0");
        Intrinsics.checkNotNullExpressionValue(event4, "it");
        NavigationModifyOffersView modifyOffersView = (NavigationModifyOffersView) event4.getContentIfNotHandled();
        if (modifyOffersView != null) {
          // Step 1 opens the shipping address form, step 2 the summary and step 3 the feedback
          // dialog; step 0, a null step and any other value fall through to showModifyOffers with
          // the event's view.
          Integer currentStep = activity4.getViewModel().dataProcessModel.getCurrentStep();
          if (currentStep == null || currentStep.intValue() != 0) {
            if (currentStep != null && currentStep.intValue() == 1) {
              FragmentManager supportFragmentManager = activity4.getSupportFragmentManager();
              Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
              Objects.requireNonNull(ModifyShippingAddressFragment.Companion);
              ModifyShippingAddressFragment modifyShippingAddressFragment = new ModifyShippingAddressFragment();
              String tag = ModifyShippingAddressFragment.canonicalName;
              Intrinsics.checkNotNullParameter(tag, "tag");
              try {
                // The back-stack entry with this tag is popped with flag 1 (FragmentManager's
                // inclusive pop), taking it and everything above it, so reopening a step replaces
                // it rather than stacking a duplicate; the new fragment then goes into
                // mobContainer under the same tag.
                fragmentTransaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate(tag, 1);
                fragmentTransaction.replace(R.id.mobContainer, modifyShippingAddressFragment, tag);
                fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commit();
              } catch (Exception e) {
                Timber.e(e);
              }

              break;
            } else if (currentStep != null && currentStep.intValue() == 2) {
              FragmentManager supportFragmentManager = activity4.getSupportFragmentManager();
              Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
              Objects.requireNonNull(TelepedaggiPvSummaryFragment.Companion);
              TelepedaggiPvSummaryFragment telepedaggiPvSummaryFragment = new TelepedaggiPvSummaryFragment();
              String tag = TelepedaggiPvSummaryFragment.className;
              Intrinsics.checkNotNullParameter(tag, "tag");
              try {
                fragmentTransaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate(tag, 1);
                fragmentTransaction.replace(R.id.mobContainer, telepedaggiPvSummaryFragment, tag);
                fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commit();
              } catch (Exception e2) {
                Timber.e(e2);
              }

              break;
            } else if (currentStep != null && currentStep.intValue() == 3) {
              FragmentManager supportFragmentManager = activity4.getSupportFragmentManager();
              Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
              // Step 3 shows a dialog rather than replacing the container, so no back-stack entry
              // is added.
              new TorledorFeedbackOkFragment().show(supportFragmentManager, "TelepedaggiPVFeedbackOKFragment");

              break;
            }
          }

          activity4.showModifyOffers(modifyOffersView);
        }
        break;
    }
  }
}
