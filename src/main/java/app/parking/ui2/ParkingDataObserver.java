/*
 * Handles four LiveData streams for the end-parking screen, chosen by the mode given at
 * construction. Mode 0 shows an error dialog for a pending quotation error event; mode 1 shows the
 * quoted amount and wires the confirm button. Mode 2 runs after the parking is ended: it fills in
 * the returned item from the screen's active parking, cancels its expiry alarm, resolves the
 * stored car position, then runs a background task and navigates to the finished-parking screen
 * when that task's result emits. Any other mode fills in the parking name, start date and vehicle
 * label and plate. Every branch reads the fragment's activeItem where needed and throws if it was
 * never set.
 */
package app.parking.ui2;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.GeofenceReminder;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.widget.TextArea;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.auth.viewmodel.ViewModelCallback;
import app.binding.ChargeState;
import app.core2.SingleEvent;
import app.dialogs.GenericAlertDialog;
import app.dispatch.BluLinesRepository;
import extensions.ViewExtensions;
import app.model.ValueHolder;
import app.nav.event.NavigationEvent;
import app.nav.event.SostaTerminataNavData;
import com.google.android.gms.maps.model.LatLng;
import app.nav.event.CurrentParkingNavEventData;
import app.parking3.CompletionRunnable;
import app.parking3.QuotationViewModel;
import app.parking3.TorledorCallback;
import app.resource.DateUtils;
import app.resource.ResourceManager;
import di.providers.ProviderHolders;
import ui.PreferencesHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A single observer class serves several streams; the mode passed in decides how each emitted
 * value is cast and used.
 */
