/*
 * Hosts the shared behaviour of the app's screens: sign-in, the checks that follow it, navigation
 * requests, loading and error dialogs, and picture picking. Sign-in starts in login, and
 * LoginViewModel answers through the observers that onViewCreated attaches. Those observers lead
 * to handleRegistrationState and fetchServiceStatus, which either send a data-enrichment event or
 * a service-status success to the hosting BaseActivity. The loading dialog lives in the activity's
 * fragment manager under the tag "LoadingDialog", and the activity's hasPendingRefresh flag
 * decides which screen may close it. Every observer is bound to viewLifecycleOwner, so these calls
 * need the screen's view to exist.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.account.AccountProvider
import app.api.ConfigApi
import app.config.FeatureFlags
import app.core2.EventObserver
import app.core2.Result
import app.core2.SingleEvent
import app.dialogs.GenericErrorDialog
import app.dialogs.ProgressDialog2
import app.handlers.ErrorRunnable
import app.mapping.MultiTypeMapper
import app.nav.event.MandatoryStepList
import app.nav.event.MissingMandatoryDataFlowNavEventData
import app.nav.event.NavEventData
import app.nav.event.NavigationEvent
import app.nav.event.RequestPictureNavEventData
import app.nav.event.ServiceStatusData
import app.resource.ResourceManager
import app.tasks.FragmentRunnable
import app.user.UserRepository
import bundles.BundleFactory
import errors.ErrorResponse
import extensions.toResourceLiveData
import extensions.toLiveData
import flow.OriginFlow
import app.auth.AuthEvent
import app.auth.LoginFragment
import app.binding.RegistrationBinding
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity
import it.nornevel.move.widget.Toolbar
import timber.log.Timber
import registration.RegistrationState
import java.util.Stack

/**
 * Base screen that every navigable screen extends; it reaches its host only through a
 * BaseActivity, and quietly does nothing when the host is another kind of activity.
 */
@Suppress("Unused")
open class NavigableFragment : Fragment(), ResourceManager {

    companion object {
        /**
         * Matches the fallback of 0 that pictureLauncher uses when a result carries no request
         * code.
         */
        const val NO_REQUEST_CODE = 0

        /** The picture picker activity (it.nornevel.move.core.camera), started by name. */
        private const val PICTURE_PICKER = "it.nornevel.move.core.camera.PicturePickerActivity"

        /** The static form of showMessage: the message in the screen's error dialog. */
        fun showMessage(fragment: NavigableFragment, message: String?, title: String? = null) =
            fragment.showErrorDialog(message, title)
    }

    /**
     * True for the sign-in screen, app.auth.LoginFragment (a final class), told by its name so that
     * this base of every screen does not name the screen.
     */
    private fun isLoginScreen(): Boolean = javaClass.name == "app.auth.LoginFragment"

    /**
     * Set by login and run once on the next successful sign-in, then cleared by the observer in
     * onViewCreated, so a later success from another source finds it null.
     */
    var loginSuccessCallback: (() -> Unit)? = null

    /**
     * The JvmName keeps the generated getter of this delegated property from clashing on the JVM
     * with the explicit getLoginViewModel below; viewModels scopes the model to this fragment, so
     * each screen holds its own instance.
     */
    @get:JvmName("loginViewModelLazy") private val loginViewModel by viewModels<LoginViewModel>()

    fun getLoginViewModel(): LoginViewModel {
        return loginViewModel
    }

    init {
        Stack<Int>()
    }

    /**
     * Stores the callback before starting the request, so it is in place when the view model
     * reports success.
     */
    fun login(username: String, password: String, rerefreshUserInfo: Boolean, onLoginSuccessCallback: () -> Unit) {
        loginSuccessCallback = onLoginSuccessCallback
        loginViewModel.login(username, password, rerefreshUserInfo, this)
    }

    /**
     * The callback ignores the emitted value, so it runs for every value the observer receives,
     * whether or not the configuration loaded; viewLifecycleOwner makes this valid only while the
     * view exists.
     */
    fun fetchAppConfig(callback: () -> Unit) {
        (FeatureFlags.services.api as ConfigApi).getConfig("mov").map(MultiTypeMapper.CONFIG_MAPPER).toLiveData(null).observe(viewLifecycleOwner) { callback() }
    }

