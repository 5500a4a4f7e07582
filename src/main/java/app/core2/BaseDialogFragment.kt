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
     * Set in onCreateView; the screens read it as a non-null property, and their Java listeners as
     * the field. Reading it before onCreateView throws.
     */
    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = inflateBinding(layoutInflater, container, false)
        this.binding = binding
        return binding.root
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
