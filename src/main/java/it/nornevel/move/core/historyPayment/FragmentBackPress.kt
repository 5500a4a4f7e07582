package it.nornevel.move.core.historyPayment

import androidx.fragment.app.Fragment

/**
 * Back within the screen: true when the fragment took it itself, by closing one of its own inner
 * screens; false when it has none open and the activity should close.
 */
fun Fragment.consumeBackPress(): Boolean =
    isAdded && childFragmentManager.backStackEntryCount > 0 && childFragmentManager.popBackStackImmediate()
