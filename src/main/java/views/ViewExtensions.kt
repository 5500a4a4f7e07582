package views

import android.view.View
import it.nornevel.move.R
import it.nornevel.move.widget.NavBar

/** The navigation bar's default look (the registration screens that keep no bar of their own). */
fun NavBar.applyDefaultStyle() = setNavBarStyle(R.style.NavBar_Default)

/** Runs the action once the view has its size (at once when it already has one), e.g. to read a TextView's lineCount. */
fun View.runWhenLaidOut(action: (View) -> Unit) {
    if (isLaidOut && !isLayoutRequested) {
        action(this)
        return
    }
    addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, orr: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                action(v)
            }
        },
    )
}
