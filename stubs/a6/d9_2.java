// Stand-in for one of Google Analytics for Firebase's Phenotype flag groups, which the app's copy names a6.d9_2 (in
// the SDK: com.google.android.gms.internal.measurement, under obfuscated names that nothing here can check, so the
// names are kept as the copy calls them): play-services-measurement is not served. No Phenotype server sets a flag
// here, so the flag reads unset, 0.
package a6;

public final class d9_2 {
    /** The group's one instance. */
    public static final d9_2 d0 = new d9_2();

    /** Supplies the group's current values. */
    public final Source c0 = new Source();

    private d9_2() {
    }

    public static final class Source {
        private final Flags flags = new Flags();

        public Flags zza() {
            return flags;
        }
    }

    /** The value of the group's flag that app/analytics2/ValueSupplier reads. */
    public static final class Flags {
        public long zza() {
            return 0L;
        }
    }
}
