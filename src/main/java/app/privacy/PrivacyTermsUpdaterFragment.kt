/*
 * Shows the updated privacy terms screen: a checkbox whose text turns its bold part into a terms
 * link, a continue button that starts disabled, a close button, and navbar icons that go back.
 * newInstance puts the version action and the entry point's name in the arguments and also sets
 * mOrigin. onViewCreated restores mOrigin from the arguments when a recreated fragment lacks it,
 * then builds the views, which read mOrigin for the navbar style. viewReady makes the refueling
 * view tracking run once per view lifetime.
 */
package app.privacy

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.getSpans
import androidx.core.text.parseAsHtml
import androidx.core.text.toSpannable
import androidx.fragment.app.viewModels
import app.account2.CheckChangeHandler
import app.analytics.AnalyticsTracker
import app.binding.PrivacyTermsUpdaterBinding
import app.core2.BindingFragment
import app.core2.TypefaceSpan
import app.core2.applyBoldTypeface
import it.nornevel.move.R
import it.nornevel.move.core.privacy.PrivacyEntryPoint
import privacy.PrivacyViewModel
import ui2.applyWindowInsets

/**
 * A View fragment for updating Privacy Terms
 */
internal class PrivacyTermsUpdaterFragment : BindingFragment<PrivacyTermsUpdaterBinding>() {

    /**
     * Set true after the first onViewCreated and cleared in onDestroyView, so a recreated view
     * tracks again but one view never tracks twice.
     */
    private var viewReady = false
    /**
     * Read lazily, so the arguments must exist before first access; getInt gives 0 when the key is
     * absent.
     */
    val versionAction: Int by lazy { requireArguments().getInt(BUNDLE_KEY_VERSION_ACTION) }
    @JvmField val viewModel = viewModels<PrivacyViewModel>()
    /**
     * Set by newInstance and also saved in the arguments, so a fragment recreated by the
     * system reads it back in onViewCreated.
     */
    lateinit var mOrigin: PrivacyEntryPoint

    /** Where the privacy flow was opened from (the navigator sets it). */
    var origin: PrivacyEntryPoint
        get() = mOrigin
        set(value) { mOrigin = value }
    /**
     * Stays null until setRedirectAction or a direct assignment supplies a callback.
     */
    @JvmField var redirectAction: (() -> Unit)? = null

    fun getNavigationType(): Int = 2

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): PrivacyTermsUpdaterBinding
    = PrivacyTermsUpdaterBinding.inflate(inflater, container, attachToParent)

    fun setRedirectAction(redirectAction: () -> Unit) { this.redirectAction = redirectAction }

    //region Lifecycle
    override fun onDestroyView() {
        super.onDestroyView()
        viewReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mOrigin must be set before setupViews reads it; valueOf throws if the stored name
        // matches no constant.
        if (!this::mOrigin.isInitialized) {
            requireArguments().getString(BUNDLE_KEY_ORIGIN)?.let { mOrigin = PrivacyEntryPoint.valueOf(it) }
        }

        fun setupViews() {
            binding.navbar.applyWindowInsets(bottom = true)

            // only the first entry point uses the default style
            when (mOrigin.ordinal) {
                0 ->
                    binding.navbar.setNavBarStyle(R.style.NavBar_Default_Negative)
                else ->
                    binding.navbar.setNavBarStyle(R.style.NavBar_Modal_Negative)
            }

            // Disabled on every view setup, including after recreation.
            binding.continua.isEnabled = false

            binding.checkbox.run {
                // Parsed into spans and made mutable so the link span can be added to the same
                // text.
                val html = getString(R.string.privacy_terms_updater_subtitle_1).parseAsHtml().toSpannable()
                // If applyBoldTypeface yields no TypefaceSpan, first() throws
                // NoSuchElementException and the catch below applies.
                text = try {
                    html.applyBoldTypeface(requireContext()).apply {
                        // the bold part of the text becomes the terms link
                        val span = getSpans<TypefaceSpan>().first()
                        // The link covers exactly the first bold span's range; the inclusive flags
                        // let text inserted at either edge join the link.
                        setSpan(TermsLinkSpan(this@PrivacyTermsUpdaterFragment), getSpanStart(span), getSpanEnd(span), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }
                catch (e: Exception) {
                    // leave the checkbox text empty if the link cannot be applied
                    ""
                }

                // Without LinkMovementMethod, taps on the link span would not reach it.
                movementMethod = LinkMovementMethod.getInstance()
                setOnCheckedChangeListener(CheckChangeHandler(this@PrivacyTermsUpdaterFragment))
            }

            // Both buttons use the same listener type, told apart by the integer: 0 for close, 1
            // for continue.
            binding.chiudi.setOnClickListener(AcceptTermsClickListener(this@PrivacyTermsUpdaterFragment, 0))
            binding.continua.setOnClickListener(AcceptTermsClickListener(this@PrivacyTermsUpdaterFragment, 1))

            // Both navbar icons do the same thing: the activity's back handling.
            binding.navbar.setOnIconStartClickListener { requireActivity().onBackPressed() }
            binding.navbar.setOnIconEndClickListener { requireActivity().onBackPressed() }
        }

        setupViews()

        if (viewReady.not()) {
            viewReady = true
            // Only the refueling entry point sends this view event.
            if (mOrigin == PrivacyEntryPoint.FROM_REFUELING) {
                AnalyticsTracker.getInstance().trackView(requireContext(), RefuelingTrackingProvider(), null)
            }
        }
    }
//endregion

    companion object {

        @JvmField
        val companion = this

        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
        private const val BUNDLE_KEY_VERSION_ACTION = "bundle_key_version_action"
        private const val BUNDLE_KEY_ORIGIN = "bundle_key_origin"

        /**
         * The version action and the origin go into the bundle; origin is also set on the new instance.
         */
        fun newInstance(versionAction: Int, origin: PrivacyEntryPoint): PrivacyTermsUpdaterFragment {

            return PrivacyTermsUpdaterFragment().apply {
                // The origin is stored by enum name so onViewCreated can rebuild it with valueOf
                // after recreation.
                arguments = bundleOf(BUNDLE_KEY_VERSION_ACTION to versionAction, BUNDLE_KEY_ORIGIN to origin.name)
                this.mOrigin = origin
            }
        }
    }
}
