package app.network;

/**
 * A failed API call as the mobility call adapter reports it: the HTTP status (0 when the call got
 * no answer), the server's error code, message and state when its error body had them, and the
 * raw error body.
 */
public final class NetworkException extends Exception {
    public final String url;
    public final String errorCode;
    public final String message;
    public final String status;
    public final int statusCode;
    public final String errorMessage;

    public NetworkException(String url, String errorCode, String message, String status, int statusCode, Throwable cause, String errorMessage) {
        super(message, cause);
        this.url = url;
        this.errorCode = errorCode;
        this.message = message;
        this.status = status;
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
    }
}
