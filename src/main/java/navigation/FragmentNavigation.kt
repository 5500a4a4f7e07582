package navigation

import androidx.fragment.app.Fragment

/**
 * Goes back to the screen shown under [tag]: the back-stack entries above it are popped and it
 * stays (the navigators name each entry by its screen's tag). Nothing happens when the fragment is
 * detached or no entry has the tag.
 */
fun Fragment.navigateToTag(tag: String) {
    activity?.supportFragmentManager?.popBackStack(tag, 0)
}

/** Goes back one screen in the host activity. Nothing happens when the fragment is detached. */
fun Fragment.popBackStack() {
    activity?.supportFragmentManager?.popBackStack()
}
