package app.core2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's screens: the subclass inflates its binding in createBinding, and the screen
 * posts its navigation through navigate (NavigableFragment). BindingFragment is the same with a typed binding. Each time the screen comes to the front it asks the
 * activity for its toolbar and is tracked.
 */
abstract class BaseFragment : BaseFragment2() {
    private var _binding: ViewBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    open val binding: ViewBinding get() = _binding!!

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = binding as T

    open fun requireBinding(): ViewBinding = binding

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container, false)
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        registerFragment()
        initTracking()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed views.
        _binding = null
    }
}
