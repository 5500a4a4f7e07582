/*
 * One LiveData observer class for the parking access screen, with kind choosing the stream it
 * handles. Kinds 0 to 4 and the default each unwrap a SingleEvent and act only on non-null
 * content. The actions are a Bluetooth-off dialog, scan-error dialogs, gate handling, navigation
 * to the active stop, a network-error dialog, and starting the gate scan or showing its error.
 * Non-manual gate events start a second LiveData request whose result goes to a
 * ScreenUpdateObserver along with the lease token.
 */
package app.parking.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.dialog.ScreenUpdateObserver;

import app.dialogs.GenericAlertDialog;

import app.nav.event.NavigationEvent;

import app.nav.event.ParkingActiveStopDetailsEventData;

import app.nav.event.ParkingAccessManualNavEventData;

import app.core2.SingleEvent;

import app.parking3.QboxParkingViewModel;

import app.qbox.EnterGateSource;

import app.qbox.GateEvent;

import app.qbox.GateType;

import it.nornevel.move.core.parking.model.UserParkingStatus;

import java.util.Objects;



public final class ParkingStatusObserver implements Observer {

    public final ParkingAccessFragment fragment;
    /**
     * 0 is Bluetooth state, 1 a scan error, 2 a gate event, 3 parked status and 4 a network error
     * message; any other value handles a Boolean that either starts the scan or shows its error.
     */
    public final int kind;

