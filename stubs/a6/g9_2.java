// Stand-in for one of Google Analytics for Firebase's Phenotype flag groups, which the app's copy names a6.g9_2 (in
// the SDK: com.google.android.gms.internal.measurement, under obfuscated names that nothing here can check, so the
// names are kept as the copy calls them): play-services-measurement is not served. No Phenotype server sets a flag
// here, so each flag reads unset, 0.
package a6;

public final class g9_2 {
    /** The group's one instance. */
    public static final g9_2 d0 = new g9_2();

    private final Flags flags = new Flags();

    private g9_2() {
    }

    /** The group's current values. */
    public Flags zza() {
        return flags;
    }

    /** The values of the group's flags that app/analytics2's suppliers read. */
    public static final class Flags {
        public long b() {
            return 0L;
        }

        public long m() {
            return 0L;
        }

        public long x() {
            return 0L;
        }
    }
}