    /**
     * Read by updateToolbarType; screens override it to pick another toolbar.
     */
    open fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.ToolbarType.LOGO
    }

    /**
     * Loading shows the dialog; success clears the activity's loading block and, once the
     * configuration has been fetched, reports a ServiceStatusData success; error clears the block,
     * closes the dialog for this screen and shows the message.
     */
    fun fetchServiceStatus() {
        UserRepository.getUserInfo(false, false, false).toResourceLiveData(null).observe(viewLifecycleOwner, Result.Observer {
            it.fold(onSuccess = {
                setLoadingBlocked(false)
                fetchAppConfig {
                    dispatchNavEvent(NavigationEvent.Success(ServiceStatusData()))
                }
            }, onError = {
                setLoadingBlocked(false)
                hideLoading(false)
                showErrorDialog(it.message)
            }, onLoading = {
                showLoading()
            })
        })
    }

    /**
     * Uses flag 0, so the named entry stays and only the entries above it are popped, unlike
     * removeFragment, which also removes the named one; a detached screen does nothing.
     */
    fun popFragmentByTag(tag: String) {
        if (activity == null) return
        (requireActivity().supportFragmentManager.findFragmentByTag(tag) as NavigableFragment?)?.let {
            requireActivity().supportFragmentManager.popBackStack(it.tag, 0)
        }
    }

    @Suppress("WeakerAccess")
    fun navigateMandatorySteps(mandatoryStepList: MandatoryStepList = MandatoryStepList(null)) {
        // With the default argument the activity receives a step list built from null.
        if (activity != null && activity is BaseActivity) (activity as BaseActivity).postMandatoryStepList(
            mandatoryStepList
        )
    }

    /**
     * Events are dropped when the screen is detached or its host is not a BaseActivity.
     */
    fun dispatchNavEvent(navNavEvent: NavigationEvent) {
        if (activity != null && activity is BaseActivity) (activity as BaseActivity).postNavEvent(navNavEvent)
    }

    // The screens' name for dispatchNavEvent.
    fun navigate(navNavEvent: NavigationEvent) = dispatchNavEvent(navNavEvent)
    /**
     * Further aliases: every one delegates unchanged to dispatchNavEvent or popFragmentByTag.
     */
    fun navigateTo(navNavEvent: NavigationEvent) = dispatchNavEvent(navNavEvent)
    fun postNavEvent(navNavEvent: NavigationEvent) = dispatchNavEvent(navNavEvent)
    fun popToFragment(tag: String) = popFragmentByTag(tag)
    fun popBackStackTo(tag: String) = popFragmentByTag(tag)
    fun sendEvent(navNavEvent: NavigationEvent) = dispatchNavEvent(navNavEvent)
    fun postEvent(navNavEvent: NavigationEvent) = dispatchNavEvent(navNavEvent)

    /** Takes the screen with this tag off the back stack, with every screen above it (nothing when absent). */
    fun removeFragment(tag: String) {
        activity?.supportFragmentManager?.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * A null state skips every check and goes straight to fetchServiceStatus; otherwise it updates
     * the user's service level and registration flag, then picks the mandatory steps.
     */
    fun handleRegistrationState(registrationState: RegistrationState?) {
        val mandatorySteps = registrationState?.let {
            UserRepository.mobUser.serviceLevel = registrationState.serviceLevel
            UserRepository.fromPG = registrationState.isRegistered()

            // The branches are tried in order and the first match wins; a registered user gets an
            // empty list and so continues to fetchServiceStatus.
            val mandatoryResumeStages = when {
                registrationState.isRegistered() == true -> mutableListOf<AuthEvent>()
                // The return inside the inline let leaves handleRegistrationState entirely: the
                // account is invalidated, a fixed message is shown and no navigation follows.
                registrationState.stato.equals("NON_REGISTRATO", true) && registrationState.personType.equals("PG", true) && registrationState.serviceLevel.equals("WAIT_PG", true) -> {
                    AccountProvider.getInstance(requireContext()).invalidateAccount()
                    showErrorDialog("Attenzione: Se hai iniziato la registrazione su un altro canale (es: altra App, altro sito, ...), per proseguire devi completare tutti i passaggi sullo stesso canale")
                    return
                }

                // A matching personType with pgEnabled false also ends the whole method after
                // invalidating the account; a null pgEnabled does not match this branch.
                registrationState.personType.equals("PG", true) && registrationState.pgEnabled == false -> {
                    AccountProvider.getInstance(requireContext()).invalidateAccount()
                    showErrorDialog("Ci dispiace, ma al momento \u00e8 possibile acquistare UnipolMove aziendale solo presso una delle Agenzie NorneVel.")
                    return
                }

                registrationState.stato.equals("NON_REGISTRATO", true) && registrationState.privacyAccepted == null ||
                        registrationState.privacyAccepted == false ->
                    mutableListOf(AuthEvent.Login, AuthEvent.Registration)

                registrationState.stato.equals("NON_REGISTRATO", true) && registrationState.privacyAccepted == true ->
                    mutableListOf(AuthEvent.Registration)

                else -> mutableListOf<AuthEvent>()
            }

            mandatoryResumeStages
        }

        // Reached only when registrationState was null, since every non-null path either returned
        // or built a list.
        if(mandatorySteps == null) {
            fetchServiceStatus()
            return
        }
        // A non-empty list, for example [Login, Registration], sends the data-enrichment flow with
        // those steps instead of the service-status check.
        if (!mandatorySteps.isNullOrEmpty()) {
            UserRepository.cachedFlag = registrationState?.personType == "PG"
            dispatchNavEvent(
                NavigationEvent.DataEnrichment(
                    MissingMandatoryDataFlowNavEventData(
                        OriginFlow.DATA_ENRICHMENT,
                        true,
                        mandatorySteps
                    )
                )
            )
            return
        }

        fetchServiceStatus()
    }

    /**
     * Defaults to the first of one step, matching getStepCount.
     */
    open fun getStepIndex(): Int {
        return 1
    }

    /** How many steps the screen's flow has (a single page: 1). */
    open fun getStepCount(): Int = 1

    /**
     * The flag lives on the activity, so it is shared by every screen it hosts; hideLoading reads
     * it to decide whether a screen may close the shared dialog.
     */
    fun setLoadingBlocked(status: Boolean) {
        val baseActivity = activity as? BaseActivity
        baseActivity?.let { fragment -> fragment.hasPendingRefresh = status }
    }

    /**
     * Default flow name for screens that do not override it.
     */
    open fun getFlowType(): String {
        return "general"
    }

    open fun isCustomFlow(): Boolean {
        return false
    }

    /** True when the screen handles back itself (the activity then does nothing more). */
    open fun consumesBackPress(): Boolean = false

    /** Shows an error text (a screen's own message) in the error dialog. */
    fun showError(message: String?) = showErrorDialog(message)

    /**
     * The dialog goes into this screen's child fragment manager, so it belongs to this screen and
     * closes through DialogCloseListener.
     */
    fun showErrorDialog(message: String?, title: String? = null) {
        val dialog =
            GenericErrorDialog.newInstance(title, getString(R.string.error_text_title), message, getString(R.string.close_text))
        dialog.setListener(DialogCloseListener())
        dialog.show(childFragmentManager, GenericErrorDialog.TAG)
    }

    /**
     * Both buttons only dismiss; the request code is ignored.
     */
    class DialogCloseListener : GenericErrorDialog.Listener {
        override fun onPrimaryClick(requestCode: Int, dialog: DialogFragment) {
            dialog.dismiss()
        }

        override fun onSecondaryClick(requestCode: Int, dialog: DialogFragment) {
            dialog.dismiss()
        }
    }

    /**
     * An empty description falls back to the server's message unless that is blank or equals
     * "internal server error" in any case; then the generic text is used. For example, description
     * "" with message "Internal Server Error" shows the generic text. The error code always
     * becomes the title.
     */
    fun showErrorFromException(description: String?, exception: ErrorResponse) {
        val errorText: String = if (description.isNullOrEmpty()) {
            if (exception.errorBody.errorMessage.isNotEmpty() && exception.errorBody.errorMessage.equals("internal server error", ignoreCase = true).not()) {
                exception.errorBody.errorMessage
            } else {
                getString(R.string.errore_sconosciuto)
            }
        } else {
            description
        }
        showErrorDialog(errorText, exception.errorCode.toString())
    }

    /**
     * Lets the activity apply its bar style for this screen.
     */
    @Suppress("WeakerAccess")
    fun registerFragment() {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).applyBarStyle(this)
        }
    }

    @Suppress("WeakerAccess")
    fun updateToolbarType() {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).toolbar?.setType(getToolbarType())
        }
    }

    /**
     * The dialog closes when no block is pending or when allFragments is true, which also clears
     * the block. For example, with hasPendingRefresh true and allFragments false it stays open.
     * Any failure, such as a detached screen, is only logged.
     */
    override fun hideLoading(allFragments: Boolean) {
        try {
            if(!requireActivity().supportFragmentManager.isDestroyed) {
                requireActivity().runOnUiThread(FragmentRunnable(this))
            }
            val dialog = (requireActivity().supportFragmentManager.findFragmentByTag("LoadingDialog") as ProgressDialog2?)
            val isAnotherFragmentLoading = (activity as BaseActivity).hasPendingRefresh
            val isRequestFromThisFragment = !isAnotherFragmentLoading || allFragments
            if(isRequestFromThisFragment) {
                if(allFragments) setLoadingBlocked(false)
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            Timber.d("error hideLoading: $e")
        }
    }

    /**
     * With allFragments true the shared block is set first, so other screens' hideLoading(false)
     * calls leave the dialog open; a new dialog is added only when none with the tag is attached.
     */
    override fun showLoading(allFragments: Boolean) {
        if(allFragments) setLoadingBlocked(true)
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("LoadingDialog")
        if (fragment == null || !fragment.isAdded) {
            val dialog = ProgressDialog2()
            try {
                if (dialog.isAdded.not()) {
                    dialog.show(requireActivity().supportFragmentManager, "LoadingDialog")
                }
            } catch (e: Exception) {
                Timber.d("showLoading: $e")
            }
        }
    }

    /**
     * Handled on the UI thread; nothing happens once the screen is detached.
     */
    override fun showError(throwable: Throwable) {
        activity?.runOnUiThread(ErrorRunnable(throwable, this))
    }

    /**
     * Registered on the view lifecycle, so the observers are removed with the view and attached
     * again each time it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel.loginSuccessDelegate.get().observe(viewLifecycleOwner, Result.Observer {
            it.fold(
                onSuccess = {
                    loginSuccessCallback?.invoke()
                    loginSuccessCallback = null
                },
                onError = { it2 ->
                    var description: String? = ""
                    if (isLoginScreen()) {
                        // On the sign-in screen the server message is used only when
                        // error_description mentions account or password, with the generic text as
                        // fallback; elsewhere an empty description is passed on, and
                        // showErrorFromException makes the same kind of choice.
                        if (!it2.error_description.isNullOrEmpty() && (it2.error_description.orEmpty().contains("account") || it2.error_description.orEmpty().contains(
                                "password"
                            ))
                        ) {
                            description = it2.errorBody.errorMessage
                        }
                        if (description.isNullOrEmpty()) {
                            description = getString(R.string.errore_sconosciuto)
                        }
                        showErrorDialog(description)
                        hideLoading(false)
                    } else {
                        if (!it2.error_description.isNullOrEmpty() && (it2.error_description.orEmpty().contains(
                                "account"
                            ) || it2.error_description.orEmpty().contains("password"))
                        ) {
                            description = it2.errorBody.errorMessage
                        }
                        hideLoading(false)
                        showErrorFromException(description, it2)
                    }
                },
                onLoading = { showLoading() })
        })
        // Registration-state answers go to handleRegistrationState; an error is handled as a null
        // state.
        loginViewModel.secondaryLiveData.value
            .observe(viewLifecycleOwner, Result.Observer { it.fold(onSuccess = { handleRegistrationState(it) }, onError = {  handleRegistrationState(null) }, onLoading = { showLoading() }) })

        // A successful answer here goes directly to the service-status check.
        loginViewModel.primaryLiveData.value
            .observe(viewLifecycleOwner, Result.Observer { result ->
                    result.fold(onSuccess = {
                        fetchServiceStatus()
                    }, onError =  {
                        showErrorFromException(it.message, it)
                    }, onLoading = { showLoading() })
            })

        loginViewModel.missingDataListDelegate.get().observe(viewLifecycleOwner, Result.Observer { it.fold(onSuccess = { handleRegistrationState(it) }, onError = {  handleRegistrationState(null) }, onLoading = { showLoading() }) })

        // The stored event is replaced with a false one before acting. The sign-in screen then
        // navigates to its wrong-credentials step, while other screens fetch the configuration and
        // then run the service-status check.
        loginViewModel.wrongCredentialsErrorDelegate.get().observe(viewLifecycleOwner, EventObserver { isWrongCredentialsError ->
            if (isWrongCredentialsError) {
                hideLoading(false)
                if (isLoginScreen()) {
                    loginViewModel.wrongCredentialsError.value = SingleEvent(false)
                    dispatchNavEvent(NavigationEvent.WrongCredentials)
                } else {
                    loginViewModel.wrongCredentialsError.value = SingleEvent(false)
                    fetchAppConfig { fetchServiceStatus() }
                }
            }
        })

        loginViewModel.tempPasswordErrorDelegate.get().observe(viewLifecycleOwner, Result.Observer { it.fold(onSuccess = { showTemporaryPasswordMessage() }, onLoading = { showLoading() }, onError = { showErrorFromException(it.message, it) }) })

    }

    /**
     * The temporary-password answer (403002). On the login screen the message's button goes on to the
     * change of the temporary password with the typed username and password (the step of the Java
     * form's ResultObserver kind 4, which stays out of the build); elsewhere the message only closes.
     */
    private fun showTemporaryPasswordMessage() {
        // The sign-in's loading ends with its answer.
        hideLoading(false)
        // Only the sign-in screen with a RegistrationBinding reaches the continue button; any
        // other screen gets the plain message and returns here.
        val login = (this as? LoginFragment)?.binding as? RegistrationBinding
            ?: return showErrorDialog(getString(R.string.temp_password_error))
        // The typed values are read once, when the message appears, and the button handler uses
        // those copies.
        val username = login.usernameInput.text.toString()
        val password = login.passwordInput.text.toString()
        val dialog = GenericErrorDialog.newInstance(null, getString(R.string.error_text_title),
            getString(R.string.temp_password_error), getString(R.string.continue_text))
        dialog.setListener(object : GenericErrorDialog.Listener {
            override fun onPrimaryClick(requestCode: Int, dialog: DialogFragment) {
                dialog.dismiss()
                dispatchNavEvent(NavigationEvent.ModifyTemporaryPassword(true, username, password))
            }

            override fun onSecondaryClick(requestCode: Int, dialog: DialogFragment) = dialog.dismiss()
        })
        dialog.show(childFragmentManager, GenericErrorDialog.TAG)
    }

    /**
     * Receives pictureLauncher results; does nothing unless a screen overrides it.
     */
    open fun onRequestPictureResult(requestCode: Int, images: ArrayList<Uri>?) {

    }

    /**
     * Does nothing while detached; the bundle carries the camera action and the request data, and
     * the picker activity is started by class name.
     */
    fun launchCameraPicker(requestCode: Int, flow: String, isForDocument: Boolean = true) {
        if (context != null) {
            val join = BundleFactory.create("action", "NAV_ACTION_REQUEST_IMAGE_FROM_CAMERA")
            join.putParcelable("requestPictureNavEventData",
                RequestPictureNavEventData(
                    requestCode,
                    flow,
                    isForDocument
                )
            )
            val intent = Intent().setClassName(requireContext(), PICTURE_PICKER)
            intent.putExtra("ACTION", join)
            pictureLauncher.launch(intent, null)
        }
    }

    /**
     * Same as launchCameraPicker except that the action asks for the gallery.
     */
    fun launchGalleryPicker(requestCode: Int, flow: String, isForDocument: Boolean = true) {
        if (context != null) {
            val join = BundleFactory.create("action", "NAV_ACTION_REQUEST_IMAGE_FROM_GALLERY")
            join.putParcelable("requestPictureNavEventData",
                RequestPictureNavEventData(
                    requestCode,
                    flow,
                    isForDocument
                )
            )
            val intent = Intent().setClassName(requireContext(), PICTURE_PICKER)
            intent.putExtra("ACTION", join)
            pictureLauncher.launch(intent, null)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult needs. Only RESULT_OK is forwarded, with request code 0 when
     * missing and a null list when the intent holds no results.
     */
    val pictureLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val requestCode: Int = result.data?.getIntExtra("requestCode", 0) ?: 0
            val pictureUris: ArrayList<Uri>? = result.data?.getParcelableArrayListExtra("results")
            onRequestPictureResult(requestCode, pictureUris)
        }
    }
}
