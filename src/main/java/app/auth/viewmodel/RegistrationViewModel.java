/*
 * Keeps the registration data filled in across the sign-up steps and sends it. register signs the
 * call with the current time and a hash of it, setPrivacyConsent stamps the consent with a UTC
 * timestamp, and updateModule turns the chosen normalized address into the registration's
 * residence. registrationData must be set before register is called; the other two methods do
 * nothing while it is null.
 */
package app.auth.viewmodel;

import kotlin.Unit;
import kotlin.text.StringsKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import extensions.ViewExtensions;
import app.di.ServiceLocator;
import app.network.ApiClient;
import app.resource.ResourceManager;
import app.core2.PhoneValidator;

import it.nornevel.move.core.authentication.model.ConsensiUnipolTech;
import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;
import it.nornevel.move.core.authentication.model.RegistrationData;
import it.nornevel.move.core.authentication.model.RegistrationModule;
import it.nornevel.move.core.authentication.model.UserResidentialAddress;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class RegistrationViewModel extends AndroidViewModel {
    /**
     * Null until a step assigns it, and register throws NullPointerException while it is.
     */
    public RegistrationData registrationData;
    public RegistrationModule registrationModule = new RegistrationModule();
    public final SimpleDateFormat dateFormat;
    /** Filled while registering, for the analytics events. */
    public final RegistrationTracking trackingConstructor = new RegistrationTracking();

    public final LiveData<Unit> register(ResourceManager resourceManager) {
        RegistrationData data = Objects.requireNonNull(this.registrationData);
        ApiClient api = ServiceLocator.apiClient;
        // A single timestamp feeds both the value sent and the hashed string, so the two always
        // agree.
        long currentTimeMillis = System.currentTimeMillis();
        // Each request is signed with a hash of the timestamp and a shared salt.
        String signature = PhoneValidator.hash(currentTimeMillis + "_SIGNATURE_SALT_PLACEHOLDER");
        return ViewExtensions.toLiveData(api.registrationService.register(String.valueOf(currentTimeMillis), signature, data), resourceManager);
    }

    public final void setPrivacyConsent(String livelloPrivacy) {
        // The output is UTC text with milliseconds and a literal trailing Z.
        String timestamp = this.dateFormat.format(System.currentTimeMillis());
        RegistrationData data = this.registrationData;
        // Without registrationData the consent is dropped, not kept for later.
        if (data != null) {
            data.setConsensiUnipolTech(new ConsensiUnipolTech(timestamp, livelloPrivacy));
        }
    }

    /** The address step's result (ResidentialAddressFragment): the selected address becomes the registration's residence. */
    public final void updateModule(LiveData<NormalizedResidentialAddress> selectedAddress) {
        NormalizedResidentialAddress address = selectedAddress.getValue();
        // If no address is selected or there is no data yet, the residence stays unchanged.
        if (address != null && this.registrationData != null) {
            this.registrationData.setIndirizzo(toUserAddress(address));
        }
    }

    public final UserResidentialAddress toUserAddress(NormalizedResidentialAddress address) {
        UserResidentialAddress adr = new UserResidentialAddress();
        String via = address.getVia();
        String civico = address.getCivico();
        String interno = address.getInterno();
        String suffix;
        // Example: via "Via Roma", civico "10" and interno " 3 " give "Via Roma 10/3"; an empty or
        // null interno adds no slash, and a null via or civico becomes the text "null".
        if (interno != null && interno.length() != 0) {
            suffix = "/" + StringsKt.trim(address.getInterno()).toString();
        } else {
            suffix = "";
        }

        adr.setIndirizzo(via + " " + civico + suffix);
        // interno is copied untrimmed, unlike in the composed address line.
        adr.setInterno(address.getInterno());
        adr.setComune(address.getComune());
        adr.setProvincia(address.getProvincia());
        adr.setCap(address.getCap());
        adr.setStato(address.getStato());
        return adr;
    }

    public RegistrationViewModel(Application application) {
        super(application);
        // The Z in the pattern is a quoted literal, not a zone marker, so the zone must be set to
        // GMT for the text to be true.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALY);
        TimeZone utc = TimeZone.getTimeZone("GMT");
        format.setTimeZone(utc);
        this.dateFormat = format;
    }
}
