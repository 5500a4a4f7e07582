package app.torledor.vendita

import androidx.core.os.bundleOf
import app.bralevan.TorledorFirmFragment
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel

/** The signature page under the name the sale flow opens it by (tag "TelepedaggiFirmFeaFragment"). */
class TelepedaggiFirmFeaFragment : TorledorFirmFragment() {
    companion object {
        @JvmStatic
        fun newInstance(data: TorledorUrlDataFirmModel?, url: String?) = TelepedaggiFirmFeaFragment().apply {
            arguments = bundleOf(BUNDLE_KEY_DATA to data, BUNDLE_KEY_URL to url)
        }
    }
}
