package app.observers

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding

import app.account2.ClickDispatcher
import app.analytics.AnalyticsTracker
import app.binding.CameraBinding
import app.core2.BaseFragment
import app.core2.ContinuePermissionListener
import app.nav.event.NavigationEvent
import app.nav.event.PagoPAModelNavEventData

import beltano.viewmodel.PagoPaViewModel

import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration

import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

/**
 * Camera screen that scans a PagoPA payment notice.
 */
class PagoPAScannerFragment : BaseFragment() {

    companion object {
        @JvmField val TAG: String = this::class.java.canonicalName ?: ""
        @JvmField val companion = this
    }

    /**
     * Shared with the activity, so the scanned model outlives this fragment and can be read by the
     * screens that follow.
     */
    val viewModel by activityViewModels<PagoPaViewModel>()

    lateinit var fotoapparat: Fotoapparat

    /**
     * Set once the screen view has been tracked; cleared by [resetHelpShown].
     */
    private var helpShown = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        runWhenCreated: Boolean
    ): ViewBinding = CameraBinding.inflate(inflater)

    override fun getScreenId(): String {
        return "pagamenti_29"
    }

    fun getLayoutType(): Int = 1

    fun resetHelpShown() {
        helpShown = false
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_payment_pagopa)
    }

    /**
     * Requests the CAMERA permission and starts [fotoapparat] once it is granted.
     */
    override fun onStart() {
        Dexter.withContext(requireActivity())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : ContinuePermissionListener() {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    // Runs only after the user grants CAMERA; if it is denied the preview is never
                    // started, and the denied handler does nothing.
                    fotoapparat.start()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                }
            })
            .check()
        // The permission check is queued before the superclass onStart runs, so the grant callback
        // may arrive after this method returns.
        super.onStart()
    }

    /**
     * Stops [fotoapparat].
     */
    override fun onStop() {
        // Stops the camera started in onStart whether or not permission was granted; fotoapparat
        // is created in onViewCreated, which runs before onStart.
        fotoapparat.stop()
        super.onStop()
    }

    /**
     * Observes the view model, sets up the camera with its frame processor and the
     * manual entry button, and tracks the first view of this screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel.userLoggedProperty.get() as LiveData<*>).observe(
            viewLifecycleOwner,
            DispatchingObserver(this@PagoPAScannerFragment)
        )

        // The guideline size in pixels is passed to the frame processor along with this fragment,
        // so scanning uses the same dimension as the layout.
        val guideline = resources.getDimensionPixelSize(R.dimen.new_squared_guideline_bollettini)

        val frameProcessor = ImageFrameProcessor(guideline, this@PagoPAScannerFragment)

        val cameraConfig = CameraConfiguration(frameProcessor = { frameProcessor(it) })

        // Created on each view creation, so a recreated view gets a new instance bound to its own
        // camera view; onStart and onStop use whichever is current.
        fotoapparat = Fotoapparat(
            view.context,
            (binding as CameraBinding).cameraView,
            cameraConfiguration = cameraConfig
        )


        (binding as CameraBinding).button.setOnClickListener(ClickDispatcher(this@PagoPAScannerFragment))

        // Send TRACK_VIEW event if it is the first time in this fragment.
        if (!helpShown) {
            helpShown = true
            AnalyticsTracker.instance.trackView(requireContext(), this, null)
        }
    }

    /** The signed-in check of the manual entry passed (DispatchingObserver kind 0): the result goes on. */
    fun onPaymentAllowed() = postPagoPAResult()

    /**
     * Posts the scanned PagoPA model if there is one, otherwise opens the PagoPA form.
     */
    fun postPagoPAResult() {
        // A null model means nothing was scanned, so the notice is typed in the form instead.
        viewModel.pagoPaModel.value?.let {
            navigate(NavigationEvent.PaymentsActivityPagoPaRecap(
                data = PagoPAModelNavEventData(it)
            ))
        } ?: run {
            navigate(NavigationEvent.PaymentsActivityPagoPaStep1)
        }
    }
}
