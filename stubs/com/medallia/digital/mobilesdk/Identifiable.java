// Stand-in for the Medallia Digital SDK's internal base of records with an id (decompiled into the
// app as model.Identifiable): the id is the raw string the record was made from.
package com.medallia.digital.mobilesdk;

public class Identifiable {
    public final String id;

    /** The second argument is the record's kind; none of the callers reads it back. */
    public Identifiable(String id, int kind) {
        this.id = id;
    }
}
