package it.nornevel.move.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import it.nornevel.move.R;
import it.nornevel.move.core.paymentsManagement.model.PaymentFilter;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;

/** The payment history filter: services, plates and the last 30 days, saved and cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuFilterPaymentViewTest {

    static class Saved implements MenuFilterPaymentView.OnMenuFilterPaymentListener {
        final List<PaymentFilter> filters = new ArrayList<>();
        final List<List<String>> checked = new ArrayList<>();

        @Override public void onPaymentFilterSaved(PaymentFilter paymentFilter) { filters.add(paymentFilter); }
        @Override public void saveLicenseArray(ArrayList<String> licensesArray) { }
        @Override public void savePaymentFiltersChecked(List<String> filtersCheckedList) { checked.add(filtersCheckedList); }
    }

    @Test
    public void allServicesTicksEachAndSaveHandsOnTheServicesPlatesAndDates() {
        MenuFilterPaymentView view = new MenuFilterPaymentView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Saved saved = new Saved();
        view.setListener(saved);
        view.setLicenseView(Arrays.asList(
                new VehiclePlate("Panda", "ab123cd", VehicleType.CAR, null, null, false, null, false),
                new VehiclePlate("Vespa", "xy98765", VehicleType.MOTORCYCLE, null, null, false, null, false)));
        CheckBox all = view.findViewById(R.id.checkbox_tutti_servizi);
        CheckBox refueling = view.findViewById(R.id.checkbox_rifornimenti);

        all.performClick();
        assertTrue(((CheckBox) view.findViewById(R.id.checkbox_bollo_altri_pagamenti)).isChecked());
        assertTrue(((CheckBox) view.findViewById(R.id.checkbox_parcheggio_strisce_blu)).isChecked());
        // One service off: no longer all of them.
        refueling.performClick();
        assertFalse(all.isChecked());
        LinearLayout plates = view.findViewById(R.id.menu_filter_licenses_list_view);
        plates.getChildAt(1).findViewById(R.id.filterPaymentCheckbox).performClick();

        view.findViewById(R.id.button_save_right_menu_payment).performClick();
        PaymentFilter filter = saved.filters.get(0);
        assertEquals(Arrays.asList(PaymentFilter.Companion.getFILTER_TYPE_FEE_PA(), PaymentFilter.Companion.getFILTER_TYPE_PARKING(),
                PaymentFilter.Companion.getFILTER_TYPE_BLULINES()), filter.getPaymentType());
        assertEquals(Arrays.asList("xy98765"), filter.getLicenseFilter());
        assertEquals(Arrays.asList("checkMulteEBollo", "checkParking", "checkStrisceBlu"), saved.checked.get(0));
        // From the start of the day 30 days ago to the end of today.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        assertEquals(end.getTimeInMillis(), (long) filter.getEndDate());
        end.add(Calendar.DAY_OF_YEAR, -30);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        assertEquals(end.getTimeInMillis(), (long) filter.getStartDate());

        // Clearing unticks everything and saves at once.
        view.findViewById(R.id.button_clear_filter_payment).performClick();
        assertEquals(2, saved.filters.size());
        assertTrue(saved.filters.get(1).getPaymentType().isEmpty());
        assertTrue(saved.filters.get(1).getLicenseFilter().isEmpty());
    }
}
