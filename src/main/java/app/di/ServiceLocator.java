package app.di;

import app.core2.PhoneValidator;
import app.network.ApiClient;
import app.network2.PlacesConfig;

import it.nornevel.move.core.authentication.model.RegistrationData;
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

    /**
     * Registers the user's data, signed as RegistrationViewModel.register signs it (ClickDispatcher
     * kind 6: the mandatory-data flow's address step). A legal person (PG) sends the same data.
     */
    public static Completable registerUser(RegistrationData data, boolean legalPerson) {
        long currentTimeMillis = System.currentTimeMillis();
        String signature = PhoneValidator.hash(currentTimeMillis + "_SIGNATURE_SALT_PLACEHOLDER");
        return apiClient.registrationService.register(String.valueOf(currentTimeMillis), signature, data);
    }
}
