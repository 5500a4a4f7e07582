package app.provider;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.k_2;

public class ValidationException extends Exception {

    /**
     * Leaves the detail message unset.
     */
    @Deprecated
    public ValidationException() {}
    public ValidationException(@RecentlyNonNull String message) {
        // The message goes through k_2.g together with the text "Detail message must not be empty"
        // before it reaches Exception.
        super(k_2.g(message,
                "Detail message must not be empty"
        ));
    }
    public ValidationException(@RecentlyNonNull String message, @RecentlyNonNull Throwable cause) {
        super(k_2.g(message,
                "Detail message must not be empty"
        ), cause);
    }
}
