package it.nornevel.move.core.privacy;

/**
 * Place from which the privacy flow was opened.
 */
public enum PrivacyEntryPoint {

    FROM_MENU,
    FROM_REFUELING,
    FROM_PARKING,
    FROM_TLPD,
    FROM_LOGIN,
    FROM_BSP,
    FROM_AFF_PARKING,
}
