package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import it.nornevel.move.R;

/**
 * A 24-hour time picker dialog: TimeChangeListener keeps the picked hour and minute, and
 * ButtonClickListener hands them to the listener on confirm (kind 1) or tells it of a cancel (kind 0).
 */
public final class SettingsFragment extends DialogFragment {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute);

        void onCancel();
    }

    public OnTimeSelectedListener listener;
    public int hour;
    public int minute;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_torledor_post_vendita_timer_picker_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimePicker picker = view.findViewById(R.id.telepedaggiTimerPicker);
        picker.setIs24HourView(true);
        // Confirming without touching the picker reports the time it shows.
        hour = picker.getHour();
        minute = picker.getMinute();
        picker.setOnTimeChangedListener(new TimeChangeListener(this));
        view.findViewById(R.id.annullaButton).setOnClickListener(new ButtonClickListener(this, 0));
        view.findViewById(R.id.confermaButton).setOnClickListener(new ButtonClickListener(this, 1));
    }
}
