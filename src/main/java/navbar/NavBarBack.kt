package navbar

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.findViewTreeLifecycleOwner
import it.nornevel.move.widget.NavBar

/**
 * While the nav bar's screen is shown (its view's lifecycle), the system back first runs [action],
 * then goes back as it would without it.
 */
fun NavBar.setBackAction(action: () -> Unit) {
    val activity = context.findActivity() ?: return
    val owner = findViewTreeLifecycleOwner() ?: activity
    activity.onBackPressedDispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            action()
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    })
}

private tailrec fun Context.findActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
