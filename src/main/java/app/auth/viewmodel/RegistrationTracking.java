package app.auth.viewmodel;

/**
 * What the registration reports to analytics about the person registering: customer or prospect,
 * and whether they were already registered on the hub app.
 */
public final class RegistrationTracking {
    private String customerType;
    private String registrationType;

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }
}
