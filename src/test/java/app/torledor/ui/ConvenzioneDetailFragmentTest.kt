package app.torledor.ui

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.binding.TeemDetailBinding
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Brebemi screen: which forms it offers for the plates' states, and its buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvenzioneDetailFragmentTest {

    private fun open(state: TlpdServiceStatus): TeemDetailBinding {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val container = FrameLayout(activity).apply { id = R.id.mobContainer }
        activity.setContentView(container)
        val plate = TlpdObnoviaModel(
            service = TlpdServiceModel().apply { this.state = state },
            device = TelepedaggiPVDeviceModel(deviceCode = "OBU1", plateOne = "AB123CD")
        )
        val fragment = ConvenzioneDetailFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("OBNOVIA_LIST", arrayListOf(plate)) }
        }
        activity.supportFragmentManager.beginTransaction().replace(R.id.mobContainer, fragment).commitNow()
        return fragment.binding as TeemDetailBinding
    }

    @Test
    fun aPlateWithoutTheServiceOffersTheGreenPriceFormUntilItsDocumentsAreThere() {
        val binding = open(TlpdServiceStatus.NON_ATTIVO)
        assertEquals(View.VISIBLE, binding.greenPriceButton.visibility)
        assertEquals(View.GONE, binding.disdiciButton.visibility)

        binding.greenPriceButton.performClick()
        assertEquals(View.VISIBLE, binding.greenPriceLayout.root.visibility)
        assertEquals(View.GONE, binding.greenPriceButton.visibility)
        assertEquals("AB123CD", binding.greenPriceLayout.plateSpinner.selectedItem.toString())
        assertFalse(binding.greenPriceLayout.activationButton.isEnabled)

        binding.greenPriceLayout.actionButton.performClick()
        assertEquals(View.GONE, binding.greenPriceLayout.root.visibility)
        assertEquals(View.VISIBLE, binding.greenPriceButton.visibility)
    }

    @Test
    fun anActivePlateOffersTheCancellation() {
        val binding = open(TlpdServiceStatus.ATTIVO)
        assertEquals(View.GONE, binding.greenPriceButton.visibility)
        binding.disdiciButton.performClick()
        assertEquals(View.VISIBLE, binding.disactivationLayout.root.visibility)
        assertEquals(View.GONE, binding.disdiciText.visibility)
    }
}
