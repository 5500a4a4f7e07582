package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.TelepedaggiProfileBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.dialog.NavigableFragment
import app.core2.BaseFragment
import app.core2.ContinuePermissionListener
import app.nav.event.TorledorProfileNavEventData
import timber.log.Timber
import com.karumi.dexter.listener.PermissionGrantedResponse
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.offers.TorledorViewModel
import transition.Tooltip
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReferenteModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDatiUsoPromiscuoModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.SingleEvent
import torledor.postvendita.ui.TelepedaggiDeviceAdapter
import torledor.postvendita.ui.TorledorClickHandler
import torledor.postvendita.LanroTorContractApi
import android.Manifest
import app.dialogs.GenericAlertDialog
import app.nav.event.NavigationEvent
import com.karumi.dexter.Dexter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus

class TelepedaggiPvProfileFragment : BaseFragment() {

    /** The after-sales state of the contract (its profile, documents and loading), shared with the activity's screens. */
    val profileViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    /** The contract requests (loadProfile) of the activity's screens. */
    val repository: TorledorViewModel by activityViewModels()

    private var viewBinding: TelepedaggiProfileBinding? = null

    /** The profile layout's views (a TelepedaggiProfileBinding), while the view exists. */
    override val binding: ViewBinding get() = viewBinding!!

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        TelepedaggiProfileBinding.inflate(inflater, container, attachToRoot).also { viewBinding = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        // The conventions of the profile's devices (the logo row, "show all" and the list the active ones read).
        repository.obnoviaLiveData.observe(viewLifecycleOwner, TelepedaggiPvObserver(this, 2))
        joinEditSections(view)
    }

    /**
     * The profile's edit sections, a button each: the offer change (ProfileClickListener2 kind 1), a device added
     * (2), the business offer (19), the IBAN change (17), the secondary IBAN (28) and its removal, the support
     * request (18), the promiscuous plate (22), the devices to validate, the partner discounts and the privacy consents;
     * the phone change (12, the current number's code check) and, in the form its check opens, the new number's confirm (14).
     */
    private fun joinEditSections(view: View) {
        view.findViewById<View>(R.id.profile_modify_offer_button).setOnClickListener(ProfileClickListener2(this, 1))
        view.findViewById<View>(R.id.profile_add_device_button).setOnClickListener(ProfileClickListener2(this, 2))
        view.findViewById<View>(R.id.profile_business_offer_button).setOnClickListener(ProfileClickListener2(this, 19))
        view.findViewById<View>(R.id.profile_iban_modify_button).setOnClickListener(ProfileClickListener2(this, 17))
        view.findViewById<View>(R.id.profile_iban_secondario_modify_button).setOnClickListener(ProfileClickListener2(this, 28))
        view.findViewById<View>(R.id.profile_iban_secondario_delete_button).setOnClickListener { askSecondaryIbanRemoval() }
        view.findViewById<View>(R.id.profile_support_button).setOnClickListener(ProfileClickListener2(this, 18))
        view.findViewById<View>(R.id.profile_promiscuo_button).setOnClickListener(ProfileClickListener2(this, 22))
        view.findViewById<View>(R.id.profile_phone_modify_button).setOnClickListener(ProfileClickListener2(this, 12))
        view.findViewById<View>(R.id.profile_phone_confirm_button).setOnClickListener(ProfileClickListener2(this, 14))
        view.findViewById<View>(R.id.profile_validate_device_button).setOnClickListener {
            TorledorClickHandler(this, profile?.deviceList.orEmpty().filter { it.state == TelepedaggiDeviceStatus.DA_VALIDARE }).onClick(it)
        }
        view.findViewById<View>(R.id.profile_obnovia_discounts_button).setOnClickListener {
            navigate(NavigationEvent.ShowPVScontiObnovia(profileViewModel.obnoviaLiveData.value?.let { ArrayList(it) }))
        }
        // The IBANs typed in place: a valid new one enables its confirm (SearchTextWatcher2, SearchWatcher), which
        // opens its change with it.
        val views = viewBinding!!
        views.emailField.getValue(null, null).addTextChangedListener(SearchTextWatcher2(this))
        views.nameField.getValue(null, null).addTextChangedListener(SearchWatcher(this))
        views.openButton.setOnClickListener { openModifyIbanDialog(0, views.emailField.getValue(null, null).text.toString()) }
        views.closeButton.setOnClickListener { openModifyIbanDialog(1, views.nameField.getValue(null, null).text.toString()) }
        view.findViewById<View>(R.id.profile_privacy_button).setOnClickListener {
            navigate(NavigationEvent.ShowPrivacyConsent(NavigationEvent.ShowPrivacyConsent.Data(
                getString(R.string.torledor_post_vendita_profilo_torledor_modifica_privacy_navbar), null)))
        }
    }

