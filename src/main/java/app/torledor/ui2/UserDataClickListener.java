/*
 * Handles two profile actions, chosen by the type given at construction. Type 0 opens the
 * change-email screen prefilled with the current address, and any other type opens the IBAN
 * validation dialog for the current IBAN. For business accounts both values come from the
 * profile's business data; otherwise they come from the user data captured when the listener was
 * made. A missing email becomes an empty string, while a missing IBAN opens nothing.
 */
package app.torledor.ui2;

import android.view.View;

import app.nav.event.ChangeEmailNavEventData;
import app.nav.event.NavigationEvent;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVIbanAziendaleModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPaymentIbanModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

public final class UserDataClickListener implements View.OnClickListener {
    /**
     * Snapshot passed in at construction; it may be null and is read only for non-business
     * accounts.
     */
    public final TelepedaggiPVUserDataModel userData;
    public final TelepedaggiPvProfileFragment fragment;
    /**
     * 0 triggers the email action, and any other value triggers the IBAN action.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                TelepedaggiPvProfileFragment profileFragment = this.fragment;
                TelepedaggiPVUserDataModel userData = this.userData;
                TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.Companion;
                ChangeEmailNavEventData data;
                // The account kind is read from the view model at click time, not at construction.
                if (profileFragment.getProfileViewModel().isBusinessAccount) {
                    String email = null;
                    // The business email comes from the view model's profile, and every link in
                    // the chain may be null.
                    TelepedaggiProfileModel profile = profileFragment.getProfileViewModel().profile;
                    if (profile != null) {
                        TelepedaggiPVUserBusinessDataModel businessData = profile.getUserBusinessData();
                        if (businessData != null) {
                            email = businessData.getEmail();
                        }
                    }

                    // A null at any point in the chain ends here, so navigation always gets a
                    // non-null address; for example, a business profile without business data
                    // navigates with "".
                    if (email == null) {
                        email = "";
                    }

                    data = new ChangeEmailNavEventData(email);
                    profileFragment.navigate(new NavigationEvent.TlpdChangeEmail(data));
                } else {
                    String email;
                    if (userData != null) {
                        email = userData.getEmail();
                    } else {
                        email = null;
                    }

                    // Same empty fallback when the user data or its email is null.
                    if (email == null) {
                        email = "";
                    }

                    data = new ChangeEmailNavEventData(email);
                    profileFragment.navigate(new NavigationEvent.TlpdChangeEmail(data));
                }
                break;
            }
            default: {
                TelepedaggiPvProfileFragment profileFragment = this.fragment;
                TelepedaggiPVUserDataModel userData = this.userData;
                TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.Companion;
                String iban = null;
                if (profileFragment.getProfileViewModel().isBusinessAccount) {
                    // This branch reads the fragment's own profile field, not the view model's
                    // profile used by the email action.
                    TelepedaggiProfileModel profile = profileFragment.profile;
                    if (profile != null) {
                        TelepedaggiPVUserBusinessDataModel businessData = profile.getUserBusinessData();
                        if (businessData != null) {
                            TelepedaggiPVIbanAziendaleModel businessIban = businessData.getIbanAziendaleDati();
                            if (businessIban != null) {
                                iban = businessIban.getIbanAziendale();
                            }
                        }
                    }
                } else if (userData != null) {
                    TelepedaggiPaymentIbanModel paymentIban = userData.getPaymentIban();
                    if (paymentIban != null) {
                        iban = paymentIban.getIban();
                    }
                }

                // Unlike the email action there is no empty fallback: with no IBAN the click does
                // nothing.
                if (iban != null) {
                    IbanValidationDialog dialog = IbanValidationDialog.Companion.newInstance(iban, false);
                    // The listener is attached before the dialog is shown and carries the profile
                    // fragment.
                    dialog.listener = new DeviceValidationListener(profileFragment);
                    // The dialog is shown on the parent fragment manager under a fixed tag.
                    dialog.show(profileFragment.getParentFragmentManager(), "TorledorPostVenditaMonitoraggioIbanDialog");
                }
                break;
            }
        }
    }

    public UserDataClickListener(TelepedaggiPvProfileFragment fragment, TelepedaggiPVUserDataModel userData, int type) {
        this.type = type;
        this.fragment = fragment;
        this.userData = userData;
    }
}
