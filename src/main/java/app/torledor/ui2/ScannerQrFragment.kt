/*
 * Shows a camera preview and runs each preview frame through an ML Kit barcode scanner.
 * onViewCreated builds the scanner client, the frame processor and the Fotoapparat camera, and
 * onStart and onStop then start and stop that camera, so the view must exist before the fragment
 * starts. Each frame is cut to a square around the scan area, encoded as JPEG, decoded at reduced
 * size, rotated when the frame reports a rotation, and handed to the scanner, which runs
 * asynchronously. The device model comes from the fragment arguments and goes to the listener when
 * the submit button is pressed.
 */
package app.torledor.ui2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.binding.CameraLayoutBinding
import app.core2.BindingFragment
import app.core2.SingleEvent
import app.dispatch.EventDispatcher
import app.dispatch.ResponseMapper
import app.observers.DispatchingObserver
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import java.io.ByteArrayOutputStream
import torledor.offers.PlainViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import timber.log.Timber

class ScannerQrFragment : BindingFragment<CameraLayoutBinding>() {

    /**
     * Assigned in onViewCreated, so onStart and onStop must not run before the view is created.
     */
    lateinit var fotoapparat: Fotoapparat

    /**
     * When null, submit button clicks do nothing.
     */
    @JvmField var listener: ScannerListener? = null

    /**
     * Starts empty and is kept as is when the arguments hold no parcel under the key read in
     * onCreate.
     */
    @JvmField var deviceModel = TelepedaggiPVDeviceModel()

    private val telepedaggiViewModel: PlainViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val cameraViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    override fun getScreenId() = "telepedaggi_50"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): CameraLayoutBinding =
        CameraLayoutBinding.inflate(inflater, container, attachToRoot)

    @JvmField var scanEnabled = SingleEvent(true)

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default model only when the parcel is present.
        arguments?.getParcelable<TelepedaggiPVDeviceModel>("DEVICENAME_BUNDLE_KEY")?.run { deviceModel = this }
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

        cameraViewModel.invoiceLiveData.observe(viewLifecycleOwner, DispatchingObserver(this))

        // setup barcode analyzer (format flag 1 = CODE_128)
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(1).build()
        val scanner = BarcodeScanning.getClient(options)
        // A new scanner client is built for each view and closed when that view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scanner.close()
        })
        // Side length, in frame pixels, of the square cut from each frame.
        val cropSize = resources.getDimensionPixelSize(R.dimen.telepedaggi_squared_qr_code)

        // Runs on each preview frame Fotoapparat delivers, not on the main thread's draw pass.
        val frameProcessor = { frame: Frame ->
            val stream = ByteArrayOutputStream()
            val image = YuvImage(frame.image, ImageFormat.NV21, frame.size.width, frame.size.height, null)
            val crop = Rect()

            Timber.d("Rotation " + frame.rotation)
            Timber.d("Size h:" + frame.size.height + " w:" + frame.size.width)

            // square crop around the scan area, placed according to the frame orientation
            if (frame.rotation > 0) {
                // With cropSize 300 on a 1280x720 frame this gives the square from (170, 210) to
                // (470, 510), centred a quarter of the way across the width.
                crop.set(frame.size.width / 4 - cropSize / 2, frame.size.height / 2 - cropSize / 2,
                    frame.size.width / 4 + cropSize / 2, frame.size.height / 2 + cropSize / 2)
            } else {
                // On the same frame this gives the square from (490, 30) to (790, 330), centred a
                // quarter of the way down the height.
                crop.set(frame.size.width / 2 - cropSize / 2, frame.size.height / 4 - cropSize / 2,
                    frame.size.width / 2 + cropSize / 2, frame.size.height / 4 + cropSize / 2)
            }

            if (image.compressToJpeg(crop, 100, stream)) {
                val bytes = stream.toByteArray()
                // Each side is halved on decode, so a 300x300 crop becomes a 150x150 bitmap.
                val options = BitmapFactory.Options().apply { inSampleSize = 2 }
                var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

                // Any non-zero rotation, whatever its value, turns the bitmap by 90 degrees, while
                // the crop above only uses the first branch for positive rotations.
                if (frame.rotation != 0) {
                    val matrix = Matrix().apply { postRotate(90f) }
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                }

                // Rotation 0 is passed because the bitmap has already been turned.
                val image = InputImage.fromBitmap(bitmap, 0)
                scanner.process(image)
                    .addOnSuccessListener(EventDispatcher(this))
                    .addOnFailureListener(ResponseMapper.SUPPORT_PARAMETER_MAPPER_22)
            }
        }

        // The frame processor above is attached through the camera configuration.
        fotoapparat = Fotoapparat(view.context, binding.cameraView,
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = CameraConfiguration(frameProcessor = frameProcessor)
        )
        binding.cameraView.setBackgroundColor(getColor(requireContext(), R.color.gray))

        // Starts the camera one second after view creation, only if the fragment has reached
        // STARTED by then.
        Handler().postDelayed({
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) fotoapparat.start()
        }, 1000)

        // Sends whatever model is current, either the empty default or the one from the arguments.
        binding.submitButton.setOnClickListener { listener?.onDeviceSelected(deviceModel) }
    }

    interface ScannerListener {
        fun onDeviceSelected(deviceModel: TelepedaggiPVDeviceModel)

        fun onQrCodeScanned(deviceModel: TelepedaggiPVDeviceModel, rawCode: String)
    }

    companion object {

        const val INITIAL_FLAG = 0
    }
}
