package app.network;

/**
 * An answer the server marked as failed in its body (operationResult), with the code it gave
 * (0 when it gave none).
 */
public final class ApiException extends Exception {
    public final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }
}
