package app.barcode;

// Equality is not supported: both methods throw.
public final class Identity2
{
    @Override
    public final boolean equals(Object o) {
        // Any equality check on this type throws, including use as a map key.
        throw null;
    }
    
    @Override
    public final int hashCode() {
        throw null;
    }
}
