/*
 * Reacts to the map screen's LiveData streams, the mode given at construction picking the branch.
 * Mode 0 lazily builds a cluster manager on the map and redraws all parking pins from each emitted
 * list. Modes 1 to 3 drive the fee calculator's slider, toggle buttons and panel. Mode 4 switches
 * the screens shown for each user state, starts or stops the gate scan and wires the matching
 * action button. Mode 5 shows the selected vehicle, mode 6 offers gate access when a usable gate
 * is found, and any other mode opens the detail of the emitted parking.
 */
package app.parking.ui2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import cluster.ClusterSetup;
import androidx.lifecycle.Observer;

import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaClusterIconMarkerFactory;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaIconMarkerFactory;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaMarkerItem;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.ParkingMapPinItem;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.widget.LabelledSlider;

import java.util.List;
import java.util.Objects;

import app.binding.ParkingMapBinding;
import app.click.ClickHandler;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import app.dialog.NavigableFragment;
import extensions.ViewExtensions;
import app.map.CommonMap;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingDetailNavEventData;
import app.parking3.QboxParkingViewModel;
import app.qbox.GateType;
import app.qbox.ScanResult2;
import cluster.ClusterManager;
import timber.log.Timber;
import render.ClusterRenderer;

public final class ParkingMapObserver implements Observer {
    public ParkingMapObserver(ParkingMapFragment fragment, int mode) {
        this.mode = mode;
        // Only a default branch exists, so every mode stores the fragment the same way.
        switch (mode) {
            default:
                this.fragment = fragment;
        }

    }

    public final int mode;
    public final ParkingMapFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                ParkingMapFragment target = fragment;
                Iterable parkingPinItems = (List) value;
                // The cluster manager is created lazily, once the map is available
                if (target.mapSubscription == null) {
                    // With no map yet, null is stored below and the build is retried on the next
                    // emission.
                    CommonMap map = target.getCommonMap2();
                    ClusterManager clusterManager;
                    if (map == null) {
                        clusterManager = null;
                    } else {
                        Context context = target.requireContext();
                        ParkingMarkerHandler parkingMarkerHandler = new ParkingMarkerHandler(target, map, context);
                        ClusterSetup builder = new ClusterSetup(11);
                        Context managerContext = target.requireContext();
                        Intrinsics.checkNotNullExpressionValue(managerContext, "requireContext()");
                        // The manager and marker handler are set on the builder before setup,
                        // which then applies the parking and cluster icon factories.
                        builder.clusterManager = new ClusterManager(managerContext, map);
                        builder.markerHandler = parkingMarkerHandler;
                        Context setupContext = target.requireContext();
                        Intrinsics.checkNotNullExpressionValue(setupContext, "requireContext()");

                        builder.setup(setupContext, map, ParcheggiStrutturaIconMarkerFactory.INSTANCE, ParcheggiStrutturaClusterIconMarkerFactory.INSTANCE);
                        clusterManager = builder.build();
                    }

                    // Stored on the fragment so later emissions reuse the same manager instead of
                    // adding new layers.
                    target.mapSubscription = clusterManager;
                }

