package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.auth.viewmodel.RegistrationViewModel
import app.binding.RegistrationCompletedBinding
import app.core2.BindingFragment
import app.nav.event.HomeNavEventData
import app.nav.event.NavigationEvent
import it.nornevel.move.R
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Toolbar

/**
 * The registration is done. Continue goes on with the next mandatory step when the registration
 * was one of them, otherwise to the home screen.
 */
class RegistrationCompletedFragment : BindingFragment<RegistrationCompletedBinding>() {

    private val registrationViewModel: RegistrationViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): RegistrationCompletedBinding =
        RegistrationCompletedBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = registrationViewModel.registrationData?.nome ?: ""
        binding.completedTitle.text = getString(R.string.registration_completed_title, name)
        binding.completedContinue.setOnClickListener {
            if (activity is MissingMandatoryDataActivity) {
                navigateMandatorySteps()
            } else {
                navigate(NavigationEvent.HomeActivityStart(HomeNavEventData()))
            }
        }
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun getScreenName(): String = "registrazione_completata"

    companion object {
        @JvmField
        val TAG: String = RegistrationCompletedFragment::class.java.canonicalName ?: ""
    }
}
