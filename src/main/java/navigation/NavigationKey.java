package navigation;

/**
 * Where the payment history was opened from; type is the number the history screen switches on to
 * preset its payment type filter (4: refuelings; the menu presets none).
 */
public enum NavigationKey {
    IS_FROM_MENU(1),
    IS_FROM_SECTION_REFUELING(4);

    public final int type;

    NavigationKey(int type) {
        this.type = type;
    }
}
