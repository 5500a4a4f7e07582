/*
 * Turns slider moves into a pending ParkingExpiringSubscription edit and then updates the save
 * button, following the same remove-then-maybe-add steps as the parking-expiring branch of
 * SettingsSwitchListener.
 */
package app.ui.settings;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.binding.NotificationSettingsBinding;
import app.subscriptions.BaseSubscription;
import app.subscriptions.ParkingExpiringSubscription;
import app.subscriptions.SubscriptionsViewModel;

import java.util.Iterator;
import java.util.List;

import com.google.android.material.slider.Slider;


public final class SliderChangeListener implements Slider.OnChangeListener {
    public final NotificationSettingsFragment owner;

    public SliderChangeListener(NotificationSettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onValueChange(Slider slider, float sliderValue, boolean fromUser) {
        // Changes are ignored until SettingsObserver has tagged the switch. fromUser is not
        // checked, so any value change that reaches this listener counts.
        Object tag = ((NotificationSettingsBinding) this.owner.getBinding()).switchParkingExpiring.getTag();
        if (!(tag instanceof ParkingExpiringSubscription)) {
            tag = null;
        }
        if (((ParkingExpiringSubscription) tag) != null) {
            // The switch's current state is combined with the new value, so the pending entry
            // reflects both controls.
            boolean checked = ((NotificationSettingsBinding) this.owner.getBinding()).switchParkingExpiring.isChecked();
            // Truncated toward zero, e.g. 17.6f gives "17".
            String timer = String.valueOf((int) sliderValue);
            ParkingExpiringSubscription item = new ParkingExpiringSubscription(checked, timer);
            NotificationSettingsFragment fragment = this.owner;
            SubscriptionsViewModel viewModel = fragment.getViewModel();
            List value = (List) viewModel.subscriptionItems.getValue();
            // True when pendingItems is empty after the update; bindSaveClick receives the
            // negation.
            boolean changesDetected;
            Object match = null;
            // A null list leaves pendingItems unchanged.
            if (value == null) {
                changesDetected = viewModel.pendingItems.isEmpty();
            } else {
                Iterator iterator = value.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object element = iterator.next();
                    if (((BaseSubscription) element) instanceof ParkingExpiringSubscription) {
                        match = element;
                        break;
                    }
                }
                BaseSubscription source = (BaseSubscription) match;
                if (source == null) {
                    changesDetected = viewModel.pendingItems.isEmpty();
                } else {
                    // TimerItemMatcher removes any pending ParkingExpiringSubscription, including
                    // one added by the switch. The copy is then compared with the baseline and
                    // added only if it differs.
                    CollectionsKt.removeAll(viewModel.pendingItems, new TimerItemMatcher());
                    if (!Intrinsics.areEqual(source, item)) {
                        viewModel.pendingItems.add(item);
                    }
                    changesDetected = viewModel.pendingItems.isEmpty();
                }
            }
            fragment.bindSaveClick(!changesDetected);
        }
    }
}
