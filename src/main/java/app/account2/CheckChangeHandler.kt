/*
 * Implements one checked-change listener shared by ten screens. Each constructor records a numeric
 * kind and keeps the fragment or dialog it was built for. onCheckedChanged switches on that kind,
 * casts the stored target back and applies that screen's reaction. The reactions save a
 * preference, update view model data, enable a continue or submit button, send an analytics event,
 * or show or hide an options block. Kind and target are fixed at construction, so a handler always
 * acts on the screen it was created with.
 */
package app.account2

import android.view.View
import android.widget.CompoundButton
import app.analytics.AnalyticsTracker
import app.parking.areac.AreaCParkingsActiveServiceFragment
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity
import app.torledor.ui2.TelepedaggiFilterMovementFragment
import otp.RegistrationBusinessStep2Fragment
import app.parking2.ActiveParkingServiceFragment
import app.parking2.ModifyPlateDialog
import app.privacy.PrivacyTermsUpdaterFragment
import app.registration.RegistrationStep2Fragment
import app.fragments.tabs.DataEnrichmentPrivacyFragment
import app.bralevan.TorledorInfoFragment
import ui.PreferencesHelper
import app.binding.CheckBoxFormBinding
import app.binding.ContractBinding

internal class CheckChangeHandler : CompoundButton.OnCheckedChangeListener {

    /**
     * Set to a value from 0 to 9 by the constructors; it picks the cast made in onCheckedChanged,
     * so it always matches the stored target's type.
     */
    private val kind: Int
    /**
     * Held as Any and cast back per kind; the screen stays referenced for as long as the button
     * keeps this listener.
     */
    private val target: Any

    internal constructor(fragment: AccountFragment) {
        this.kind = 0
        this.target = fragment
    }

    internal constructor(fragment: RegistrationStep2Fragment) {
        this.kind = 1
        this.target = fragment
    }

    internal constructor(fragment: RegistrationBusinessStep2Fragment) {
        this.kind = 2
        this.target = fragment
    }

    internal constructor(fragment: DataEnrichmentPrivacyFragment) {
        this.kind = 3
        this.target = fragment
    }

    internal constructor(fragment: PrivacyTermsUpdaterFragment) {
        this.kind = 4
        this.target = fragment
    }

    internal constructor(fragment: TorledorInfoFragment) {
        this.kind = 5
        this.target = fragment
    }

    internal constructor(fragment: AreaCParkingsActiveServiceFragment) {
        this.kind = 6
        this.target = fragment
    }

    internal constructor(fragment: ActiveParkingServiceFragment) {
        this.kind = 7
        this.target = fragment
    }

    internal constructor(fragment: ModifyPlateDialog) {
        this.kind = 8
        this.target = fragment
    }

    internal constructor(fragment: TelepedaggiFilterMovementFragment) {
        this.kind = 9
        this.target = fragment
    }

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as AccountFragment
                val viewModel = fragment.viewModel
                // Persist the biometric login preference immediately
                val editor = PreferencesHelper.getPreferences(viewModel.app).edit()
                editor.putBoolean("KEY_IS_BIOMETRIC_LOGIN_ENABLED", checked)
                editor.commit()
            }
            1 -> {
                val fragment = target as RegistrationStep2Fragment
                // Only triggers a recalculation; the checked value itself is not passed to the
                // fragment.
                fragment.updateContinueButtonState()
            }
            2 -> {
                val fragment = target as RegistrationBusinessStep2Fragment
                val step2Data = fragment.step2ViewModel.step2Data
                val data = step2Data.value
                // The data is replaced with a copy carrying the new flag; when no data has been
                // set yet, the value stays null and the choice is dropped.
                step2Data.value = data?.copy(privacyAccepted = checked)
            }
            3 -> {
                val fragment = target as DataEnrichmentPrivacyFragment
                fragment.binding<ContractBinding>().continueButton.isEnabled = checked
            }
            4 -> {
                val fragment = target as PrivacyTermsUpdaterFragment
                fragment.binding.continua.isEnabled = checked
            }
            5 -> {
                val fragment = target as TorledorInfoFragment
                (fragment.requireActivity() as TorledorVenditaActivity).getBottomBar().setButtonEnabled(checked)
            }
            6 -> {
                // For example, checking the box while selectedDevices is null or empty still
                // leaves the button disabled, and unchecking always disables it.
                val fragment = target as AreaCParkingsActiveServiceFragment
                // Enabled only when checked and at least one item is present
                fragment.binding.submitButton.isEnabled = checked && !fragment.selectedDevices.isNullOrEmpty()
            }
            7 -> {
                val fragment = target as ActiveParkingServiceFragment
                fragment.binding<CheckBoxFormBinding>().button.isEnabled = checked
            }
            8 -> {
                val fragment = target as ModifyPlateDialog
                // Only checking the box is tracked; unchecking sends no event.
                if (checked) {
                    val context = fragment.requireContext()
                    if (context != null) {
                        val tracker = AnalyticsTracker.instance
                        tracker.trackEvent(
                            context,
                            "riattiva tutti i servizi",
                            "tap",
                            "modifica servizi cambio targa",
                            "click",
                            "modifica servizi cambio targa",
                            "top",
                            "modificadispositivo_1",
                            "pos1"
                        )
                    }
                }
            }
            else -> {
                // Only kind 9 reaches this branch, since the constructors set no other value.
                val fragment = target as TelepedaggiFilterMovementFragment
                if (checked) {
                    // _binding must still be set, that is, the view must exist, or the !! throws.
                    // GONE also removes the block from layout instead of leaving empty space.
                    fragment._binding!!.extraOptionsLayout.visibility = View.VISIBLE
                } else {
                    fragment._binding!!.extraOptionsLayout.visibility = View.GONE
                }
            }
        }
    }
}
