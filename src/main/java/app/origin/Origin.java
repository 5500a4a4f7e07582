package app.origin;

/** The place a flow was opened from (menu, a service, sign-in...), passed along to its screens. */
public enum Origin {
    FROM_MENU,
    FROM_REFUELING,
    FROM_PARKING_STRUTTURA,
    FROM_PARKING_STRISCE_BLU,
    FROM_BOLLO_ALTRI_PAGAMENTI,
    FROM_TORLEDOR,
    FROM_REGISTRATION,
    FROM_LOGIN
}
