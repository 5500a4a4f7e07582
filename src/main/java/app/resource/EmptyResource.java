package app.resource;

/**
 * What a lookup hands on when there is nothing to look up (an empty debit list, or a debit without
 * an id), in place of an error.
 */
public final class EmptyResource {
    public static final EmptyResource INSTANCE = new EmptyResource();

    private EmptyResource() {
    }
}
