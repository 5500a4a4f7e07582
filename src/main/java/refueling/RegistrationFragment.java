package refueling;

import androidx.fragment.app.Fragment;

/**
 * The refueling registration screen, as SharedClickListener (case 5) reaches it: its close
 * button presses back on the hosting activity.
 */
public class RegistrationFragment extends Fragment {
    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
