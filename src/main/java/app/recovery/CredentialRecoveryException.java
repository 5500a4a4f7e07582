/*
 * A throwable carrying a ready-to-show message that is passed to ResourceManager.showError for
 * recovery failures; it compares by message as a value.
 */
package app.recovery;


import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class CredentialRecoveryException extends Throwable {

    @NonNull
    public final String message;

    public CredentialRecoveryException(@NonNull String message) {
        // The text lives in its own field, which getMessage returns; the Throwable superclass is
        // built with no message of its own.
        this.message = message;
    }

    @NonNull
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Equality and hash depend only on message, so two instances with the same text are equal
     * whatever their stack traces.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialRecoveryException)) {
            return false;
        }
        CredentialRecoveryException other = (CredentialRecoveryException) obj;
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "CredentialRecoveryException(message=" + message + ")";
    }
}
