/*
 * Dispatches clicks on the TelepedaggiPvProfileFragment screen by an action code fixed at
 * construction, so one class serves many buttons. Each branch works through the owner fragment and
 * its view model, binding or tooltips, and either navigates, opens a dialog, toggles a tooltip or
 * switches which layouts are visible. Several codes share an effect; for example, 9, 10 and 23 to
 * 26 all open the FLOW_AGEVOLAZIONE_IVA assistance form. Any code without its own case, including
 * negative ones, runs the default branch.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.binding.TelepedaggiProfileBinding;
import app.core2.BaseFragment;
import app.dialog.NavigableFragment;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingAreaCDevices;
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import transition.Tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ProfileClickListener2 implements View.OnClickListener {
    /**
     * Set by whoever registers the listener; 0 to 28 select a case, and every other value runs the
     * default branch.
     */
    public final int action;
    /**
     * The fragment that every branch acts on, held for the listener's whole lifetime.
     */
    public final TelepedaggiPvProfileFragment owner;

    public ProfileClickListener2(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment, int i) {
        this.action = i;
        this.owner = telepedaggiPvProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its action, so no case falls through into the next.
        switch (this.action) {
            case 0:
                NavigableFragment this$0 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Closes the profile through the owner's navigation, using the shared CloseProfile
                // instance.
                this$0.navigate(NavigationEvent.CloseProfile.INSTANCE);
                return;
            case 1:
                TelepedaggiPvProfileFragment this$02 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory2 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Business accounts go to the business offers view; all other accounts go to the
                // plain profile offers view.
                if (this$02.getProfileViewModel().isBusinessAccount) {
                    this$02.getProfileViewModel().submitModifyOffers(this$02, NavigationModifyOffersView.VIEW_MODIDY_OFFERS_FROM_PROFILE_BUSINESS);
                    return;
                } else {
                    this$02.getProfileViewModel().submitModifyOffers(this$02, NavigationModifyOffersView.VIEW_MODIDY_OFFERS_FROM_PROFILE);
                    return;
                }
            case 2:
                TelepedaggiPvProfileFragment this$03 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory3 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Same business check as case 1, but a non-business account is sent to the
                // add-device view instead of the offers view.
                if (this$03.getProfileViewModel().isBusinessAccount) {
                    this$03.getProfileViewModel().submitModifyOffers(this$03, NavigationModifyOffersView.VIEW_MODIDY_OFFERS_FROM_PROFILE_BUSINESS);
                    return;
                } else {
                    this$03.getProfileViewModel().submitModifyOffers(this$03, NavigationModifyOffersView.VIEW_ADD_DEVICE);
                    return;
                }
            case 3:
                TelepedaggiPvProfileFragment this$04 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory4 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Tooltip tooltip = this$04.profileTooltip;
                // The profile tooltip may not have been created yet; a null tooltip makes the
                // click do nothing.
                if (tooltip != null) {
                    tooltip.tooltipView.dismiss();
                    return;
                }
                return;
            case 4:
                TelepedaggiPvProfileFragment this$05 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory5 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Toggles the profile tooltip on the infoTooltipShown flag: when it is set the
                // tooltip is dismissed, otherwise it is shown; a null tooltip is skipped either
                // way.
                if (this$05.infoTooltipShown) {
                    Tooltip tooltip2 = this$05.profileTooltip;
                    if (tooltip2 != null) {
                        tooltip2.tooltipView.dismiss();
                        return;
                    }
                    return;
                }
                Tooltip tooltip3 = this$05.profileTooltip;
                if (tooltip3 != null) {
                    tooltip3.show();
                    return;
                }
                return;
            case 5:
                TelepedaggiPvProfileFragment this$06 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory6 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Same as case 3, but for the info tooltip.
                Tooltip tooltip4 = this$06.infoTooltip;
                if (tooltip4 != null) {
                    tooltip4.tooltipView.dismiss();
                    return;
                }
                return;
            case 6:
                TelepedaggiPvProfileFragment this$07 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory7 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Toggles the info tooltip on the same flag that case 4 reads; a null tooltip is
                // skipped.
                if (this$07.infoTooltipShown) {
                    Tooltip tooltip5 = this$07.infoTooltip;
                    if (tooltip5 != null) {
                        tooltip5.tooltipView.dismiss();
                        return;
                    }
                    return;
                }
                Tooltip tooltip6 = this$07.infoTooltip;
                if (tooltip6 != null) {
                    tooltip6.show();
                    return;
                }
                return;
            case 7:
                BaseFragment this$08 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory26 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                ((TelepedaggiProfileBinding) this$08.getBinding()).scrollView.smoothScrollTo(0, ((TelepedaggiProfileBinding) this$08.getBinding()).totalText.getTop());
                return;
            case 8:
                TelepedaggiPvProfileFragment this$09 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory8 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                List deviceList = null;
                TelepedaggiProfileModel telepedaggiProfileModel = this$09.profile;
                if (telepedaggiProfileModel != null) {
                    deviceList = telepedaggiProfileModel.getDeviceList();
                }
                // A missing profile or a null device list becomes an empty list, so the navigation
                // event is always built.
                if (deviceList == null) {
                    deviceList = new ArrayList();
                }
                // The devices are copied into a new ArrayList before they are passed on, so the
                // event does not hold the profile's own list object; the active contract and the
                // fixed code "P" go with it.
                this$09.navigate(new NavigationEvent.TlpdParcheggiAreac(new ParkingAreaCDevices(new ArrayList(deviceList), this$09.getProfileViewModel().activeContract, "P")));
                return;
            case 9:
                NavigableFragment this$010 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory9 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                // Cases 9, 10 and 23 to 26 all send this same event.
                this$010.navigate(new NavigationEvent.TlpdAssistanceForm(null, "FLOW_AGEVOLAZIONE_IVA"));
                return;
            case 10:
                NavigableFragment this$011 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory10 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // Same event as case 9.
                this$011.navigate(new NavigationEvent.TlpdAssistanceForm(null, "FLOW_AGEVOLAZIONE_IVA"));
                return;
            case 11:
                NavigableFragment this$012 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory11 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                // Opens profile info through the shared OpenProfileInfo instance.
                this$012.navigate(NavigationEvent.OpenProfileInfo.INSTANCE);
                return;
            case 12:
                TelepedaggiPvProfileFragment this$013 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory12 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                // Opens the phone dialog in its first_otp mode with no phone number.
                this$013.openModifyPhoneDialog("first_otp", null);
                return;
            case 13:
                BaseFragment this$014 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory27 = TelepedaggiPvProfileFragment.factory;
                // Shows noteArea (0 is View.VISIBLE) and hides mainLayout (8 is View.GONE), so the
                // two views swap places.
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                ((TelepedaggiProfileBinding) this$014.getBinding()).noteArea.setVisibility(0);
                ((TelepedaggiProfileBinding) this$014.getBinding()).mainLayout.setVisibility(8);
                return;
            case 14:
                TelepedaggiPvProfileFragment this$015 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory13 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                // The second_otp mode receives the phone field's current text, converted to a
                // string at click time.
                this$015.openModifyPhoneDialog("second_otp", String.valueOf(((TelepedaggiProfileBinding) this$015.getBinding()).phoneField.getText()));
                return;
            case 15:
                NavigableFragment this$016 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory14 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                // The third argument 3 is passed as it stands; cases 18 and 21 send the same
                // event.
                this$016.navigate(new NavigationEvent.TlpdAssistanceForm(null, null, 3));
                return;
            case 16:
                BaseFragment this$017 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory28 = TelepedaggiPvProfileFragment.factory;
                // Shows stripLayout and hides bodyLayout and wrapperLayout; case 27 makes the same
                // change.
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                ((TelepedaggiProfileBinding) this$017.getBinding()).stripLayout.setVisibility(0);
                ((TelepedaggiProfileBinding) this$017.getBinding()).bodyLayout.setVisibility(8);
                ((TelepedaggiProfileBinding) this$017.getBinding()).wrapperLayout.setVisibility(8);
                return;
            case 17:
                TelepedaggiPvProfileFragment this$018 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory15 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                // Mode 0 with no starting value; case 28 uses mode 1 with the value shown in
                // extraAreaTwo.
                this$018.openModifyIbanDialog(0, null);
                return;
            case 18:
                NavigableFragment this$019 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory16 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                // Same event as case 15.
                this$019.navigate(new NavigationEvent.TlpdAssistanceForm(null, null, 3));
                return;
            case 19:
                TelepedaggiPvProfileFragment this$020 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory17 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$020, "this$0");
                // Unlike cases 1 and 2, this always uses the business offers view without checking
                // the account type.
                this$020.getProfileViewModel().submitModifyOffers(this$020, NavigationModifyOffersView.VIEW_MODIDY_OFFERS_FROM_PROFILE_BUSINESS);
                return;
            case 20:
                TelepedaggiPvProfileFragment this$021 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory18 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$021, "this$0");
                IbanValidationDialog.Companion ibanCompanion = IbanValidationDialog.Companion;
                String ibanAziendale = this$021.ibanAziendale;
                // A null ibanAziendale is passed as an empty string, with true as the second
                // argument.
                IbanValidationDialog dialog = ibanCompanion.newInstance(ibanAziendale == null ? "" : ibanAziendale, true);
                // The listener is assigned before show(), so it is already in place when the
                // dialog appears.
                dialog.listener = new ContractNavigationCallback(this$021);
                // Shown on the parent fragment manager under a fixed tag.
                dialog.show(this$021.getParentFragmentManager(), "TorledorPostVenditaMonitoraggioIbanDialog");
                return;
            case 21:
                NavigableFragment this$022 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory19 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$022, "this$0");
                // Same event as case 15.
                this$022.navigate(new NavigationEvent.TlpdAssistanceForm(null, null, 3));
                return;
            case 22:
                TelepedaggiPvProfileFragment this$023 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory20 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$023, "this$0");
                // The companion is checked for null, then the modal is created with its
                // no-argument constructor.
                Objects.requireNonNull(TelepedaggiPromiscuoFragment.Companion);
                TelepedaggiPromiscuoFragment telepedaggiPromiscuoFragment = new TelepedaggiPromiscuoFragment();
                // The callback holds both the profile fragment and the new modal.
                telepedaggiPromiscuoFragment.listener = new MandatoResponseCallback(this$023, telepedaggiPromiscuoFragment);
                telepedaggiPromiscuoFragment.show(this$023.getParentFragmentManager(), "TelepedaggiPVAttivazionePromiscuoModalFragment");
                return;
            case 23:
                NavigableFragment this$024 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory21 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$024, "this$0");
                // Same event as case 9.
                this$024.navigate(new NavigationEvent.TlpdAssistanceForm(null, "FLOW_AGEVOLAZIONE_IVA"));
                return;
            case 24:
                NavigableFragment this$025 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory22 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$025, "this$0");
                this$025.navigate(new NavigationEvent.TlpdAssistanceForm(null, "FLOW_AGEVOLAZIONE_IVA"));
                return;
            case 25:
                NavigableFragment this$026 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory23 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$026, "this$0");
                this$026.navigate(new NavigationEvent.TlpdAssistanceForm(null, "FLOW_AGEVOLAZIONE_IVA"));
                return;
            case 26:
                NavigableFragment this$027 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory24 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$027, "this$0");
                this$027.navigate(new NavigationEvent.TlpdAssistanceForm(null, "FLOW_AGEVOLAZIONE_IVA"));
                return;
            case 27:
                BaseFragment this$028 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory29 = TelepedaggiPvProfileFragment.factory;
                // Same visibility change as case 16.
                Intrinsics.checkNotNullParameter(this$028, "this$0");
                ((TelepedaggiProfileBinding) this$028.getBinding()).stripLayout.setVisibility(0);
                ((TelepedaggiProfileBinding) this$028.getBinding()).bodyLayout.setVisibility(8);
                ((TelepedaggiProfileBinding) this$028.getBinding()).wrapperLayout.setVisibility(8);
                return;
            case 28:
                TelepedaggiPvProfileFragment this$029 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory25 = TelepedaggiPvProfileFragment.factory;
                Intrinsics.checkNotNullParameter(this$029, "this$0");
                // Reads extraAreaTwo's current value at click time and passes it with mode 1.
                this$029.openModifyIbanDialog(1, ((TelepedaggiProfileBinding) this$029.getBinding()).extraAreaTwo.getValue());
                return;
            default:
                BaseFragment this$030 = this.owner;
                TelepedaggiPvProfileFragment.ProfileFragmentFactory factory30 = TelepedaggiPvProfileFragment.factory;
                // Runs for every action without its own case: hides tabsLayout and cardLayout and
                // shows sideLayout.
                Intrinsics.checkNotNullParameter(this$030, "this$0");
                ((TelepedaggiProfileBinding) this$030.getBinding()).tabsLayout.setVisibility(8);
                ((TelepedaggiProfileBinding) this$030.getBinding()).sideLayout.setVisibility(0);
                ((TelepedaggiProfileBinding) this$030.getBinding()).cardLayout.setVisibility(8);
                return;
        }
    }
}
