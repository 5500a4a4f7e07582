package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Binds layout/fragment_menu.xml. MenuFragment looks the views up itself (the three cards through
 * their own bindings) and passes them in by name.
 */
class MenuBinding(
    val rootView: NestedScrollView,
    val assistenza: TextView,
    val background: View,
    val barrier: Barrier,
    val barrier1: Barrier,
    val cardLogged: TabBinding,
    val cardTorledorUnlogged: ItemRowBinding,
    val cardUnlogged: ItemRowBinding,
    val facebook: ImageView,
    val instagram: ImageView,
    val loggedGroup: Group,
    val logout: TextView,
    val menuOptionsRecycler: RecyclerView,
    val nestedScrollView: NestedScrollView,
    val social: LinearLayout,
    val textView: TextView,
    val unloggedGroup: Group,
    val version: TextView,
    val youtube: ImageView
) : ViewBinding {

    override fun getRoot(): View = rootView
}
