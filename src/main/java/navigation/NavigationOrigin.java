package navigation;

/** Where the vehicle screens (plate choice, vehicle form) were opened from. */
public enum NavigationOrigin {
    NONE,
    FROM_MENU,
    FROM_BOLLO,
    FROM_MANDATORY_DATA,
    FROM_STRISCE_BLU_FLOW,
    FROM_PARCHEGGI_STRUTTURA_FLOW
}