    public ParkingStatusObserver(ParkingAccessFragment parkingAccessFragment, int kind) {
        this.kind = kind;
        this.fragment = parkingAccessFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ParkingAccessFragment parkingAccessFragment = this.fragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                int defaultIndex = ParkingAccessFragment.DEFAULT_INDEX;
                Objects.requireNonNull(parkingAccessFragment);
                // The payload is Unit, so only its presence matters. This dialog goes on the
                // activity's fragment manager, while the other dialogs here use the child fragment
                // manager.
                Unit unit = (Unit) singleEvent.getContentIfNotHandled();
                if (unit != null) {
                    new BluetoothInactiveDialog().show(parkingAccessFragment.requireActivity().getSupportFragmentManager(), "BluetoothNotActiveDialog");
                    break;
                }
                break;
            case 1:
                ParkingAccessFragment parkingAccessFragment2 = this.fragment;
                SingleEvent singleEvent2 = (SingleEvent) obj;
                int defaultIndex2 = ParkingAccessFragment.DEFAULT_INDEX;
                Objects.requireNonNull(parkingAccessFragment2);
                QboxParkingViewModel.ScanError scanError = (QboxParkingViewModel.ScanError) singleEvent2.getContentIfNotHandled();
                if (scanError != null) {
                    // The error's ordinal is mapped through scanErrorOrdinals: mapped value 1
                    // shows the no-gate-found alert, and every other value falls back to
                    // showQboxError.
                    switch (ParkingAccessFragment.SwitchMapHolder.scanErrorOrdinals[scanError.ordinal()]) {
                        case 1:
                            GenericAlertDialog.Companion companion = GenericAlertDialog.Companion;
                            GenericAlertDialog alertDialog = GenericAlertDialog.Companion.newInstance$default(companion, "", "Attenzione", "Non è stata rilevata nessuna sbarra nelle vicinanze. Assicurati di essere in un parcheggio abilitato, verifica di essere il primo della fila e riprova.", "Chiudi", null, null, 48);
                            alertDialog.assignListener(new DialogNoOpListener());
                            alertDialog.show(parkingAccessFragment2.getChildFragmentManager(), "QBoxNotFoundDialog");
                            break;
                        default:
                            parkingAccessFragment2.showQboxError();
                            break;
                    }
                }
                break;
            case 2:
                ParkingAccessFragment parkingAccessFragment3 = this.fragment;
                SingleEvent singleEvent3 = (SingleEvent) obj;
                int defaultIndex3 = ParkingAccessFragment.DEFAULT_INDEX;
                Objects.requireNonNull(parkingAccessFragment3);
                GateEvent gateEvent = (GateEvent) singleEvent3.getContentIfNotHandled();
                if (gateEvent != null) {
                    // Manual gates skip the access check and go straight to the manual access
                    // screen with the fragment's parking.
                    if (gateEvent.gateType == GateType.MANUAL) {
                        parkingAccessFragment3.navigate(new NavigationEvent.ParkingActivityStrutturaParkingAccessManual(new ParkingAccessManualNavEventData(parkingAccessFragment3.parking)));
                        break;
                    } else {
                        String str = gateEvent.leaseToken;
                        if (str == null) {
                            // A missing lease token becomes an empty string, so
                            // ScreenUpdateObserver always receives a non-null token.
                            str = "";
                        }
                        LiveData<SingleEvent<Boolean>> parkingPaymentViewModel = parkingAccessFragment3.getPaymentViewModel().checkParkingAccess(parkingAccessFragment3);
                        // The result is observed with the view lifecycle owner, so the observer is
                        // removed when the view is destroyed; each non-manual gate event registers
                        // a new observer on the LiveData returned by that call.
                        parkingPaymentViewModel.observe(parkingAccessFragment3.getViewLifecycleOwner(), new ScreenUpdateObserver(parkingAccessFragment3, str));
                        break;
                    }
                }
                break;
            case 3:
                ParkingAccessFragment parkingAccessFragment4 = this.fragment;
                SingleEvent singleEvent4 = (SingleEvent) obj;
                int defaultIndex4 = ParkingAccessFragment.DEFAULT_INDEX;
                Objects.requireNonNull(parkingAccessFragment4);
                UserParkingStatus.Parked parked = (UserParkingStatus.Parked) singleEvent4.getContentIfNotHandled();
                if (parked != null) {
                    // The parked status supplies both the parking and the stop shown on the active
                    // stop screen.
                    parkingAccessFragment4.navigate(new NavigationEvent.ParkingActivityStrutturaActiveStopDetails(new ParkingActiveStopDetailsEventData(parked.getParking(), parked.getStop())));
                    break;
                }
                break;
            case 4:
                ParkingAccessFragment parkingAccessFragment5 = this.fragment;
                SingleEvent singleEvent5 = (SingleEvent) obj;
                int defaultIndex5 = ParkingAccessFragment.DEFAULT_INDEX;
                Objects.requireNonNull(parkingAccessFragment5);
                // The message itself is not shown. It goes to DialogConfirmListener together with
                // the fragment, while the dialog shows fixed text with retry and back-to-home
                // buttons.
                String message = (String) singleEvent5.getContentIfNotHandled();
                if (message != null) {
                    GenericAlertDialog.Companion companion2 = GenericAlertDialog.Companion;
                    GenericAlertDialog alertDialog2 = GenericAlertDialog.Companion.newInstance$default(companion2, "", "La tua sosta \u00e8 attiva", "Risulta non essere attiva una connessione di rete!\n Non siamo in grado di fornirti i dati aggiornati", "Riprova", "Torna alla home", null, 32);
                    alertDialog2.assignListener(new DialogConfirmListener(parkingAccessFragment5, message));
                    alertDialog2.show(parkingAccessFragment5.getChildFragmentManager(), "ParkingAccessError");
                    break;
                }
                break;
            default:
                ParkingAccessFragment parkingAccessFragment6 = this.fragment;
                SingleEvent singleEvent6 = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(parkingAccessFragment6, "this$0");
                // Unlike the other kinds, this branch accepts a null event and does nothing for
                // it.
                if (singleEvent6 != null) {
                    Boolean enabled = (Boolean) singleEvent6.getContentIfNotHandled();
                    if (enabled != null) {
                        // true starts the gate scan with EnterGateSource and the fragment as
                        // arguments; false shows the same error as an unmapped scan error.
                        if (enabled) {
                            int defaultIndex6 = ParkingAccessFragment.DEFAULT_INDEX;
                            QboxParkingViewModel qboxParkingViewModel = parkingAccessFragment6.getQboxViewModel();
                            Context context = parkingAccessFragment6.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            qboxParkingViewModel.startQboxScan(context, EnterGateSource.INSTANCE, parkingAccessFragment6);
                        } else {
                            int defaultIndex7 = ParkingAccessFragment.DEFAULT_INDEX;
                            parkingAccessFragment6.showQboxError();
                        }
                    }
                }
                break;
        }
    }
}
