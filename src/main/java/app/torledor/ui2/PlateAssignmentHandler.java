/*
 * Writes edits from the rows of a device adapter back into the activity view model's
 * identifyDeviceList, then asks the screen to refresh its confirm button. Each callback rebuilds
 * the list of devices whose idCM is null or empty and takes the row's device by position in that
 * list, so adapter positions must follow that filtered order. Slot 0 of a device's plates list
 * holds the first plate and vehicle, and slot 1 holds the second. A missing slot is created with
 * empty fields before the edited field is set. Only the second plate callback changes the screen's
 * canConfirm flag.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.torledor.ui3.PlateDeviceAdapter.DeviceActionListener;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorPlatesModel;

import app.validation.EmailValidator;

import java.util.ArrayList;

public final class PlateAssignmentHandler implements DeviceActionListener {
    public final ModifyShippingAddressFragment screen;

    public PlateAssignmentHandler(ModifyShippingAddressFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onNameChanged(TorledorIdentifyDeviceModel item, String value, int position) {
        // The position counts only the devices without an idCM
        ArrayList<TorledorIdentifyDeviceModel> visibleDevices = new ArrayList<>();
        // The filtered list is rebuilt on every callback, so it reflects the idCM values at the
        // moment of the edit.
        for (TorledorIdentifyDeviceModel candidate : screen.getActivityViewModel().identifyDeviceList) {
            String idCM = candidate.getIdCM();
            if (idCM == null || idCM.length() == 0) {
                visibleDevices.add(candidate);
            }
        }
        // getOrNull returns null for a position past the filtered list, so an out-of-range row
        // changes nothing.
        TorledorIdentifyDeviceModel target = CollectionsKt.getOrNull(visibleDevices, position);
        if (target != null) target.setAliasDispositivo(value);
        // The button is refreshed even when no device matched.
        screen.updateConfirmButton();
    }

    @Override
    public void onFirstPlateChanged(TorledorIdentifyDeviceModel item, String raw, int position) {
        // Spaces are stripped before validation, so "AB 123 CD" is checked and stored as
        // "AB123CD".
        String format = StringsKt.replace(raw, " ", "", false);
        // A plate that fails isValidPlate is not kept; the else branch stores an empty plate
        // number instead, so a partly typed plate leaves slot 0 blank.
        if (EmailValidator.isValidPlate(format)) {
            ArrayList<TorledorIdentifyDeviceModel> visibleDevices = new ArrayList<>();
            for (TorledorIdentifyDeviceModel candidate : screen.getActivityViewModel().identifyDeviceList) {
                String idCM = candidate.getIdCM();
                if (idCM == null || idCM.length() == 0) {
                    visibleDevices.add(candidate);
                }
            }
            TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(visibleDevices, position);
            // Each step is null-guarded, so an unknown position, a null plates list or an empty
            // list all end with plate being null.
            ArrayList<TorledorPlatesModel> plates = device != null ? device.getPlatesList() : null;
            TorledorPlatesModel plate = plates != null ? CollectionsKt.getOrNull(plates, 0) : null;
            // With no first slot, a new entry with an empty vehicle and the cleaned plate is
            // inserted at index 0; a null plates list is left as it is.
            if (plate == null) {
                if (device != null) {
                    ArrayList<TorledorPlatesModel> plates2 = device.getPlatesList();
                    if (plates2 != null) plates2.add(0, new TorledorPlatesModel("", format));
                }
            } else {
                // Here plate is non-null, so the device and its plates list were found and slot 0
                // is updated in place.
                ArrayList<TorledorPlatesModel> plates3 = device.getPlatesList();
                TorledorPlatesModel plateValue = plates3 != null ? CollectionsKt.getOrNull(plates3, 0) : null;
                if (plateValue != null) plateValue.setNumberVehicle(format);
            }
        } else {
            ArrayList<TorledorIdentifyDeviceModel> visibleDevices = new ArrayList<>();
            for (TorledorIdentifyDeviceModel candidate : screen.getActivityViewModel().identifyDeviceList) {
                String idCM = candidate.getIdCM();
                if (idCM == null || idCM.length() == 0) {
                    visibleDevices.add(candidate);
                }
            }
            TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(visibleDevices, position);
            ArrayList<TorledorPlatesModel> plates = device != null ? device.getPlatesList() : null;
            TorledorPlatesModel plate = plates != null ? CollectionsKt.getOrNull(plates, 0) : null;
            if (plate == null) {
                if (device != null) {
                    ArrayList<TorledorPlatesModel> plates2 = device.getPlatesList();
                    // The inserted entry has both fields empty, so the list gains slot 0 even for
                    // an invalid plate.
                    if (plates2 != null) plates2.add(0, new TorledorPlatesModel("", ""));
                }
            } else {
                ArrayList<TorledorPlatesModel> plates3 = device.getPlatesList();
                TorledorPlatesModel plateValue = plates3 != null ? CollectionsKt.getOrNull(plates3, 0) : null;
                if (plateValue != null) plateValue.setNumberVehicle("");
            }
        }
        screen.updateConfirmButton();
    }

    @Override
    public void onFirstVehicleChanged(TorledorIdentifyDeviceModel item, String text, int position) {
        ArrayList<TorledorIdentifyDeviceModel> visibleDevices = new ArrayList<>();
        for (TorledorIdentifyDeviceModel candidate : screen.getActivityViewModel().identifyDeviceList) {
            String idCM = candidate.getIdCM();
            if (idCM == null || idCM.length() == 0) {
                visibleDevices.add(candidate);
            }
        }
        TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(visibleDevices, position);
        ArrayList<TorledorPlatesModel> plates = device != null ? device.getPlatesList() : null;
        TorledorPlatesModel plate = plates != null ? CollectionsKt.getOrNull(plates, 0) : null;
        // A missing first slot is created holding only the vehicle text; an existing slot keeps
        // its plate number and gets the new vehicle.
        if (plate == null) {
            if (device != null) {
                ArrayList<TorledorPlatesModel> plates2 = device.getPlatesList();
                if (plates2 != null) plates2.add(0, new TorledorPlatesModel(text, ""));
            }
        } else {
            ArrayList<TorledorPlatesModel> plates3 = device.getPlatesList();
            TorledorPlatesModel plateValue = plates3 != null ? CollectionsKt.getOrNull(plates3, 0) : null;
            if (plateValue != null) plateValue.setVehicle(text);
        }
        screen.updateConfirmButton();
    }

    @Override
    public void onSecondPlateChanged(TorledorIdentifyDeviceModel item, String raw, int position) {
        String format = StringsKt.replace(raw, " ", "", false);
        // Validation uses the space-stripped text, while the blank check in the else branch trims
        // the raw input.
        if (EmailValidator.isValidPlate(format)) {
            ArrayList<TorledorIdentifyDeviceModel> visibleDevices = new ArrayList<>();
            for (TorledorIdentifyDeviceModel candidate : screen.getActivityViewModel().identifyDeviceList) {
                String idCM = candidate.getIdCM();
                if (idCM == null || idCM.length() == 0) {
                    visibleDevices.add(candidate);
                }
            }
            TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(visibleDevices, position);
            ArrayList<TorledorPlatesModel> plates = device != null ? device.getPlatesList() : null;
            // The second plate uses index 1. With an empty list an empty first slot is created
            // before add(1, ...) so the insert has a slot to follow.
            TorledorPlatesModel plate = plates != null ? CollectionsKt.getOrNull(plates, 1) : null;
            if (plate == null) {
                if (device != null) {
                    ArrayList<TorledorPlatesModel> plates2 = device.getPlatesList();
                    if (plates2 != null && plates2.isEmpty()) plates2.add(0, new TorledorPlatesModel("", ""));
                    // With one entry already present, add(1, ...) appends the second slot; with
                    // two or more entries getOrNull would have found slot 1, so this branch does
                    // not run.
                    if (plates2 != null) plates2.add(1, new TorledorPlatesModel("", format));
                }
            } else {
                ArrayList<TorledorPlatesModel> plates3 = device.getPlatesList();
                TorledorPlatesModel plateValue = plates3 != null ? CollectionsKt.getOrNull(plates3, 1) : null;
                if (plateValue != null) plateValue.setNumberVehicle(format);
            }
            // A valid second plate always allows confirmation.
            screen.canConfirm = true;
        } else {
            // An invalid second plate only blocks confirmation when it is not blank
            screen.canConfirm = StringsKt.trim(raw).toString().isEmpty();
            // Example: raw "   " trims to empty, so canConfirm is true, while a non-blank value
            // that fails isValidPlate makes it false; in both cases slot 1 gets an empty plate
            // number.
            ArrayList<TorledorIdentifyDeviceModel> visibleDevices = new ArrayList<>();
            for (TorledorIdentifyDeviceModel candidate : screen.getActivityViewModel().identifyDeviceList) {
                String idCM = candidate.getIdCM();
                if (idCM == null || idCM.length() == 0) {
                    visibleDevices.add(candidate);
                }
            }
            TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(visibleDevices, position);
            ArrayList<TorledorPlatesModel> plates = device != null ? device.getPlatesList() : null;
            TorledorPlatesModel plate = plates != null ? CollectionsKt.getOrNull(plates, 1) : null;
            if (plate == null) {
                if (device != null) {
                    ArrayList<TorledorPlatesModel> plates2 = device.getPlatesList();
                    if (plates2 != null && plates2.isEmpty()) plates2.add(0, new TorledorPlatesModel("", ""));
                    if (plates2 != null) plates2.add(1, new TorledorPlatesModel("", ""));
                }
            } else {
                ArrayList<TorledorPlatesModel> plates3 = device.getPlatesList();
                TorledorPlatesModel plateValue = plates3 != null ? CollectionsKt.getOrNull(plates3, 1) : null;
                if (plateValue != null) plateValue.setNumberVehicle("");
            }
        }
        // updateConfirmButton runs after canConfirm is set, so the button reflects the flag from
        // this edit.
        screen.updateConfirmButton();
    }

    @Override
    public void onSecondVehicleChanged(TorledorIdentifyDeviceModel item, String text, int position) {
        ArrayList<TorledorIdentifyDeviceModel> visibleDevices = new ArrayList<>();
        for (TorledorIdentifyDeviceModel candidate : screen.getActivityViewModel().identifyDeviceList) {
            String idCM = candidate.getIdCM();
            if (idCM == null || idCM.length() == 0) {
                visibleDevices.add(candidate);
            }
        }
        // The lookup and null handling match onSecondPlateChanged, but canConfirm is left
        // untouched.
        TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(visibleDevices, position);
        ArrayList<TorledorPlatesModel> plates = device != null ? device.getPlatesList() : null;
        TorledorPlatesModel plate = plates != null ? CollectionsKt.getOrNull(plates, 1) : null;
        // As with the second plate, an empty list first gets a blank slot 0, so the vehicle lands
        // in slot 1 and never takes the first vehicle's place.
        if (plate == null) {
            if (device != null) {
                ArrayList<TorledorPlatesModel> plates2 = device.getPlatesList();
                if (plates2 != null && plates2.isEmpty()) plates2.add(0, new TorledorPlatesModel("", ""));
                if (plates2 != null) plates2.add(1, new TorledorPlatesModel(text, ""));
            }
        } else {
            ArrayList<TorledorPlatesModel> plates3 = device.getPlatesList();
            TorledorPlatesModel plateValue = plates3 != null ? CollectionsKt.getOrNull(plates3, 1) : null;
            if (plateValue != null) plateValue.setVehicle(text);
        }
        screen.updateConfirmButton();
    }
}
