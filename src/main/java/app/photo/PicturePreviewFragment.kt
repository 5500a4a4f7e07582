/*
 * Shows the picture just taken and lets the user confirm it or go back to retake it. Confirming
 * ends the host activity with the photo Uri as its result. newInstance stores the Uri, request
 * code, analytics flow and nav bar flag in the arguments, onCreate copies them into fields, and
 * onViewCreated loads the image and wires the buttons. The request code is echoed back in the
 * result so the caller can tell which request the picture answers.
 */
package app.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FragmentPicturePreviewBinding
import app.core2.BaseFragment
import extensions.visibleIf
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import it.nornevel.move.widget.Toolbar

class PicturePreviewFragment : BaseFragment() {

    private var photoUri: Uri? = null
    private var requestCode: Int = DEFAULT_REQUEST_CODE
    private var analyticsFlow: String? = null
    var navBarEnabled = false
    private var dialogShown = false

    fun onReset() {
        dialogShown = false
    }

    override val binding: FragmentPicturePreviewBinding
        get() = super.binding as FragmentPicturePreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // These keys belong to this fragment and differ from CameraCaptureFragment's, so only
            // newInstance and onCreate here must agree.
            photoUri = getParcelable<Uri>(ARG_PHOTO_URI)
            requestCode =  getInt(ARG_REQ_CODE)
            analyticsFlow = getString(ARG_ANALYTICS_FLOW)
            navBarEnabled = getBoolean(NAV_BAR)
        }
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding =
        FragmentPicturePreviewBinding.inflate(inflater, container, attachToRoot)

    /**
     * Flows other than these two, or a null flow, give the else value.
     */
    override fun getScreenName(): String =
        when (analyticsFlow) {
            "Telepedaggi" -> "telepedaggi_49"
            "Telepedaggi_carica_doc" -> "telepedaggi_64"
            else -> ""
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navBar.apply {
            visibleIf { navBarEnabled }
            setOnIconEndClickListener {
                requireActivity().finish()
            }
        }

        // Both memory-cache policies are off because the camera reuses one file name per request
        // code, so a bitmap cached under that Uri could show an older shot.
        Picasso.get().load(photoUri).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .fit().centerCrop()
            .into(binding.ivPreview)


        // setResult has to come before finish, since the result set when the activity finishes is
        // the one its caller receives. The Intent carries requestCode and a one-item list of Uris
        // under results.
        binding.btnConfirm.setOnClickListener {
            // sending activity result
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("requestCode", requestCode)
                .putParcelableArrayListExtra("results", arrayListOf(photoUri)))

            // finishing the activity ..
            requireActivity().finish()
        }

        binding.btnRetry.setOnClickListener {
            // Pops the latest entry of the parent manager's back stack; a retake then overwrites
            // the same cache file.
            parentFragmentManager.popBackStack()
        }

        // Tracked only once until onReset() clears the flag
        if (!dialogShown) {
            dialogShown = true
            AnalyticsTracker.get().trackView(requireContext(), this, null)
        }

    }

    companion object {
        const val TAG = "PicturePreviewFragment"
        private const val NAV_BAR = "NAV_BAR"
        private const val ARG_PHOTO_URI = "photoURI"
        private const val ARG_REQ_CODE = "reqCode"
        private const val ARG_ANALYTICS_FLOW = "reqFlow"
        const val DEFAULT_REQUEST_CODE = 0


        /**
         * This method creates a new instance of this fragment.
         * @param photoUri The [photoUri] is the uri of the photo shown in the preview
         * @param analyticsFlow The [analyticsFlow] is passed to choose different view events, different for different flows of the app.
         * @param navBarEnabled a boolean that indicates whether this [PicturePreviewFragment] needs to have navigation bar at the top
         */
        fun newInstance(
            photoUri: Uri?,
            requestCode: Int,
            analyticsFlow: String?,
            navBarEnabled: Boolean
        ): PicturePreviewFragment =
            PicturePreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PHOTO_URI, photoUri)
                    putInt(ARG_REQ_CODE, requestCode)
                    putString(ARG_ANALYTICS_FLOW, analyticsFlow)
                    putBoolean(NAV_BAR, navBarEnabled)
                }
            }

    }
}
