package flow;

/** The service flow that sent the user to sign-in, registration or the missing-data steps. */
public enum OriginFlow {
    TORLEDOR,
    STRISCE_BLU,
    RIFORNIMENTI,
    PARCHEGGI_STRUTTURA,
    BOLLO,
    BOLLETTINI,
    SALE_TORLEDOR,
    POST_SALE_TORLEDOR,
    PRIVATE_SALE,
    BUSINESS_SALE,
    PRIVATE_REGISTRATION,
    BUSINESS_REGISTRATION,
    BUSINESS_REGISTRATION_TORLEDOR,
    DATA_ENRICHMENT
}
