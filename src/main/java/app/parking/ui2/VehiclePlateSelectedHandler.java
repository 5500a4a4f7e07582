/*
 * One-argument callback, built by a VehicleSelectDialog, that handles a VehiclePlate passed in.
 */
package app.parking.ui2;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.parking3.VehicleSelectionViewModel;


import it.nornevel.move.core.vehicle.model.VehiclePlate;



/**
 * Selects the plate passed in on the vehicle view model, then closes the dialog.
 */
public final class VehiclePlateSelectedHandler extends Lambda implements Function1 {
        public final VehicleSelectDialog dialog;

        public VehiclePlateSelectedHandler(VehicleSelectDialog vehicleSelectDialog) {
            super(1);
            this.dialog = vehicleSelectDialog;
        }

        @Override // Function1
        public Object invoke(Object obj) {
            // The plate reaches the view model before dismissInternal(false, false) closes the
            // dialog; a null argument fails the Kotlin parameter check, and then neither step
            // runs.
            VehiclePlate vehiclePlate = (VehiclePlate) obj;
            Intrinsics.checkNotNullParameter(vehiclePlate, "it");
            this.dialog.getVehicleViewModel().selectVehicle(vehiclePlate);
            this.dialog.dismissInternal(false, false);
            return Unit.INSTANCE;
        }
    }
