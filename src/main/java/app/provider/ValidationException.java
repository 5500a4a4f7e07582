package app.provider;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

public class ValidationException extends Exception {

    /**
     * Leaves the detail message unset.
     */
    @Deprecated
    public ValidationException() {}
    public ValidationException(@RecentlyNonNull String message) {
        // The message goes through Preconditions.checkNotEmpty together with the text "Detail message must not be empty"
        // before it reaches Exception.
        super(Preconditions.checkNotEmpty(message,
                "Detail message must not be empty"
        ));
    }
    public ValidationException(@RecentlyNonNull String message, @RecentlyNonNull Throwable cause) {
        super(Preconditions.checkNotEmpty(message,
                "Detail message must not be empty"
        ), cause);
    }
}
