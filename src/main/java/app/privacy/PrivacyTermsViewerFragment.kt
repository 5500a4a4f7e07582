/*
 * Shows the terms text for one version. newInstance stores only the version from the navigation
 * data in the arguments. onViewCreated asks the view model for that version's terms and passes the
 * result to a DispatchingObserver.
 */
package app.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.ScrollTextBinding
import app.core2.BindingFragment
import app.nav.event.PrivacyTermsViewerNavEventData
import app.observers.DispatchingObserver
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import privacy.PrivacyViewModel

/**
 * Fragment for viewing terms
 */
internal class PrivacyTermsViewerFragment : BindingFragment<ScrollTextBinding>() {

    //region Lifecycle
    private val viewModel: PrivacyViewModel by viewModels()
    /**
     * Read lazily from the arguments; getInt gives 0 if the key is missing.
     */
    private val version: Int by lazy { requireArguments().getInt(BUNDLE_KEY_VERSION) }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.toolbar_privacy_terms_viewer)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ScrollTextBinding
    = ScrollTextBinding.inflate(inflater, container, attachToParent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view fetches again. The observer is bound to
        // viewLifecycleOwner, so it is dropped when the view is destroyed.
        viewModel.fetchTermsConditionsReturnValue(version, this)
                .observe(viewLifecycleOwner, DispatchingObserver(this))
    }
//endregion

    companion object {

        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
        private const val BUNDLE_KEY_VERSION = "bundle_key_version"

        fun newInstance(bundle: PrivacyTermsViewerNavEventData): PrivacyTermsViewerFragment
        = PrivacyTermsViewerFragment().apply {
            arguments = bundleOf(BUNDLE_KEY_VERSION to bundle.versioneTerminiCondizioni)
        }
    }
}
