package app.core2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.NavigationFragment
import tracking.ScreenIdProvider

abstract class BaseDialogFragment<T : ViewBinding> : NavigationFragment(), ScreenIdProvider {

    /**
     * Non-null only between onCreateView and onDestroyView, so callers must null-check.
     */
    var binding: T? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = inflateBinding(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        this.binding = null
    }

    abstract fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): T

    open fun getScreenName(): String? {
        return null
    }

    override fun getScreenId(): String? = getScreenName()
}
