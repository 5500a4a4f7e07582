package app.torledor.ui2

import androidx.fragment.app.FragmentActivity
import app.nav.event.NavigationEvent
import app.nav.event.TorledorProfileNavEventData
import it.nornevel.move.core.BaseActivity
import torledor.postvendita.LanroTorContractApi

/**
 * The claim screen's "go to profile" step for a device on its way (DeviceFoundClaimFragment): opens
 * the after-sales profile of the active contract at its devices, where the device is listed.
 */
class DeviceFoundDetailFragment {
    companion object {
        @JvmStatic
        fun open(activity: FragmentActivity) {
            (activity as BaseActivity).postNavEvent(
                NavigationEvent.TlpdPostVenditaProfile(
                    TorledorProfileNavEventData(LanroTorContractApi.contractId, "ACTION_SCROLL_TO_DEVICES")
                )
            )
        }
    }
}
