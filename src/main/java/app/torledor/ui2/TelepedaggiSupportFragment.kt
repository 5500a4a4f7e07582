package app.torledor.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import torledor.offers.SupportViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

/**
 * Holds the booth data read by CaselloSearchWatcher through resourceViewModel.
 */
class TelepedaggiSupportFragment : Fragment() {

    /**
     * Scoped to the activity, so the booth list is shared with other screens of the same activity.
     */
    val resourceViewModel: SupportViewModel by activityViewModels()

    private val telepedaggiActionsViewModel: TelepedaggiAfterSalesViewModel by viewModels()

    companion object
}
