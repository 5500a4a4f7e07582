package app.fragments.tabs

import android.view.View
import it.nornevel.move.core.missing.mandatory.data.MandatoryDataHost

/** The end icon (close): a mandatory-data host cancels its flow, another host just finishes. */
class BusinessRegistrationFragment(private val fragment: DataEnrichmentPrivacyFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.requireActivity()
        if (activity is MandatoryDataHost) activity.cancelAndFinish() else activity.finish()
    }
}