    /** Asks to remove the secondary IBAN; confirmed, ConfirmDialogListener opens its code check (DeleteIbanDialog). */
    fun askSecondaryIbanRemoval() {
        val dialog = GenericAlertDialog.newInstance(null, getString(R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_title),
            getString(R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_description), getString(R.string.confirm_label), getString(R.string.abort_label))
        dialog.listener = ConfirmDialogListener(dialog, this)
        dialog.show(parentFragmentManager, GenericAlertDialog.TAG)
    }

    /**
     * The device rows' actions (TelepedaggiDeviceAdapter): a device to validate opens the QR scanner (the camera
     * asked first), an edited device (its name or plate added, changed or cleared) is saved and the profile
     * loaded again, "manage" opens the device's services and the claims link the claims.
     */
    inner class DeviceActions : TelepedaggiDeviceAdapter.DeviceActionListener {
        override fun onDeviceClick(device: TelepedaggiPVDeviceModel) =
            navigate(NavigationEvent.TlpdActiveAffiliatedParking(device, "P"))

        override fun onModifyClick(device: TelepedaggiPVDeviceModel) {
            if (device.state == TelepedaggiDeviceStatus.DA_VALIDARE) {
                Dexter.withContext(requireActivity()).withPermission(Manifest.permission.CAMERA)
                    .withListener(ScannerPermissionListener(device)).check()
            } else {
                saveDevice(device)
            }
        }

        /** The edit form's save, as DeviceSaveClickListener reports it. */
        override fun onDeleteClick(device: TelepedaggiPVDeviceModel) = saveDevice(device)

        override fun onAddClick() = navigate(NavigationEvent.TlpdPostVenditaGaranziaSinistri())

        override fun onDeviceActionClick(device: TelepedaggiPVDeviceModel) = openDeviceMonitoring(device)
    }

