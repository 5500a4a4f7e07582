/*
 * Immutable state of the first recovery form: two nullable identity strings and the personaFisica
 * flag. Instances compare by value. Changes go through copy, which builds a new instance and takes
 * each field either from a source object or from its arguments, as a bit mask selects.
 */
package app.recovery;


import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;

public final class CredentialRecoveryStep1Data {

    @Nullable
    public final String partitaIva;

    @Nullable
    public final String codiceFiscale;

    public final boolean personaFisica;

    public CredentialRecoveryStep1Data(
            @Nullable String partitaIva,
            @Nullable String codiceFiscale,
            boolean personaFisica
    ) {
        this.partitaIva = partitaIva;
        this.codiceFiscale = codiceFiscale;
        this.personaFisica = personaFisica;
    }

    // Bit 4 of the mask selects the default value (true) for personaFisica.
    public CredentialRecoveryStep1Data(
            String partitaIva,
            String codiceFiscale,
            boolean personaFisica,
            int mask
    ) {
        // Both string arguments are passed on as null, so only the flag depends on the arguments.
        // Example: mask 7 contains 4, so personaFisica becomes true; mask 3 does not, so the
        // passed flag is kept.
        this(
                null,
                null,
                (mask & 4) != 0
                        ? true
                        : personaFisica
        );
    }

    public CredentialRecoveryStep1Data() {
        // Gives null strings and personaFisica true, because mask 7 contains 4.
        this(null, null, false, 7);
    }

    // Each set bit of the mask keeps the corresponding value of the source object.
    public static CredentialRecoveryStep1Data copy(
            CredentialRecoveryStep1Data b,
            String partitaIva,
            String codiceFiscale,
            boolean personaFisica,
            int mask
    ) {
        // Example: copy(b, null, null, false, 3) keeps b's partitaIva and codiceFiscale and sets
        // personaFisica to false, because 4 is not in the mask. A null b throws as soon as any bit
        // is set.
        if ((mask & 1) != 0) {
            partitaIva = b.partitaIva;
        }
        if ((mask & 2) != 0) {
            codiceFiscale = b.codiceFiscale;
        }
        if ((mask & 4) != 0) {
            personaFisica = b.personaFisica;
        }
        return new CredentialRecoveryStep1Data(partitaIva, codiceFiscale, personaFisica);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialRecoveryStep1Data)) {
            return false;
        }
        CredentialRecoveryStep1Data other = (CredentialRecoveryStep1Data) obj;
        // Intrinsics.areEqual treats two nulls as equal, so forms with both strings unset compare
        // equal when their flags match.
        if (!Intrinsics.areEqual(partitaIva, other.partitaIva)) {
            return false;
        }
        if (!Intrinsics.areEqual(codiceFiscale, other.codiceFiscale)) {
            return false;
        }
        return personaFisica == other.personaFisica;
    }

    @Override
    public int hashCode() {
        // A null string counts as 0. Example: both strings null with personaFisica true gives
        // (0*31+0)*31+1 = 1, and with false it gives 0.
        int i = 0;
        if (partitaIva != null) {
            i = partitaIva.hashCode();
        }
        i *= 31;
        if (codiceFiscale != null) {
            i += codiceFiscale.hashCode();
        }
        i *= 31;
        return i + (personaFisica ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CredentialRecoveryStep1Data(partitaIva=");
        b.append(partitaIva);
        b.append(", codiceFiscale=");
        b.append(codiceFiscale);
        b.append(", personaFisica=");
        b.append(personaFisica);
        b.append(")");
        return b.toString();
    }
}