                ClusterManager controller = target.mapSubscription;
                if (controller != null) {
                    // Existing pins are removed on every emission, so each list fully replaces the
                    // previous one instead of adding to it.
                    controller.clearItems();
                }
                ClusterManager manager = target.mapSubscription;
                // No pins while the car parks are not loaded yet (prices may come first)
                if (manager != null && parkingPinItems != null) {
                    for (ParkingMapPinItem item : (Iterable<ParkingMapPinItem>) parkingPinItems) {
                        Parking parking = item.component1();
                        String durationOut = item.component2();
                        ParcheggiStrutturaMarkerItem pinItem = ParcheggiStrutturaMarkerItem.Companion.create(parking, durationOut);
                        // Parkings for which no marker item can be made are skipped rather than
                        // stopping the loop.
                        if (pinItem == null) {
                            continue;
                        }
                        manager.addItem(pinItem, null);
                    }
                    // Rendering happens once after all pins are added, and only when a list was
                    // given.
                    ClusterRenderer renderer = (ClusterRenderer) manager.renderer;
                    if (renderer != null) {
                        renderer.render();
                    }
                }
                break;
            }

            case 1: {
                BaseFragment target = fragment;
                int fee = (Integer) value;
                int index = ParkingMapFragment.DEFAULT_INDEX;
                ((ParkingMapBinding) target.getBinding()).calculatorSlider.setValue(fee);
                break;
            }

            case 2: {
                BaseFragment target = fragment;
                boolean open = (Boolean) value;
                int index = ParkingMapFragment.DEFAULT_INDEX;
                ImageView imageView = ((ParkingMapBinding) target.getBinding()).openCalculatorButton;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.openCalculatorButton");
                // The open button shows when the calculator is closed and the close button and
                // slider when it is open, so exactly one toggle is visible at a time.
                ViewExtensions.visibleIf(imageView, new NegatedBooleanSupplier(open));
                ImageView imageView2 = ((ParkingMapBinding) target.getBinding()).closeCalculatorButton;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.closeCalculatorButton");
                ViewExtensions.visibleIf(imageView2, new BooleanValueFunction(open));
                LabelledSlider slider = ((ParkingMapBinding) target.getBinding()).calculatorSlider;
                Intrinsics.checkNotNullExpressionValue(slider, "binding.calculatorSlider");
                ViewExtensions.visibleIf(slider, new ConstantBooleanProvider(open));
                break;
            }

            case 3: {
                BaseFragment target = fragment;
                boolean visible = (Boolean) value;
                int index = ParkingMapFragment.DEFAULT_INDEX;
                ConstraintLayout calculatorLayout = ((ParkingMapBinding) target.getBinding()).calculatorLayout;
                Intrinsics.checkNotNullExpressionValue(calculatorLayout, "binding.calculatorLayout");
                ViewExtensions.visibleIf(calculatorLayout, new ConstantBooleanSupplier(visible));
                break;
            }

            case 4: {
                ParkingMapFragment target = fragment;
                ParcheggiStrutturaUserViabilityState userViabilityState = (ParcheggiStrutturaUserViabilityState) value;
                int index = ParkingMapFragment.DEFAULT_INDEX;
                // The four layouts are each shown for one state, so one state at most makes each
                // visible.
                FrameLayout frameLayout = ((ParkingMapBinding) target.getBinding()).loginRequiredLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.loginRequiredLayout");
                ViewExtensions.visibleIf(frameLayout, new IsNotLoggedState(userViabilityState));
                FrameLayout frameLayout2 = ((ParkingMapBinding) target.getBinding()).missingDataLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.missingDataLayout");
                ViewExtensions.visibleIf(frameLayout2, new IsMissingDataState(userViabilityState));
                ConstraintLayout debtLayout = ((ParkingMapBinding) target.getBinding()).debtLayout;
                Intrinsics.checkNotNullExpressionValue(debtLayout, "binding.debtLayout");
                ViewExtensions.visibleIf(debtLayout, new IsUnpaidDebtState(userViabilityState));
                ConstraintLayout calculatorLayout = ((ParkingMapBinding) target.getBinding()).calculatorLayout;
                Intrinsics.checkNotNullExpressionValue(calculatorLayout, "binding.calculatorLayout");
                ViewExtensions.visibleIf(calculatorLayout, new IsReadyState(userViabilityState));
                // Only the ready state starts the entry gate scan; every other state tries to stop
                // it.
                if (userViabilityState instanceof ParcheggiStrutturaUserViabilityState.READY) {
                    QboxParkingViewModel qboxViewModel = target.getDebtViewModel();
                    Context context = target.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    qboxViewModel.startQboxParking(context, GateType.ENTER);
                } else {
                    try {
                        target.getDebtViewModel().stopQboxScan();
                    } catch (Exception e) {
                        // A failure to stop the scan is logged and ignored, so a state change
                        // still completes.
                        Timber.e(e);
                    }
                }

                // Listeners are set only for the states whose layouts expose an action; kind 0 and
                // kind 1 select the matching branch in ViabilityClickListener.
                if (userViabilityState instanceof ParcheggiStrutturaUserViabilityState.MISSING_DATA) {
                    ((ParkingMapBinding) target.getBinding()).missingDataLayout.setOnClickListener(new ViabilityClickListener(target, userViabilityState, 0));
                } else if (userViabilityState instanceof ParcheggiStrutturaUserViabilityState.UNPAID_DEBT) {
                    ((ParkingMapBinding) target.getBinding()).debtButton.setOnClickListener(new ViabilityClickListener(target, userViabilityState, 1));
                }
                break;
            }

            case 5: {
                ParkingMapFragment target = fragment;
                Pair vehicle = (Pair) value;
                int index = ParkingMapFragment.DEFAULT_INDEX;
                Objects.requireNonNull(target);
                List userVehicles = (List) vehicle.getFirst();
                VehiclePlate vehicleInUse = (VehiclePlate) vehicle.getSecond();
                ((ParkingMapBinding) target.getBinding()).vehicleArea.setLabel(vehicleInUse.getName());
                ((ParkingMapBinding) target.getBinding()).vehicleArea.setValue(target.getString(R.string.parcheggi_struttura_veicolo_targa_label, vehicleInUse.getLicense()));
                ((ParkingMapBinding) target.getBinding()).vehicleButton.setOnClickListener(new ClickHandler(target, userVehicles));
                break;
            }

            case 6: {
                ParkingMapFragment target = fragment;
                SingleEvent qboxDataSingleEvent = (SingleEvent) value;
                int index = ParkingMapFragment.DEFAULT_INDEX;
                // The state and selected vehicle are read from the view models at the time of the
                // event, not passed with it.
                boolean isReady = Intrinsics.areEqual(target.getLocationViewModel().getUserViability().getValue(), ParcheggiStrutturaUserViabilityState.READY.INSTANCE);
                Pair dataPair = (Pair) target.getVehiclesViewModel().getVehicleSelection().getValue();
                VehiclePlate vehicleInUse;
                String plate;
                // With no selection, or a selection with no vehicle, the plate stays null and no
                // dialog is offered.
                if (dataPair != null && (vehicleInUse = (VehiclePlate) dataPair.getSecond()) != null) {
                    plate = vehicleInUse.getLicense();
                } else {
                    plate = null;
                }

                // Offer access only when the user can park, has a plate and a free gate was found
                if (isReady && plate != null && !StringsKt.isBlank(plate)) {
                    // The event content is taken only after the checks above pass; when they fail
                    // it is left unread.
                    ScanResult2 scanResult = (ScanResult2) qboxDataSingleEvent.getContentIfNotHandled();
                    if (scanResult != null && scanResult.found && scanResult.state == 0) {
                        QboxFoundDialog qboxFound = new QboxFoundDialog();
                        qboxFound.onDismiss = null;
                        // The access action receives the plate checked above; the dismiss callback
                        // is left unset.
                        qboxFound.onAccessClick = new ClaimsClickListener(target, plate);
                        qboxFound.onCancelClick = new ClaimsObserver(target);
                        qboxFound.show(target.requireActivity().getSupportFragmentManager(), "BluetoothNotActiveDialog");
                    }
                }
                break;
            }


            default: {
                NavigableFragment target = fragment;
                Parking parking = (Parking) value;
                int index = ParkingMapFragment.DEFAULT_INDEX;
                Objects.requireNonNull(target);
                // The emitted parking is wrapped as it is and opened in the detail screen.
                ParkingDetailNavEventData mData = new ParkingDetailNavEventData(parking);
                target.navigate(new NavigationEvent.ParkingActivityStrutturaDetail(mData));
            }
        }
    }

}
