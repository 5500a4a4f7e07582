/*
 * Shows the camera screen of the payment flow. It builds its view binding by hand from the
 * inflated layout and runs a Fotoapparat camera whose frames go to a FrameToBitmapAnalyzer. It
 * sends the model held in the activity-scoped BeltanoViewModel on to navigation. The camera
 * follows the fragment lifecycle: onViewCreated builds it with its configuration, onStart asks for
 * the camera permission and starts it once granted, and onStop stops and drops it.
 */
package app.beltano

import app.analytics.AnalyticsTracker
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.core2.BaseFragment
import app.core2.ContinuePermissionListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import app.binding.CameraScreenBinding
import io.fotoapparat.view.CameraView
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.CameraGuideLine
import it.nornevel.move.widget.Toolbar
import app.account2.ClickDispatcher
import app.nav.event.BeltanoNavEventData
import app.nav.event.NavigationEvent
import app.dialog.LiveDataObserver
import beltano.viewmodel.BeltanoViewModel
import androidx.viewbinding.ViewBinding

class BeltanoScannerFragment : BaseFragment() {
    /**
     * Null after each onStop until onStart or onViewCreated builds the camera again.
     */
    @JvmField var cameraScanner: Fotoapparat? = null
    /**
     * Scoped to the host activity, so other fragments of the same activity share this model and
     * its results.
     */
    private val viewModel by activityViewModels<BeltanoViewModel>()

    /**
     * Guards the screen-view tracking in onViewCreated so it is sent only once per instance, until
     * resetInitialized clears it.
     */
    var initialized = false

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_payment_beltano)
    }

    fun resetInitialized() {
        initialized = false
    }

    override fun getStepIndex(): Int {
        return 1
    }

    override fun getScreenName(): String {
        return "pagamenti_33"
    }

    /**
     * The container and addToParent arguments are not used, because the layout is inflated without
     * a parent. Its root must be a ConstraintLayout or the cast below throws. If, say, the
     * guideline is missing, missingId has already moved to R.id.guideline, so the exception names
     * that view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, addToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_beltano_scanner, null, false)
        // Required views are looked up in turn; the first one missing is reported.
        var missingId = R.id.btn_manual
        val button = view.findViewById<Button>(R.id.btn_manual)
        if (button != null) {
            missingId = R.id.camera
            val camera = view.findViewById<CameraView>(R.id.camera)
            if (camera != null) {
                missingId = R.id.corners_container
                val cornersContainer = view.findViewById<FrameLayout>(R.id.corners_container)
                if (cornersContainer != null) {
                    missingId = R.id.guideline
                    val guideline = view.findViewById<CameraGuideLine>(R.id.guideline)
                    if (guideline != null) {
                        missingId = R.id.pagopa_scanner_instruction
                        val instruction = view.findViewById<TextView>(R.id.pagopa_scanner_instruction)
                        if (instruction != null) {
                            return CameraScreenBinding(
                                    view as ConstraintLayout,
                                    button,
                                    camera,
                                    cornersContainer,
                                    guideline,
                                    instruction
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun getBeltanoViewModel(): BeltanoViewModel {
        return viewModel
    }

    /**
     * Reads the current value of beltanoModel once. With no model it navigates to NoBeltanoModel;
     * otherwise it wraps the model in BeltanoNavEventData for the recap screen.
     */
    fun submitBeltanoModel() {
        val value = getBeltanoViewModel().beltanoModel.value
        if (value == null) {
            navigate(NavigationEvent.NoBeltanoModel)
        } else {
            navigate(NavigationEvent.PaymentsActivityBeltanoRecap(BeltanoNavEventData(value)))
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroy. onStart reads it with !! when it rebuilds the
     * camera, so it must be set by then.
     */
    var scannerCallbacks: CameraConfiguration? = null

    override fun onDestroy() {
        this.scannerCallbacks = null
        super.onDestroy()
    }

    override fun onStart() {
        // The permission is checked on every start, because onStop discards the scanner.
        // A start that kept the view (the user back in the app) builds the scanner again here.
        if (cameraScanner == null) {
            cameraScanner = Fotoapparat(requireView().context,
                    (binding as CameraScreenBinding).cameraView, cameraConfiguration = scannerCallbacks!!)
        }
        // Dexter reports the result through the listener. On denial nothing is done, so the camera
        // stays unstarted until a later start gets the permission.
        Dexter.withContext(requireActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(object : ContinuePermissionListener() {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        cameraScanner?.start()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {}
                })
                .check()
        super.onStart()
    }

    override fun onStop() {
        // The camera is stopped and released on stop; onViewCreated builds a new one.
        // Where the view is kept, onStart builds it instead.
        cameraScanner?.stop()
        cameraScanner = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is removed with the view rather than with
        // the fragment.
        getBeltanoViewModel().loginResult.observe(viewLifecycleOwner, LiveDataObserver(this))
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.horizontal_space)
        // Each camera frame goes to the analyzer's invoke. The analyzer is built with the
        // horizontal_space dimension in pixels and with this fragment.
        scannerCallbacks = CameraConfiguration(frameProcessor = FrameToBitmapAnalyzer(dimensionPixelSize, this)::invoke)
        // onViewCreated runs before onStart, so the first onStart finds the camera already built
        // and only checks the permission.
        cameraScanner = Fotoapparat(view.context,
                (binding as CameraScreenBinding).cameraView, cameraConfiguration = scannerCallbacks!!)
        (binding as CameraScreenBinding).submitButton.setOnClickListener(ClickDispatcher(this))
        if (!initialized) {
            initialized = true
            // The tracker is a lazily created shared instance.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            val tracker = AnalyticsTracker.instance!!
            tracker.trackView(requireContext(), this, null)
        }
    }

    companion object {
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
        /** The companion and the tag under the names the payments navigators read. */
        @JvmField val companion = this
        @JvmField val canonicalName: String = TAG
    }
}
