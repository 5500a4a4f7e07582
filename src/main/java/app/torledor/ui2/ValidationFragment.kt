/*
 * A full-screen dialog that the user cannot cancel asks for a code for the device passed to
 * create, and sends that code to DeviceValidationViewModel.validate. The arguments hold the device
 * code, the parcelable device and an optional prefilled value. onCreate copies the first two into
 * fields before onViewCreated wires the views. Replies on validationLiveData go to
 * handleValidationResult, which swaps the entry step for the validated panel or shows an error
 * with the remaining attempts. Failed calls go both to the listener and to ValidationObserver. A
 * tooltip with a custom layout is built over the code field.
 */
package app.torledor.ui2

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.binding.DeviceValidationBinding
import app.core2.BaseDialogFragment
import androidx.core.content.ContextCompat
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidationDeviceResponseModel
import transition.Tooltip
import torledor.offers.DeviceValidationViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class ValidationFragment : BaseDialogFragment<DeviceValidationBinding>() {
    
    /**
     * Host callbacks: the undo button fires onDialogClosed just before dismissing, and each
     * errorLiveData value reaches onValidationError as a text message.
     */
    interface ValidationListener {
        fun onContractDetailReceived(contractDetail: TelepedaggiContractDetailModel)
        fun onValidationError(errorMessage: String)
        fun onDialogClosed()
        
    }

    /**
     * Scoped to the host activity, so analyticsAccountParams and the getDevices requests use state
     * that outlives this dialog; deviceViewModel is scoped to this fragment only.
     */
    private val activityViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    private val deviceViewModel: DeviceValidationViewModel by viewModels()

    /**
     * These defaults stay in place when the arguments lack the keys, because onCreate overwrites
     * them only with non-null values.
     */
    private var deviceCode: String = String()
    private var device: TelepedaggiPVDeviceModel = TelepedaggiPVDeviceModel()
    private var dialogShown: Boolean = false
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var validationTooltip: Tooltip

    var listener: ValidationListener? = null

    /** True while the validation tooltip is shown (SwitchOnListener / SwitchOffListener). */
    @JvmField var enabled = false

    companion object {
        private const val DEVICE_CODE_BUNDLE_KEY = "DEVICE_CODE_BUNDLE_KEY"
        private const val DEVICE_KEY = "DEVICE_KEY"
        private const val DISP_VALUE_KEY = "DISP_VALUE_KEY"

        /**
         * dispValue goes into the arguments only when it is non-null, and onViewCreated prefills
         * the field only when it is also non-empty; the device code is stored separately from the
         * parcelable device.
         */
        fun create(device: TelepedaggiPVDeviceModel, dispValue: String? = null): ValidationFragment {
            val fragment = ValidationFragment()
            val args = Bundle().apply {
                putString(DEVICE_CODE_BUNDLE_KEY, device.deviceCode)
                putParcelable(DEVICE_KEY, device)
                if (dispValue != null) {
                    putString(DISP_VALUE_KEY, dispValue)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): DeviceValidationBinding = DeviceValidationBinding.inflate(inflater, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so it closes through the
        // handlers that call dismiss.
        isCancelable = false
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
        
        // arguments is null when the fragment is built without create; in that case the empty
        // default code is kept.
        val device: String? = arguments?.getString(DEVICE_CODE_BUNDLE_KEY)
        if (device != null) {
            deviceCode = device
        }

        val deviceKey: TelepedaggiPVDeviceModel? = arguments?.getParcelable(DEVICE_KEY)
        if (deviceKey != null) {
            this.device = deviceKey
        }
        
    }

    /** dialog_theme's window wraps its content's height (95% of the width): the validation takes the whole screen. */
    override fun onStart() {
        super.onStart()
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists from view creation until the view is destroyed; the click handlers
        // below capture this local.
        val binding = binding!!
        
        // The listener is told about the close before dismiss, while the fragment is still
        // attached.
        binding.telepedaggipvValidationDeviceStep1UndoButton.setOnClickListener {
            listener?.onDialogClosed()
            dismiss()
            
        }

        // This runs on each view creation, so a recreated dialog tracks the entry step again.
        AnalyticsTracker.getInstance()!!.trackView(
            requireContext(),
            ConstantTrackingIdProvider(),
            activityViewModel.analyticsAccountParams
        )

        // The dialog opens on the entry step with both result panels hidden.
        binding.telepedaggipvValidationDeviceStep1.isVisible = true
        binding.telepedaggipvDeviceValidated.root.isVisible = false
        binding.telepedaggipvDeviceNotValidated.root.isVisible = false

        val codiceDispositivo by binding.telepedaggipvValidationDeviceEditText
        // Enabling is one-way here: if the field is emptied, the button stays enabled until the
        // report link resets it.
        codiceDispositivo.addTextChangedListener(object : EditableTextWatcher() {
            override fun onTextChanged(editable: Editable) {
                if (editable.toString().isNotEmpty()) {
                    binding.telepedaggipvValidationDeviceStep1ConfirmButton.isEnabled = true
                }
            }
        })
        // The QR button hides itself and the tooltip icon, the same pair the tooltip's show
        // listener hides.
        binding.telepedaggiPVValidationDeviceQrCodeButton.setOnClickListener {
            binding.telepedaggiPVValidationDeviceQrCodeButton.isVisible = false
            binding.tooltipImageView.isVisible = false
        }
        
        // Se dispValue è presente nei bundle, popola il campo di testo e abilita il pulsante
        val dispValue = arguments?.getString(DISP_VALUE_KEY)
        // create(device, "") stores an empty string, so the field stays blank here, like when no
        // value is passed.
        if (!dispValue.isNullOrEmpty()) {
            binding.telepedaggipvValidationDeviceEditText.setText(arguments?.getString(DISP_VALUE_KEY) ?: "")
            binding.telepedaggipvValidationDeviceStep1ConfirmButton.isEnabled = true
        }

        // The typed code is validated for this device (its name and plates go with it).
        binding.telepedaggipvValidationDeviceStep1ConfirmButton.setOnClickListener {
            // The field is read at click time, so any edits to a prefilled value are what get
            // sent.
            deviceViewModel.validate(
                device,
                binding.telepedaggipvValidationDeviceEditText.text.toString(),
            )
        }
        // The answer counts as validated when its message starts with "OK".
        deviceViewModel.validationLiveData.observe(viewLifecycleOwner) {
            // A message of "OK" gives success; "KO" or a null message gives false through == true,
            // and the error branch runs.
            handleValidationResult(it.message?.startsWith("OK") == true, it)
        }
        // The text is the content's message if there is one, otherwise content.toString(); a null
        // exception yields the fixed fallback. Every error reaches this observer and the
        // ValidationObserver below.
        deviceViewModel.errorLiveData.observe(viewLifecycleOwner) { errorException ->
            listener?.onValidationError(
                if (errorException != null) {
                    val detailMessage = errorException.content?.message
                    detailMessage ?: errorException.content.toString()
                } else {
                    "Errore imprevisto"
                },
            )
        }
        // The dialog itself shows a failed call (ValidationObserver kind 0: the server's message, or the not-validated panel).
        deviceViewModel.errorLiveData.observe(viewLifecycleOwner, ValidationObserver(this, 0))

        binding.telepedaggipvValidationDeviceStep1UndoButton.setOnClickListener {
            listener?.onDialogClosed()
            dismiss()
            
        }

        // The report link resets the error state: it hides the error layout and the attempt
        // counter, clears the field and disables confirm so a fresh code must be typed.
        binding.apriSegnalazioneTextView.setOnClickListener {
            binding.apriSegnalazioneTextView.isVisible = false
            binding.telepedaggipvValidationDeviceManualCodeErrorLayout.isVisible = false
            binding.telepedaggipvValidationTentativiRimasti.isVisible = false
            binding.telepedaggipvValidationDeviceEditText.setText("")
            binding.telepedaggipvValidationDeviceStep1ConfirmButton.isEnabled = false
        }

        binding.tooltipImageView.setOnClickListener {
            AnalyticsTracker.getInstance()!!.trackView(
                requireContext(),
                TrackingScreenName(),
                activityViewModel.analyticsAccountParams
            )
            dismiss()
            activityViewModel.getDevices(deviceCode)
                
            
        }

        // Closing the not-validated panel only dismisses; there is no listener callback and no
        // getDevices request.
        binding.telepedaggipvDeviceNotValidated.telepedaggipvNotValidatedDeviceClose.setOnClickListener {
            dismiss()
            
        }

        // getDevices runs before dismiss using the code from the arguments; the activity-scoped
        // model keeps the request alive after the dialog goes away.
        binding.telepedaggipvDeviceValidated.telepedaggipvValidatedDeviceClose.setOnClickListener {
            activityViewModel.getDevices(deviceCode)
            
            dismiss()
            
        }

        //TOOLTIP
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.layout_view_tooltip_validazione_dispositivo, null, false)
        // An inflated view with no parent is its own root, so these lookups search only the
        // tooltip layout.
        val rootView = customView.rootView
        
        rootView.findViewById<TextView>(R.id.dispositivo_tooltip_title).text = 
            getString(R.string.torledor_post_vendita_monitoraggio_validazione_dispositivo_tooltip_title)
        rootView.findViewById<TextView>(R.id.dispositivo_tooltip_body).text = 
            getString(R.string.torledor_post_vendita_monitoraggio_validazione_dispositivo_tooltip_body)
        rootView.findViewById<TextView>(R.id.dispositivo_apri_segnalazione_textView).text = 
            getString(R.string.torledor_post_vendita_monitoraggio_validazione_dispositivo_tooltip_segnalazione)
        rootView.findViewById<ImageView>(R.id.image_tooltip_imageView).setImageResource(R.drawable.tooltip_barcode)
        
        // The view is looked up as AppCompatImageView and held through its ImageView supertype for
        // the close click.
        val closeButton: ImageView = customView.rootView.findViewById<AppCompatImageView>(R.id.dispositivo_btn_close)
        // Setting a listener makes the link clickable, but a tap runs no code.
        customView.rootView.findViewById<TextView>(R.id.dispositivo_apri_segnalazione_textView).setOnClickListener {
            
        }
        
        // The tooltip is anchored to the code field and hosted on the dialog window's decorView,
        // so it draws inside this full-screen dialog rather than the activity window.
        validationTooltip = Tooltip(
            Tooltip.TooltipAnchorProvider(requireActivity()),
            binding.telepedaggipvValidationDeviceEditText,
            requireDialog().window!!.decorView,
        )
        validationTooltip.autoHide(false, 0)
        // The width margin is twice the horizontal_space dimension, for example 16px gives 32px;
        // the next calls set start alignment, no arrow, a corner from dimen_44 and the primary
        // color.
        validationTooltip.tooltipView.setTooltipWidthMargins(requireContext().resources.getDimensionPixelOffset(R.dimen.horizontal_space) * 2)
        validationTooltip.tooltipView.setAlign(Tooltip.Align.START)
        validationTooltip.customView(customView)
        validationTooltip.tooltipView.setArrowHeight(0)
        validationTooltip.tooltipView.setCorner(resources.getDimensionPixelSize(R.dimen.dimen_44))
        validationTooltip.tooltipView.setColor(ContextCompat.getColor(requireContext(), R.color.primary))
        // While the tooltip is showing, the icon and the QR button are hidden so they do not
        // overlap it.
        validationTooltip.tooltipView.setListenerDisplay(Tooltip.OnShowListener {
            binding.tooltipImageView.isVisible = false
            binding.telepedaggiPVValidationDeviceQrCodeButton.isVisible = false
        })
        validationTooltip.tooltipView.setListenerHide(Tooltip.OnHideListener {
        })
        
        closeButton.setOnClickListener { validationTooltip.close() }
        binding.tooltipImageView.setOnClickListener {
            
            
        }
    }

    /**
     * The method needs a live view because binding is dereferenced with !!; it is public, so it
     * can also be called from outside the observer.
     */
    fun handleValidationResult(success: Boolean, validationDevice: TelepedaggiPVValidationDeviceResponseModel) {
        val binding = binding!!
        if (success) {
            AnalyticsTracker.getInstance()!!.trackView(
                requireContext(),
                TrackingScreenName(),
                activityViewModel.analyticsAccountParams
            )
            
            // On success the entry step is replaced by the validated panel, whose close button
            // then requests the devices.
            binding.telepedaggipvValidationDeviceStep1.isVisible = false
            binding.telepedaggipvDeviceValidated.root.isVisible = true

            activityViewModel.stickyLiveData
                .observe(viewLifecycleOwner) {
                }
            }
         else {
            // On failure the entry step stays visible so the user can retry, and the report link
            // clears this error state.
            binding.telepedaggipvValidationDeviceManualCodeErrorTextView.text = getString(R.string.telepedaggipv_validation_device_error_description)
            binding.telepedaggipvValidationDeviceManualCodeErrorLayout.isVisible = true
            binding.apriSegnalazioneTextView.isVisible = true
            // numTentativi is interpolated as it is, so a value of 2 shows "Tentativi rimasti: 2".
            binding.telepedaggipvValidationTentativiRimasti.text = "Tentativi rimasti: ${validationDevice.numTentativi}"
            binding.telepedaggipvValidationTentativiRimasti.isVisible = true
            
        }
    }

}
