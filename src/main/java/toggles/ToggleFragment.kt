package toggles

import android.widget.CompoundButton
import androidx.fragment.app.Fragment

/** A screen with one on/off switch that a Boolean stream drives (app.mapping.CallbackDispatcher kind 26). */
abstract class ToggleFragment : Fragment() {
    abstract val switchView: CompoundButton
}
