/*
 * Applies edits from the device list's rows to the devices in the fragment's view model. The plate
 * and vehicle callbacks find the device by row position with getOrNull, so an out-of-range
 * position changes nothing. Each edits one slot of that device's plates list: slot 0 for the first
 * plate and vehicle, slot 1 for the second, creating a missing slot on demand. Plates are stored
 * only when they pass isValidPlate. The second-plate and second-vehicle callbacks also set the
 * fragment's isDataAvailable and isFormReady flags, and every callback except the name one then
 * updates the continue button.
 */
package app.bralevan;

import android.view.View;
import android.widget.TextView;

import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorPlatesModel;
import it.nornevel.move.widget.Card;

import java.util.ArrayList;

import app.torledor.ui3.PlateDeviceAdapter;
import app.binding.DeviceBinding;
import extensions.ViewExtensions;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.validation.EmailValidator;

// Index 0 of a device's plates list holds the first plate, index 1 the second one.
public final class DeviceFieldListener implements PlateDeviceAdapter.DeviceActionListener {
    /**
     * The fragment whose view model holds identifiedDevices and whose flags and continue button
     * these callbacks update.
     */
    public final TorledorDevicesFragment fragment;

    @Override
    public void onSecondPlateChanged(TorledorIdentifyDeviceModel item, String newName, int position) {
        boolean defaultReady = false;
        // The plate is normalized before validation: spaces are removed and letters upper-cased,
        // so "ab 123 cd" becomes "AB123CD".
        String upperCase = StringsKt.replace(newName, " ", "", false).toUpperCase();
        boolean isValid = EmailValidator.isValidPlate(upperCase);
        TorledorPlatesModel plate = null;
        if (isValid) {
            TorledorDevicesFragment.Companion companion = TorledorDevicesFragment.companion;
            // The item argument is not used; the device comes from the view model list at this
            // position. getOrNull returns null past the end of the list, which leaves every list
            // untouched.
            TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(this.fragment.getViewModel().identifiedDevices, position);
            ArrayList<TorledorPlatesModel> platesList;
            TorledorPlatesModel second;
            if (device != null && (platesList = device.getPlatesList()) != null) {
                second = CollectionsKt.getOrNull(platesList, 1);
            } else {
                second = null;
            }
            if (second == null) {
                if (device != null) {
                    ArrayList<TorledorPlatesModel> newList = device.getPlatesList();
                    if (newList != null) {
                        // Slot 0 must exist before slot 1, so an empty first plate is reserved
                        // when the list is empty.
                        if (newList.isEmpty()) {
                            newList.add(new TorledorPlatesModel("", ""));
                        }
                        // When one entry is present, index 1 is the end of the list, so the plate
                        // is appended with an empty vehicle name.
                        newList.add(1, new TorledorPlatesModel("", upperCase));
                    }
                }
            } else {
                // device cannot be null here, because a non-null second plate was just read from
                // its list.
                ArrayList<TorledorPlatesModel> currentList = device.getPlatesList();
                if (currentList != null) {
                    plate = CollectionsKt.getOrNull(currentList, 1);
                }
                if (plate != null) {
                    plate.setNumberVehicle(upperCase);
                }
            }
            // A valid plate marks data as available but leaves isFormReady unchanged.
            this.fragment.isDataAvailable = true;
        } else {
            String obj = StringsKt.trim((CharSequence) newName).toString();
            // Invalid text counts as available data only when it is blank after trimming. For
            // example, "  " gives true and "AB1" gives false. The same rule sets isFormReady just
            // below and again at the end of this branch.
            this.fragment.isDataAvailable = !(obj != null && obj.length() > 0);
            String obj2 = StringsKt.trim((CharSequence) newName).toString();
            this.fragment.isFormReady = obj2 == null || obj2.length() == 0;
            TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(this.fragment.getViewModel().identifiedDevices, position);
            ArrayList<TorledorPlatesModel> platesList;
            TorledorPlatesModel second;
            if (device != null && (platesList = device.getPlatesList()) != null) {
                second = CollectionsKt.getOrNull(platesList, 1);
            } else {
                second = null;
            }
            if (second == null) {
                if (device != null) {
                    ArrayList<TorledorPlatesModel> newList = device.getPlatesList();
                    if (newList != null) {
                        if (newList.isEmpty()) {
                            newList.add(new TorledorPlatesModel("", ""));
                        }
                        // The invalid text is never stored: slot 1 is either created here or
                        // cleared below with an empty plate number.
                        newList.add(1, new TorledorPlatesModel("", ""));
                    }
                }
            } else {
                ArrayList<TorledorPlatesModel> currentList = device.getPlatesList();
                if (currentList != null) {
                    plate = CollectionsKt.getOrNull(currentList, 1);
                }
                if (plate != null) {
                    plate.setNumberVehicle("");
                }
            }
            String obj3 = StringsKt.trim((CharSequence) newName).toString();
            // defaultReady is false, so non-blank invalid text leaves the form not ready.
            this.fragment.isFormReady = obj3 == null || obj3.length() == 0 ? true : defaultReady;
        }
        TorledorDevicesFragment.Companion companion = TorledorDevicesFragment.companion;
        // Runs after both branches, so the button sees the flags and plates just written.
        this.fragment.updateContinueButton();
    }