    /** Sends the device's new name and plates, then loads the profile again; a failure is shown. */
    fun saveDevice(device: TelepedaggiPVDeviceModel) {
        showLoading()
        profileViewModel.compositeDisposable.add(LanroTorContractApi.updateDevice(device)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ observeLiveData() }, { hideLoading(); showError(it) }))
    }

    /**
     * Loads the profile (again) and shows it: the full set-up of the screen (TelepedaggiPvObserver kind 0: header,
     * sections, IBAN tooltip, referents), then the loaded state (kind 6: content shown, loader hidden). Called when
     * the view is created and after a change elsewhere (the plate dialog's RefreshListener, ConfirmDialogListener4).
     */
    fun observeLiveData() {
        val profileLiveData = repository.loadProfile(this, profileViewModel.errorLiveData)
        profileLiveData.removeObservers(viewLifecycleOwner)
        profileLiveData.observe(viewLifecycleOwner, TelepedaggiPvObserver(this, 0))
        profileLiveData.observe(viewLifecycleOwner, TelepedaggiPvObserver(this, 6))
    }

    /** The profile last loaded, and whether its contract is ceased (its state contains "CESSATO"). */
    @JvmField var profile: TelepedaggiProfileModel? = null
    @JvmField var isContractCeased = false

    /** The IBAN info button's tooltip, rebuilt on each profile load, and whether it is showing. */
    @JvmField var profileTooltip: Tooltip? = null
    @JvmField var infoTooltipShown = false

    /** The info tooltip of the profile's edit sections (ProfileClickListener2 kinds 5 and 6 close and toggle it). */
    @JvmField var infoTooltip: Tooltip? = null

    /** Whether a profile tooltip is showing (ResetFlagListener clears it on hide) and whether the popup was shown (SetFlagListener). */
    @JvmField var tooltipShown = false
    @JvmField var popupShown = false

    /** The company IBAN of a business profile (its ibanAziendaleDati), set with the IBAN section. */
    @JvmField var ibanAziendale: String? = null

    /** The referent whose phone gets the secondary IBAN's OTP, the IBAN the dialog opens with, and whether that dialog waits to open. */
    @JvmField var selectedReferente: TelepedaggiPVReferenteModel? = null
    @JvmField var secondaryIban: String? = null
    @JvmField var isIbanDialogPending = false

    /** The companion's type as the profile screen's listeners name it. */
    interface ProfileFragmentFactory

    companion object : ProfileFragmentFactory {
        /** This companion, under the name the profile screen's listeners read. */
        @JvmField
        val factory: Companion = this

        /** The profile screen of the event's contract, with the action it asks for (e.g. show the devices). */
        @JvmStatic
        fun newInstance(data: TorledorProfileNavEventData) = TelepedaggiPvProfileFragment().apply {
            arguments = Bundle().apply {
                putString("CONTRACT_ID", data.contractId)
                putString("ACTION", data.action)
            }
        }
    }

    inner class ScannerPermissionListener(
        private val device: TelepedaggiPVDeviceModel?
    ) : ContinuePermissionListener() {
        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            super.onPermissionGranted(response)
            // A null device ignores the grant: no tab-bar change and no navigation.
            device?.let {
                (requireActivity() as BaseActivity).hideTabBar()
                val scanner = ScannerQrFragment()

                scanner.arguments = Bundle().apply {
                    putParcelable("DEVICENAME_BUNDLE_KEY", it)
                }

                val supportFragmentManager = requireActivity().supportFragmentManager
                try {
                    val transaction = supportFragmentManager.beginTransaction()
                    // Pops any earlier scanner entry, and everything above it, so only one scanner
                    // stays on the back stack.
                    supportFragmentManager.popBackStackImmediate(
                        "TelepedaggiPVScannerQrCode",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    transaction.replace(R.id.mobContainer, scanner, "TelepedaggiPVScannerQrCode")
                    transaction.addToBackStack("TelepedaggiPVScannerQrCode")
                    transaction.commit()
                } catch (e: Exception) {
                    Timber.e(e)
                }

                // The listener is set after commit, which is asynchronous, so it is in place
                // before the scanner reports anything.
                scanner.listener = object : ScannerQrFragment.ScannerListener {
                    override fun onDeviceSelected(device: TelepedaggiPVDeviceModel) {
                        openDeviceMonitoring(device)
                    }

                    override fun onQrCodeScanned(device: TelepedaggiPVDeviceModel, number: String) {
                        openDeviceMonitoring(device, number)
                    }
                }

            }
        }
    }

    /**
     * Opens the validation of a device (ValidationFragment), with the code read from its QR code
     * when the scanner gave one. A null device opens nothing.
     */
    fun openDeviceMonitoring(device: TelepedaggiPVDeviceModel?, number: String? = null) {
        device ?: return
        ValidationFragment.create(device, number).show(parentFragmentManager, "ValidationFragment")
    }

    /** The header: the holder's name (the company's, for a business profile) and the contract's state. */
    fun showProfileHeader(profile: TelepedaggiProfileModel) {
        val views = viewBinding!!
        val business = profile.userBusinessData
        views.profileNameText.text = if (business?.partitaIva != null) business.denominazione
            else listOfNotNull(profile.userData?.nome, profile.userData?.cognome).joinToString(" ")
        views.profileContractStateText.text = profile.statoContratto
    }

    /** The contract: its offer, and its cessation date while the contract is ceased. */
    fun showContractData(profile: TelepedaggiProfileModel) {
        val views = viewBinding!!
        views.profileOfferText.text = profile.offerSelected?.selectedPocket
        views.profileCessationText.text = profile.dataCessazione
        views.profileCessationText.visibility = if (isContractCeased) View.VISIBLE else View.GONE
    }

    /** The contract's devices, a row each, editable while the contract is not ceased; "validate" shows with one to validate. */
    fun showDevices(devices: List<TelepedaggiPVDeviceModel>) {
        val list = viewBinding!!.profileDevicesRecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = TelepedaggiDeviceAdapter(devices, DeviceActions(), isContractCeased)
        requireView().findViewById<View>(R.id.profile_validate_device_button).visibility =
            if (devices.any { it.state == TelepedaggiDeviceStatus.DA_VALIDARE }) View.VISIBLE else View.GONE
    }

    /** The offer's additional services, a title a line. */
    fun showServices(profile: TelepedaggiProfileModel) {
        viewBinding!!.profileServicesText.text =
            profile.offerSelected?.serviziAggiuntivi.orEmpty().mapNotNull { it.title }.joinToString("\n")
    }

    /** The holder's fiscal code, email and mobile number (blank without user data). */
    fun showUserData(userData: TelepedaggiPVUserDataModel?) {
        val views = viewBinding!!
        views.profileCodiceFiscaleText.text = userData?.codiceFiscale
        views.profileEmailText.text = userData?.email
        views.profileCellulareText.text = userData?.cellulare
        // Tapped, the email opens its change and the IBAN its validation (UserDataClickListener).
        views.profileEmailText.setOnClickListener(UserDataClickListener(this, userData, 0))
        views.profileIbanText.setOnClickListener(UserDataClickListener(this, userData, 1))
    }

    /** The payment IBAN of the profile last loaded, and the secondary (private) IBAN, the in-place edits compare with. */
    fun setupIbanSection() {
        viewBinding!!.profileIbanText.text = profile?.userData?.paymentIban?.iban
        viewBinding!!.ibanInput.setValue(profile?.userData?.paymentIban?.iban)
        viewBinding!!.savedValueField.setValue(profile?.userBusinessData?.ibanPrivatoDati?.ibanAziendale)
        ibanAziendale = profile?.userBusinessData?.ibanAziendaleDati?.ibanAziendale
    }

    /** The mobile number the IBAN change's code goes to (IbanOtpClickListener): a business profile's referent's, else the user's. */
    private fun holderPhone(): String? =
        if (profileViewModel.isBusinessAccount) profileViewModel.referente?.cellulare else profile?.userData?.cellulare

    /**
     * Opens the phone change dialog: [flow] "first_otp" verifies the current number by OTP, "second_otp" sends the
     * code to [newPhone], the number typed in the profile's phone field.
     */
    fun openModifyPhoneDialog(flow: String, newPhone: String?) {
        val dialog = ModifyPhoneFragment()
        dialog.arguments = Bundle().apply {
            putString("BUNDLE_KEY_FLOW", flow)
            if (newPhone != null) putString("BUNDLE_KEY_NEW_PHONE", newPhone)
        }
        dialog.listener = PhoneChangeListener()
        dialog.show(parentFragmentManager, "ModifyPhoneFragment")
    }

    /** The phone dialog's outcome: the verified first OTP opens the new number's form, the end reloads the profile. */
    inner class PhoneChangeListener : ModifyPhoneFragment.ModifyPhoneListener {
        override fun onFinished() {
            repository.loadProfile(this@TelepedaggiPvProfileFragment, profileViewModel.errorLiveData)
        }

        override fun onRetry() {
            openModifyPhoneDialog("first_otp", null)
        }

        override fun onOtpVerified() {
            viewBinding?.let {
                it.noteArea.visibility = View.VISIBLE
                it.mainLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the IBAN change dialog on the holder's mobile number: [flow] 0 changes the payment IBAN, 1 the secondary
     * IBAN, starting from [iban] when given. When it is done the profile is loaded again (ModifyIbanCallback).
     */
    fun openModifyIbanDialog(flow: Int, iban: String?) {
        val dialog = TelepedaggiModifyIbanDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("TelepedaggiModifyIbanDialogFragment_BUNDLE_KEY_PHONE", holderPhone())
            putInt("TelepedaggiModifyIbanDialogFragment_BUNDLE_KEY_FLOW", flow)
            if (iban != null) putString("BUNDLE_KEY_IBAN", iban)
            putBoolean("IBAN_SECONDARIO_KEY", flow == 1)
            // The secondary IBAN's change as its confirm sends it (IbanOtpClickListener reads it under this key): the
            // new IBAN, changed (MODIFICA), for its holder, asked by the referent.
            if (flow == 1) putParcelable("IBAN_SECONDARIO_MODEL_KEY", TelepedaggiPVContattiModel(fiscalCode = profileViewModel.referente?.codiceFiscale,
                datiPromiscuo = TelepedaggiPVDatiUsoPromiscuoModel(iban, profile?.userBusinessData?.ibanPrivatoDati?.codiceFiscaleIntestatario, operazione = "MODIFICA")))
        }
        dialog.listener = ModifyIbanCallback(this)
        dialog.show(parentFragmentManager, "TelepedaggiModifyIbanDialogFragment")
    }

    /** Where this screen was opened from (its ACTION argument), and the offer change it hands on. */
    inner class ProfileNavigation {
        @JvmField val origin: String? = arguments?.getString("ACTION")

        /** Posts the offer-change view as the after-sales navigation event, which the activity opens (LanroTorObserver);
         *  the screen asking is this one, so [fragment] adds nothing. */
        fun navigate(fragment: Fragment, view: NavigationModifyOffersView?) {
            profileViewModel.navigationLiveData.postValue(SingleEvent(view))
        }
    }

    fun getNavigationViewModel() = ProfileNavigation()

}
