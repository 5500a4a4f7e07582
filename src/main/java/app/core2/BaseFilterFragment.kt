package app.core2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.location2.KeywordSearchViewModel
import tracking.ScreenIdProvider

abstract class BaseFilterFragment<T : ViewBinding> : BaseNavigationFragment(), ScreenIdProvider {

    private var _binding: T? = null
    /**
     * Scoped to this fragment instance, so it survives configuration changes but is not shared
     * with siblings.
     */
    val viewModel by viewModels<KeywordSearchViewModel>()

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: T get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBinding(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    abstract fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): T

    override fun getScreenName(): String? = null

    companion object {
        const val DEFAULT_ARG: Int = 0
    }
}
