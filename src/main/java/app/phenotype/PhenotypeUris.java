/*
 * Builds a content URI under the phenotype authority for a URL-encoded type name.
 */
package app.phenotype;

import android.net.Uri;

public final class PhenotypeUris {
    public static Uri buildFlagUri(String type) {
        String prefix = "content://com.google.android.gms.phenotype/";
        String encoded = String.valueOf(Uri.encode(type));
        // An empty type yields the bare prefix URI.
        return Uri.parse(encoded.length() != 0 ? prefix.concat(encoded) : new String(prefix));
    }
}
