package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.nornevel.move.R
import timber.log.Timber

/** Shows a screen in the activity's mobContainer, as the activities' navigators do. */
object Navigator {

    /**
     * Replaces the screen in front with [fragment] under [tag]. With [addToBackStack] back returns
     * to the screen it replaced; an earlier entry of the same tag is popped first, so one stays.
     */
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, tag: String, addToBackStack: Boolean) {
        try {
            if (addToBackStack) {
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.mobContainer, fragment, tag)
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
