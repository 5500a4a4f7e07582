/*
 * Holds the payments filter screen's state: the current filter and a LiveData for it, the vehicle
 * plates filled by ListResultConsumer, and the order id lists.
 */
package payment.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import it.nornevel.move.core.paymentsManagement.model.PaymentFilter;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.util.ArrayList;
import java.util.List;

public final class PaymentsFilterViewModel extends ViewModel {
    public PaymentFilter filter;
    public MutableLiveData<PaymentFilter> filterLiveData = new MutableLiveData<>();
    public MutableLiveData<List<VehiclePlate>> vehiclePlatesLiveData = new MutableLiveData<>();
    public List<String> orderIdList = new ArrayList();
    public ArrayList<String> selectedOrderIds = new ArrayList<>();
}
