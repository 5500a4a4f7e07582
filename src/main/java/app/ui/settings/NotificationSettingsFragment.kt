package app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.viewbinding.ViewBinding
import app.binding.NotificationSettingsBinding
import app.core2.BaseFragment
import app.parking4.ParkingNotifier
import app.subscriptions.SubscriptionsResponseMapper
import app.subscriptions.SubscriptionsViewModel
import extensions.toLiveData
import mobilityapis.HubSubscriptionsApi

/**
 * The menu's notification settings: one switch a subscription (parking ended, parking expiring with
 * its timer slider, parking reminder, offers, tolls). Each change is kept in the view model's
 * pending list; save sends them and closes the menu (SettingsObserver kinds 0 and 1, the switch
 * and slider listeners; save does ClickDispatcher kind 14's work, kept here while that hub can't build).
 */
class NotificationSettingsFragment : BaseFragment() {

    companion object NotificationSettingsCompanion {
        @JvmField
        val TAG: String = NotificationSettingsFragment::class.java.name

        @JvmField
        val Companion: NotificationSettingsCompanion = this
    }

    val viewModel: SubscriptionsViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        NotificationSettingsBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: NotificationSettingsBinding = binding()
        binding.switchParkingEnded.setOnCheckedChangeListener(SettingsSwitchListener(this, 0))
        binding.switchParkingExpiring.setOnCheckedChangeListener(SettingsSwitchListener(this, 1))
        binding.switchParkingReminder.setOnCheckedChangeListener(SettingsSwitchListener(this, 2))
        binding.switchOffers.setOnCheckedChangeListener(SettingsSwitchListener(this, 3))
        binding.switchToll.setOnCheckedChangeListener(SettingsSwitchListener(this, 4))
        binding.sliderSosta.addOnChangeListener(SliderChangeListener(this))
        viewModel.subscriptionItems.observe(viewLifecycleOwner, SettingsObserver(this, 0))
        viewModel.updateResult.observe(viewLifecycleOwner, SettingsObserver(this, 1))
        bindSaveClick(viewModel.pendingItems.isNotEmpty())
        if (viewModel.subscriptionItems.value == null) {
            // The mapper turns the answer into the settings list (subscriptionItems) and hands that on.
            val api = ParkingNotifier.cache.api as HubSubscriptionsApi
            val mapper = SubscriptionsResponseMapper<Any, Any>(viewModel)
            @Suppress("UNCHECKED_CAST")
            api.getSubscriptions().toLiveData(this).switchMap { mapper.apply(it) as LiveData<Any> }
                .observe(viewLifecycleOwner) { }
        }
    }

    /** Save is enabled, and sends the pending edits, only while there is at least one. */
    fun bindSaveClick(enabled: Boolean) {
        val binding: NotificationSettingsBinding = binding()
        binding.saveButton.isEnabled = enabled
        binding.saveButton.setOnClickListener(if (enabled) View.OnClickListener { viewModel.updateSubscriptions(this) } else null)
    }

    /** Back (MenuActivity hands it here): unsaved edits are dropped and the screen closes. */
    fun handleBack() {
        viewModel.pendingItems.clear()
        val fragmentManager = parentFragmentManager
        if (fragmentManager.backStackEntryCount > 1) fragmentManager.popBackStack() else requireActivity().finish()
    }
}
