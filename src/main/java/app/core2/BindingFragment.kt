package app.core2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<T : ViewBinding> : BaseFragment() {
    private var _binding: T? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    override val binding: T get() = _binding!!

    /** The binding, typed (the screens read its views through it). */
    override fun requireBinding(): T = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container, false)
        return _binding?.root
    }

    abstract override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): T

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed views.
        _binding = null
        onViewDestroyed()
    }

    /** Run when the view goes (the screens clear their "screen tracked" flags there). */
    open fun onViewDestroyed() {}
}
