package app.fragments.tabs

import android.view.View

/**
 * The privacy page's nav bar: the start icon goes back (the host decides whether the page may be
 * left). Named as DataEnrichmentPrivacyFragment's nav bar names it.
 */
class SettingsFragment(private val fragment: DataEnrichmentPrivacyFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
