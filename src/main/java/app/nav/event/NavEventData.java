/*
 * Common Parcelable base type for the navigation payloads; it adds no state or behaviour.
 */
package app.nav.event;

import android.os.Parcelable;

public abstract class NavEventData implements Parcelable {
    public NavEventData() {
    }
}
