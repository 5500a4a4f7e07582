package missing.data.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.BaseDialogFragment

/**
 * The dialogs of the mandatory-data flow as their click listener (MandatoryDataClickListener) and
 * the flow's navigator name them; SettingsDialogFragment (cancel the flow) is the one shown. The
 * subclass inflates its binding.
 */
abstract class BluetoothPromptFragment : BaseDialogFragment() {

    var binding: ViewBinding? = null
        private set

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** The flow's dialogs give no result of their own. */
        const val REQUEST_CODE = 0

        @JvmField
        val requestCode = REQUEST_CODE
    }
}
