package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.nornevel.move.R;

/**
 * Tells why the app asks for the location in the background, before the system asks for it: the
 * positive button goes on to the request, the negative one does without it.
 */
public final class BackgroundLocationInfoDialog extends DialogFragment {

    public interface Listener {
        void onNegativeClick();

        void onPositiveClick();
    }

    @Nullable
    public Listener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.background_location_info_title)
                .setMessage(R.string.background_location_info_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.onPositiveClick();
                })
                .setNegativeButton(R.string.annulla, (dialog, which) -> {
                    if (listener != null) listener.onNegativeClick();
                })
                .create();
    }
}
