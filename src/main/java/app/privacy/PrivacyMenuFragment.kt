package app.privacy

import app.core2.BindingFragment
import binding.TelepedaggioOffersFragment

/**
 * The privacy menu as its listeners (PrivacyOptionClickListener, PrivacyMenuAction,
 * RefuelingMenuAction) and its observer name it; PrivacyAndConsentsFragment is the screen. While
 * the accepted terms are older than the minimum version (hasPendingTerms), an option first asks to
 * accept the terms of termsVersion.
 */
abstract class PrivacyMenuFragment : BindingFragment<TelepedaggioOffersFragment>() {

    @JvmField
    var hasPendingTerms = false

    @JvmField
    var termsVersion = 0

    abstract fun showPrivacyDialog(fragmentID: Int, action: () -> Unit)

    /** Shows the terms update for version; once the terms are accepted, onAccepted runs. */
    fun showTermsUpdate(version: Int, onAccepted: () -> Unit) = showPrivacyDialog(version, onAccepted)

    companion object {
        @JvmField
        val companion = this
    }
}

/** The privacy menu under the name the privacy navigator uses. */
typealias PrivacyTermsFragment = PrivacyAndConsentsFragment
