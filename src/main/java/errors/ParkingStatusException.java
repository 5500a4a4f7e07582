package errors;

/** Thrown when a parking status of a kind the app does not know is met; code tells where. */
public final class ParkingStatusException extends IllegalStateException {
    public final int code;

    public ParkingStatusException(int code) {
        super("Unknown parking status (" + code + ")");
        this.code = code;
    }
}