    @Override
    public void onFirstPlateChanged(TorledorIdentifyDeviceModel item, String newName, int position) {
        // Uses the same normalization as the second plate. Unlike onSecondPlateChanged, this
        // method does not touch isDataAvailable or isFormReady.
        String upperCase = StringsKt.replace(newName, " ", "", false).toUpperCase();
        boolean isValid = EmailValidator.isValidPlate(upperCase);
        TorledorPlatesModel plate = null;
        if (isValid) {
            TorledorDevicesFragment.Companion companion = TorledorDevicesFragment.companion;
            TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(this.fragment.getViewModel().identifiedDevices, position);
            ArrayList<TorledorPlatesModel> platesList;
            TorledorPlatesModel first;
            if (device != null && (platesList = device.getPlatesList()) != null) {
                first = CollectionsKt.getOrNull(platesList, 0);
            } else {
                first = null;
            }
            // getOrNull(…, 0) is null for an empty list, so the insert at index 0 creates slot 0
            // with an empty vehicle name.
            if (first == null) {
                if (device != null) {
                    ArrayList<TorledorPlatesModel> newList = device.getPlatesList();
                    if (newList != null) {
                        newList.add(0, new TorledorPlatesModel("", upperCase));
                    }
                }
            } else {
                ArrayList<TorledorPlatesModel> currentList = device.getPlatesList();
                if (currentList != null) {
                    plate = CollectionsKt.getOrNull(currentList, 0);
                }
                if (plate != null) {
                    plate.setNumberVehicle(upperCase);
                }
            }
            // When there is at most one identified device, a valid first plate reveals the
            // separator and the card for a second device and hides the control that deletes it.
            if (this.fragment.getViewModel().identifiedDevices.size() <= 1) {
                View view = ((DeviceBinding) this.fragment.getBinding()).secondDeviceSeparator;
                ViewExtensions.show(view);
                Card card = ((DeviceBinding) this.fragment.getBinding()).secondDeviceContainer;
                ViewExtensions.show(card);
                TextView textView = ((DeviceBinding) this.fragment.getBinding()).deleteSecondDevice;
                ViewExtensions.hide(textView);
            }
        } else {
            TorledorDevicesFragment.Companion companion2 = TorledorDevicesFragment.companion;
            TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(this.fragment.getViewModel().identifiedDevices, position);
            ArrayList<TorledorPlatesModel> platesList;
            TorledorPlatesModel first;
            if (device != null && (platesList = device.getPlatesList()) != null) {
                first = CollectionsKt.getOrNull(platesList, 0);
            } else {
                first = null;
            }
            if (first == null) {
                if (device != null) {
                    ArrayList<TorledorPlatesModel> newList = device.getPlatesList();
                    if (newList != null) {
                        // An invalid first plate is stored as an empty plate number, never as the
                        // typed text.
                        newList.add(0, new TorledorPlatesModel("", ""));
                    }
                }
            } else {
                ArrayList<TorledorPlatesModel> currentList = device.getPlatesList();
                if (currentList != null) {
                    plate = CollectionsKt.getOrNull(currentList, 0);
                }
                if (plate != null) {
                    plate.setNumberVehicle("");
                }
            }
        }
        this.fragment.updateContinueButton();
    }

