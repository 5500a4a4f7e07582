/*
 * Records a notification switch change as a pending edit in SubscriptionsViewModel and updates the
 * save button. One class serves five switches, chosen by kind: 0 is parking ended, 1 parking
 * expiring, 2 parking reminder, 3 offers, and any other value toll. Each branch reads the
 * subscription that SettingsObserver stored in the switch tag, builds a copy with the new checked
 * state and compares it with the first item of the same type in subscriptionItems, the loaded
 * baseline. Any pending entry of that type is removed first and the copy is added only if it
 * differs, so each branch leaves at most one pending entry of its type.
 */
package app.ui.settings;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import app.binding.NotificationSettingsBinding;
import extensions.ViewExtensions;
import app.subscriptions.BaseSubscription;
import app.subscriptions.OffersSubscription;
import app.subscriptions.ParkingEndedSubscription;
import app.subscriptions.ParkingExpiringSubscription;
import app.subscriptions.ParkingReminderSubscription;
import app.subscriptions.SubscriptionsViewModel;
import app.subscriptions.TollSubscription;

import it.nornevel.move.widget.LabelledSlider;

import java.util.Iterator;
import java.util.List;


public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the switch branch; values other than 0 to 3 all go to the toll branch.
     */
    public final int kind;
    public final NotificationSettingsFragment fragment;

    public SettingsSwitchListener(NotificationSettingsFragment notificationSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = notificationSettingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        // Every path that passes the tag check sets this to whether pendingItems is empty after
        // the update; the save button is enabled with its negation.
        boolean empty;
        switch (this.kind) {
            case 0: {
                NotificationSettingsFragment.NotificationSettingsCompanion notificationSettingsCompanion = NotificationSettingsFragment.Companion;
                // Without a ParkingEndedSubscription tag, that is before SettingsObserver has
                // bound the list, the toggle leaves pendingItems and the save button untouched.
                Object tag = ((NotificationSettingsBinding) notificationSettingsFragment.getBinding()).switchParkingEnded.getTag();
                ParkingEndedSubscription parkingEndedSubscription = tag instanceof ParkingEndedSubscription ? (ParkingEndedSubscription) tag : null;
                if (parkingEndedSubscription != null) {
                    // The copy keeps topicId, idSottoscrizione, name and description from the tag
                    // and replaces only the subscribed flag, which is the third constructor
                    // argument here.
                    ParkingEndedSubscription copy = new ParkingEndedSubscription(parkingEndedSubscription.topicId, parkingEndedSubscription.idSottoscrizione, isChecked, parkingEndedSubscription.name, parkingEndedSubscription.description);
                    SubscriptionsViewModel viewModel = notificationSettingsFragment.getViewModel();
                    // A null list means there is no baseline, so pendingItems stays as it is and
                    // the save state only reflects what is already pending.
                    List list = (List) viewModel.subscriptionItems.getValue();
                    BaseSubscription baseSubscription = null;
                    if (list == null) {
                        empty = viewModel.pendingItems.isEmpty();
                    } else {
                        // Linear scan for the first ParkingEndedSubscription. The copy is compared
                        // with this loaded baseline, not with the tag.
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object next = iterator.next();
                            if (((BaseSubscription) next) instanceof ParkingEndedSubscription) {
                                baseSubscription = (BaseSubscription) next;
                                break;
                            }
                        }
                        BaseSubscription current = baseSubscription;
                        // With no baseline of this type in the list, nothing is removed or added.
                        if (current == null) {
                            empty = viewModel.pendingItems.isEmpty();
                        } else {
                            // Worked case: the baseline's subscribed flag is true and the user
                            // turns the switch off, so the false copy is added and save becomes
                            // enabled. Turning it back on removes that entry, and if the true copy
                            // equals the baseline under Intrinsics.areEqual nothing is re-added,
                            // so save turns off when no other edit is pending.
                            CollectionsKt.removeAll(viewModel.pendingItems, new ToggleItemFilter());
                            if (!Intrinsics.areEqual(current, copy)) {
                                viewModel.pendingItems.add(copy);
                            }
                            empty = viewModel.pendingItems.isEmpty();
                        }
                    }
                    // Called on every path past the tag check, even when nothing changed.
                    notificationSettingsFragment.bindSaveClick(!empty);
                }
                break;
            }
            case 1: {
                NotificationSettingsFragment.NotificationSettingsCompanion notificationSettingsCompanion = NotificationSettingsFragment.Companion;
                LabelledSlider labelledSlider = ((NotificationSettingsBinding) notificationSettingsFragment.getBinding()).sliderSosta;
                // Slider visibility follows the switch right away, before the tag check, so it
                // changes even when no subscription has been bound yet.
                ViewExtensions.visibleIf(labelledSlider, new CheckedSupplier(isChecked));
                Object tag = ((NotificationSettingsBinding) notificationSettingsFragment.getBinding()).switchParkingExpiring.getTag();
                // A missing tag skips the pending update, as in the other branches.
                ParkingExpiringSubscription parkingExpiringSubscription = tag instanceof ParkingExpiringSubscription ? (ParkingExpiringSubscription) tag : null;
                if (parkingExpiringSubscription != null) {
                    // The timer is the slider's current value truncated to an int and turned into
                    // a string, e.g. 22.9f gives "22".
                    String timer = String.valueOf((int) (((NotificationSettingsBinding) notificationSettingsFragment.getBinding()).sliderSosta.getValue()));
                    // Built from the checked state and the timer only; no field of the tagged item
                    // is carried over.
                    ParkingExpiringSubscription copy = new ParkingExpiringSubscription(isChecked, timer);
                    SubscriptionsViewModel viewModel = notificationSettingsFragment.getViewModel();
                    List list = (List) viewModel.subscriptionItems.getValue();
                    BaseSubscription baseSubscription = null;
                    if (list == null) {
                        empty = viewModel.pendingItems.isEmpty();
                    } else {
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object next = iterator.next();
                            if (((BaseSubscription) next) instanceof ParkingExpiringSubscription) {
                                baseSubscription = (BaseSubscription) next;
                                break;
                            }
                        }
                        BaseSubscription current = baseSubscription;
                        if (current == null) {
                            empty = viewModel.pendingItems.isEmpty();
                        } else {
                            // TimerItemFilter also removes an entry added by SliderChangeListener,
                            // so switch and slider edits replace each other, and the single
                            // pending entry, when present, carries both the current switch state
                            // and the slider value.
                            CollectionsKt.removeAll(viewModel.pendingItems, new TimerItemFilter());
                            // Intrinsics.areEqual is equals with null handling, so how two
                            // subscriptions compare depends on their equals.
                            if (!Intrinsics.areEqual(current, copy)) {
                                viewModel.pendingItems.add(copy);
                            }
                            empty = viewModel.pendingItems.isEmpty();
                        }
                    }
                    notificationSettingsFragment.bindSaveClick(!empty);
                }
                break;
            }
            case 2: {
                NotificationSettingsFragment.NotificationSettingsCompanion notificationSettingsCompanion = NotificationSettingsFragment.Companion;
                Object tag = ((NotificationSettingsBinding) notificationSettingsFragment.getBinding()).switchParkingReminder.getTag();
                // Only the presence of a ParkingReminderSubscription tag is checked; its fields
                // are not used.
                if (!(tag instanceof ParkingReminderSubscription)) {
                    tag = null;
                }
                if (((ParkingReminderSubscription) tag) != null) {
                    // The new item takes nothing but the checked state.
                    ParkingReminderSubscription parkingReminderSubscription = new ParkingReminderSubscription(isChecked);
                    SubscriptionsViewModel viewModel = notificationSettingsFragment.getViewModel();
                    List list = (List) viewModel.subscriptionItems.getValue();
                    BaseSubscription baseSubscription = null;
                    if (list == null) {
                        empty = viewModel.pendingItems.isEmpty();
                    } else {
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object next = iterator.next();
                            if (((BaseSubscription) next) instanceof ParkingReminderSubscription) {
                                baseSubscription = (BaseSubscription) next;
                                break;
                            }
                        }
                        BaseSubscription current = baseSubscription;
                        if (current == null) {
                            empty = viewModel.pendingItems.isEmpty();
                        } else {
                            // SimpleToggleItemFilter drops any pending ParkingReminderSubscription
                            // before the possible re-add.
                            CollectionsKt.removeAll(viewModel.pendingItems, new SimpleToggleItemFilter());
                            if (!Intrinsics.areEqual(current, parkingReminderSubscription)) {
                                viewModel.pendingItems.add(parkingReminderSubscription);
                            }
                            empty = viewModel.pendingItems.isEmpty();
                        }
                    }
                    notificationSettingsFragment.bindSaveClick(!empty);
                }
                break;
            }
            case 3: {
                NotificationSettingsFragment.NotificationSettingsCompanion notificationSettingsCompanion = NotificationSettingsFragment.Companion;
                Object tag = ((NotificationSettingsBinding) notificationSettingsFragment.getBinding()).switchOffers.getTag();
                OffersSubscription offersSubscription = tag instanceof OffersSubscription ? (OffersSubscription) tag : null;
                if (offersSubscription != null) {
                    // For OffersSubscription the checked state is the first constructor argument,
                    // followed by topicId, idSottoscrizione, name and description from the tag.
                    OffersSubscription copy = new OffersSubscription(isChecked, offersSubscription.topicId, offersSubscription.idSottoscrizione, offersSubscription.name, offersSubscription.description);
                    SubscriptionsViewModel viewModel = notificationSettingsFragment.getViewModel();
                    List list = (List) viewModel.subscriptionItems.getValue();
                    BaseSubscription baseSubscription = null;
                    if (list == null) {
                        empty = viewModel.pendingItems.isEmpty();
                    } else {
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object next = iterator.next();
                            if (((BaseSubscription) next) instanceof OffersSubscription) {
                                baseSubscription = (BaseSubscription) next;
                                break;
                            }
                        }
                        BaseSubscription current = baseSubscription;
                        if (current == null) {
                            empty = viewModel.pendingItems.isEmpty();
                        } else {
                            // NamedOptionItemFilter clears pending offers entries before the
                            // comparison below decides whether to add the copy.
                            CollectionsKt.removeAll(viewModel.pendingItems, new NamedOptionItemFilter());
                            if (!Intrinsics.areEqual(current, copy)) {
                                viewModel.pendingItems.add(copy);
                            }
                            empty = viewModel.pendingItems.isEmpty();
                        }
                    }
                    notificationSettingsFragment.bindSaveClick(!empty);
                }
                break;
            }
            // Reached by any kind outside 0 to 3; handles the toll switch.
            default: {
                NotificationSettingsFragment.NotificationSettingsCompanion notificationSettingsCompanion = NotificationSettingsFragment.Companion;
                Object tag = ((NotificationSettingsBinding) notificationSettingsFragment.getBinding()).switchToll.getTag();
                TollSubscription tollSubscription = tag instanceof TollSubscription ? (TollSubscription) tag : null;
                if (tollSubscription != null) {
                    // Same argument order as offers: the checked state comes first and the other
                    // fields are copied from the tagged item.
                    TollSubscription copy = new TollSubscription(isChecked, tollSubscription.topicId, tollSubscription.idSottoscrizione, tollSubscription.name, tollSubscription.description);
                    SubscriptionsViewModel viewModel = notificationSettingsFragment.getViewModel();
                    List list = (List) viewModel.subscriptionItems.getValue();
                    BaseSubscription baseSubscription = null;
                    if (list == null) {
                        empty = viewModel.pendingItems.isEmpty();
                    } else {
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object next = iterator.next();
                            if (((BaseSubscription) next) instanceof TollSubscription) {
                                baseSubscription = (BaseSubscription) next;
                                break;
                            }
                        }
                        BaseSubscription current = baseSubscription;
                        if (current == null) {
                            empty = viewModel.pendingItems.isEmpty();
                        } else {
                            // NamedPairItemFilter clears pending TollSubscription entries. If the
                            // copy equals the baseline none is added, so reverting the switch
                            // removes the edit.
                            CollectionsKt.removeAll(viewModel.pendingItems, new NamedPairItemFilter());
                            if (!Intrinsics.areEqual(current, copy)) {
                                viewModel.pendingItems.add(copy);
                            }
                            empty = viewModel.pendingItems.isEmpty();
                        }
                    }
                    // Save stays enabled while an edit of any type remains in pendingItems, not
                    // only a toll edit.
                    notificationSettingsFragment.bindSaveClick(!empty);
                }
            }
        }
    }
}
