package paymentsdata;

import app.network2.PlacesConfig;
import app.repository.BookingParkingRepository;

/**
 * The payments screens' client of the mobility API (receipts of the payment history).
 */
public final class PaymentsApiProvider {
    public static final PaymentsApiProvider INSTANCE = new PaymentsApiProvider();
    public static final BookingParkingRepository repository = new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);

    private PaymentsApiProvider() {
    }
}
