/*
 * Shows up to four privacy consent checkboxes for a profile and lets the user change them.
 * createBinding inflates the layout and insists that every child view exists. onViewCreated then
 * reads the consent list from the profile in the activity-scoped view model, taking the business
 * or the personal data. It fills the checkbox texts and states by position, applies the enable
 * rules between boxes, and only then attaches the listeners. Each listener receives this fragment
 * plus an index, and updateConfirmButton compares the boxes against the stored consents field to
 * gate confirmation.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.binding.TorledorPrivacyBinding
import app.core2.BaseFragment
import app.core2.TextStyler
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel
import it.nornevel.move.widget.Toolbar
import torledor.offers.BaseDisposableViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class PrivacyConsentFragment : BaseFragment() {

    companion object {
        val TAG = javaClass.canonicalName ?: ""
    }

    /**
     * Scoped to the activity, so the profile it holds is shared with other fragments of that
     * activity rather than created here.
     */
    val modifyViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    val profileViewModel: BaseDisposableViewModel by viewModels()

    /**
     * Kept on the fragment instance, which outlives a view recreated when the fragment returns
     * from the back stack, so the view is tracked once per instance.
     */
    private var consentRequested = false
    /**
     * Position i holds the stored consent for checkbox i+1. The list stays null until a profile
     * supplies one, and entries past its size read as unchecked with empty text.
     */
    @JvmField
    var consents: List<TelepedaggiPVPrivacyModel>? = null

    override fun getScreenName(): String = "telepedaggi_65"

    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(R.string.torledor_post_vendita_profilo_torledor_modifica_privacy_navbar)

    fun getPageType(): Int =
        1

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflated with attachToRoot false and added by hand only on request; parent!! throws if
        // attaching is requested with a null parent.
        val view = inflater.inflate(R.layout.fragment_torledor_post_vendita_profilo_torledor4, parent, false)
        if (attachToRoot) {
            parent!!.addView(view)
        }

        // Every child view is required; the first missing one aborts with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The cast throws ClassCastException if the layout root is not a NestedScrollView.
        return TorledorPrivacyBinding(
            root = view as NestedScrollView,
            annullaButton = requireChild(R.id.annullaButton),
            confermaButton = requireChild(R.id.confermaButton),
            consensiPrivacyDescription = requireChild(R.id.consensi_privacy_description),
            consensiPrivacyLabel = requireChild(R.id.consensi_privacy_label),
            consensoPrivacyExpandable = requireChild(R.id.consenso_privacy_expandable),
            divider = requireChild(R.id.divider),
            modificaPrivacyCard = requireChild(R.id.modifica_privacy_card),
            telepedaggiPVPrivacy1CheckBox = requireChild(R.id.telepedaggiPVPrivacy1CheckBox),
            telepedaggiPVPrivacy2CheckBox = requireChild(R.id.telepedaggiPVPrivacy2CheckBox),
            telepedaggiPVPrivacy3CheckBox = requireChild(R.id.telepedaggiPVPrivacy3CheckBox),
            telepedaggiPVPrivacy4CheckBox = requireChild(R.id.telepedaggiPVPrivacy4CheckBox),
            telepedaggiPVRevocaConsensiButton = requireChild(R.id.telepedaggiPVRevocaConsensiButton),
        )
    }

    // Confirmation is enabled only when some checkbox differs from the stored consent
    fun updateConfirmButton() {
        (binding as TorledorPrivacyBinding).apply {
            // Null entries, from a missing consent or a short list, are treated as false below.
            val oldValuesList = listOf(
                consents?.getOrNull(0)?.valore,
                consents?.getOrNull(1)?.valore,
                consents?.getOrNull(2)?.valore,
                consents?.getOrNull(3)?.valore,
            )
            val newValuesList = listOf(
                telepedaggiPVPrivacy1CheckBox.isChecked,
                telepedaggiPVPrivacy2CheckBox.isChecked,
                telepedaggiPVPrivacy3CheckBox.isChecked,
                telepedaggiPVPrivacy4CheckBox.isChecked,
            )
            // Example: consents [true, false] and boxes [true, false, false, false] give old
            // [true, false, null, null], so nothing differs and the button is disabled; checking
            // box 3 makes null≠true and enables it.
            confermaButton.isEnabled = oldValuesList.withIndex().any { (i, oldValue) ->
                (oldValue ?: false) != newValuesList[i]
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no profile, consents keep their previous value and the boxes keep their layout
        // state, but the explanatory text and listeners below are still set.
        modifyViewModel.profile?.also {

            if (modifyViewModel.isBusinessAccount) {
                // The let only assigns a non-null list, so a missing list leaves any earlier
                // consents in place.
                it.userBusinessData?.consensiPrivacy?.let{ consents = it }
            } else {
                it.userData?.consensiPrivacy?.let{ consents = it }
            }

            if (!consentRequested) {
                consentRequested = true
                AnalyticsTracker
                    .getInstance()
                    .trackView(requireContext(), this, modifyViewModel.getAnalyticsAccountParams())
            }

            (binding as TorledorPrivacyBinding).apply {
                telepedaggiPVPrivacy1CheckBox.text = consents?.getOrNull(0)?.descrizione ?: ""
                telepedaggiPVPrivacy2CheckBox.text = consents?.getOrNull(1)?.descrizione ?: ""
                telepedaggiPVPrivacy3CheckBox.text = consents?.getOrNull(2)?.descrizione ?: ""
                telepedaggiPVPrivacy4CheckBox.text = consents?.getOrNull(3)?.descrizione ?: ""

                // These states are set before any listener is attached in this method, so the
                // assignments reach none of them.
                telepedaggiPVPrivacy1CheckBox.isChecked = consents?.getOrNull(0)?.valore ?: false
                telepedaggiPVPrivacy2CheckBox.isChecked = consents?.getOrNull(1)?.valore ?: false
                telepedaggiPVPrivacy3CheckBox.isChecked = consents?.getOrNull(2)?.valore ?: false
                telepedaggiPVPrivacy4CheckBox.isChecked = consents?.getOrNull(3)?.valore ?: false

                // The rule reads the stored first consent, not the live checkbox, so boxes 2 and 3
                // start disabled whenever the profile lacks that consent.
                if (consents?.getOrNull(0)?.valore == true) {
                    telepedaggiPVPrivacy2CheckBox.isEnabled = true
                    telepedaggiPVPrivacy3CheckBox.isEnabled = true
                } else {
                    telepedaggiPVPrivacy2CheckBox.isEnabled = false
                    telepedaggiPVPrivacy3CheckBox.isEnabled = false
                }

                if (consents?.getOrNull(2)?.valore == true) {
                    telepedaggiPVPrivacy4CheckBox.isEnabled = true
                } else {
                    telepedaggiPVPrivacy4CheckBox.isEnabled = false
                    // This overrides the state set at 124, so a stored fourth consent shows
                    // unchecked when the third is not stored as true.
                    telepedaggiPVPrivacy4CheckBox.isChecked = false
                }
            }
        }

        (binding as TorledorPrivacyBinding).apply {
            // The string resource is parsed as HTML in legacy mode, then passed through
            // TextStyler.applyBoldTypeface with the context.
            consensoPrivacyExpandable.text =
                TextStyler.applyBoldTypeface(
                    HtmlCompat.fromHtml(
                        getString(R.string.privay_torledor),
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                    ),
                    requireContext(),
                )

            // The index is zero-based and matches the position read from consents for this
            // checkbox.
            telepedaggiPVPrivacy1CheckBox.setOnCheckedChangeListener(
                TelepedaggiToggleListener(this@PrivacyConsentFragment, 0)
            )
            telepedaggiPVPrivacy2CheckBox.setOnCheckedChangeListener(
                TelepedaggiToggleListener(this@PrivacyConsentFragment, 1)
            )
            telepedaggiPVPrivacy3CheckBox.setOnCheckedChangeListener(
                TelepedaggiToggleListener(this@PrivacyConsentFragment, 2)
            )
            telepedaggiPVPrivacy4CheckBox.setOnCheckedChangeListener(
                TelepedaggiToggleListener(this@PrivacyConsentFragment, 3)
            )

            // The integer picks the action in PrivacyConsentClickListener: 0 for cancel, 1 for confirm, 2
            // for revoke, as wired here.
            telepedaggiPVRevocaConsensiButton.setOnClickListener(
                PrivacyConsentClickListener(this@PrivacyConsentFragment, 2)
            )
            // The confirm button's enabled state is set only by updateConfirmButton, not anywhere
            // in this method.
            annullaButton.setOnClickListener(
                PrivacyConsentClickListener(this@PrivacyConsentFragment, 0)
            )
            confermaButton.setOnClickListener(
                PrivacyConsentClickListener(this@PrivacyConsentFragment, 1)
            )
        }
    }
}
