package app.dispatch;

/**
 * The holder of the parking-state mappers that MultiTypeMapper runs for it (the debt read from a
 * user state, a debit wrapped as a result); they keep no state of their own, so it has no members
 * besides its instance.
 */
public final class EMMVendor {
    public static final EMMVendor INSTANCE = new EMMVendor();

    private EMMVendor() {
    }
}
