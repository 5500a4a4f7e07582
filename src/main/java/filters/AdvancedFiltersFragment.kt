package filters

import androidx.fragment.app.Fragment

/**
 * The advanced filters screen. Written from its one caller, app.dialog.LiveDataObserver kind 17,
 * which pops it off the back stack once its LiveData posts TRUE. Nothing in the tree opens it yet.
 */
class AdvancedFiltersFragment : Fragment()
