/*
 * Serves two LiveData streams through one Observer, picked by kind. With kind 0 it receives the
 * subscription list, fills the notification settings views and stores each subscription as the tag
 * of its switch. SettingsSwitchListener and SliderChangeListener later read those tags and skip
 * any change while a tag is missing. Any other kind receives a SingleEvent carrying the save
 * result and either closes the screen or shows an error dialog whose buttons ExitDialogListener
 * handles.
 */
package app.ui.settings;

import androidx.lifecycle.Observer;

import app.binding.NotificationSettingsBinding;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialog;
import extensions.ViewExtensions;
import app.subscriptions.BaseSubscription;
import app.subscriptions.OffersSubscription;
import app.subscriptions.ParkingEndedSubscription;
import app.subscriptions.ParkingExpiringSubscription;
import app.subscriptions.ParkingReminderSubscription;
import app.subscriptions.TollSubscription;

import it.nornevel.move.R;
import it.nornevel.move.widget.LabelledSlider;

import java.util.List;

public final class SettingsObserver implements Observer {
    /**
     * 0 selects the subscription-list branch; every other value selects the save-result branch.
     */
    public final int kind;
    public final NotificationSettingsFragment fragment;

    public SettingsObserver(NotificationSettingsFragment notificationSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = notificationSettingsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseFragment baseFragment = this.fragment;
                NotificationSettingsFragment.NotificationSettingsCompanion notificationSettingsCompanion = NotificationSettingsFragment.Companion;
                // obj must be a List of BaseSubscription, and a null value throws
                // NullPointerException here. Items are matched by runtime type and any other type
                // is skipped; if two items share a type, the later one overwrites the views.
                for (BaseSubscription baseSubscription : (List<? extends BaseSubscription>) obj) {
                    // In each branch the tag is set before setChecked, because CompoundButton
                    // notifies an attached change listener when the state changes, and that
                    // listener ignores a switch without a tag.
                    if (baseSubscription instanceof ParkingEndedSubscription) {
                        ((NotificationSettingsBinding) baseFragment.getBinding()).parkingEndedTitle.setText(((ParkingEndedSubscription) baseSubscription).name);
                        ((NotificationSettingsBinding) baseFragment.getBinding()).parkingEndedDescription.setText(((ParkingEndedSubscription) baseSubscription).description);
                        ((NotificationSettingsBinding) baseFragment.getBinding()).switchParkingEnded.setTag(baseSubscription);
                        ((NotificationSettingsBinding) baseFragment.getBinding()).switchParkingEnded.setChecked(((ParkingEndedSubscription) baseSubscription).subscribed);
                    } else if (baseSubscription instanceof ParkingExpiringSubscription) {
                        ((NotificationSettingsBinding) baseFragment.getBinding()).switchParkingExpiring.setTag(baseSubscription);
                        ((NotificationSettingsBinding) baseFragment.getBinding()).switchParkingExpiring.setChecked(((ParkingExpiringSubscription) baseSubscription).subscribed);
                        // The slider is shown or hidden according to the item's subscribed flag,
                        // evaluated through TimerValueSupplier.
                        LabelledSlider labelledSlider = ((NotificationSettingsBinding) baseFragment.getBinding()).sliderSosta;
                        // The timer string is then parsed as the slider value, e.g. "15" becomes
                        // 15.0f; a non-numeric timer throws NumberFormatException.
                        ViewExtensions.visibleIf(labelledSlider, new TimerValueSupplier(baseSubscription));
                        ((NotificationSettingsBinding) baseFragment.getBinding()).sliderSosta.setValue(Float.parseFloat(((ParkingExpiringSubscription) baseSubscription).timer));
                    } else if (baseSubscription instanceof ParkingReminderSubscription) {
                        ((NotificationSettingsBinding) baseFragment.getBinding()).switchParkingReminder.setTag(baseSubscription);
                        ((NotificationSettingsBinding) baseFragment.getBinding()).switchParkingReminder.setChecked(((ParkingReminderSubscription) baseSubscription).subscribed);
                    } else if (baseSubscription instanceof OffersSubscription) {
                        ((NotificationSettingsBinding) baseFragment.getBinding()).offersTitle.setText(((OffersSubscription) baseSubscription).name);
                        ((NotificationSettingsBinding) baseFragment.getBinding()).switchOffers.setTag(baseSubscription);
                        ((NotificationSettingsBinding) baseFragment.getBinding()).switchOffers.setChecked(((OffersSubscription) baseSubscription).subscribed);
                    } else {
                        // Only a TollSubscription reaches these views; unmatched types fall
                        // through untouched.
                        if (baseSubscription instanceof TollSubscription) {
                            ((NotificationSettingsBinding) baseFragment.getBinding()).tollTitle.setText(((TollSubscription) baseSubscription).name);
                            ((NotificationSettingsBinding) baseFragment.getBinding()).tollDescription.setText(((TollSubscription) baseSubscription).description);
                            ((NotificationSettingsBinding) baseFragment.getBinding()).switchToll.setTag(baseSubscription);
                            ((NotificationSettingsBinding) baseFragment.getBinding()).switchToll.setChecked(((TollSubscription) baseSubscription).subscribed);
                        }
                    }
                }
                break;
            }
            default: {
                NotificationSettingsFragment notificationSettingsFragment = this.fragment;
                NotificationSettingsFragment.NotificationSettingsCompanion notificationSettingsCompanion = NotificationSettingsFragment.Companion;
                // Only non-null Boolean content is acted on; a null result leaves the screen as it
                // is.
                Boolean result = (Boolean) ((SingleEvent) obj).getContentIfNotHandled();
                if (result != null) {
                    // A successful save closes the host activity at once.
                    if (result.booleanValue()) {
                        notificationSettingsFragment.requireActivity().finish();
                    } else {
                        GenericErrorDialog.Companion companion = GenericErrorDialog.Companion;
                        String title = notificationSettingsFragment.getString(R.string.error_text_title);
                        String closeText = notificationSettingsFragment.getString(R.string.close_text);
                        // The dialog gets the error title and the close label; the other optional
                        // arguments are passed as null.
                        GenericErrorDialog genericErrorDialog = GenericErrorDialog.Companion.newInstance$default(companion, null, title, null, closeText, null, null, null, 112);
                        // The listener is attached before show, so the close button finishes the
                        // activity and the secondary button only dismisses the dialog.
                        genericErrorDialog.listener = new ExitDialogListener(notificationSettingsFragment);
                        // Shown on the child fragment manager under GenericErrorDialog.TAG, which
                        // ties the dialog to this fragment.
                        genericErrorDialog.show(notificationSettingsFragment.getChildFragmentManager(), GenericErrorDialog.TAG);
                    }
                }
            }
        }
    }
}
