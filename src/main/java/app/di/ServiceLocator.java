package app.di;

import app.network.ApiClient;
import app.network2.PlacesConfig;

import it.nornevel.move.network.model.OTPType;

import io.reactivex.Completable;

/** Hands out the registration client, built once on the app's shared API settings. */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static final ApiClient apiClient = new ApiClient(PlacesConfig.getInstance().apiConfig);

    private ServiceLocator() {
    }

    /** Checks the code sent to the phone number. */
    public static Completable verifyOtp(String cellulare, String email, String otp) {
        return apiClient.verifyOtp(OTPType.CELLULARE, email, cellulare, otp);
    }
}
