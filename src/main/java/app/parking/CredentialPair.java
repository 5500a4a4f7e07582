/*
 * Immutable pair of a username and a password that compares by both values; the constructor
 * rejects null for either, and equals, hashCode and toString all read the two fields.
 */
package app.parking;


import kotlin.jvm.internal.Intrinsics;
import text.AddressFormatHelper;

public final class CredentialPair {
    public final String username;
    public final String password;

    public CredentialPair(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CredentialPair)) {
            return false;
        }
        CredentialPair credentialPair = (CredentialPair) other;
        return Intrinsics.areEqual(this.username, credentialPair.username) && Intrinsics.areEqual(this.password, credentialPair.password);
    }

    @Override
    public int hashCode() {
        // Username is weighted by 31 before the password hash is added, so two equal pairs always
        // hash alike and swapping the two strings usually changes the hash.
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    @Override
    public String toString() {
        return AddressFormatHelper.concat("CredentialPair(username=", this.username, ", password=", this.password, ")");
    }
}
