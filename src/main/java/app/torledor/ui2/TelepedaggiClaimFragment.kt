/*
 * Runs a claim form screen for a toll device: it inflates its layout by hand into a binding, shows
 * the contract the claim is for, loads support parameters, and enables the submit button only when
 * the form is complete. Attachments come in through onRequestPictureResult, which reads, resizes
 * and encodes the picked image on an IO thread and passes it to an upload consumer. Removals come
 * back from the file adapter through onFileDelete, which edits resourceViewModel's file list and
 * lowers totalFileSize. Every emission of filesLiveData runs updateSubmitButton through an
 * observer set up in onViewCreated, and onFileDelete also calls it directly. The text watchers and
 * click listeners receive the fragment itself and work on its public fields.
 */
package app.torledor.ui2

import it.nornevel.move.widget.Autocomplete
import kotlin.reflect.KProperty
import extensions.hide
import torledor.postvendita.ui.TelepedaggiPVSegnalationFileAdapter
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import torledor.postvendita.LanroTorContractApi
import app.core2.BaseFragment
import app.binding.ClaimsReplaceDeviceBinding
import app.binding.FormBinding
import errors.ErrorConsumer
import imageio.UriImageCallable
import imaging.ImageBytesMapper
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.ShippingAddressType
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel
import it.nornevel.move.widget.Toolbar
import kotlin.jvm.internal.Ref
import app.dialog.ScreenUpdateObserver
import torledor.offers.ResultConsumer
import app.dispatch.ResponseMapper
import androidx.viewbinding.ViewBinding
import transition.Tooltip
import uploads.ImageBitmapMapper
import uploads.ImageResizeMapper
import uploads.UploadSuccessConsumer
import torledor.offers.FileSizeMapper
import viewmodels.ResponseConsumer
import torledor.offers.SegnalationFilesViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import androidx.viewbinding.ViewBindings
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class TelepedaggiClaimFragment : BaseFragment(), TelepedaggiPVSegnalationFileAdapter.OnSegnalationFileListener {

    /**
     * Narrows the base class binding to this screen's type, so the cast fails if createBinding
     * ever returns a different binding.
     */
    override val binding: ClaimsReplaceDeviceBinding
        get() = super.binding as ClaimsReplaceDeviceBinding
    /**
     * Scoped to the host activity, so the contract id, account type, loading flag and error live
     * data are shared with the activity's other fragments.
     */
    val claimViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the attached file list and the disposables holding the network
     * and image work last only as long as this fragment.
     */
    val resourceViewModel: SegnalationFilesViewModel by viewModels()

    /**
     * While true, updateSubmitButton applies the device replacement checks; when false, that part
     * of the check passes without looking at the replacement layout.
     */
    @JvmField
    var isDeviceReplacement = true
    var fileAdapter: TelepedaggiPVSegnalationFileAdapter? = null
    /**
     * Read by updateSubmitButton while the replacement is accepted: a null model keeps the button
     * disabled whatever the shipping type.
     */
    @JvmField
    var addressModel: TelepedaggiPVAddressModel? = null
    /**
     * Compared with ShippingAddressType().CUSTOM; only that value makes the five address fields of
     * addressModel mandatory.
     */
    @JvmField
    var shippingAddressType: String? = null
    @JvmField
    var isSubmitting: Boolean = false


    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.torledor_post_vendita_garanzie_sinistri_4_toolbar)
    }

    override fun getScreenId(): String {
        return "telepedaggi_25"
    }

    /**
     * Builds the binding without a generated inflate helper, so every view id listed below must
     * exist in the layout or creation fails at once.
     */
    override fun createBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): ViewBinding {

        // Inflates with attachToRoot false so the view is added to the container by hand below,
        // and only when attachToParent asks for it.
        val view = layoutInflater.inflate(
            R.layout.fragment_torledor_post_vendita_garanzie_sinistri4,
            container,
            false
        )

        if (attachToParent) {
            // A null container with attachToParent set to true throws here.
            container!!.addView(view)
        }

        // Looks up a child view and fails with its resource name when it is missing
        fun <T : View> View.requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Arguments are positional and must follow the binding constructor's parameter order; a
        // swap between two views of the same type would compile but bind the wrong view.
        val binding = view.let {
            ClaimsReplaceDeviceBinding(
                it as NestedScrollView,
                it.requireView(R.id.allegati_RecyclerView),
                it.requireView(R.id.campi_obbligatori),
                it.requireView(com.karumi.dexter.R.id.container),
                it.requireView(R.id.data_textField),
                it.requireView(R.id.dati_clienti_card),
                it.requireView(R.id.dati_clienti_label),
                it.requireView(R.id.denuncia_sinistro_description_label),
                it.requireView(R.id.descrizione_accaduto_textField),
                it.requireView(R.id.descrizione_documenti_description_label),
                it.requireView(R.id.descrizione_documenti_label),
                it.requireView(R.id.descrizione_documento_container),
                it.requireView(R.id.dispositivo_label),
                it.requireView(R.id.dispositivo_Spinner),
                it.requireView(R.id.documentazione_necessaria_description_textView),
                it.requireView(R.id.documentazione_necessaria_label),
                it.requireView(R.id.documenti_card),
                it.requireView(R.id.documenti_imageView),
                it.requireView(R.id.fotocamera_imageView),
                it.requireView(R.id.invia_modulo_Button),
                it.requireView<View>(R.id.layout_telepedaggiClaimsDeviceReplacementLayout).let { include ->
                    FormBinding(
                        include as NestedScrollView,
                        include.requireView(R.id.altro_indirizzo_spedizione_layout),
                        include.requireView(R.id.cerca_indirizzo_TextField),
                        include.requireView(R.id.comune_cap_linear_layout),
                        include.requireView(R.id.indica_indirizzo_spedizione_textView),
                        include.requireView(R.id.indirizzo_container),
                        include.requireView(R.id.info_tooltip_imageView),
                        include.requireView(R.id.inserireVia_label_textView),
                        include.requireView(R.id.subtitle_textView),
                        include.requireView(R.id.telepedaggiChooseAddressDeviceRadioGroup),
                        include.requireView(R.id.telepedaggiChooseReplaceDeviceAcceptedRadioButton),
                        include.requireView(R.id.telepedaggiChooseReplaceDeviceAddressLayout),
                        include.requireView(R.id.telepedaggiChooseReplaceDeviceDeniedRadioButton),
                        include.requireView(R.id.telepedaggiChooseReplaceDeviceLayout),
                        include.requireView(R.id.telepedaggiChooseReplaceDeviceRadioGroup),
                        include.requireView(R.id.telepedaggiReplaceDeviceAddAddressContainer),
                        include.requireView(R.id.telepedaggiReplaceDeviceAddAddressLayout),
                        include.requireView(R.id.telepedaggiReplaceDeviceAddress),
                        include.requireView(R.id.telepedaggiReplaceDeviceCap),
                        include.requireView(R.id.telepedaggiReplaceDeviceCivicNumber),
                        include.requireView(R.id.telepedaggiReplaceDeviceMunicipality),
                        include.requireView(R.id.telepedaggiReplaceDeviceOtherAddressRadioButton),
                        include.requireView(R.id.telepedaggiReplaceDeviceProvince),
                        include.requireView(R.id.telepedaggiReplaceDeviceResidenceRadioButton),
                        include.requireView(R.id.telepedaggiReplaceDeviceScaleStair),
                        include.requireView(R.id.telepedaggiReplaceDeviceSearchAddressLabel),
                        include.requireView(R.id.telepedaggiReplaceDeviceState),
                        include.requireView(R.id.torledorReplaceDeviceInfo),
                        include.requireView(R.id.torledorReplaceDeviceName),
                        include.requireView(R.id.torledorReplaceDevicePresso),
                        include.requireView(R.id.title_textView),
                        include.requireView(R.id.via_piazza_linear_layout)
                    )
                },
                it.requireView(R.id.ora_textField),
                it.requireView(R.id.targa_label),
                it.requireView(R.id.targa_Spinner),
                it.requireView(R.id.telepedaggiClaimContractTextValue),
                it.requireView(R.id.telepedaggiClaimDenominationTextValue),
                it.requireView(R.id.telepedaggiClaimEmailTextValue),
                it.requireView(R.id.telepedaggiClaimFiscalCodeTextValue),
                it.requireView(R.id.telepedaggiClaimLegalAddressTextValue),
                it.requireView(R.id.telepedaggiClaimNameTextValue),
                it.requireView(R.id.telepedaggiClaimPIvaTextValue),
                it.requireView(R.id.telepedaggiClaimPhoneTextValue),
                it.requireView(R.id.telepedaggiClaimSurnameTextValue),
                it.requireView(R.id.telepedaggiPVClaimBusinessFieldLayout),
                it.requireView(R.id.telepedaggiPVClaimPrivateFieldLayout),
                it.requireView(R.id.tipologia_polizza_label),
                it.requireView(R.id.tipologia_polizza_Spinner),
                it.requireView(R.id.tlpd_claims_convenzione_description),
                it.requireView(R.id.upload_icon_imageView)
            )
        }

        return binding
    }

    /**
     * Recomputes whether the form can be sent and sets the button's enabled state; it is safe to
     * call repeatedly and is run whenever the file list changes.
     */
    fun updateSubmitButton() {
        val button = binding.invia_modulo_button
        // The account type picks which set of customer fields is required: company name, VAT
        // number and legal address for business accounts, first name, surname and fiscal code
        // otherwise.
        val isReplaceEnabled = claimViewModel.isBusinessAccount

        val personalInfoComplete: Boolean = if (isReplaceEnabled) {
            // Each field counts as filled when it has at least one child view; phone and contract
            // are required for both account types.
            binding.telepedaggiClaimDenominationTextValue.childCount != 0 &&
                    binding.telepedaggiClaimPIvaTextValue.childCount != 0 &&
                    binding.telepedaggiClaimLegalAddressTextValue.childCount != 0 &&
                    binding.telepedaggiClaimPhoneTextValue.childCount != 0 &&
                    binding.telepedaggiClaimContractTextValue.childCount != 0
        } else {
            binding.telepedaggiClaimNameTextValue.childCount != 0 &&
                    binding.telepedaggiClaimSurnameTextValue.childCount != 0 &&
                    binding.telepedaggiClaimFiscalCodeTextValue.childCount != 0 &&
                    binding.telepedaggiClaimPhoneTextValue.childCount != 0 &&
                    binding.telepedaggiClaimContractTextValue.childCount != 0
        }

        // Position 0 of both spinners is treated as no choice, so each needs a selection at index
        // 1 or above.
        val spinnerSelected =
            binding.dispositivoSpinner.selectedItemPosition > 0 && binding.tipologiaPolizzaSpinner.selectedItemPosition > 0
        if (personalInfoComplete && spinnerSelected) {
            val replaceDeviceFieldsFilled = if (isDeviceReplacement) {
                // If the replacement is accepted, the recipient name, a valid address and at least
                // one attachment are required; if not, only an attachment is.
                if (binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceAcceptedRadioButton.isPressed) {
                    val nameNotEmpty = binding.layoutTelepedaggiClaimsDeviceReplacementLayout.torledorReplaceDeviceName.childCount != 0

                    // Example: with a custom shipping type and an empty province,
                    // allFieldsNotEmpty is false and the button stays disabled; with any other
                    // shipping type a non-null model is enough.
                    val addressValid = addressModel?.let { model ->

                        if (shippingAddressType == ShippingAddressType().CUSTOM) {

                            val allFieldsNotEmpty = !model.address.isNullOrEmpty() &&
                                    !model.cap.isNullOrEmpty() &&
                                    !model.city.isNullOrEmpty() &&
                                    !model.state.isNullOrEmpty() &&
                                    !model.province.isNullOrEmpty()

                            val stateProvinceComboValid =
                                !model.state.isNullOrEmpty()

                            allFieldsNotEmpty && stateProvinceComboValid

                        } else {
                            true
                        }

                    } ?: false

                    nameNotEmpty && addressValid && resourceViewModel.files.isNotEmpty()
                } else {
                    resourceViewModel.files.isNotEmpty()
                }
            } else {
                true
            }

            // Example: personal fields filled, both spinners at position 1, no replacement, and
            // totalFileSize 1500 enables the button; at 2000 or more it stays disabled whatever
            // else is filled.
            val sizeLimitFilled = totalFileSize < 2000

            button.isEnabled = replaceDeviceFieldsFilled && sizeLimitFilled
        } else {
            button.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any loading state left in the shared view model before this screen starts its own
        // request.
        claimViewModel.setLoading(false)
        // Shows the contract the claim is for before the contract request starts.
        binding.telepedaggiClaimContractTextValue.setValue(claimViewModel.contractId)

        val viewModel = resourceViewModel
        val errorLiveData = claimViewModel.errorLiveData
        // Shows the loading indicator before the support parameter request, whose consumers and
        // observer take over after the response or error.
        showLoading()
        val responseData = MutableLiveData<Any>()
        // The claim's support parameters load on IO and, paired with the profile, are delivered on
        // the main thread into responseData; errors go to the shared error live data.
        viewModel.disposables.add(
            LanroTorContractApi.loadSupportParameters()
                .map(ResponseMapper.SUPPORT_PARAMETER_MAPPER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResponseConsumer(responseData, viewModel, this),
                    ResultConsumer(this, errorLiveData, 14)
                )
        )
        // The observer gets the fragment and a mode value of 1, and reacts to the support
        // parameters once they are posted.
        responseData.observe(viewLifecycleOwner, ClaimsObserver(this, 1))

        // The other shipping address section starts hidden.
        binding.layoutTelepedaggiClaimsDeviceReplacementLayout.altroIndirizzoSpedizioneLayout.hide()

        // Re-evaluates the submit button on every change to the file list, including the posts
        // made by onFileDelete.
        resourceViewModel.filesLiveData.observe(viewLifecycleOwner) {
            updateSubmitButton()
        }

        // One listener class serves several views; the integer passed with the fragment selects
        // which action it runs.
        binding.dataTextField.setOnClickListener(TelepedaggiActionClickListener(this, 3))

        binding.allegatiRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val models = arrayListOf<TelepedaggiPVSegnalationFileModel>()
            // The adapter starts with an empty list and reports deletions to this fragment through
            // onFileDelete.
            fileAdapter = TelepedaggiPVSegnalationFileAdapter(models, this@TelepedaggiClaimFragment)
        }
        // A second observer on the same live data refreshes the attachments list next to the
        // button check.
        resourceViewModel.filesLiveData.observe(viewLifecycleOwner, ScreenUpdateObserver(this, binding.allegatiRecyclerView))

        // Property delegation calls the text field's getValue to obtain the EditText behind it;
        // each watcher below gets the fragment so it can update addressModel and the button.
        val addressET by binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceAddress
        addressET.addTextChangedListener(
            AddressTextWatcher2(this)
        )

        val civicET by binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceCivicNumber
        civicET.addTextChangedListener(
            CivicTextWatcher2(this)
        )

        val statoET by binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceState
        statoET.addTextChangedListener(
            StateTextWatcher2(this)
        )

        val capET by binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceCap
        capET.addTextChangedListener(
            CapTextWatcher(this)
        )

        val provinciaET by binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceProvince
        provinciaET.addTextChangedListener(
            ProvinceTextWatcher2(this)
        )

        val comuneET by binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiReplaceDeviceMunicipality
        comuneET.addTextChangedListener(
            CityTextWatcher2(this)
        )

        // Codes 0 to 3 give the documents card, upload icon, time field and date field different
        // actions within the same listener class.
        binding.documentiCard.setOnClickListener(TelepedaggiActionClickListener(this, 0))
        binding.uploadIconImageView.setOnClickListener(TelepedaggiActionClickListener(this, 1))
        binding.oraTextField.setOnClickListener(TelepedaggiActionClickListener(this, 2))
    }

    /**
     * Called by the adapter when a file is removed from the list.
     */
    override fun onFileDelete(model: TelepedaggiPVSegnalationFileModel) {
        // The size is subtracted before the lookup, so a model with no matching idDocumento still
        // lowers totalFileSize; a null size counts as 0.
        totalFileSize -= model.size ?: 0L

        val viewModel = resourceViewModel
        // Only the first file with the same idDocumento is removed, and the whole list is posted
        // again so the observers redraw the list and recheck the button.
        val deleted = viewModel.files.firstOrNull { it.idDocumento == model.idDocumento }
        if (deleted != null) {
            viewModel.files.remove(deleted)
            viewModel.filesLiveData.postValue(viewModel.files)
        }
        updateSubmitButton()
    }

    @JvmField
    var totalFileSize: Long = 0
    @JvmField
    var isUploading = false
    @JvmField
    var launcher: Tooltip? = null


    /**
     * Clears the upload flag so that another upload can be marked as started.
     */
    fun resetUploadState() {
        isUploading = false
    }

    /**
     * Receives picked image URIs; a null list is ignored, and only the first URI is used, so an
     * empty non-null list throws NoSuchElementException.
     */
    override fun onRequestPictureResult(fileType: Int, fileUri: ArrayList<Uri>?) {
        if (fileUri != null) {
            val viewModel = resourceViewModel
            // The file type becomes the string id passed to the upload consumer along with the
            // URI.
            val id = fileType.toString()
            val newUri = fileUri.first() as Uri
            showLoading()
            // Starts at 0 and receives the result of the upload; its observer, with mode 0, reacts
            // on the main thread.
            val uploadProgress = MutableLiveData(0L)
            val disposables = viewModel.disposables
            // Shared by both FileSizeMapper steps, which get the same holder with modes 0 and 1 so
            // the second can read what the first stored.
            val sizeRef = Ref.IntRef()
            val application = requireActivity().application
            val single = Single.fromCallable(UriImageCallable(application, newUri))
            val io = Schedulers.io()
            // The chain reads the URI, decodes it to a bitmap, resizes it and encodes it to bytes
            // on the IO scheduler, then delivers to the success or error consumer on the main
            // thread; error code 24 goes to ErrorConsumer.
            disposables.add(
                single.subscribeOn(io)
                    .map(ImageBitmapMapper.INSTANCE)
                    .map(ImageResizeMapper.INSTANCE)
                    .map(ImageBytesMapper.INSTANCE)
                    .flatMap(FileSizeMapper(sizeRef, 0))
                    .flatMap(FileSizeMapper(sizeRef, 1))
                    .subscribeOn(io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        UploadSuccessConsumer(uploadProgress, viewModel, id, newUri, this),
                        ErrorConsumer(this, 24)
                    )
            )
            uploadProgress.observe(viewLifecycleOwner, ClaimsObserver(this, 0))
        }
    }

    companion object {
        /**
         * orEmpty turns a null canonical name into an empty string, so the value is never null.
         */
        val CANONICAL_NAME: String = javaClass.canonicalName.orEmpty()

        /**
         * Property descriptors for the replacement layout's field delegates, read by
         * DeviceReplacementAddressListener at indexes 2, 9 and 10 and ClaimsObserver at 12 and 13;
         * TextField's getValue does not look at them.
         */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = Array(14) { TelepedaggiClaimFragment::addressModel }

        /** The text field that the address listeners attach to: the Autocomplete view itself. */
        @JvmStatic
        fun getAutoComplete(autocomplete: Autocomplete): Autocomplete = autocomplete
    }
}
