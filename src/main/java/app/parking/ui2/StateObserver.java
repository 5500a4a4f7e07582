/*
 * A single LiveData observer class for ActiveExitDetailsFragment; the integer given at
 * construction picks which stream it listens to and how each value is handled. Except for code 0,
 * which receives a plain String, each value is a SingleEvent read through getContentIfNotHandled,
 * and the observer acts only when that returns non-null. Reactions include updating the form
 * binding, toggling the second button, showing dialogs, navigating to payment, and starting a
 * background request through the payment view model.
 */
package app.parking.ui2;

import androidx.lifecycle.Observer;

import app.binding.DetailFormBinding;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import app.dialogs.GenericAlertDialog;
import app.dispatch.EventDispatcher;
import app.parking3.ParkingAccessViewModel;
import app.parking3.ParkingResultObserver;
import app.parking3.QboxParkingViewModel;
import app.qbox.GateEvent;
import app.qbox.ScanResult2;
import app.resource.ResourceManager;
import app.mapping.ResponseMapper2;
import app.payment.cache.PaymentMethodsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.parking.model.ActiveExitItem;
import kotlin.Unit;
import io.reactivex.Single;

public final class StateObserver implements Observer<Object> {

    /**
     * Selects the branch in onChanged: codes 0 to 6 are handled explicitly, and any other value is
     * treated as a stream of Throwables.
     */
    public final int label2;
    public final ActiveExitDetailsFragment instance;

    public StateObserver(ActiveExitDetailsFragment instance, int observer) {
        label2 = observer;
        this.instance = instance;
    }

    @Override
    public final void onChanged(Object value) {
        switch(label2) {
            case 0:
                ((DetailFormBinding) instance.getBinding()).secondTextArea.setValue((String) value);
                break;
            case 1:
                ActiveExitDetailsFragment exitDetailsFragment = (ActiveExitDetailsFragment) instance;
                if ((((SingleEvent) value).getContentIfNotHandled()) != null) {
                    // Code 1: the timer is stopped and the second button disabled before the
                    // timer-expired alert appears.
                    ParkingTimerExtensionsKt.stopTimer(exitDetailsFragment.getTimerViewModel());
                    ((DetailFormBinding) exitDetailsFragment.getBinding()).secondButton.setEnabled(false);
                    // The second button label is passed only when the parking has a phone number;
                    // otherwise null is passed in its place.
                    GenericAlertDialog dialog = GenericAlertDialog.Companion.newInstance("", "Tempo scaduto",
                            "Sono passati i 15 minuti di tempo che avevi a disposizione per uscire dalla struttura. Ti verrà addebitata un'ora di parcheggio.",
                            "Procedi", exitDetailsFragment.parcheggio.getParkingPhoneNumber() != null ? "Contatta parcheggio" : null, null);

                    dialog.setListener(new ParkingDialogListener(exitDetailsFragment));
                    dialog.show(exitDetailsFragment.getChildFragmentManager(), "TimerExpiredDialog");
                }
                break;
            case 2:
                SingleEvent singleEvent = (SingleEvent) value;
                Unit content = (Unit) singleEvent.getContentIfNotHandled();
                if (content != null) {
                    BluetoothInactiveDialog newInstance = new BluetoothInactiveDialog();
                    // Code 2: this dialog is shown on the activity's fragment manager, not on the
                    // fragment's child manager like the other dialogs here.
                    newInstance.show(instance.requireActivity().getSupportFragmentManager(), "BluetoothNotActiveDialog");
                }
                break;
            case 3:
                SingleEvent singleEvent1 = (SingleEvent) value;
                QboxParkingViewModel.ScanError err = (QboxParkingViewModel.ScanError) singleEvent1.getContentIfNotHandled();
                if (err != null) {
                    GenericAlertDialog dialog;
                    // Code 3 picks the dialog by ScanError ordinal: the first constant gets the
                    // not-found dialog, and every other constant gets the generic Qbox error. Each
                    // dialog has its own tag and dismiss listener.
                    switch (err.ordinal()) {
                        case 0:
                            dialog = GenericAlertDialog.Companion.newInstance(
                                    "",
                                    "Attenzione",
                                    "Non è stata rilevata nessuna sbarra nelle vicinanze." + " " + "Assicurati di essere in un parcheggio abilitato, verifica di essere il primo della fila e riprova.",
                                    "Chiudi", (String) null, (Integer) null
                                    );
                            dialog.setListener(new DismissDialogListener());
                            dialog.show(instance.getChildFragmentManager(), "QBoxNotFoundDialog");
                            break;
                        default:
                            dialog = GenericAlertDialog.Companion.newInstance(
                                    "",
                                    "Errore con la Qbox",
                                    "Si è verificato un errore con la qbox", "Chiudi",
                                    (String) null,
                                    (Integer) null
                            );
                            dialog.setListener(new DismissDialogCallbacks());
                            dialog.show(
                                    instance.getChildFragmentManager(),
                                    "QBoxErrorDialog"
                            );
                            break;
                    }
                }
                break;
            case 4:
                ActiveExitDetailsFragment exitDetailsFragment3 = (ActiveExitDetailsFragment) instance;
                GateEvent event = (GateEvent) ((SingleEvent) value).getContentIfNotHandled();
                if (event != null) {
                    // Code 4: the loading indicator is hidden as soon as any gate event arrives,
                    // whatever its type.
                    ResourceManager.Companion.hideLoading(exitDetailsFragment3, false, 1, null);
                    // A null gateType maps to -1, which matches neither branch, so nothing more
                    // happens. Ordinal 1 navigates to payment, ordinal 0 starts the request below,
                    // and higher ordinals are ignored.
                    int i = event.gateType == null ? -1 : event.gateType.ordinal();
                    if (i != 0) {
                        if (i == 1) {
                            exitDetailsFragment3.navigateToPayment();
                        }
                    } else {
                        ParkingAccessViewModel accessViewModel2 = exitDetailsFragment3.getPaymentViewModel();
                        ActiveExitItem uscita = exitDetailsFragment3.uscita;

                        // Run the request for the exit item and deliver the result to the view model
                        Single normalized = PaymentMethodsRepository.INSTANCE.fetchContent2().flatMap(ResponseMapper2.MAPPER_9);
                        Disposable disposable = normalized.flatMap(new EventDispatcher(uscita))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ParkingResultObserver(accessViewModel2, null, 2),
                                        new ParkingResultObserver(accessViewModel2, null, 3));
                        // Kept in the view model's disposables, so the request is tied to that
                        // view model rather than to this observer.
                        accessViewModel2.disposables.add(disposable);
                    }
                }
                break;
            case 5:
                ScanResult2 scanResult = (ScanResult2) ((SingleEvent) value).getContentIfNotHandled();
                if (scanResult != null) {
                    ((DetailFormBinding)((BaseFragment)instance).getBinding()).secondButton.setEnabled(scanResult.found);
                }
                break;
            case 6:
                ActiveExitDetailsFragment exitDetailsFragment2 = (ActiveExitDetailsFragment) instance;
                if ((((SingleEvent) value).getContentIfNotHandled()) != null) {
                    // Code 6: any non-null content, whatever its value, triggers navigation to
                    // payment.
                    exitDetailsFragment2.navigateToPayment();
                }
                break;
            default:
                String sub = String.valueOf(instance.parcheggio.getParkingId());
                // Default: the content is cast to Throwable, so any stream routed here must carry
                // Throwables.
                Throwable throwable = (Throwable) ((SingleEvent) value).getContentIfNotHandled();
                if (throwable != null) {
                    instance.showError(throwable);
                }
        }
    }
}
