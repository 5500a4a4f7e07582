/*
 * Shows a live camera view, saves a picture to a cache file and hands that file's Uri to
 * PicturePreviewFragment. newInstance packs the request code, analytics flow and nav bar flag into
 * the arguments, and onCreate reads them back. Both fragments carry these three values along, so
 * the preview can return the request code to the caller. The Fotoapparat instance is built in
 * onViewCreated, then started and stopped with the fragment's onStart and onStop.
 */
package app.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FragmentCapturePictureFromCameraBinding
import app.core2.BaseFragment
import extensions.visibleIf
import it.nornevel.move.widget.Toolbar
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.selector.off
import io.fotoapparat.parameter.ScaleType
import android.net.Uri
import navigation.Navigator
import java.io.File

class CameraCaptureFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, which runs before onStart, so onStart and onStop can use it
     * without a check.
     */
    private lateinit var fotoapparat: Fotoapparat

    override val binding: FragmentCapturePictureFromCameraBinding
        get() = super.binding as FragmentCapturePictureFromCameraBinding

    private var requestCode: Int = DEFAULT_REQUEST_CODE
    private var analyticsFlow: String? = null
    var navBarEnabled = false
    private var dialogShown = false

    fun onReset() {
        dialogShown = false
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the defaults stay; a missing key reads as 0, null or false.
        arguments?.apply {
            requestCode = getInt(ARG_REQ_CODE)
            analyticsFlow = getString(ARG_ANALYTICS_FLOW)
            navBarEnabled = getBoolean(NAV_BAR)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding =
        FragmentCapturePictureFromCameraBinding.inflate(inflater, container, attachToRoot)

    /**
     * Any other flow, null included, falls to the else branch.
     */
    override fun getScreenName(): String =
        when (analyticsFlow) {
            "Telepedaggi" -> "telepedaggi_48"
            "Telepedaggi_carica_doc" -> "telepedaggi_63"
            else -> ""
        }

    override fun onStart() {
        super.onStart()
        fotoapparat.start()
    }

    override fun onStop() {
        super.onStop()
        fotoapparat.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navBar.apply {
            visibleIf { navBarEnabled }
            setOnIconEndClickListener {
                requireActivity().finish()
            }
        }

        // CameraConfiguration(off()) starts with the flash off and the flash icon then toggles it;
        // center crop fills the camera view.
        fotoapparat = Fotoapparat(
            context = view.context,
            view = binding.camera,
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = CameraConfiguration(off())

        )

        binding.sinistriFlashIcon.setOnClickListener { fotoapparat.toggleFlashMode() }
        // The shutter saves the picture to photoFile() and opens the preview only once the save
        // result is available, so the preview reads a written file. The file name depends only on
        // requestCode, so each new shot overwrites the last one.
        binding.takePhotoBtn.setOnClickListener { fotoapparat.takePicture().saveToFile(photoFile()).whenAvailable { showPreview() } }

        // Tracked only once until onReset() clears the flag
        if (!dialogShown) {
            dialogShown = true
            AnalyticsTracker.get().trackView(requireContext(), this, null)
        }
    }

    // The picture of this screen, in the app's cache: the preview shows it and hands its Uri on.
    private fun photoFile() = File(requireContext().cacheDir, "camera_picture_$requestCode.jpg")

    private fun showPreview() {
        val preview = PicturePreviewFragment.newInstance(Uri.fromFile(photoFile()), requestCode, analyticsFlow, navBarEnabled)
        // The preview's retry button pops the back stack of this same parent manager.
        Navigator.showFragment(parentFragmentManager, preview, PicturePreviewFragment.TAG, true)
    }

    companion object {

        private const val NAV_BAR = "NAV_BAR"
        private const val ARG_REQ_CODE = "ARG_REQ_CODE"
        private const val ARG_ANALYTICS_FLOW = "ARG_ANALYTICS_FLOW"

        const val DEFAULT_REQUEST_CODE = 0

        /**
         * This method creates a new instance of this fragment.
         * @param requestCode The [requestCode] of the request, stored in the fragment arguments.
         * @param analyticsFlow The [analyticsFlow] is passed to choose different view events, different for different flows of the app.
         * @param navBarEnabled a boolean that indicates whether this [CameraCaptureFragment] needs to have navigation bar at the top
         */
        fun newInstance(
            requestCode: Int,
            analyticsFlow: String?,
            navBarEnabled: Boolean
        ): CameraCaptureFragment =
            CameraCaptureFragment().apply {
                // Values go through the arguments bundle rather than constructor parameters,
                // because Android recreates fragments with the empty constructor and restores only
                // the bundle.
                arguments = Bundle().apply {
                    putInt(ARG_REQ_CODE, requestCode)
                    putString(ARG_ANALYTICS_FLOW, analyticsFlow)
                    putBoolean(NAV_BAR, navBarEnabled)
                }
            }
    }
}