public final class ParkingDataObserver implements Observer {
    public ParkingDataObserver(TerminaSostaFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;
    public final TerminaSostaFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // Fallback text used where a parking id or plate is missing.
        String empty = "";
        switch (mode) {
            case 0: {
                Fragment target = fragment;
                SingleEvent event = (SingleEvent) value;
                TerminaSostaFragment.Companion companion = TerminaSostaFragment.Companion;
                Objects.requireNonNull(target);
                // A null content skips the dialog; the Boolean's value itself is not used, only
                // its presence.
                Boolean content = (Boolean) event.getContentIfNotHandled();
                if (content != null) {
                    content.booleanValue();
                    String title = target.getString(R.string.gestione_pagamenti_alertTitle);
                    String description = target.getString(R.string.dialog_new_quotation_error_description);
                    String ok = target.getString(R.string.ok);
                    GenericAlertDialog.Companion dialogCompanion = GenericAlertDialog.Companion;
                    Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.ok)");

                    // The dialog is built with a title, description and Ok label from resources;
                    // the other arguments are left to the factory's defaults.
                    GenericAlertDialog dialog = GenericAlertDialog.Companion.newInstance$default(dialogCompanion, null, title, description, ok, null, null, 32);
                    dialog.assignListener(new DismissDialogListener()); // its only button (Ok) closes it
                    FragmentManager fragmentManager = target.requireActivity().getSupportFragmentManager();
                    // The dialog is shown on the activity's fragment manager, not the fragment's
                    // child manager.
                    dialog.show(fragmentManager, GenericAlertDialog.TAG);
                }
                break;
            }

            case 1: {
                TerminaSostaFragment target = fragment;
                Triple quotation = (Triple) value;
                TerminaSostaFragment.Companion companion = TerminaSostaFragment.Companion;
                Objects.requireNonNull(target);
                // The loading indicator is hidden as soon as the quotation arrives, before the
                // amount is shown.
                ResourceManager.DefaultImpls.hideLoading(target, false, 1, null);
                // The first element of the triple is taken as a number and cut to its integer part
                // before formatting, so 150 is shown as the formatted "150".
                String amount = String.valueOf(((Number) quotation.getFirst()).intValue());
                ((ChargeState) target.getBinding()).amountText.setText(ViewExtensions.formatAmount(amount, null, false));
                ((ChargeState) target.getBinding()).confirmButton.setOnClickListener(new ParkingActionClickListener(target, 1));

                // The confirm listener is re-set on each quotation, so a click always acts on the
                // latest one.
                break;
            }

            case 2: {
                TerminaSostaFragment target = fragment;
                Pair details = (Pair) value;
                TerminaSostaFragment.Companion companion = TerminaSostaFragment.Companion;
                Objects.requireNonNull(target);
                // The returned item carries no name or coordinates of its own here; these three
                // copies take them from the active parking before it is passed on.
                BluLinesActiveParkingItem booking = (BluLinesActiveParkingItem) details.getFirst();
                CurrentParkingNavEventData activeItem = target.activeItem;
                if (activeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                booking.setBluLinesParkingName(activeItem.bluLinesActiveParkingItem.getBluLinesParkingName());
                BluLinesActiveParkingItem drag = (BluLinesActiveParkingItem) details.getFirst();
                activeItem = target.activeItem;
                if (activeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                drag.setLatitude(activeItem.bluLinesActiveParkingItem.getLatitude());
                BluLinesActiveParkingItem stile = (BluLinesActiveParkingItem) details.getFirst();
                activeItem = target.activeItem;
                if (activeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                stile.setLongitude(activeItem.bluLinesActiveParkingItem.getLongitude());
                QuotationViewModel quotationViewModel = target.getViewModel();
                String parkingId = ((BluLinesActiveParkingItem) details.getFirst()).getParkingId();
                // A missing parking id falls back to the empty string for the alarm cancellation.
                String alarmId = parkingId != null ? parkingId : empty;
                Objects.requireNonNull(quotationViewModel);
                // The expiry alarm is cancelled as soon as ending succeeds, before the receipt
                // task runs.
                BluLinesRepository.INSTANCE.cancelParkingExpiringAlarm(alarmId);
                // Holds the car position for the navigation payload; it stays empty when the
                // stored reminder belongs to a different parking.
                ValueHolder latLngCarPosition = new ValueHolder();
                PreferencesHelper preferences = PreferencesHelper.INSTANCE;
                Context reminderContext = target.requireContext();
                Intrinsics.checkNotNullExpressionValue(reminderContext, "requireContext()");

                // The reminder is read once here to match the car position and again below for the
                // background task.
                GeofenceReminder geofenceReminder = preferences.getGeofenceReminder(reminderContext);
                activeItem = target.activeItem;
                if (activeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                // Reuse the stored car position only if the reminder belongs to this parking
                if (Intrinsics.areEqual(activeItem.bluLinesActiveParkingItem.getParkingId(), geofenceReminder.getId())) {
                    latLngCarPosition.value = geofenceReminder.getLatLng();
                }

                QuotationViewModel viewModel = target.getViewModel();
                Context context = target.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                Objects.requireNonNull(viewModel);
                // Loading is hidden before the background task starts, so the navigation that
                // follows is not behind a spinner.
                ResourceManager.DefaultImpls.hideLoading(target, false, 1, null);
                // A fresh LiveData per ending; it is the only link between the background task's
                // completion and the navigation below.
                MutableLiveData receipt = new MutableLiveData<>();
                CompositeDisposable disposables = viewModel.disposables;
                GeofenceReminder reminder = preferences.getGeofenceReminder(context);
                TorledorCallback torledorCallback = new TorledorCallback(context, reminder);
                // The task runs on the background scheduler and delivers results on the main
                // thread; its subscription joins the view model's disposables, so clearing them
                // drops a pending completion.
                disposables.add(Completable.fromCallable(torledorCallback).subscribeOn(ProviderHolders.backgroundScheduler).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletionRunnable(receipt, target, 0), new ViewModelCallback(target, 27)));
                // Navigation to the finished-parking screen happens once receipt emits, scoped to
                // the view lifecycle.
                // (DocumentsObserver's mode 0, kept here: that class waits on tolls' SerravalleConvenzioneFragment.)
                receipt.observe(target.getViewLifecycleOwner(), event -> target.navigate(new NavigationEvent.SostaTerminataEvent(
                        new SostaTerminataNavData((BluLinesActiveParkingItem) details.getFirst(), (String) details.getSecond(), (LatLng) latLngCarPosition.value))));
                // The lambda reads the holder's value when the receipt emits, so the position
                // resolved above is the one sent.
                break;
            }

            default: {
                TerminaSostaFragment target = fragment;
                // A null list is allowed and simply leaves the vehicle label at "--".
                Iterable userVehicles = (List) value;
                TerminaSostaFragment.Companion companion = TerminaSostaFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");

                ChargeState binding = (ChargeState) target.getBinding();
                TextArea nameArea = binding.nameArea;
                CurrentParkingNavEventData activeItem = target.activeItem;
                if (activeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                String parkingName = activeItem.bluLinesActiveParkingItem.getBluLinesParkingName();
                String vehicleLabel = "--";
                // A parking with no name shows "--" rather than an empty field.
                nameArea.setValue(parkingName == null ? "--" : parkingName);
                TextArea dateArea = binding.dateArea;
                activeItem = target.activeItem;
                if (activeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                // The start date is shown as hours and minutes followed by day, month and year.
                dateArea.setValue(DateUtils.format(activeItem.bluLinesActiveParkingItem.getStartDate(), "HH:mm - dd/MM/yyyy"));
                TextArea plateArea = binding.plateArea;
                QuotationViewModel viewModel = target.getViewModel();
                activeItem = target.activeItem;
                if (activeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                String license = activeItem.bluLinesActiveParkingItem.getLicense();
                // A missing plate becomes the empty string for the match, so the loop compares
                // against it rather than a null.
                if (license == null) {
                    license = "";
                }
                Objects.requireNonNull(viewModel);
                VehiclePlate vehicle;
                if (userVehicles == null) {
                    vehicle = null;
                } else {
                    Iterator iterator = userVehicles.iterator();
                    // The vehicle is matched by plate ignoring case; a list with no
                    // match leaves the label at "--".
                    do {
                        if (!iterator.hasNext()) {
                            vehicle = null;
                            break;
                        }
                        // Each vehicle in turn is tested; the first whose plate equals the
                        // parking's plate ignoring case wins, for example "ab123cd" matches
                        // "AB123CD".
                        vehicle = (VehiclePlate) iterator.next();
                    } while (!StringsKt.equals(vehicle.getLicense(), license, true));
                }

                // A match with no name keeps "--" as the label, the same as no match at all.
                if (vehicle != null) {
                    String vehicleName = vehicle.getName();
                    if (vehicleName != null) {
                        vehicleLabel = vehicleName;
                    }
                }
                plateArea.setLabel(vehicleLabel);
                // The same plate view as above: the label shows the vehicle name and the value
                // shows the plate itself.
                TextArea licenseArea = binding.plateArea;
                activeItem = target.activeItem;
                if (activeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                String currentLicense = activeItem.bluLinesActiveParkingItem.getLicense();
                licenseArea.setValue(currentLicense != null ? currentLicense : empty);
                break;
            }
        }
    }
}
