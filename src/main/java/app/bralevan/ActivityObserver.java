/*
 * Reacts to LiveData changes for a TorledorVenditaActivity, and one class serves four roles chosen
 * by the kind passed to the constructor. Kind 0 turns a navigation event into the NavigationEvent
 * for the process's current step. Kind 1 shows an alert offering to leave after a save problem,
 * and kind 2 shows an error dialog with the exception's message. Any other kind finishes the
 * activity. Kinds 0 to 2 expect SingleEvent values and act only when getContentIfNotHandled
 * returns non-null content, and both dialogs are shown on the activity's support fragment manager.
 */
package app.bralevan;

import android.app.Activity;

import androidx.lifecycle.Observer;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.NavigationProcessView;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity;
import app.dialogs.GenericAlertDialog;
import app.dialogs.GenericErrorDialog;
import app.core2.SingleEvent;
import app.nav.event.NavigationEvent;
import app.network.NetworkException;

public final class ActivityObserver implements Observer<Object> {
    /**
     * Picks the role and is fixed at construction: 0 is step navigation, 1 the save-failure alert,
     * 2 the error dialog, and any other value finishes the activity.
     */
    public final int kind;
    public final TorledorVenditaActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                TorledorVenditaActivity host = activity;
                SingleEvent it = (SingleEvent) value;
                int initialStep = TorledorVenditaActivity.INITIAL_STEP;
                // The content itself is not used. Non-null content only triggers reading the
                // current step from the activity's second view model.
                if (((NavigationProcessView) it.getContentIfNotHandled()) != null) {
                    Integer currentStep = host.getViewModel2().process.getCurrentStep();
                    // Steps 0 to 6 and -1 are tested in turn. Step 0 posts nothing, steps 1 to 6
                    // post FromStepOne to FromStepSix, -1 posts FromNoStep, and null or any other
                    // value posts nothing. For example, a current step of 3 fails the tests for 0,
                    // 1 and 2 and then posts FromStepThree.
                    if (currentStep == null || currentStep.intValue() != 0) {
                        if (currentStep == null || currentStep.intValue() != 1) {
                            if (currentStep == null || currentStep.intValue() != 2) {
                                if (currentStep == null || currentStep.intValue() != 3) {
                                    if (currentStep == null || currentStep.intValue() != 4) {
                                        if (currentStep == null || currentStep.intValue() != 5) {
                                            if (currentStep == null || currentStep.intValue() != 6) {
                                                if (currentStep != null && currentStep.intValue() == -1) {
                                                    host.postNavEvent(NavigationEvent.FromNoStep.INSTANCE);
                                                }
                                            } else {
                                                host.postNavEvent(NavigationEvent.FromStepSix.INSTANCE);
                                            }
                                        } else {
                                            host.postNavEvent(NavigationEvent.FromStepFive.INSTANCE);
                                        }
                                    } else {
                                        host.postNavEvent(NavigationEvent.FromStepFour.INSTANCE);
                                    }
                                } else {
                                    host.postNavEvent(NavigationEvent.FromStepThree.INSTANCE);
                                }
                            } else {
                                host.postNavEvent(NavigationEvent.FromStepTwo.INSTANCE);
                            }
                        } else {
                            host.postNavEvent(NavigationEvent.FromStepOne.INSTANCE);
                        }
                    }
                }
                return;
            }
            case 1: {
                TorledorVenditaActivity host = activity;
                SingleEvent event = (SingleEvent) value;
                int initialStep = TorledorVenditaActivity.INITIAL_STEP;
                NetworkException exception = (NetworkException) event.getContentIfNotHandled();
                if (exception != null) {
                    GenericAlertDialog.Companion companion = GenericAlertDialog.Companion;
                    String string = host.getString(R.string.conferma);
                    // The title and message are fixed text, the button labels come from the
                    // conferma and annulla string resources, and the first argument is an empty
                    // string.
                    GenericAlertDialog newInstance = GenericAlertDialog.Companion.newInstance$default(companion, "", "Attenzione", "Si è verificato un problema durante il salvataggio dei dati. Vuoi tornare in Home Page?", string, host.getString(R.string.annulla), null, 32);
                    // On the left button ExitDialogListener resets the repository and finishes the
                    // activity; on the right button it only dismisses the dialog.
                    newInstance.assignListener(new ExitDialogListener(host));
                    newInstance.show(host.getSupportFragmentManager(), GenericAlertDialog.TAG);
                }
                return;
            }
            case 2: {
                TorledorVenditaActivity host = activity;
                SingleEvent event2 = (SingleEvent) value;
                int initialStep = TorledorVenditaActivity.INITIAL_STEP;
                NetworkException exception2 = (NetworkException) event2.getContentIfNotHandled();
                if (exception2 != null) {
                    // The dialog body is the exception's own errorMessage, shown under the
                    // error_text_title title with a close_text button.
                    String errorMessage = exception2.errorMessage;
                    GenericErrorDialog.Companion companion2 = GenericErrorDialog.Companion;
                    String string2 = host.getString(R.string.error_text_title);
                    String string3 = host.getString(R.string.close_text);
                    GenericErrorDialog errorDialog = GenericErrorDialog.Companion.newInstance$default(companion2, null, string2, errorMessage, string3, null, null, null, 112);
                    // Either button only dismisses the dialog, so the activity stays on its
                    // current screen.
                    errorDialog.listener = new ErrorDialogListener();
                    errorDialog.show(host.getSupportFragmentManager(), GenericErrorDialog.TAG);
                }
                return;
            }
            default: {
                Activity host = activity;
                // The Boolean's value is never checked, so any emission, true or false, finishes
                // the activity.
                Boolean received = (Boolean) value;
                host.finish();
                return;
            }
        }
    }

    /**
     * Both switch branches store the activity the same way, so the kind only matters later, in
     * onChanged.
     */
    public ActivityObserver(TorledorVenditaActivity activity, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.activity = activity;
                break;
            case 2:
                this.activity = activity;
                break;
        }
    }
}
