/*
 * Lets the user pick one picture, either from a camera screen or from the system document picker,
 * and passes it on to a preview screen. Each request arrives as an intent whose "ACTION" bundle
 * holds an action string and a RequestPictureNavEventData. onNewIntent routes the request either
 * to CameraCaptureFragment or to the picker launch. The gallery path keeps the request code, flow
 * and document flag in fields until the picker's result comes back; the result callback then
 * checks the MIME type before it opens PicturePreviewFragment with those fields. Back and a
 * cancelled pick both end in onBackPressed, which closes the activity unless the shown fragment
 * has its nav bar enabled.
 */
package it.nornevel.move.core.camera

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.core2.BaseBindingActivity
import app.photo.CameraCaptureFragment
import app.photo.PicturePreviewFragment
import app.dialogs.GenericErrorDialog
import it.nornevel.move.R
import app.binding.ActivityPicturePickerBinding
import app.nav.event.NavEventHub
import navigation.Navigator
import app.nav.event.RequestPictureNavEventData
import timber.log.Timber

class PicturePickerActivity : BaseBindingActivity<ViewBinding>() {
    /**
     * Registered in a property initializer so it exists before the activity reaches STARTED, as
     * the Activity Result API requires.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                // When there is no URI, or the content resolver can't report a type, nothing is
                // shown and the activity stays open.
                result.data?.data?.let { imageUri ->
                    contentResolver.getType(imageUri)?.let { type ->
                        if (TextUtils.isEmpty(type) || !type.startsWith("image/"))
                            showErrorWithoutBack("Formato file non supportato")
                        else {
                            // extFlow is lateinit, so it must already be set, either by the
                            // gallery launch below or by the restore in onCreate.
                            Navigator.showFragment(
                                supportFragmentManager,
                                PicturePreviewFragment.newInstance(
                                    imageUri,
                                    extReqCode,
                                    extFlow,
                                    isForDoc
                                ),
                                PicturePreviewFragment.TAG,
                                false
                            )
                        }
                    }
                }
            }
            // A cancelled pick reuses the back logic.
            RESULT_CANCELED -> {
                onBackPressed()
            }
        }
    })

    /**
     * Request code, flow and document flag of the pending gallery request; the 0 here matches
     * DEFAULT_REQUEST_CODE.
     */
    var extReqCode:Int = 0
    lateinit var extFlow:String
    var isForDoc:Boolean = false

    /**
     * Never calls super and never pops the fragment back stack: the whole activity finishes, or
     * back is ignored here when the shown fragment reports navBarEnabled true.
     */
    override fun onBackPressed() {
        when (currentFragment) {
            is CameraCaptureFragment -> {
                // The explicit cast is needed because currentFragment has a custom getter, which
                // rules out a smart cast.
                val camera = currentFragment as CameraCaptureFragment
                if (!camera.navBarEnabled)
                    finish()
            }
            is PicturePreviewFragment -> {
                val preview = currentFragment as PicturePreviewFragment
                if (!preview.navBarEnabled)
                    finish()
            }
            else -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the first launch and later intents go through onNewIntent, so routing on "ACTION"
        // lives in one place.
        // A recreated activity only reads back the values the gallery callback needs.
        if (savedInstanceState == null)
            onNewIntent(intent)
        else
            intent?.extras?.getBundle("ACTION")?.getParcelable<RequestPictureNavEventData>("requestPictureNavEventData")?.let {
                extReqCode = it.requestCode
                extFlow = it.flow
                isForDoc = it.isForDocument
            }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            // Kept so that getIntent returns this request from now on.
            setIntent(intent)
            intent.extras?.run {
                val actionBundle = getBundle("ACTION")
                // A missing action becomes "", which falls through to the logging branch.
                val action = actionBundle?.getString("action") ?: ""
                // The cast to a non-null type throws whenever the bundle or this parcelable is
                // missing, before the action is even checked.
                val data = actionBundle?.getParcelable<RequestPictureNavEventData>("requestPictureNavEventData") as RequestPictureNavEventData
                when (action) {
                    "NAV_ACTION_REQUEST_IMAGE_FROM_CAMERA" -> {
                        val fragment = CameraCaptureFragment.newInstance(data.requestCode, data.flow, data.isForDocument)
                        try {
                            val backStateName = "CapturePictureFromCameraFragment"
                            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE.
                            supportFragmentManager.popBackStackImmediate(backStateName, 1)
                            val ft = supportFragmentManager.beginTransaction()
                            ft.replace(R.id.mobContainer, fragment, backStateName)
                            ft.addToBackStack(null)
                            ft.commit()
                        } catch (exception: Exception) {
                            Timber.e(exception)
                        }
                    }
                    "NAV_ACTION_REQUEST_IMAGE_FROM_GALLERY" -> {
                        // Saved before launching because the result arrives in the callback above,
                        // which reads these fields and not the request.
                        extReqCode = data.requestCode
                        extFlow = data.flow
                        isForDoc = data.isForDocument
                        val imageIntent = Intent().apply {
                            type = "image/*"
                            this.action = Intent.ACTION_OPEN_DOCUMENT
                            addCategory(Intent.CATEGORY_OPENABLE)
                            // One document only; the callback reads just the single URI in
                            // result.data.data.
                            putExtra(Intent.EXTRA_ALLOW_MULTIPLE,false)
                        }
                        galleryLauncher.launch(imageIntent)
                    }
                    else -> {
                        Timber.d("PicturePickerActivity, $action not handled!")
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        ActivityPicturePickerBinding.inflate(inflater)

    /**
     * Every NavEventHub event passes through PickerEventConsumer.PICTURE_PICKER_CONSUMER, and the
     * subscription from subscribe() is returned.
     */
    override fun createEventListener() = NavEventHub.eventStream.doOnNext(
        PickerEventConsumer.PICTURE_PICKER_CONSUMER
    ).subscribe()

    // BaseActivity's getCurrentFragment(), under a JVM name of its own.
    @get:JvmName("shownFragment")
    private val currentFragment get() = getCurrentFragment()

    // The error is shown over the screen, which stays open: closing the dialog leaves the user here.
    private fun showErrorWithoutBack(message: String) {
        GenericErrorDialog.newInstance(null, getString(R.string.error_text_title), message, getString(R.string.close_text))
            .show(supportFragmentManager, GenericErrorDialog.TAG)
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
