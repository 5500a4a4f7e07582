/*
 * Shows one row per VehiclePlate with its name, license and a month/year tax expiry, and passes
 * row taps to a PlateListener. onBindViewHolder first clears the expiry field. It then fills it
 * from the stored month and year or, when no year is stored, from the month alone with a year
 * derived from the current date. The stored month is always displayed plus one, with a leading
 * zero when that gives a single digit.
 */
package vehicle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRowBinding;

import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.TextArea;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VehiclePlateAdapter extends RecyclerView.Adapter {

    /**
     * Read at every count and bind; positions index straight into it.
     */
    public final List<VehiclePlate> plates;
    public final PlateListener listener;

    @Override
    public int getItemCount() {
        return this.plates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlateViewHolder plateHolder = (PlateViewHolder) holder;
        Intrinsics.checkNotNullParameter(plateHolder, "holder");
        VehiclePlate plate = this.plates.get(position);
        PlateListener listener = this.listener;
        Intrinsics.checkNotNullParameter(plate, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ItemRowBinding rowBinding = plateHolder.binding;
        TextArea vehicleLabel = (TextArea) rowBinding.secondChild;
        String name = plate.getName();
        // A null name shows as an empty label.
        vehicleLabel.setLabel(name == null ? "" : name);
        TextArea vehicleValue = (TextArea) rowBinding.secondChild;
        vehicleValue.setValue(plate.getLicense());
        // The expiry field is cleared first, as otherwise a recycled row could keep a
        // stale value.
        ((TextArea) rowBinding.firstChild).setValue("");
        // A null month leaves the expiry empty. A month without a year goes to the derived-year
        // path, and a month with a stored year goes to the else branch.
        if (plate.getTaxCalendarMonth() != null) {
            if (plate.getTaxCalendarMonth() != null && plate.getTaxCalendarYear() == null) {
                Boolean stampChecked = plate.isStampChecked();
                boolean isStamped = stampChecked == null ? false : stampChecked;
                Integer month = plate.getTaxCalendarMonth();
                // Together with the check below, this leaves the expiry empty whenever the month
                // is -1, stamped or not. Any other month reaches the date math.
                if (month == null || month != -1 || isStamped) {
                    month = plate.getTaxCalendarMonth();
                    if (month == null || month != -1 || !isStamped
                            || plate.getTaxCalendarYear() != null) {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar field 2 is MONTH, which counts from zero, so adding 1 gives 1
                        // to 12, the same scale as number below. Field 1 is YEAR.
                        int currentMonth = calendar.get(2) + 1;
                        month = plate.getTaxCalendarMonth();
                        Intrinsics.checkNotNull(month);
                        int number = month + 1;
                        int year;
                        // An expiry month later than the current one falls in this year; otherwise
                        // it falls in the next. Stored month 10 shows as 11 and, in June, stays in
                        // this year. Stored month 2 shows as 3 and moves to next year. The current
                        // month itself also moves to next year.
                        if (currentMonth < number) {
                            year = calendar.get(1);
                        } else {
                            year = calendar.get(1) + 1;
                        }

                        month = plate.getTaxCalendarMonth();
                        Intrinsics.checkNotNull(month);
                        String caledarMonth = month + 1 + "/" + year;
                        month = plate.getTaxCalendarMonth();
                        Intrinsics.checkNotNull(month);
                        number = String.valueOf(month + 1).length();
                        // Single-digit months get a leading zero: stored month 2 gives "3/" plus
                        // the year, then "03/" plus the year.
                        if (number == 1) {
                            caledarMonth = "0" + caledarMonth;
                        }
                        ((TextArea) rowBinding.firstChild).setValue(caledarMonth);
                    }
                }
            } else {
                // With a stored year, the text is the month plus one, a slash and that year,
                // padded the same way. Stored month 0 with year Y gives "01/Y".
                Integer month = plate.getTaxCalendarMonth();
                Intrinsics.checkNotNull(month);
                String expiry = month + 1 + "/" + plate.getTaxCalendarYear();
                month = plate.getTaxCalendarMonth();
                Intrinsics.checkNotNull(month);
                int length = String.valueOf(month + 1).length();
                if (length == 1) {
                    expiry = "0" + expiry;
                }
                ((TextArea) rowBinding.firstChild).setValue(expiry);
            }
        }

        ((CardButton) rowBinding.root).setOnClickListener((View v) -> listener.onPlateClick(plate));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PlateViewHolder(parent);
    }

    public VehiclePlateAdapter(List<VehiclePlate> plates1, PlateListener listener1) {
        super();
        this.plates = plates1;
        this.listener = listener1;
    }


    /**
     * Callback for row taps; each bind sets a listener that captures the plate at that row's
     * current position.
     */
    public interface PlateListener {

        void onPlateClick(VehiclePlate plate);
    }
}
