package app.auth.apic;

import credentials.Credentials;

/**
 * Either getter may return null; callers then add no credential headers.
 */
public interface ApicConfig {

    // Credenziali aggiunte alle richieste in uscita
    Credentials getApicCredentials();

    // Credenziali usate per ripetere una richiesta rifiutata con 401
    Credentials getRetryCredentials();

}