    /**
     * Only the device's alias changes; name edits do not update the continue button.
     */
    @Override
    public void onNameChanged(TorledorIdentifyDeviceModel item, String newName, int position) {
        TorledorDevicesFragment.Companion companion = TorledorDevicesFragment.companion;
        TorledorIdentifyDeviceModel first = CollectionsKt.getOrNull(this.fragment.getViewModel().identifiedDevices, position);
        if (first != null) {
            first.setAliasDispositivo(newName);
        }
    }

    @Override
    public void onSecondVehicleChanged(TorledorIdentifyDeviceModel item, String newName, int position) {
        TorledorDevicesFragment.Companion companion = TorledorDevicesFragment.companion;
        TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(this.fragment.getViewModel().identifiedDevices, position);
        String numberVehicle = null;
        boolean ready = true;
        ArrayList<TorledorPlatesModel> platesList;
        TorledorPlatesModel second;
        if (device != null && (platesList = device.getPlatesList()) != null) {
            second = CollectionsKt.getOrNull(platesList, 1);
        } else {
            second = null;
        }
        if (second == null) {
            if (device != null) {
                ArrayList<TorledorPlatesModel> newList = device.getPlatesList();
                if (newList != null) {
                    // The vehicle name fills a new slot 1 with an empty plate number; an empty
                    // slot 0 is reserved first if it is missing.
                    if (newList.isEmpty()) {
                        newList.add(new TorledorPlatesModel("", ""));
                    }
                    // The new slot 1 carries the vehicle name and has no plate number yet.
                    newList.add(1, new TorledorPlatesModel(newName, ""));
                }
            }
        } else {
            // device is non-null here, because its slot 1 was just read.
            ArrayList<TorledorPlatesModel> currentList = device.getPlatesList();
            TorledorPlatesModel current;
            if (currentList == null) {
                current = null;
            } else {
                current = CollectionsKt.getOrNull(currentList, 1);
            }
            if (current != null) {
                current.setVehicle(newName);
            }
        }
        // Reads slot 1's plate number again after the update to decide readiness.
        TorledorIdentifyDeviceModel sameDevice = CollectionsKt.getOrNull(this.fragment.getViewModel().identifiedDevices, position);
        if (sameDevice != null) {
            ArrayList<TorledorPlatesModel> sameList = sameDevice.getPlatesList();
            if (sameList != null) {
                TorledorPlatesModel secondPlate = CollectionsKt.getOrNull(sameList, 1);
                if (secondPlate != null) {
                    numberVehicle = secondPlate.getNumberVehicle();
                }
            }
        }
        // Readiness changes only when slot 1 has a plate number; then a non-empty vehicle name
        // makes the form ready and an empty one does not. For example, with plate "AB123CD" the
        // name "" sets false and the name "Car" sets true. With no plate number, the flag is left
        // alone.
        if (numberVehicle != null && numberVehicle.length() != 0) {
            this.fragment.isFormReady = newName.length() <= 0 ? false : ready;
        }
        this.fragment.updateContinueButton();
    }

    /**
     * Sets the vehicle name in slot 0, creating the slot with an empty plate number when it is
     * missing; no flags change.
     */
    @Override
    public void onFirstVehicleChanged(TorledorIdentifyDeviceModel item, String newName, int position) {
        TorledorDevicesFragment.Companion companion = TorledorDevicesFragment.companion;
        TorledorIdentifyDeviceModel device = CollectionsKt.getOrNull(this.fragment.getViewModel().identifiedDevices, position);
        TorledorPlatesModel current = null;
        ArrayList<TorledorPlatesModel> platesList;
        TorledorPlatesModel first;
        if (device != null && (platesList = device.getPlatesList()) != null) {
            first = CollectionsKt.getOrNull(platesList, 0);
        } else {
            first = null;
        }
        if (first == null) {
            if (device != null) {
                ArrayList<TorledorPlatesModel> newList = device.getPlatesList();
                if (newList != null) {
                    newList.add(0, new TorledorPlatesModel(newName, ""));
                }
            }
        } else {
            ArrayList<TorledorPlatesModel> currentList = device.getPlatesList();
            if (currentList != null) {
                current = CollectionsKt.getOrNull(currentList, 0);
            }
            if (current != null) {
                current.setVehicle(newName);
            }
        }
        this.fragment.updateContinueButton();
    }

    public DeviceFieldListener(TorledorDevicesFragment fragment2) {
        this.fragment = fragment2;
    }
}
