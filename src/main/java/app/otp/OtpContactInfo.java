package app.otp;

/** A code sent to a contact: how long it stays valid (durata) and how many attempts are left. */
public final class OtpContactInfo {
    public final Long durata;
    public final Integer numeroTentativi;

    public OtpContactInfo(Long durata, Integer numeroTentativi) {
        this.durata = durata;
        this.numeroTentativi = numeroTentativi;
    }
}
