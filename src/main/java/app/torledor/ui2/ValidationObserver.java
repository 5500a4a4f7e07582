/*
 * Observes LiveData for the device validation dialog, with the type choosing what the emitted
 * value is and how the dialog reacts. Type 0 takes one-shot network errors and switches the
 * binding from loading to an error state chosen by status code and message text. Type 1 turns a
 * validation response into success or failure, and type 2 hands a received contract detail to the
 * dialog's listener and closes the dialog. Any other type shows or hides the validated description
 * depending on the size of a one-shot list. Every branch casts the incoming value, so each
 * observer must watch LiveData of the matching type.
 */
package app.torledor.ui2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.DeviceValidationBinding;
import app.core2.BaseDialogFragment;
import app.core2.PhoneValidator;
import app.core2.SingleEvent;
import app.network.NetworkException;
import extensions.ViewExtensions;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidationDeviceResponseModel;
import kotlin.text.StringsKt;

import java.util.List;

public final class ValidationObserver implements Observer {
    public final ValidationFragment fragment;
    /**
     * Selects the branch and the expected value type; any value other than 0 to 2 takes the list
     * branch.
     */
    public final int type;

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0: {
                ValidationFragment validationFragment = this.fragment;
                SingleEvent<NetworkException> singleEvent = (SingleEvent<NetworkException>) t;
                ValidationFragment.Companion companion = ValidationFragment.Companion;
                // A null content means there is nothing to handle, and the screen stays unchanged.
                NetworkException exception = singleEvent.getContentIfNotHandled();
                if (exception != null) {
                    // For 403 the server message goes into the message text, the error layout,
                    // action button and error root become visible (0 is View.VISIBLE), and loading
                    // is hidden (8 is View.GONE).
                    if (exception.statusCode == 403) {
                        ((DeviceValidationBinding) validationFragment.binding).messageText.setText(exception.message);
                        ((DeviceValidationBinding) validationFragment.binding).errorLayout.setVisibility(0);
                        ((DeviceValidationBinding) validationFragment.binding).actionButton.setVisibility(0);
                        ((DeviceValidationBinding) validationFragment.binding).errorBinding.getRoot().setVisibility(0);
                        ((DeviceValidationBinding) validationFragment.binding).loadingView.setVisibility(8);
                    } else if (exception.statusCode == 502) {
                        String message = exception.message;
                        if (message != null) {
                            // The false argument makes the match case-sensitive, so only the exact
                            // lowercase phrase takes this branch.
                            if (StringsKt.contains(message, "attendere la chiusura del ticket", false)) {
                                ((DeviceValidationBinding) validationFragment.binding).loadingView.setVisibility(8);
                                ((DeviceValidationBinding) validationFragment.binding).errorBinding.getRoot().setVisibility(0);
                                ((DeviceValidationBinding) validationFragment.binding).errorBinding.errorText.setVisibility(0);
                                TextView errorText = ((DeviceValidationBinding) validationFragment.binding).errorBinding.errorText;
                                String errorMessage = exception.message;
                                // A null message becomes empty before formatting.
                                if (errorMessage == null) {
                                    errorMessage = "";
                                }

                                // Returning here keeps the generic error handling below from
                                // running.
                                errorText.setText(PhoneValidator.formatText(errorMessage));
                                return;
                            }
                        }
                        if (exception.statusCode == 502) {
                            String obuMessage = exception.message;
                            boolean obuNotFound;
                            if (obuMessage != null) {
                                // Matched case-sensitively, and a null message counts as no match.
                                obuNotFound = StringsKt.contains(obuMessage, "obu non trovato", false);
                            } else {
                                obuNotFound = false;
                            }

                            // "obu non trovato" swaps in the device error string and returns
                            // after hiding the loading view.
                            if (obuNotFound) {
                                ((DeviceValidationBinding) validationFragment.binding).messageText.setText(validationFragment.getString(R.string.telepedaggipv_validation_device_error_description));
                                ((DeviceValidationBinding) validationFragment.binding).errorLayout.setVisibility(0);
                                ((DeviceValidationBinding) validationFragment.binding).actionButton.setVisibility(0);
                                ((DeviceValidationBinding) validationFragment.binding).loadingView.setVisibility(8);
                                return;
                            }
                        }

                        ((DeviceValidationBinding) validationFragment.binding).loadingView.setVisibility(8);
                        ((DeviceValidationBinding) validationFragment.binding).errorBinding.getRoot().setVisibility(0);
                    } else {
                        ((DeviceValidationBinding) validationFragment.binding).loadingView.setVisibility(8);
                        ((DeviceValidationBinding) validationFragment.binding).errorBinding.getRoot().setVisibility(0);
                    }
                }
                break;
            }
            case 1: {
                ValidationFragment validationFragment = this.fragment;
                TelepedaggiPVValidationDeviceResponseModel response = (TelepedaggiPVValidationDeviceResponseModel) t;
                ValidationFragment.Companion companion = ValidationFragment.Companion;
                String message = response.getMessage();
                boolean success;
                if (message != null) {
                    // Success needs the message to start with uppercase OK; for example "OK"
                    // passes, while "ok" or a null message counts as failure.
                    success = StringsKt.startsWith(message, "OK", false);
                } else {
                    success = false;
                }

                if (success) {
                    // Both outcomes pass the full response, and only the boolean differs.
                    validationFragment.handleValidationResult(true, response);
                } else {
                    validationFragment.handleValidationResult(false, response);
                }
                break;
            }
            case 2: {
                ValidationFragment validationFragment = this.fragment;
                TelepedaggiContractDetailModel model = (TelepedaggiContractDetailModel) t;
                ValidationFragment.Companion companion = ValidationFragment.Companion;
                // The listener is optional; without one the detail is dropped.
                ValidationFragment.ValidationListener listener = validationFragment.getListener();
                if (listener != null) {
                    listener.onContractDetailReceived(model);
                }
                // The dialog closes whether or not a listener received the detail.
                validationFragment.dismiss();
                break;
            }
            default: {
                // The fragment is used as a BaseDialogFragment, and its binding is cast to the
                // validation binding.
                BaseDialogFragment baseFragment = this.fragment;
                SingleEvent singleEvent = (SingleEvent) t;
                ValidationFragment.Companion companion = ValidationFragment.Companion;
                // The event content is cast to List without any check on its element type.
                List list = (List) singleEvent.getContentIfNotHandled();
                if (list != null) {
                    // More than one item shows the description, while zero or one hides it; for
                    // example, a list of 2 shows it and a list of 1 hides it. An event already
                    // handled leaves it unchanged.
                    if (list.size() > 1) {
                        TextView description = ((DeviceValidationBinding) baseFragment.binding).validatedBinding.description;
                        ViewExtensions.show(description);
                    } else {
                        TextView description = ((DeviceValidationBinding) baseFragment.binding).validatedBinding.description;
                        ViewExtensions.hide(description);
                    }
                }
                break;
            }
        }
    }

    public ValidationObserver(ValidationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
